/*
 * Reads the device's Android id through the context held by AppUtils, so AppUtils.init has to run
 * first.
 */
package com.dalsalor.guardian.app.utils;

import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * The device's Android id.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(AppUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
