/*
 * Colours the status bar on KitKat, which cannot tint the bar directly. The window's status bar is
 * made translucent, and a plain View of the bar's height, painted in the colour, is added on top
 * of the decor view. The height and toolbar layout come from LollipopStatusBar, and the content
 * padding from StatusBarUtils2.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 4.4（KitKat）的状态栏：系统栏半透明，由一个着色的View充当状态栏
 */
class LegacyStatusBar {

    static void setStatusBarColor(Activity activity, int statusBarColor) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = LollipopStatusBar.getStatusBarHeight(activity);
        View statusBarView = new View(activity);
        statusBarView.setBackgroundColor(statusBarColor);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        // The translucent flag lets content extend under the status bar, so applyContentPadding is
        // given the bar's height to offset it.
        StatusBarUtils2.applyContentPadding(activity, statusBarHeight);
    }

    static void setToolbarColor(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                Toolbar toolbar, int toolbarColor) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Differs from the Lollipop path only in the flag: the toolbar is padded down and the
        // collapsed header's scrim takes the colour.
        LollipopStatusBar.layoutUnderStatusBar(activity, collapsingToolbarLayout, toolbar, toolbarColor);
    }
}
