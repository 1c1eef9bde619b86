/*
 * Shows the signed-in user's share earnings, with total, today and yesterday figures above a paged
 * list, pull-to-refresh, load-more and a withdraw button. initData asks the presenter for the
 * totals and the first list page. The presenter answers through showShareEarnings,
 * showShareEarningsList, showEmpty or onRefreshDone. A single page counter is reset to 1 by
 * refresh and raised by load-more. The user id is sent even when it is still null.
 */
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
import android.widget.Toast;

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
public class MyEarningsFragment extends com.jess.arms.base.BaseFragment<ShareEarningsPresenter> implements SwipeRefreshLayout.OnRefreshListener, ShareEarningsContract.View2 {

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
    /**
     * Set only when a user is logged in; otherwise it stays null and is sent that way.
     */
    private String userId;
    /**
     * Given to the adapter at construction; showShareEarningsList replaces its contents with the
     * latest page only, and showEmpty tests its size.
     */
    private List<ShareEarningsListResult.DataBeanX.DataBean> earningsList = new ArrayList<>();
    private ShareEarningsAdapter adapter;

    int page = 1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_earnings, container, false);
    }

    @Override
    public void showEmpty() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            // On the first page an empty response clears the cached items so the empty state
            // shows; on later pages the loaded items stay and load-more is closed.
            if (page == 1) {
                earningsList.clear();
            }
            if (earningsList.size() > 0) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(earningsList);
                mRecylerView.removeAllViews();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mContentTitle.setText("总收益");
        mLeftTitle.setText("今日收益");
        mRightTitle.setText("昨日收益");

        if (GuardianApplication.isLoggedIn()) {
            //获取用户ID
            userId = GuardianApplication.getUserData().getId();
        }
        // Totals and the first list page are requested separately, both keyed by the cid sent as a
        // string.
        mPresenter.getShareEarnings("" + AppUtils.getCid(), userId);
        mRefreshLayout.setOnRefreshListener(this);
        loadEarnings(true);
        adapter = new ShareEarningsAdapter(getActivity(), R.layout.rcv_my_earnings_item, earningsList);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecylerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecylerView);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before loading, so the first load-more asks for page 2.
                page++;
                loadEarnings(false);
                LogUtils.getInstance();
                LogUtils.debug("", "page==" + page);
            }
        }, mRecylerView);
        // Set after binding, so the empty-view layout is inflated against the bound RecyclerView.
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    /**
     * 获取分享收益列表
     */
    private void loadEarnings(boolean isRefresh) {
        // isRefresh is passed back to showShareEarningsList to choose between replacing and
        // appending.
        mPresenter.getShareEarningsList("" + AppUtils.getCid(), userId, page + "", isRefresh);
    }

    @Override
    public void showShareEarnings(ShareEarningsResult result) {
        // The total, today and yesterday values fill the views under the titles set in initData.
        mContentValues.setText(result.getData().getAll());
        mLeftValues.setText(result.getData().getToday());
        mRightValues.setText(result.getData().getYesterday());
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        MyEarningsComponent.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void showShareEarningsList(List<ShareEarningsListResult.DataBeanX.DataBean> data, boolean isRefresh) {
        if (mRefreshLayout != null && data != null && data.size() > 0) {
            // Both branches leave earningsList holding only this page, while on append the adapter
            // keeps every loaded page.
            earningsList.clear();
            earningsList.addAll(data);
            mRefreshLayout.setRefreshing(false);
            if (isRefresh) {
                // A refresh replaces the adapter contents and turns load-more back on; an appended
                // page ends the current load-more.
                adapter.setNewData(data);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData((Collection) data);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Only checks the message for null and shows nothing, which is why onRefreshDone makes its own
     * Toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefreshDone() {
        // Routes the error text through showMessage, stops the refresh spinner and shows the error.
        this.showMessage("网络异常");
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads both the first list page and the totals.
        page = 1;
        loadEarnings(true);
        mPresenter.getShareEarnings("" + AppUtils.getCid(), userId);
    }

    @OnClick(R.id.tv_recharge_comment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_comment:
                // Opens the withdrawal screen.
                launchActivity(new Intent(getActivity(), WithdrawalsActivity.class));
                break;
        }
    }
}
