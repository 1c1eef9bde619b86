/*
 * Shows the followed-users feed entries of forum type "2" as a paged list that can be pulled to
 * refresh and scrolled to load more. Tapping an entry opens its detail screen or the login screen.
 * initData prepares the list and asks the injected FriendAllPresenter for page "1". Refreshes and
 * load-more requests go through the same loadForums call with a page string, and the presenter
 * replies via showForums or onRefreshDone. mPageIndex and mAdapter carry the state between these
 * callbacks, and isRefresh decides whether an answer replaces or extends the list.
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
import com.dalsalor.guardian.di.component.FriendQuestionComponent;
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
 * 我关注的-->问答Fragment
 */
public class MyFriendQuestionFragment extends com.jess.arms.base.BaseFragment<FriendAllPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, MyFriendContract.View2 , com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Starts at 1 and only grows in onLoadMoreRequested(); onRefresh is the only place that puts it back to 1.
     */
    private int mPageIndex = 1;
    /**
     * The type sent with every loadForums call from this fragment. It is "2" here, and "1" and "3"
     * in the sibling fragments. The static field is shared by every instance of this class.
     */
    private static String mForumType = "2";//帖子类型
    /**
     * Built in initData. Click positions index its getData() list, and showForums fills that list.
     */
    private MyFriendContentAdapter mAdapter;

    /**
     * The factory puts no arguments on the fragment.
     */
    public static MyFriendQuestionFragment newInstance() {
        return new MyFriendQuestionFragment();
    }

    //创建视图
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the returned view to the fragment manager.
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    //加载下一页
    @Override
    public void onLoadMoreRequested() {
        // Raised before the answer comes, e.g. after pages 1 and 2 this asks for "3". isRefresh
        // false makes showForums append the rows.
        mPageIndex++;
        mPresenter.loadForums(mPageIndex + "", mForumType, false);
    }

    //启动Activity
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent; otherwise UiUtils starts the activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner shows during the first request until showForums or onRefreshDone clears it.
        mSwipeLayout.setRefreshing(true);


        // One column, so the grid behaves as a vertical list.
        WindowUtils.setupRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 1));
        mAdapter = new MyFriendContentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // setEmptyView(int) further down needs the adapter to already know its RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Connects load-more to onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Shown whenever the adapter's list is empty, e.g. when page "1" comes back with no
        // entries.
        mAdapter.setEmptyView(R.layout.rcv_empty_view);

        // The initial page request, with isRefresh true, so showForums replaces the list.
        mPresenter.loadForums("1", mForumType, true);

        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // These three views share one action: a logged-in user opens the detail screen
                    // with the entry's article type, forum id and author id as string extras.
                    case R.id.rcv_user_zan_content:
                    case R.id.btn_show_all:
                    case R.id.ll_comment:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            intent.putExtra("arttype", mAdapter.getData().get(position).getArticle_type()+"");
                            intent.putExtra("forumid", mAdapter.getData().get(position).getForum_id() + "");
                            intent.putExtra("frienduid", mAdapter.getData().get(position).getAppuserid() + "");
                            MyFriendQuestionFragment.this.launchActivity(intent);
                        }else {
                            // When logged out, tapping an entry opens the login screen instead.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            MyFriendQuestionFragment.this.launchActivity(intent);
                        }
                        break;
                    // Follows or unfollows the entry's author. The icon's selected state means
                    // "already followed" and decides which call is made.
                    case R.id.img_concern:
                        if (GuardianApplication.isLoggedIn()) {
                            if (view.isSelected()) {
                                mPresenter.unfollow(mAdapter.getData().get(position).getAppuserid() + "");
                            } else {
                                mPresenter.follow(mAdapter.getData().get(position).getAppuserid() + "");
                            }
                            // Toggles the icon right after the request is sent, without waiting
                            // for a reply.
                            view.setSelected(!view.isSelected());
                        }else {
                            // When logged out, nothing is sent to the presenter and the login
                            // screen opens.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            MyFriendQuestionFragment.this.launchActivity(intent);
                        }
                        break;
                }
            }

        });
    }

    //注入依赖
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds this fragment's own component but reuses FriendAllModule, then injects
        // mPresenter.
        FriendQuestionComponent.builder().appComponent(appComponent).friendAllModule(new FriendAllModule(this)).build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showForums(List<MyFriendContentResult.Result.Forum> list, boolean isRefresh) {
        if (mSwipeLayout != null) {
            // The spinner stops for both kinds of answer.
            mSwipeLayout.setRefreshing(false);
            // true comes from the first load and onRefresh, false from onLoadMoreRequested(), so the first page
            // never takes the load-more branch.
            if (isRefresh) {
                // Replacing the data drops rows from earlier pages. Re-enabling load-more undoes
                // an earlier loadMoreEnd from onRefreshDone.
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
            } else {
                // The cast selects addData's Collection overload; the new rows are appended at the
                // end.
                mAdapter.addData((Collection<? extends MyFriendContentResult.Result.Forum>) list);
                // Lets the footer trigger onLoadMoreRequested again on the next scroll to the end.
                mAdapter.loadMoreComplete();
            }
        }
    }

    //显示提示信息
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Shows a toast through the application context, which still needs a non-null
        // getActivity().
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onRefresh() {
        // After this reset the next load-more asks for "2" again.
        mPageIndex = 1;
        // isRefresh true makes showForums replace the current rows.
        mPresenter.loadForums(mPageIndex + "", mForumType, true);
    }

    @Override
    public void killMyself() {

    }

    //结束刷新和加载更多
    @Override
    public void onRefreshDone() {
        if (mSwipeLayout != null) {
            // loadMoreEnd(true) hides the load-more footer and stops load-more until a refresh
            // answer calls setEnableLoadMore(true).
            mAdapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }
}
