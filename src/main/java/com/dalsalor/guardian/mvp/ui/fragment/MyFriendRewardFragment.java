/*
 * Shows the followed-users feed entries of forum type "3" in a paged list with pull-to-refresh and
 * load-more. Item taps lead to the detail screen, or to login when the user is not logged in.
 * initData starts the first page "1" request through the injected FriendAllPresenter and sets up
 * the adapter. Later pages come from onRefresh and onLoadMoreRequested. The presenter calls back
 * into showForums or onRefreshDone, where isRefresh chooses between replacing and appending rows
 * in mAdapter. mPageIndex and mAdapter are the state shared across these callbacks.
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
import com.dalsalor.guardian.di.component.FriendRewardComponent;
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
 * 我关注的-->悬赏Fragment
 */
public class MyFriendRewardFragment extends com.jess.arms.base.BaseFragment<FriendAllPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, MyFriendContract.View2  , com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * The first page is 1. Each onLoadMoreRequested() call adds one before requesting, e.g. 1 becomes 2.
     */
    private int mPageIndex = 1;
    /**
     * The type argument of every loadForums call here. This fragment sends "3" and its siblings
     * send "1" and "2". Being static, it is shared by all instances of this class.
     */
    private static String mForumType = "3";//帖子类型
    /**
     * Set up in initData. The click handler reads rows from its getData() list by position.
     */
    private MyFriendContentAdapter mAdapter;

    /**
     * Returns a fragment that carries no arguments.
     */
    public static MyFriendRewardFragment newInstance() {
        return new MyFriendRewardFragment();
    }

    //创建视图
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager does that with the returned view.
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    //加载下一页
    @Override
    public void onLoadMoreRequested() {
        // Counts pages as they are requested, e.g. after two load-mores it has asked for "3".
        mPageIndex++;
        // The page goes out as a string. false tells showForums to append the rows.
        mPresenter.loadForums(mPageIndex + "", mForumType, false);
    }

    //启动Activity
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here, before UiUtils starts anything.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner stays on until showForums or onRefreshDone turns it off.
        mSwipeLayout.setRefreshing(true);

        // Requests page "1" with isRefresh true, so the answer replaces the list in showForums.
        mPresenter.loadForums("1", mForumType, true);


        // A single-column grid gives a vertical list.
        WindowUtils.setupRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 1));
        mAdapter = new MyFriendContentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Must run before setEmptyView(int), which inflates the empty layout against the bound
        // RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list calls onLoadMoreRequested here.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Three child views open the same detail screen, which gets the entry's
                    // article type, forum id and author id as string extras.
                    case R.id.rcv_user_zan_content:
                    case R.id.btn_show_all:
                    case R.id.ll_comment:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            intent.putExtra("arttype", mAdapter.getData().get(position).getArticle_type()+"");
                            intent.putExtra("forumid", mAdapter.getData().get(position).getForum_id() + "");
                            intent.putExtra("frienduid", mAdapter.getData().get(position).getAppuserid() + "");
                            MyFriendRewardFragment.this.launchActivity(intent);
                        }else {
                            // When logged out, the login screen opens instead of the detail
                            // screen.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            MyFriendRewardFragment.this.launchActivity(intent);
                        }
                        break;
                    // A selected icon means the author is already followed, so a tap unfollows;
                    // otherwise it follows.
                    case R.id.img_concern:
                        if (GuardianApplication.isLoggedIn()) {
                            if (view.isSelected()) {
                                mPresenter.unfollow(mAdapter.getData().get(position).getAppuserid() + "");
                            } else {
                                mPresenter.follow(mAdapter.getData().get(position).getAppuserid() + "");
                            }
                            // The icon flips as soon as the call is made, before the presenter
                            // replies.
                            view.setSelected(!view.isSelected());
                        }else {
                            // When logged out, no follow change is sent and the login screen
                            // opens.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            MyFriendRewardFragment.this.launchActivity(intent);
                        }
                        break;
                }
            }

        });

    }

    //注入依赖
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter through this fragment's component built over a FriendAllModule for
        // this view.
        FriendRewardComponent.builder().appComponent(appComponent).friendAllModule(new FriendAllModule(this)).build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showForums(List<MyFriendContentResult.Result.Forum> list, boolean isRefresh) {
        // A null mSwipeLayout means the views are not bound, so the answer is ignored.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // isRefresh is true for the initial load and onRefresh, false for pages from onLoadMoreRequested().
            if (isRefresh) {
                // Dropping the old rows and re-enabling load-more lets paging start over after any
                // loadMoreEnd.
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
            } else {
                // The cast picks the Collection form of addData, and the rows go after the
                // existing ones.
                mAdapter.addData((Collection<? extends MyFriendContentResult.Result.Forum>) list);
                // Ends the footer's loading state so a later scroll can ask for the next page.
                mAdapter.loadMoreComplete();
            }
        }
    }

    //显示提示信息
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Uses the application context for the toast, which still needs a non-null getActivity().
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onRefresh() {
        // Reset so the next onLoadMoreRequested() call requests page "2" again.
        mPageIndex = 1;
        // true makes showForums replace the rows instead of appending.
        mPresenter.loadForums(mPageIndex + "", mForumType, true);
    }

    @Override
    public void killMyself() {

    }

    //结束刷新和加载更多
    @Override
    public void onRefreshDone() {
        if (mSwipeLayout != null) {
            // Hides the footer and stops load-more until a refresh answer re-enables it.
            mAdapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }
}
