package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * 全屏网页界面
 * The web pay pages (Alipay and WeChat wap orders): the page of the "url" extra on the whole
 * screen, without the title bar. Back goes back in the page, then closes the screen.
 */
public class WebFullActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        titleLayout.setVisibility(View.GONE);
    }
}
