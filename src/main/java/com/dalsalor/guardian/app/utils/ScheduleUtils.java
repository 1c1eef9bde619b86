package com.dalsalor.guardian.app.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ScheduleUtils {

    /**
     * Runs the action on the main thread after the delay in milliseconds.
     */
    public static void runDelayed(Consumer<? super Long> action, int delayMillis) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }
}
