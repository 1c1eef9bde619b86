/*
 * Shows a paged, two-column list of fans fetched through FansPresenter, with swipe-to-refresh and
 * a follow toggle on each row. initData resets the page to 1, builds the list in initView and then
 * asks for page 1. A swipe calls onRefresh, which goes back to page 1, and reaching the end of the
 * list calls onLoadMoreRequested, which asks for the next page. The presenter answers through
 * showFans, whose flag picks append or replace, or through onRefreshDone, which ends paging. mPage
 * is the state these callbacks share.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.FansComponent;
import com.dalsalor.guardian.di.module.ShareModule;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.presenter.FansPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FansListAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyFansFragment extends BaseFragment<FansPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, FansContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private FansListAdapter mAdapter;
    /**
     * Last page number requested, starting at 1. initData and onRefresh reset it to 1, and each
     * load-more raises it before the request, so after two load-mores it holds 3.
     */
    private int mPage = 1;

    public static MyFansFragment newInstance() {
        MyFansFragment fragment = new MyFansFragment();
        return fragment;
    }

    /**
     * Must run after the views are bound and before any presenter reply is shown, since showFans
     * and onRefreshDone use mAdapter. Turning the spinner on here shows progress for the first
     * load.
     */
    private void initView() {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRefreshing(true);
        WindowUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 2));
        // Starts with an empty list; rows only arrive through showFans.
        mAdapter = new FansListAdapter(getActivity(), R.layout.rcv_my_friends_item, new ArrayList<FansListResult.DataBeanX.DataBean>());
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is bound to this RecyclerView before setEmptyView(int) below, which inflates
        // its layout into it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list calls onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_follow:
                        // A selected button means the fan is already followed back
                        if (view.isSelected()) {
                            mPresenter.unfollowUser(mAdapter.getData().get(position).getFans_uid());
                        } else {
                            mPresenter.followUser(mAdapter.getData().get(position).getFans_uid());
                        }
                        // The button flips locally as soon as the request is sent; it does not
                        // wait for the presenter's reply.
                        view.setSelected(!view.isSelected());
                        break;
                }
            }
        });
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.init();
        LogUtils.print("XX", "onLoadMoreRequested");
        // Keeps paging on while the next page loads. The footer stays until showFans calls
        // loadMoreComplete or onRefreshDone calls loadMoreEnd.
        mAdapter.setEnableLoadMore(true);
        // Raised before the request, so with page 1 shown this asks for "2".
        mPage++;
        mPresenter.getFans(mPage + "");
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Resets the counter so that setting the data up again starts from the first page.
        mPage = 1;
        initView();
        // The page goes out as a String, here "1".
        mPresenter.getFans(mPage + "");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around this fragment through ShareModule and injects its
        // fields, including the presenter that every request here uses.
        FansComponent
                .builder()
                .appComponent(appComponent)
                .shareModule(new ShareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showFans(List<FansListResult.DataBeanX.DataBean> mList, boolean isrefresh) {
        // ButterKnife sets bound fields to null when it unbinds, so a reply that arrives after
        // that is dropped.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // A true flag appends the page and closes the load-more footer. False replaces the
            // whole list and turns paging back on.
            if (isrefresh) {
                mAdapter.addData((Collection) mList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.setNewData(mList);
                mAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // The literal "1" matches the value mPage was just reset to.
        mPresenter.getFans("1");
    }

    @Override
    public void onRefreshDone() {
        if (mSwipeLayout != null) {
            // Marks the list as fully loaded, with true hiding the end footer, then stops the
            // spinner.
            mAdapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }

}
