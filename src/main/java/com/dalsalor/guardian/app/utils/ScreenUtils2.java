/*
 * Collects screen helpers under several names. The dp conversions and width come from ScreenUtils,
 * height and density from its metrics, and keyboard hiding from KeyboardUtils. Text width is
 * measured with a Paint.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;

/**
 * 屏幕尺寸、单位换算与软键盘
 */
public class ScreenUtils2 {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * The int is widened to float, so the result matches dp2px.
     */
    public static int dpIntToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Activity activity) {
        return ScreenUtils.getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        // Each call builds fresh DisplayMetrics, so the value follows the current rotation.
        return ScreenUtils.metrics(activity).heightPixels;
    }

    public static float getDensity(Activity activity) {
        return ScreenUtils.metrics(activity).density;
    }

    public static float getScreenDensity(Activity activity) {
        return getDensity(activity);
    }

    /**
     * Width in pixels of the text drawn at the size in dp.
     */
    public static int getTextWidth(String text, int textSizeDp, float density) {
        Paint paint = new Paint();
        // The text size in pixels is dp times density: 14 dp at density 2 is measured with a
        // 28-pixel font.
        paint.setTextSize(textSizeDp * density);
        // measureText returns a float and the cast truncates it, so 99.7 pixels becomes 99.
        return (int) paint.measureText(text);
    }

    public static void hideSoftInput(Context context) {
        KeyboardUtils.hideKeyboard(context);
    }

    public static void hideInputMethod(Context context) {
        KeyboardUtils.hideKeyboard(context);
    }

    public static void hideKeyboard(Context context) {
        KeyboardUtils.hideKeyboard(context);
    }
}
