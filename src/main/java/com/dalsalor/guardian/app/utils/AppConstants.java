package com.dalsalor.guardian.app.utils;

import android.os.Environment;

/**
 * 全局常量管理
 */
public class AppConstants {

    public static String userToken = "";
    public static boolean autoPlayEnabled = false;
    public static boolean loginFlag = false;
    /**
     * -1 means not read yet. AppUtils.getChannel caches the value here and reads it again while it
     * is not positive.
     */
    public static int channelId = -1;               //应用渠道号

    /**
     * Set by AppUtils.initSubcid, with 0 as the fallback.
     */
    public static int subcid = 0;
    /**
     * Evaluated once, when this class is first loaded.
     */
    public static int displayMode = WindowUtils.getDisplayMode();

    public static String userId = "";
    public static String defaultImageUrl = "http://sdk.example/upfiles/image/1.jpg";//默认图片url
    public static final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/守游/download";
    public static final String pictureDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/守游/pictures/";
    public static boolean debugMode = false;
    public static boolean cacheEnabled = true;
    public static String appVersion = "";

    public static int maxRetries = 2;
    public static int retryCount = 1;
}
