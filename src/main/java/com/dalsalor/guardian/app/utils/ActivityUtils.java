package com.dalsalor.guardian.app.utils;

import android.app.Activity;

/**
 * 页面初始化工具类
 */
public class ActivityUtils {

    /**
     * Sets up the screen's status bar, as StatusBarUtils.setStatusBar does.
     */
    public static void init(Activity activity) {
        StatusBarUtils.setStatusBar(activity);
    }

    public static void setup(Activity activity) {
        init(activity);
    }
}
