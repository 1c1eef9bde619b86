/*
 * Shows a game's comment summary above a pager of comment lists with four tabs. initData reads
 * gameId and gameName from the arguments, builds the tab titles and a CommentPagerAdapter from
 * them, links the TabLayout to the ViewPager, spaces the tabs out, and then asks the presenter for
 * the summary. The summary comes back through showCommentResult, which fills in the score, the
 * rating bar and the count. The ButterKnife binding made in onCreateView is released in
 * onDestroyView.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.di.component.DaggerGameCommentComponent2;
import com.dalsalor.guardian.di.module.GameCommentModule2;
import com.dalsalor.guardian.mvp.contract.DetailCommentContract;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.CommentPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DetailCommentFragment extends com.jess.arms.base.BaseFragment<GameCommentPresenter> implements DetailCommentContract.GameCommentView {
    @BindView(R.id.tab_comment_title)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Read from the arguments in initData, so each instance keeps its own game.
     */
    private String gameId;
    private String gameName;
    @BindView(R.id.tv_to_comment)
    TextView mCommentCount;
    @BindView(R.id.mrb_comment_rating_bar)
    MaterialRatingBar mMaterialRatingBar;
    @BindView(R.id.tv_score)
    TextView mScore;

    private List<String> tabTitles;
    private CommentPagerAdapter pagerAdapter;

    // Sets equal-width tabs with the given left/right margins via the internal tab strip
    public static void setTabMargins(TabLayout tabLayout, int leftDip, int rightDip) {
        // Reads the private slidingTabIndicator field by reflection to reach the LinearLayout that
        // holds the tab views. The field must be declared on the runtime class of tabLayout
        // itself.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dips are converted with the system display metrics and then truncated: 15 dip at density
        // 1.5 is 22.5, which becomes 22 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. Padding is
            // cleared first, so only the margins space the tabs apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
            gameName = getArguments().getString("gameName");
        }
        initTabTitles();

        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new CommentPagerAdapter(getChildFragmentManager(), tabTitles, gameId, gameName);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter's page titles, so
        // setTabMargins has to come after it to reach the final tab views.
        mTabLayout.setupWithViewPager(mViewPager);
        setTabMargins(mTabLayout, 15, 15);
        // The result comes back in showCommentResult.
        mPresenter.loadComments(gameId);
    }

    private void initTabTitles() {
        tabTitles = new ArrayList<>();
        // Four titles in a fixed order; the pager adapter receives this list together with the
        // game.
        tabTitles.add("全部");
        tabTitles.add("评论");
        tabTitles.add("攻略");
        tabTitles.add("炫耀");
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView; onCreateView binds views on the view the superclass returns.
        rootView = inflater.inflate(R.layout.fragment_game_comment, container, false);
        return rootView;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showCommentResult(GameCommentResult entity) {
        if (entity != null) {
            // The score is shown with one decimal and the stars at half its value: avgscore 8.6
            // gives "8.6" and a rating of 4.3. A null entity changes nothing, but getData() must
            // not be null.
            mScore.setText(String.format("%.1f", entity.getData().getAvgscore()));
            mMaterialRatingBar.setRating((float) (entity.getData().getAvgscore() / 2));
            // Rating bar is display-only
            mMaterialRatingBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // The count is appended in parentheses after a fixed label.
            mCommentCount.setText("用户评论(" + entity.getData().getCount() + ")");
        }
    }

    @Override
    public void setData(Object message) {

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerGameCommentComponent2.builder()
                .appComponent(appComponent)
                .module(new GameCommentModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void showError(String message) {
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which is where unbinder is set.
        unbinder.unbind();
    }

    Unbinder unbinder;
    View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's annotated views on the view the superclass built, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Receives String events posted with the tag comment_update and delivers them on the main
     * thread; the body takes no action.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "comment_update")
    private void commentUpdate(String message) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.success(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs each change of visibility under the tag "xxx".
        LogUtils.log("xxx", isVisibleToUser + "");
    }
}
