/*
 * Splash screen. initData sets up utilities, reads the build's channel number from manifest
 * metadata into AppConstants.channel, and asks the presenter to load customer-service info for it.
 * After two seconds the stored first_open flag picks the next screen: false or unset opens
 * WelcomeActivity, true opens MainActivity, and either way the splash finishes. onDestroy removes
 * the pending runnable, so a splash closed early launches nothing.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.di.component.SplashComponent;
import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.mvp.contract.CustomerServiceContract;
import com.dalsalor.guardian.mvp.presenter.CustomerServicePresenter;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

/**
 * description : 闪屏界面
 */
public class SplashActivity extends BaseActivity<CustomerServicePresenter>
        implements CustomerServiceContract.SplashView {


    private static final String TAG = SplashActivity.class.getSimpleName();
    private int startCount = 0;
    /**
     * Created with the activity on the main thread, so it uses the main looper and the delayed
     * routing runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    private Runnable mSplashRunnable;



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SplashComponent.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showError(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);

        AppUtils.init();

        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            // A missing DALSALOR_CHANNEL key reads as 0 from the metadata bundle. The channel has to
            // be stored before the request below, which sends it as text.
            AppConstants.channel = appInfo.metaData.getInt("DALSALOR_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Sent as a decimal string, e.g. channel 12 becomes "12"; if the package lookup threw, the
        // value AppConstants.channel already held is sent.
        mPresenter.loadCustomerService("" + AppConstants.channel);

        mSplashRunnable = new Runnable() {
            @Override
            public void run() {
                boolean isFirstUse = PreferenceUtils.getBoolean(
                        SplashActivity.this,
                        "first_open"
                );
                if (!isFirstUse) {
                    Intent intent = new Intent(
                            SplashActivity.this,
                            WelcomeActivity.class
                    );
                    startActivity(intent);
                    finish();
                } else {
                    navigateToMain();
                }
            }
        };
        // Keeps the splash up for 2000 ms no matter when the customer-service request finishes.
        mHandler.postDelayed(mSplashRunnable, 2000);
    }

    private void navigateToMain() {

        Intent intent = new Intent(
                this,
                MainActivity.class
        );
        startActivity(intent);
        finish();
    }




    @Override
    protected void onDestroy() {
        if (mSplashRunnable != null) {
            // Without this removal, backing out during the delay would still start the next screen
            // from a destroyed activity.
            mHandler.removeCallbacks(mSplashRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        finish();
    }


}
