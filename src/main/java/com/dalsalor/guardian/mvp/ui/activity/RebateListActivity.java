/*
 * Shows a paged list of rebate application records with pull-to-refresh and scroll-to-load-more.
 * initData and onRefresh ask the presenter for page 1 with isRefresh true, and each load-more
 * request advances pageIndex and asks with isRefresh false. Results arrive through showRebates,
 * which replaces or appends rows, or through showEmpty, which stops the spinner and ends
 * load-more. The adapter is built lazily, on the first of these answers that needs it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.RebateComponent;
import com.dalsalor.guardian.di.module.RebateListModule;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.contract.RebateContract;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.RebateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RebateListActivity extends com.jess.arms.base.BaseActivity<RebateListPresenter> implements SwipeRefreshLayout.OnRefreshListener, RebateContract.View {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_message)
    RecyclerView mRecyclerView;
    /**
     * Last requested page: reset to 1 on refresh and raised by one before each load-more request,
     * so the third load-more after a refresh asks for page 4.
     */
    private int pageIndex = 1;
    private List<RebateListResult.DataBeanX.DataBean> dataList;

    RebateAdapter adapter;

    /**
     * Creates the adapter over a fresh empty list, attaches it, registers the load-more listener
     * and sets the empty view; callers run it only while adapter is null, so the listener is
     * registered once.
     */
    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new RebateAdapter(this, R.layout.rcv_welfare_record_item, dataList);

        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                pageIndex++;
                mPresenter.loadRebateList("" + pageIndex, false);
            }
        }, mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    /**
     * Stops the refresh spinner if it is showing and marks load-more as ended so no further page
     * is requested; the adapter is built first if no data has arrived yet.
     */
    @Override
    public void showEmpty() {
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);

        if (adapter == null)
            initAdapter();
        adapter.loadMoreEnd();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        RebateComponent
                .builder()
                .appComponent(appComponent)
                .rebateListModule(new RebateListModule(this))
                .build()
                .inject(this);
    }


    /**
     * Null or empty lists are ignored, leaving the spinner and rows as they are. A refresh
     * replaces all rows and re-enables load-more, while a later page is appended and that
     * load-more round is closed with loadMoreComplete. The append branch expects the adapter to
     * exist already from an earlier refresh.
     */
    @Override
    public void showRebates(List<RebateListResult.DataBeanX.DataBean> dataBeanList, boolean isRefresh) {
        if (mSwipeLayout != null) {
            if (dataBeanList != null) {
                if (dataBeanList.size() > 0) {
                    mSwipeLayout.setRefreshing(false);
                    if (isRefresh) {
                        if (adapter == null)
                            initAdapter();
                        adapter.setNewData(dataBeanList);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.addData((Collection<? extends RebateListResult.DataBeanX.DataBean>) dataBeanList);
                        adapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(@NonNull String info) {
        com.jess.arms.utils.Preconditions.checkNotNull(info);
        es.dmoral.toasty.Toasty.success(getApplicationContext(), info).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        mTitle.setText("申请记录");
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load is page 1 as a refresh, so a non-empty first result builds the adapter.
        mPresenter.loadRebateList("" + pageIndex, true);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        mPresenter.loadRebateList("" + pageIndex, true);
    }

    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
