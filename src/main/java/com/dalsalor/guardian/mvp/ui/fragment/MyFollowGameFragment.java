/*
 * Shows a paged, two-column list of followed games, fetched through FollowGamePresenter, with
 * swipe-to-refresh and a follow button on each row. All setup sits in initData, which builds the
 * list and then asks for page 1 with the flag true. A swipe does the same, and reaching the end
 * asks for the next page with the flag false. showFollowGames replaces the list on true and
 * appends on false, and onRefreshDone ends paging. mPage holds the page number that these calls
 * share.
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
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.FollowGameComponent;
import com.dalsalor.guardian.di.module.CategoryModule;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.dalsalor.guardian.mvp.presenter.FollowGamePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FollowGameListAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyFollowGameFragment extends BaseFragment<FollowGamePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, FollowGameContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private FollowGameListAdapter mAdapter;
    /**
     * Last page number requested, starting at 1. Reset by initData and onRefresh, and raised
     * before each load-more.
     */
    private int mPage = 1;

    public static MyFollowGameFragment newInstance() {
        MyFollowGameFragment fragment = new MyFollowGameFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // False marks a load-more request, unlike the true sent for page 1. With page 1 shown,
        // this asks for "2".
        mPage++;
        mPresenter.getFollowGameList(mPage + "", false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPage = 1;
        // The listener and spinner are set before the first request, so the spinner shows until
        // the reply arrives.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRefreshing(true);
        WindowUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 2));
        // Uses its own row layout and starts empty; rows arrive through showFollowGames.
        mAdapter = new FollowGameListAdapter(getActivity(), R.layout.rcv_my_follow_game_item, new ArrayList<FollowGameListResult.Result.GameMessage>());
        mRecyclerView.setAdapter(mAdapter);
        // Binding comes before setEmptyView(int) below, which inflates into this RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_follow:
                        // Both states of the button send followGame. The id becomes a String by
                        // concatenation, so 42 is sent as "42".
                        mPresenter.followGame(mAdapter.getData().get(position).getClassifygameid()+"");
                        view.setSelected(!view.isSelected());
                        break;
                }
            }
        });
        // The first request goes out after the adapter exists, so its reply can be shown at once.
        mPresenter.getFollowGameList(mPage + "", true);
        mAdapter.setEmptyView(R.layout.rcv_empty_view);

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FollowGameComponent
                .builder()
                .appComponent(appComponent)
                .categoryModule(new CategoryModule(this))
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
    public void showFollowGames(List<FollowGameListResult.Result.GameMessage> mList, boolean isrefresh) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // The flag here is the reverse of the fans list: true replaces the list, as initData
            // and onRefresh request, and false appends a load-more page.
            if (isrefresh) {
                mAdapter.setNewData(mList);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData((Collection) mList);
                mAdapter.loadMoreComplete();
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
        mPage=1;
        // True asks for a full reload of page "1".
        mPresenter.getFollowGameList(mPage + "", true);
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
