/*
 * Every public method here leads into setColor, which hands the activity and a color to
 * StatusBarUtils2. All methods except setColor pass Color.TRANSPARENT, so they differ only in
 * name.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.graphics.Color;

/**
 * 状态栏设置：页面默认透明状态栏
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity) {
        // Transparent is the one default. Changing it here changes init, setTransparent and every
        // other alias at once.
        setColor(activity, Color.TRANSPARENT);
    }

    public static void setColor(Activity activity, int color) {
        StatusBarUtils2.setStatusBar(activity, color);
    }

    public static void init(Activity activity) {
        setStatusBar(activity);
    }

    public static void setTransparent(Activity activity) {
        setStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        setStatusBar(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setStatusBar(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setStatusBar(activity);
    }
}
