/*
 * Reads the device's manufacturer, model, Android release and SDK level from the android.os.Build
 * constants.
 */
package com.dalsalor.guardian.app.utils;

import android.os.Build;

/**
 * 手机信息
 */
public class PhoneUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
