/*
 * Picks a status bar and toolbar coloring path by API level: LollipopStatusBar from API 21,
 * LegacyStatusBar on 19 and 20, and nothing below 19. applyContentPadding pushes the activity's
 * content view down by a given status bar height. The setStatusBar overloads and
 * setupCollapsingToolbar forward to the two dispatching methods under callers' names.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏解决方案
 */
public class StatusBarUtils2 {

    /**
     * 按系统版本设置状态栏颜色（4.4以下不处理）
     * @param activity 当前Activity
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        // The Lollipop check has to come first, since the KitKat test is also true on API 21 and
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LollipopStatusBar.setStatusBarColor(activity, statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LegacyStatusBar.setStatusBarColor(activity, statusBarColor);
        }
    }

    public static void setToolbarColor(@NonNull Activity activity, AppBarLayout appBarLayout,
                                       CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int toolbarColor) {
        // Uses the same dispatch as setStatusBarColor. On API 18 and below, the toolbar and app
        // bar are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LollipopStatusBar.setToolbarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, toolbarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LegacyStatusBar.setToolbarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, toolbarColor);
        }
    }

    /**
     * 根据statusBarHeight设置顶部Padding
     * @param statusBarHeight 状态栏高度
     */
    static void applyContentPadding(Activity activity, int statusBarHeight) {
        //留出状态栏位置
        ((ViewGroup) activity.getWindow().findViewById(android.R.id.content))
                .setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Same as setStatusBarColor.
     */
    public static void setStatusBar(Activity activity, int statusBarColor) {
        setStatusBarColor(activity, statusBarColor);
    }

    /**
     * This overload and setupCollapsingToolbar pass their arguments on unchanged to
     * setToolbarColor.
     */
    public static void setStatusBar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                    Toolbar toolbar, @ColorInt int toolbarColor) {
        setToolbarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, toolbarColor);
    }

    public static void setupCollapsingToolbar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                              Toolbar toolbar, @ColorInt int toolbarColor) {
        setToolbarColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, toolbarColor);
    }
}
