/*
 * Shows a user's referral registrations: three counters (total, today and yesterday) filled from a
 * share-earnings request, and a paged user list in a swipe-to-refresh RecyclerView. initData sets
 * the titles, reads the logged-in user id, sends both requests and builds the adapter. The
 * presenter then answers through showShareEarnings, showShareUsers and showEmpty. The load-more
 * listener advances the page field and onRefresh resets it to 1, and every list request sends its
 * current value.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.MyUserComponent;
import com.dalsalor.guardian.di.module.MyUserModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter2;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ShareUserListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyUserFragment extends com.jess.arms.base.BaseFragment<ShareEarningsPresenter2> implements ShareUserContract.View2, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_my_earnings_left_values)
    TextView mLeftValues;
    @BindView(R.id.tv_my_earnings_left)
    TextView mLeftTitle;
    @BindView(R.id.tv_my_earnings_right_values)
    TextView mRightValues;
    @BindView(R.id.tv_my_earnings_right)
    TextView mRightTitle;
    @BindView(R.id.tv_my_earnings_content)
    TextView mContentTitle;
    @BindView(R.id.tv_my_earnings_content_values)
    TextView mContentValues;
    @BindView(R.id.tv_recharge_comment)
    TextView mRechargeTv;
    @BindView(R.id.earnings_recyclearview)
    RecyclerView mRecylerView;
    @BindView(R.id.earnings_refresh)
    SwipeRefreshLayout mRefreshLayout;

    private ShareUserListAdapter mAdapter;
    /**
     * Backing list given to the adapter when it is built. showShareUsers replaces its contents
     * with the latest batch, and showEmpty uses its size to choose between ending load-more and
     * showing the empty state.
     */
    private List<ShareUserListResult.DataBeanX.DataBean> dataList = new ArrayList<>();

    /**
     * The page number sent with each user-list request, starting at 1. For example, two load-more
     * triggers send "2" and then "3", and a pull-to-refresh sends "1" again.
     */
    int page = 1;
    /**
     * Stays null when no user is logged in, and is then passed as null to both requests.
     */
    private String userId;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_earnings, container, false);
    }

    private void requestUserList(boolean isRefresh) {
        // The app id and the page become strings through concatenation. isRefresh is passed
        // through so that the answer tells showShareUsers whether to replace the rows or append to
        // them.
        mPresenter.requestShareUserList(AppUtils.getAppId() + "", userId, page + "", isRefresh);
    }

    @Override
    public void showEmpty() {
        // The null check skips all UI work once the bound views have been cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            // If rows are already shown, only load-more is closed and the rows stay. If none are
            // shown, the adapter is reset to the empty list so that its empty view appears.
            if (dataList.size() > 0) {
                mAdapter.loadMoreEnd();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setNewData(dataList);
                mRecylerView.removeAllViews();
                mAdapter.loadMoreEnd();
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

        // Relabels the three counters as total, today and yesterday registrations, and hides the
        // recharge text.
        mContentTitle.setText("总注册");
        mLeftTitle.setText("今日注册");
        mRightTitle.setText("昨日注册");
        mRechargeTv.setVisibility(View.GONE);

        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
        }
        mPresenter.requestShareEarnings(AppUtils.getAppId() + "", userId);
        mRefreshLayout.setOnRefreshListener(this);
        // The first page is requested as a refresh, so its answer replaces the rows instead of
        // appending to them.
        requestUserList(true);

        mAdapter = new ShareUserListAdapter(getActivity(), R.layout.rcv_my_user_item, dataList);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecylerView.setAdapter(mAdapter);
        // setEmptyView(int) below inflates its layout into the bound RecyclerView, so the adapter
        // has to be bound first.
        mAdapter.bindToRecyclerView(mRecylerView);
        mAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so reaching the end of page 1 asks for
                // page 2.
                page++;
                requestUserList(false);
                LogUtils.getInstance();
                LogUtils.debug("", "page==" + page);
            }
        }, mRecylerView);
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void showShareEarnings(ShareEarningsResult shareEarnings) {
        // Expects getData() to be non-null. The three values are shown exactly as received.
        mContentValues.setText(shareEarnings.getData().getAll());
        mLeftValues.setText(shareEarnings.getData().getToday());
        mRightValues.setText(shareEarnings.getData().getYesterday());
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        MyUserComponent.builder()
                .appComponent(appComponent)
                .myUserModule(new MyUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showShareUsers(List<ShareUserListResult.DataBeanX.DataBean> dataList, boolean isRefresh) {
        // A null or empty batch is ignored here, which leaves the spinner and the load-more footer
        // as they were.
        if (mRefreshLayout != null && dataList != null && dataList.size() > 0) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            mRefreshLayout.setRefreshing(false);
            // A refresh replaces the adapter's rows and turns load-more back on after an earlier
            // end. A later page is appended and its loading footer is closed.
            if (isRefresh) {
                mAdapter.setNewData(dataList);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData((Collection) dataList);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String mes) {
        // Only rejects a null message and displays nothing.
        com.jess.arms.utils.Preconditions.checkNotNull(mes);
    }

    @Override
    public void onRefreshDone() {
        showMessage("网络异常");
    }

    @Override
    public void onRefresh() {
        // Resets paging to 1 and reloads both the first page and the counters.
        page = 1;
        requestUserList(true);
        mPresenter.requestShareEarnings(AppUtils.getAppId() + "", userId);
    }

    @OnClick(R.id.tv_recharge_comment)
    public void onViewClicked(View view) {
        // Opens the withdrawals screen when the recharge text, which initData hides, is tapped.
        switch (view.getId()) {
            case R.id.tv_recharge_comment:
                launchActivity(new Intent(getActivity(), WithdrawalsActivity.class));
                break;
        }
    }

    @Override
    public void killMyself() {

    }
}
