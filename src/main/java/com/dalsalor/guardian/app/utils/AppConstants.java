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

    // The names the callers use. Names on one line stand for one value; AppUtils.loadUserInfo fills
    // the channel-id and version-code ones.
    public static final String DOWNLOAD_PATH = downloadDir, DOWNLOAD_DIR = downloadDir, downloadPath = downloadDir, apkDirectory = downloadDir, APK_DIRECTORY = downloadDir;
    public static int uid, PLATFORM_ID;
    public static int FORUM_FLAG, CHANNEL, CLIENT_TYPE, SOURCE_TYPE, appId, submitParamSecond;
    /** The DALSALOR_CHANNEL meta-data, as the splash screen reads it. */
    public static int channel;
    /** The server's pay channels: 1 pays through the SDK, 2 on the web page. */
    public static int alipayPayType, wechatPayType;
    /** Whether the main screen shows the home page (else the category page); choicegame "1" turns it off. */
    public static boolean showHomePage = true;
    public static boolean noticeWindowShown;
    /** The name of the platform coin. */
    public static String appCoin;
    public static int loginState;
    public static String videoUrl;
}
