/*
 * Colours the status bar on Android 5.0 and later, where the window can draw the bar's background
 * itself. setToolbarColor makes the bar transparent and lets the layout run beneath it.
 * layoutUnderStatusBar then pads the toolbar down by the bar's height and gives the collapsing
 * header's scrim the colour. LegacyStatusBar reuses that method and getStatusBarHeight.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 5.0及以上的状态栏：直接给系统状态栏着色
 */
class LollipopStatusBar {

    static void setStatusBarColor(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with the translucent flag cleared and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both flags change first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * The collapsing header is drawn under a transparent status bar; the toolbar keeps below it.
     */
    static void setToolbarColor(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                Toolbar toolbar, int toolbarColor) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content start at the top of the screen, under the transparent
        // bar; LAYOUT_STABLE keeps the insets fixed when system bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        layoutUnderStatusBar(activity, collapsingToolbarLayout, toolbar, toolbarColor);
    }

    /**
     * Pushes the toolbar below the status bar and gives the collapsed header's status bar area
     * the colour.
     */
    static void layoutUnderStatusBar(Activity activity, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int color) {
        // Adds to the existing top padding: a 72-pixel bar turns 0 top padding into 72, and
        // calling this twice on the same toolbar pads it twice.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + getStatusBarHeight(activity),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        collapsingToolbarLayout.setStatusBarScrimColor(color);
    }

    static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimension; getIdentifier returns 0 when the
        // resource is not found, and the height is then 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
