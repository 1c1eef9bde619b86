/*
 * Shows the user's withdrawal history as a paged list under a header with count, success and total
 * figures. pageNum is the shared paging state: onRefresh resets it to 1 and asks for a replacing
 * load, while the adapter's load-more listener bumps it and asks for an appended page. Both use
 * the userId read once in initData. The WithdrawalListPresenter answers through showRecords,
 * through finishRefreshAndLoad, which marks the list as ended, or through onNetworkError; each
 * settles the refresh spinner and the load-more state.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.di.component.WithdrawalsRecordComponent;
import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.mvp.contract.WithdrawalListContract;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.presenter.WithdrawalListPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.WithdrawalAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreWhiteView;
import com.jess.arms.base.BaseActivity;

import java.util.Collection;
import java.util.List;

public class WithdrawalsRecordActivity extends BaseActivity<WithdrawalListPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener,WithdrawalListContract.WithdrawalListView{

    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.withdrawals_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.withdrawals_rev)
    RecyclerView mRecyclerView;

    private WithdrawalAdapter adapter;
    /**
     * Page numbers start at 1 and are sent to the presenter as strings.
     */
    private int pageNum = 1;
    private String userId;
    private View headerView ;

    TextView totalTv ,successTv ,countTv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        WithdrawalsRecordComponent.builder()
                .appComponent(appComponent)
                .module(new WithdrawalsRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showHint(String msg) {
    }

    /**
     * 传入提现记录列表 刷新列表
     * @param list
     * @param isRefresh
     */
    @Override
    public void showRecords(List<WithdrawalItem> list, boolean isRefresh ,String count ,String total,String success) {
        // A null or empty list changes nothing here: the header keeps its old figures, the spinner
        // is not stopped, and load-more is not completed, so another callback has to settle those
        // states.
        if(mRefreshLayout!=null && list!=null && list.size()>0){
            // 赋值
            totalTv.setText(TextUtils.isEmpty(total)?"":total);
            successTv.setText(TextUtils.isEmpty(success)?"":success);
            countTv.setText(TextUtils.isEmpty(count)?"":count);

            // A refresh replaces the data and turns load-more back on, which undoes a disable from
            // onNetworkError or finishRefreshAndLoad; a later page is appended, and
            // loadMoreComplete lets the next load-more trigger.
            if (isRefresh) {
                adapter.setNewData(list);
                adapter.setEnableLoadMore(true);
                mRefreshLayout.setRefreshing(false);
            } else {
                adapter.addData((Collection) list);
                adapter.loadMoreComplete();
            }
        }
    }
    @Override
    public void showMessage(@NonNull String msg) {
        com.jess.arms.utils.Preconditions.checkNotNull(msg);
        es.dmoral.toasty.Toasty.info(getApplicationContext(), msg).show();
    }

    @Override
    public void onNetworkError() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Load-more is turned off only if a load was in progress, and stays off until a refresh
        // re-enables it in showRecords.
        if (adapter.isLoading()) {
            adapter.setEnableLoadMore(false);
        }
        showHint("网络异常");
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityUtils.init(this);
        // 网络获取提现记录

        userId = GuardianApplication.getUserData().getId();
        mTitleTv.setText(R.string.string_withdrawls_record_title);
        // showRecords uses the adapter and header views created below, so this first result must
        // be delivered after initData returns.
        mPresenter.loadWithdrawals(userId ,""+pageNum ,true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new WithdrawalAdapter(this);
        // 添加头部
        headerView = LayoutInflater.from(this).inflate(R.layout.rcv_withdrawals_header, null);
        countTv = (TextView) headerView.findViewById(R.id.tv_w_count);
        successTv = (TextView) headerView.findViewById(R.id.tv_w_suc);
        totalTv = (TextView) headerView.findViewById(R.id.tv_w_total);
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomNoMoreWhiteView());
        // setEmptyView with a layout id inflates against the bound RecyclerView, so it has to
        // follow bindToRecyclerView.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request, so page 2 is asked for on the first
                // load-more after a refresh.
                pageNum++;
                mPresenter.loadWithdrawals(userId,""+pageNum ,false);
            }
        }, mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.top_back_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                this.finish();
                break;

        }
    }

    @Override
    public void finishRefreshAndLoad() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            adapter.setEnableLoadMore(false);
        }
        // Marks the list as having no further pages in the adapter's load-more state.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mPresenter.loadWithdrawals(userId,""+pageNum ,true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch event delivered to this listener.
        return true;
    }
}
