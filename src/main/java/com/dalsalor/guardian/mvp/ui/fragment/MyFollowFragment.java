/*
 * Shows a paged, two-column list of the users being followed, fetched through FollowPresenter,
 * with swipe-to-refresh and a follow toggle on each row. initData resets the page and asks for
 * page 1, then builds the list in initView. Swiping resets to page 1, and reaching the end asks
 * for the next page. Replies come back through showFollows, which appends or replaces, and through
 * onRefreshDone, which ends paging. Unfollowing a user also removes that row from the list on the
 * spot.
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
import com.dalsalor.guardian.di.component.FollowComponent;
import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.presenter.FollowPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FollowListAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyFollowFragment extends BaseFragment<FollowPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, FollowContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private FollowListAdapter mAdapter;
    /**
     * Last page number requested, starting at 1. initData and onRefresh reset it, and
     * onLoadMoreRequested raises it before each request, so the third page asked for is "3".
     */
    private int mPage = 1;

    public static MyFollowFragment newInstance() {
        MyFollowFragment fragment = new MyFollowFragment();
        return fragment;
    }

    /**
     * Sets up the refresh listener, the two-column grid, an adapter over an empty list, the
     * load-more footer, the row button handler and the empty view. showFollows and onRefreshDone
     * depend on the adapter created here.
     */
    private void initView() {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRefreshing(true);
        WindowUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 2));
        // The list starts empty; showFollows fills it.
        mAdapter = new FollowListAdapter(getActivity(), R.layout.rcv_my_friends_item, new ArrayList<FollowListResult.Result.Follow>());
        mRecyclerView.setAdapter(mAdapter);
        // Binding to the RecyclerView comes before setEmptyView(int) below, which inflates into
        // it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list calls onLoadMoreRequested here.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_follow:
                        // Unfollowing also drops the user from this list
                        if (view.isSelected()) {
                            mPresenter.unfollowUser(mAdapter.getData().get(position).getFriend_uid());
                            // The uid is read before remove(position), because after removal that
                            // position holds the next user.
                            mAdapter.remove(position);
                        } else {
                            mPresenter.followUser(mAdapter.getData().get(position).getFriend_uid());
                        }
                        // Flips the button locally without waiting for the presenter's reply.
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
        // Keeps paging on while the next page is fetched. showFollows or onRefreshDone closes the
        // footer.
        mAdapter.setEnableLoadMore(true);
        // Raised before the request, so with page 1 shown this asks for "2".
        mPage++;
        mPresenter.getFollows(mPage + "");
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unlike the fans list, here the first request goes out before initView builds the
        // adapter.
        mPage=1;
        mPresenter.getFollows(mPage + "");
        initView();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around this fragment through HomeModule and injects its
        // fields, including the presenter.
        FollowComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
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
    public void showFollows(List<FollowListResult.Result.Follow> mList, boolean isrefresh) {
        // Null once ButterKnife has unbound the views, and then the reply is dropped.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // FollowPresenter passes true for every page but "1", so load-more results are appended
            // here; a refresh from initData or onRefresh takes the else branch.
            if (isrefresh) {
                mAdapter.addData((Collection) mList);
                mAdapter.loadMoreComplete();
            } else {
                // Replaces the list as a whole and turns paging back on for the next scroll to the
                // end.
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
        // Always asks for page "1", in step with the reset of mPage.
        mPresenter.getFollows("1");
    }

    @Override
    public void onRefreshDone() {
        if (mSwipeLayout != null) {
            // Marks the list as fully loaded, with true hiding the end footer, and stops the
            // spinner.
            mAdapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }

}
