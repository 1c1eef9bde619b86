package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.di.component.MyEarningsComponent;
import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ShareEarningsAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description：我的收益界面
 */
public class MyEarningsFragment extends com.jess.arms.base.e<ShareEarningsPresenter> implements SwipeRefreshLayout.OnRefreshListener, ShareEarningsContract.View2 {

    @BindView(R.id.tv_my_earnings_content)
    TextView mContentTitle;
    @BindView(R.id.tv_my_earnings_left)
    TextView mLeftTitle;
    @BindView(R.id.tv_my_earnings_right)
    TextView mRightTitle;
    @BindView(R.id.tv_my_earnings_content_values)
    TextView mContentValues;
    @BindView(R.id.tv_my_earnings_left_values)
    TextView mLeftValues;
    @BindView(R.id.tv_my_earnings_right_values)
    TextView mRightValues;
    @BindView(R.id.earnings_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_recharge_comment)
    TextView mRechargeTv;
    @BindView(R.id.earnings_recyclearview)
    RecyclerView mRecylerView;
    private String userId;
    private List<ShareEarningsListResult.DataBeanX.DataBean> earningsList = new ArrayList<>();
    private ShareEarningsAdapter adapter;

    /**
     * Starts at 1. onRefresh resets it, and load-more raises it before each request.
     */
    int page = 1;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_earnings, container, false);
    }

    @Override
    public void showEmpty() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            if (earningsList.size() > 0) {
                adapter.h();
                adapter.notifyDataSetChanged();
            } else {
                adapter.a(earningsList);
                mRecylerView.removeAllViews();
                adapter.h();
            }
        }
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.c.a(intent);
        com.jess.arms.e.e.a(intent);
    }


    @Override
    public void a(Bundle savedInstanceState) {
        mContentTitle.setText("总收益");
        mLeftTitle.setText("今日收益");
        mRightTitle.setText("昨日收益");

        // If the user is not logged in, userId stays null and is passed as null to both requests.
        if (GuardianApplication.isLoggedIn()) {
            //获取用户ID
            userId = GuardianApplication.getUserData().getId();
        }
        // The totals and the first list page are both requested before the adapter is created
        // below. showShareEarningsList relies on the results arriving after this method returns.
        m.getShareEarnings("" + AppUtils.getCid(), userId);
        mRefreshLayout.setOnRefreshListener(this);
        loadEarnings(true);
        adapter = new ShareEarningsAdapter(getActivity(), R.layout.rcv_my_earnings_item, earningsList);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecylerView.setAdapter(adapter);
        adapter.a(mRecylerView);
        adapter.a(new com.chad.library.a.a.a_2.d() {
            @Override
            public void a() {
                page++;
                loadEarnings(false);
                LogUtils.getInstance();
                LogUtils.debug("", "page==" + page);
            }
        }, mRecylerView);
        adapter.f(R.layout.rcv_empty_view);
    }

    /**
     * 获取分享收益列表
     */
    private void loadEarnings(boolean isRefresh) {
        // The channel id and page are sent as strings; page 2 becomes "2".
        m.getShareEarningsList("" + AppUtils.getCid(), userId, page + "", isRefresh);
    }

    @Override
    public void showShareEarnings(ShareEarningsResult result) {
        // Expects getData() to be non-null. The three totals are shown exactly as returned.
        mContentValues.setText(result.getData().getAll());
        mLeftValues.setText(result.getData().getToday());
        mRightValues.setText(result.getData().getYesterday());
    }

    @Override
    public void a(com.jess.arms.a.a.a_2 appComponent) {
        MyEarningsComponent.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void a(Object obj) {

    }

    @Override
    public void showMessage(String s) {
        a_(s);
    }

    @Override
    public void showShareEarningsList(List<ShareEarningsListResult.DataBeanX.DataBean> data, boolean isRefresh) {
        // Null or empty data is ignored, and the spinner stays on.
        if (mRefreshLayout != null && data != null && data.size() > 0) {
            // Every non-empty response replaces earningsList with that page only, while load-more
            // appends to the adapter. After a load-more, showEmpty's size check reflects only the
            // last page.
            earningsList.clear();
            earningsList.addAll(data);
            mRefreshLayout.setRefreshing(false);
            if (isRefresh) {
                adapter.a(data);
                adapter.b(true);
            } else {
                adapter.a((Collection) data);
                adapter.i();
            }
        }
    }

    @Override
    public void a_(@NonNull String message) {
        com.jess.arms.e.c.a(message);
    }

    @Override
    public void p_() {

    }

    @Override
    public void onRefreshDone() {
        // Only routes the error text through a_. Unlike the list callback, it does not stop the
        // refresh spinner.
        this.a_("网络异常");
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page 1 of the list and also refreshes the three totals.
        page = 1;
        loadEarnings(true);
        m.getShareEarnings("" + AppUtils.getCid(), userId);
    }

    @OnClick(R.id.tv_recharge_comment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_comment:
                a(new Intent(getActivity(), WithdrawalsActivity.class));
                break;
        }
    }
}
