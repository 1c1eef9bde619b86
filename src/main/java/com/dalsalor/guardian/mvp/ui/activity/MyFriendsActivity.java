/*
 * Hosts four tabs in a ViewPager through FollowPagerAdapter, with the tab titles built by
 * initTitles and the TabLayout linked to the pager. Clicks go through the activity's own
 * View.OnClickListener. Back simply finishes the activity. The right-hand title posts a sticky
 * UpdateEvent(5) on the default EventBus and then finishes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerMyFriendsComponent;
import com.dalsalor.guardian.di.module.MyFriendsModule;
import com.dalsalor.guardian.mvp.contract.StubContract;
import com.dalsalor.guardian.mvp.presenter.MyFriendsPresenter;
import com.dalsalor.guardian.mvp.model.entity.UpdateEvent;
import com.dalsalor.guardian.mvp.ui.adapter.FollowPagerAdapter;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的圈子
 */
public class MyFriendsActivity extends BaseActivity<MyFriendsPresenter> implements
        StubContract.View, View.OnClickListener {

    @BindView(R.id.top_back_btn)
    ImageView btnBack;
    @BindView(R.id.tab_my_friends)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_friend)
    ViewPager mViewPager;
    @BindView(R.id.tv_right_title)
    TextView mTextViewToFriends;
    /**
     * Holds the four tab titles in tab order. The pager adapter receives this list, so its order
     * decides the order of the tabs.
     */
    private List<String> titles;
    FollowPagerAdapter adapter;
    private int pageIndex = 1;

    private void initTitles() {
        titles = new ArrayList<>();
        titles.add("我的圈子内容");
        titles.add("关注我的人");
        titles.add("我关注的人");
        titles.add("我关注的游戏");
    }

    private void bindListeners() {
        btnBack.setOnClickListener(this);
        mTextViewToFriends.setOnClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_friend;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMyFriendsComponent
                .builder()
                .appComponent(appComponent)
                .myFriendsModule(new MyFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(this, message).show();
    }

    /**
     * Never returns null. If initTitles has not run yet, it creates an empty list, and an adapter
     * built from that list would have no tabs.
     */
    public List<String> getTitles() {
        if (titles == null) titles = new ArrayList<>();
        return titles;
    }

    /**
     * initTitles must run before the adapter is built. setupWithViewPager is called after
     * setAdapter so the tabs are created from the adapter's titles. The tab indicator margins are
     * then set to 5 and 5 through DetailCommentFragment's helper.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        initTitles();
        adapter = new FollowPagerAdapter(getSupportFragmentManager(), getTitles());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);
        DetailCommentFragment.setTabMargins(mTabLayout, 5, 5);//设置tab指示器的margin
        bindListeners();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                // A sticky post keeps the event on the bus, so a subscriber that registers after
                // this activity finishes still receives it.
                EventBus.getDefault().postSticky(new UpdateEvent(5));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
