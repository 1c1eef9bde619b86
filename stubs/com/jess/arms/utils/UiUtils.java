// Stand-in for MVPArms (com.jess.arms): UI helpers usable from any class.
package com.jess.arms.utils;

import android.content.Intent;

import com.jess.arms.integration.AppManager;

public final class UiUtils {
    /** Starts the intent through the AppManager (from the foreground activity if there is one). */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
