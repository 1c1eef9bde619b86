/*
 * Static helpers for dimming the window, setting up a RecyclerView, querying the package manager
 * and reading the app's own APK. Methods that take no Context get their Context or Application
 * from AppUtils. Many methods are aliases that forward unchanged to one implementation, so a
 * change to that implementation reaches all of its names. Failures end in fallback values: false
 * for a missing package, 0 when the version lookup throws, and an empty string when the APK holds
 * no channel entry or cannot be read.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 窗口、列表与应用（包）相关工具类
 */
public class WindowUtils {

    /**
     * An APK entry "META-INF/channel_<value>" marks the package's channel.
     */
    private static final String CHANNEL_ENTRY = "META-INF/channel_";

    /**
     * Dims the window behind a popup (0.5) or restores it (1).
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Setting the params back is what passes the new alpha to the window. The value is not
        // clamped here, so callers keep it between 0 (clear) and 1 (opaque).
        activity.getWindow().setAttributes(params);
    }

    public static void setWindowAlpha(Activity activity, float alpha) {
        setBackgroundAlpha(activity, alpha);
    }

    /**
     * Only assigns the layout manager; the adapter and decorations are left to the caller. The
     * four methods below forward here unchanged.
     */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        configRecyclerView(recyclerView, layoutManager);
    }

    public static void setRecyclerLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        configRecyclerView(recyclerView, layoutManager);
    }

    public static void initRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        configRecyclerView(recyclerView, layoutManager);
    }

    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        configRecyclerView(recyclerView, layoutManager);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package detail. Only whether the lookup throws matters:
            // NameNotFoundException means the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        return isAppInstalled(AppUtils.getContext(), packageName);
    }

    public static boolean isInstalled(String packageName) {
        return isAppInstalled(packageName);
    }

    /**
     * Starts the installed app; false when it has no launcher activity here.
     */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets the start work from a non-Activity Context such as the application, and
        // the launched app opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean openApp(Context context, String packageName) {
        return launchApp(context, packageName);
    }

    /**
     * The package names of the apps the user installed, comma separated.
     */
    public static String getInstalledGames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : AppUtils.getContext().getPackageManager().getInstalledPackages(0)) {
            // Keeps packages whose FLAG_SYSTEM bit is clear. Updated system apps still carry that
            // bit and are left out. The order is whatever the package manager returns.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        // Gives an empty string when nothing matched. Two user apps give "a.b,c.d", with no
        // trailing comma.
        return TextUtils.join(",", names);
    }

    /**
     * The channel marked in the APK's META-INF, or "" when the APK has no mark.
     */
    public static String getMetaInfChannel(Application application) {
        // try-with-resources closes the ZIP on every exit, including the early return from inside
        // the loop.
        try (ZipFile apk = new ZipFile(application.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_ENTRY)) {
                    // The first matching entry in archive order wins. The 17-character prefix is
                    // cut off, so "META-INF/channel_x" yields "x". An entry named exactly the
                    // prefix yields "", the same as an unmarked APK.
                    return name.substring(CHANNEL_ENTRY.length());
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable sourceDir, is printed and falls through to the
            // empty result, so callers cannot tell a read error from an unmarked APK.
            e.printStackTrace();
        }
        return "";
    }

    public static String getChannelName() {
        return getMetaInfChannel(AppUtils.getApplication());
    }

    public static String getCurrentPackageName() {
        return AppUtils.getContext().getPackageName();
    }

    /**
     * The app's version code, as the requests send it.
     */
    public static int getVersionCode() {
        try {
            // Looks up the running package by its own name. The catch to 0 covers the checked
            // exception the API declares.
            return AppUtils.getContext().getPackageManager().getPackageInfo(getCurrentPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns the numeric version code, not a name string. getWindowType below returns the same
     * value.
     */
    public static int getVersionName() {
        return getVersionCode();
    }

    public static int getWindowType() {
        return getVersionCode();
    }

    /**
     * The screen's orientation (Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE).
     */
    public static int getDisplayMode() {
        // Resources.getSystem() gives the system-wide configuration rather than any activity's
        // resources.
        return Resources.getSystem().getConfiguration().orientation;
    }
}
