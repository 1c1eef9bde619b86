package com.dalsalor.guardian.app.utils;

import android.content.Context;

public class ContextUtils {

    /**
     * The application context that AppUtils.init was given.
     */
    public static Context getContext() {
        return AppUtils.getContext();
    }
}
