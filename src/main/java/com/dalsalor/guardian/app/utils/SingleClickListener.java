package com.dalsalor.guardian.app.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per second, so a double tap acts once.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
