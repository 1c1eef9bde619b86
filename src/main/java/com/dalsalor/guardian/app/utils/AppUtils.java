/*
 * Keeps process-wide app state for static callers. init(Application) stores the application and
 * registers lifecycle callbacks that keep a list of live activities and a weak reference to the
 * latest one. getChannel reads the manifest DALSALOR_CHANNEL meta-data into
 * AppConstants.channelId, and the many cid getters all return that value. initSubcid resolves
 * AppConstants.subcid from the logged-in user's data, then the META-INF channel, then a cache
 * file, and writes back to the file for later runs. init(Application) must run before
 * getApplication, initSubcid or loadUserInfo, because getApplication throws until then.
 */
package com.dalsalor.guardian.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.video.SDKConstant;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用相关工具类集合
 */
public final class AppUtils {

    /**
     * Set when any activity is created, started or resumed. It is held weakly so it does not keep
     * a finished activity in memory.
     */
    static WeakReference<Activity> currentActivity;

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Application application;
    /**
     * Holds the activities created and not yet destroyed, in creation order. Only the lifecycle
     * callbacks fill it, so it stays empty unless init(Application) ran.
     */
    static List<Activity> activities = new LinkedList<>();

    /**
     * Pause, stop and save-state do nothing, so the latest activity stays current until another
     * one is created, started or resumed.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
            recordCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            recordCurrentActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            recordCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removal matches by equals. currentActivity is not touched here.
            activities.remove(activity);
        }
    };


    /**
     * A positive cached value is returned at once. Before init, appContext is null and the cached
     * value comes back unchanged. A missing DALSALOR_CHANNEL key yields 0 from getInt, which is not
     * cached as positive, so the lookup runs again on the next call.
     */
    public static int getChannel() {
        if (AppConstants.channelId > 0)
            return AppConstants.channelId;
        try {
            if (appContext != null && appContext.getPackageManager() != null) {
                AppConstants.channelId = appContext.getPackageManager()
                        .getApplicationInfo(appContext.getPackageName(),
                                PackageManager.GET_META_DATA).metaData.getInt("DALSALOR_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Resetting to -1 keeps the value non-positive, so the next call looks it up again.
            AppConstants.channelId = -1;
        }
        return AppConstants.channelId;
    }

    /**
     * 获取视图的可见比例
     *
     * @param view 要获取比例的View
     * @return 可见比例，如果为-1，说明该View是不可见的
     */
    public static int getVisiblePercent(View view) {
        // The result starts at -1 and stays -1 for a null or hidden view, or when the visible rect
        // starts at the very top or beyond the screen's right edge. Otherwise it is the visible
        // area over the full size, as a percent: a 200x100 view with a 200x50 visible rect gives
        // 10000 / 20000 * 100 = 50.
        int visiblePercent = -1;
        if (view != null && view.isShown()) {
            int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (rect.top > 0 && rect.left < screenWidth) {//不在屏幕顶部
                visiblePercent = (int) (((double) (rect.width() * rect.height())) / (view.getWidth() * view.getHeight()) * 100);
            }
        }
        return visiblePercent;
    }

    /**
     * FileProvider.getUriForFile in PhotoPicker looks up this authority, so it has to match the
     * one declared for the app's provider in the manifest.
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    /**
     * Call this once, early. Each call registers the callbacks again, so every activity would then
     * be added to activities once per registration.
     */
    public static void init(@NonNull Application application) {
        AppUtils.appContext = application;
        AppUtils.application = application;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 自动播放控制类
     * @param ctx           a Context object
     * @param autoPlaySettings  a AutoPlaySettings object
     * @return 是否自动播放
     */
    public static boolean shouldAutoPlay(Context ctx, SDKConstant.AutoPlaySetting autoPlaySettings) {
        // Any setting other than the two handled below leaves true. The Wi-Fi-only case depends on
        // isWifiConnected.
        boolean shouldAutoPlay = true;
        switch (autoPlaySettings) {
            case AUTO_PLAY_ONLY_WIFI:
                shouldAutoPlay = isWifiConnected(ctx);
                break;
            case AUTO_PLAY_NEVER:
                shouldAutoPlay = false;
                break;
        }

        return shouldAutoPlay;
    }

    public static Application getApplication() {
        // init(Context) does not set this field, so only init(Application) lets this method
        // return.
        if (application != null)
            return application;
        throw new NullPointerException("u should init first");
    }

    /**
     * 获取View在屏幕上的位置和尺寸
     *
     * @param view            View
     * @return Bundle
     */
    public static Bundle getViewLocationBundle(View view) {
        // The coordinates come from getLocationOnScreen, so they are absolute on the screen. Width
        // and height are the laid-out size, which is 0 before layout.
        Bundle bundle = new Bundle();
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        bundle.putInt("propname_sreenlocation_left", screenLocation[0]);
        bundle.putInt("propname_sreenlocation_top", screenLocation[1]);
        bundle.putInt("propname_width", view.getWidth());
        bundle.putInt("propname_height", view.getHeight());
        Log.e("Utils", "Left: " + screenLocation[0] + " Top: " + screenLocation[1] + " Width: " + view.getWidth() + " Height: " + view.getHeight());
        return bundle;
    }

    private static void recordCurrentActivity(Activity activity) {
        // The reference is replaced when nothing is recorded, when the activity differs, or when
        // the old one was collected and get() returns null.
        if((currentActivity == null) || !activity.equals(currentActivity.get())) {
            currentActivity = new WeakReference<Activity>(activity);
        }
    }

    public static boolean isWifiConnected(Context ctx) {
        boolean isWifiConnected = false;
        // Without ACCESS_WIFI_STATE the answer is false, and the network is never queried.
        if (ctx.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            return isWifiConnected;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return isWifiConnected;
        }

        // This is true only for a connected active network of Wi-Fi type. Mobile data or no active
        // network gives false.
        isWifiConnected = activeNetInfo.isConnected()
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
        return isWifiConnected;
    }


    public static void initSubcid() {
        // The first source is a logged-in user's stored subcid, used when it is numeric and
        // parses. A failed parse falls through to the other sources.
        if (GuardianApplication.isLoggedIn()) {
            //如果登录了，取走数据库
                String subcid = GuardianApplication.getUserData().getSubcid();
                if (!TextUtils.isEmpty(subcid)) {
                    if (NumberUtils.isNumeric(subcid)) {
                        try {
                            AppConstants.subcid = Integer.valueOf(subcid);
                            Log.e("xxxx", "从数据库中获取subcid:" + subcid);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        }

        // The cache file named init lives in the external cache when storage is mounted, else in
        // the internal cache. A change in storage state between runs therefore reads a different
        // file.
        File subcidFile;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            subcidFile = new File(AppUtils.getApplication()
                    .getExternalCacheDir(), "init");
        } else {
            subcidFile = new File(AppUtils.getApplication().getCacheDir(),
                    "init");
        }

        String channel = WindowUtils.getMetaInfChannel(AppUtils.getApplication());
        Log.e("xxxx", channel);

        // With no channel in META-INF, only the cache file is read. A missing file leaves subcid
        // as it was, an empty or non-numeric file sets 0, and nothing is written.
        if (TextUtils.isEmpty(WindowUtils.getMetaInfChannel(AppUtils.getApplication()))) {//META-INF下没有读取到这个字段
            if (FileUtils.isFileExists(subcidFile)) {
                String content = FileIo.readFile(subcidFile);
                if (!TextUtils.isEmpty(content)) {
                    if (NumberUtils.isNumeric(content)) {
                        AppConstants.subcid = Integer.valueOf(content);
                        Log.e("xxxx", "从文件中获取subcid:" + content);

                    } else
                        AppConstants.subcid = 0;
                } else
                    AppConstants.subcid = 0;
            }
        } else {
            String content = WindowUtils.getMetaInfChannel(AppUtils.getApplication());
            if (!TextUtils.isEmpty(content)) {
                if (NumberUtils.isNumeric(content)) {
                    // A non-zero channel wins and is saved to the cache file. A channel of "0"
                    // falls back to the file: a numeric file value is used and returned. Otherwise
                    // subcid becomes 0, or stays as it was if the file is missing, and that value
                    // is then written to the file.
                    if (!content.equals("0")) {
                        AppConstants.subcid = Integer.valueOf(content);
                        Log.e("xxxx", "从Meta-inf获取subcid:" + content);
                        //写入文件，以免下次读不到
                        FileIo.writeFile(subcidFile, AppConstants.subcid + "");
                        return;
                    } else {
                        if (FileUtils.isFileExists(subcidFile)) {
                            String fileContent = FileIo.readFile(subcidFile);
                            if (!TextUtils.isEmpty(fileContent)) {
                                if (NumberUtils.isNumeric(fileContent)) {
                                    AppConstants.subcid = Integer
                                            .valueOf(fileContent);
                                    Log.e("xxxx", "从文件中获取subcid:" + fileContent);
                                    return;
                                } else AppConstants.subcid = 0;

                            } else
                                AppConstants.subcid = 0;
                        }
                    }
                } else
                    AppConstants.subcid = 0;
            } else {
                AppConstants.subcid = 0;
                Log.e("xxxx", "META-INF也没有，默认:0");
            }
            //写入文件，以免下次用
            FileIo.writeFile(subcidFile, AppConstants.subcid + "");

        }


    }

    /**
     * Splits the channel name on ".c" and returns the third piece only when there are exactly
     * three. For "a.cb.c12" the pieces are a, b and 12, so it returns "12". Any other count gives
     * "0", including a trailing ".c", because split drops trailing empty pieces.
     */
    public static String getSubcidFromChannel() {
        String channel=  WindowUtils.getChannelName();
        if (channel.contains(".c")){
            String[] splitChannels=channel.split("\\.c");
            if (splitChannels.length==2){
                return "0";
            }else if (splitChannels.length==3)
                return splitChannels[2];
        }

        return "0";
    }

    /**
     * Null until either init overload runs.
     */
    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return getContext();
    }

    /**
     * Keeps the application context of the given one, for getContext.
     */
    public static void init(Context context) {
        // Sets only the context. application stays unset and no lifecycle callbacks are
        // registered.
        appContext = context.getApplicationContext();
    }

    // Other callers' names for initSubcid.
    public static void init() { initSubcid(); }
    public static void fetchSubId() { initSubcid(); }

    /**
     * Fills the channel-id and version-code fields of AppConstants, and reads the sub-channel.
     */
    public static void loadUserInfo() {
        // Before init the channel lookup returns the cached -1, so uid and PLATFORM_ID would get
        // -1. The other six fields all take the version code from WindowUtils. initSubcid then
        // needs init(Application) to have run.
        AppConstants.uid = AppConstants.PLATFORM_ID = getChannel();
        AppConstants.FORUM_FLAG = AppConstants.CHANNEL = AppConstants.CLIENT_TYPE = AppConstants.SOURCE_TYPE
                = AppConstants.appId = AppConstants.submitParamSecond = WindowUtils.getVersionCode();
        initSubcid();
    }

    // The channel id (cid) the requests send, under each name its callers use (the names are the
    // callers' own: whatever the name, each caller sends it as a cid).
    public static int getUserId() { return getChannel(); }
    public static int getAppId() { return getChannel(); }
    public static int getCid() { return getChannel(); }
    public static int getChannelId() { return getChannel(); }
    public static int getClientId() { return getChannel(); }
    public static int getClientParam() { return getChannel(); }
    public static int getTimestamp() { return getChannel(); }
    public static int getRequestValue() { return getChannel(); }
    public static int getUid() { return getChannel(); }
    public static int getVersionCode() { return getChannel(); }
    public static int getShareTag() { return getChannel(); }
    public static int getCurrentId() { return getChannel(); }
    /**
     * Returns the channel id as decimal text, for example -1 gives "-1".
     */
    public static String getDeviceId() { return "" + getChannel(); }

    // The sub-package id (subcid) the customer-service request sends as packageid.
    public static String getToken() { return "" + AppConstants.subcid; }
    /**
     * Returns the same text as getToken: subcid in decimal, "0" while it is unset.
     */
    public static String getServiceParam() { return getToken(); }
}
