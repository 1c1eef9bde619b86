/*
 * Shows the followed-users feed entries of forum type "1" as a paged list, with pull-to-refresh,
 * scroll-to-load-more and a click handler that opens an entry or sends the user to login. initData
 * sets up the swipe layout and adapter and asks the injected FriendAllPresenter for page "1".
 * onRefresh and onLoadMoreRequested ask for further pages, and the presenter answers through
 * showForums or onRefreshDone. The state these callbacks share is mPageIndex, which decides the
 * page requested, and mAdapter, whose list showForums either replaces or extends depending on
 * isRefresh.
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
import com.dalsalor.guardian.di.component.FriendContentComponent;
import com.dalsalor.guardian.di.module.FriendAllModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.presenter.FriendAllPresenter;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.adapter.MyFriendContentAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;

import java.util.Collection;
import java.util.List;

/**
 * 我关注的-->内容Fragment
 */
public class MyFriendContentFragment extends com.jess.arms.base.BaseFragment<FriendAllPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, MyFriendContract.View2 , com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Pages start at 1. onLoadMoreRequested() increments this before asking, so the first load-more after page 1
     * requests "2".
     */
    private int mPageIndex = 1;
    /**
     * Sent as the type argument of every loadForums call. This tab sends "1", while the sibling
     * Question and Reward fragments send "2" and "3". Being static, it is shared by all instances
     * of this class.
     */
    private static String mForumType = "1";//帖子类型
    /**
     * Created in initData. The click handler indexes its getData() list by the clicked position,
     * so that list must stay in step with what is on screen.
     */
    private MyFriendContentAdapter mAdapter;

    /**
     * Creates the fragment without an argument Bundle, so it reads no arguments.
     */
    public static MyFriendContentFragment newInstance() {
        return new MyFriendContentFragment();
    }

    //创建视图
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the view is not attached here; the fragment manager adds the returned
        // view to container itself.
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    //加载下一页
    @Override
    public void onLoadMoreRequested() {
        // The counter is raised when the request is sent, not when an answer arrives. It therefore
        // counts pages asked for, not pages received.
        mPageIndex++;
        // The page goes out as text, e.g. 3 becomes "3". isRefresh false makes showForums append
        // the answer.
        mPresenter.loadForums(mPageIndex + "", mForumType, false);
    }

    //启动Activity
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before UiUtils starts the activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner is turned on before the first request; showForums and onRefreshDone turn it off.
        mSwipeLayout.setRefreshing(true);


        // A one-column GridLayoutManager lays the rows out as a plain vertical list.
        WindowUtils.setupRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 1));
        mAdapter = new MyFriendContentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // setEmptyView(int) below inflates its layout against the bound RecyclerView, so this
        // binding has to come first.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling near the end of the list calls onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setEmptyView(R.layout.rcv_empty_view);

        // The first request asks for page "1" with isRefresh true, so showForums replaces the list
        // and turns load-more on.
        mPresenter.loadForums("1", mForumType, true);
        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // All three child views share one action. A logged-in user opens the detail
                    // screen for that entry, and anyone else is sent to login.
                    case R.id.rcv_user_zan_content:
                    case R.id.btn_show_all:
                    case R.id.ll_comment:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            // Each value is appended to "" to make a string extra, e.g. article
                            // type 2 becomes "2".
                            intent.putExtra("arttype", mAdapter.getData().get(position).getArticle_type()+"");
                            intent.putExtra("forumid", mAdapter.getData().get(position).getForum_id() + "");
                            intent.putExtra("frienduid", mAdapter.getData().get(position).getAppuserid() + "");
                            MyFriendContentFragment.this.launchActivity(intent);
                        }else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            MyFriendContentFragment.this.launchActivity(intent);
                        }
                        break;
                    // The icon's selected state stands for "already followed". A selected icon
                    // sends unfollow and an unselected one sends follow, both with the entry's
                    // author id.
                    case R.id.img_concern:
                        if (GuardianApplication.isLoggedIn()) {
                            if (view.isSelected()) {
                                mPresenter.unfollow(mAdapter.getData().get(position).getAppuserid() + "");
                            } else {
                                mPresenter.follow(mAdapter.getData().get(position).getAppuserid() + "");
                            }
                            // The icon flips as soon as the request is sent, without waiting for
                            // the presenter to answer.
                            view.setSelected(!view.isSelected());
                        }else {
                            // When logged out, no follow request is sent and the login screen
                            // opens.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            MyFriendContentFragment.this.launchActivity(intent);
                        }
                        break;
                }
            }

        });

    }

    //注入依赖
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component around a FriendAllModule wrapping this view and injects mPresenter,
        // which initData and every later callback use.
        FriendContentComponent.builder().appComponent(appComponent).friendAllModule(new FriendAllModule(this)).build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showForums(List<MyFriendContentResult.Result.Forum> list, boolean isRefresh) {
        // mSwipeLayout is null when the views are not bound, so an answer arriving then changes
        // nothing.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // isRefresh is true for page 1 (first load and pull-to-refresh) and false for pages
            // asked for by onLoadMoreRequested().
            if (isRefresh) {
                // setNewData drops rows from earlier pages. setEnableLoadMore(true) turns
                // load-more back on after an earlier onRefreshDone ended it.
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
            } else {
                // The cast only picks the Collection overload of addData; the new rows go after
                // the existing ones.
                mAdapter.addData((Collection<? extends MyFriendContentResult.Result.Forum>) list);
                // Clears the footer's loading state so the next scroll to the end can call
                // onLoadMoreRequested again.
                mAdapter.loadMoreComplete();
            }
        }
    }

    //显示提示信息
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // The toast uses the application context. getActivity() must still be non-null when this
        // is called.
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 means later onLoadMoreRequested() calls count on from the refreshed first page, e.g. the
        // next request is "2".
        mPageIndex = 1;
        // isRefresh true, so showForums replaces the list instead of appending to it.
        mPresenter.loadForums(mPageIndex + "", mForumType, true);
    }

    @Override
    public void killMyself() {

    }

    //结束刷新和加载更多
    @Override
    public void onRefreshDone() {
        if (mSwipeLayout != null) {
            // loadMoreEnd(true) marks the list as finished and hides the footer. No further
            // load-more fires until a refresh answer re-enables it in showForums.
            mAdapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }
}
