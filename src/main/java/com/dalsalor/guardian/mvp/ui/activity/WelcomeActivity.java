/*
 * Shows a three-page image guide and, once the user leaves it, records that the guide was seen.
 * setupActivityComponent injects the ProfilePresenter, initView names the layout, and initData
 * builds the pages. As the user swipes, onPageSelected reveals the start button on the last page,
 * and clicking it opens MainActivity. Whenever the screen is paused, onPause stores the first_open
 * flag and finishes the activity, so the guide cannot be returned to.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.di.component.WelcomeComponent;
import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ViewPagerAdapter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity<ProfilePresenter> implements ViewPager.OnPageChangeListener, ProfileContract.ProfileView {

    @BindView(R.id.guide_vp)
    ViewPager viewPager;
    @BindView(R.id.guide_ll_point)
    LinearLayout layout;
    @BindView(R.id.guide_ib_start)
    TextView start_tv;
    /**
     * Order in this array is page order, and its length decides which page counts as last in
     * onPageSelected.
     */
    private int[] guideImages;//引导图数组
    private List<View> pageViews;//页面中View的集合

    private void initGuidePages() {
        guideImages = new int[]{R.mipmap.guid_view1,
                R. mipmap.guid_view2, R.mipmap.guid_view3};
        //初始化页面list
        pageViews = new ArrayList<>();
        ImageView iv;
        // One LayoutParams object is shared by all page views, so each one fills the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int id : guideImages) {
            iv = new ImageView(this);
            iv.setLayoutParams(params);
            iv.setBackgroundResource(id);
            pageViews.add(iv);
        }
        // guideImages is filled above before the listener is set, which onPageSelected relies on.
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // This single-listener setter replaces any listener that was set earlier through it.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        WelcomeComponent.builder()
                .appComponent(appComponent)
                .module(new WelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String msg) {
        com.jess.arms.utils.Preconditions.checkNotNull(msg);
        es.dmoral.toasty.Toasty.info(getApplicationContext(), msg).show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs on any pause, including the one after onClick starts MainActivity or when the app
        // goes to the background, so first_open is set and the guide closes either way.
        PreferenceUtils.put(this, "first_open", true);
        this.finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityUtils.init(this);
        initGuidePages();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int len = guideImages.length;
        // the start button only shows on the last guide page
        if (position == guideImages.length - 1) {
            start_tv.setVisibility(View.VISIBLE);
        } else {
            start_tv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.guide_ib_start})
    public void onClick() {
        // Calling finish after startActivity removes the guide from the back stack, so Back from
        // MainActivity does not return here.
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
