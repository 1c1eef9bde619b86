/*
 * Shows a single-column feed of forum posts fetched through FriendAllPresenter, with
 * swipe-to-refresh, paging, and taps that need a signed-in user. initData asks for page 1 with the
 * flag true and then builds the adapter. A swipe resets to page 1, and reaching the end asks for
 * the next page with the flag false. showForums replaces the list on true and appends on false,
 * and onRefreshDone ends paging. Every request carries the static type sType. Row taps follow or
 * unfollow the author, or open the post detail, and a signed-out user is sent to LoginActivity.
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
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.FriendAllComponent;
import com.dalsalor.guardian.di.module.FriendAllModule;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.presenter.FriendAllPresenter;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.adapter.MyFriendContentAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.Collection;
import java.util.List;

public class MyFriendAllContentFragment extends BaseFragment<FriendAllPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, MyFriendContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private MyFriendContentAdapter mAdapter;
    /**
     * Not reset in initData, which relies on this starting value of 1 matching its literal "1".
     * onRefresh does reset it.
     */
    private int mPage = 1;
    /**
     * Static, so all instances share it. It is the type argument of every getForums call and is
     * never reassigned in this class, so each request sends "0".
     */
    private static String sType = "0";


    public static MyFriendAllContentFragment newInstance() {
        MyFriendAllContentFragment fragment = new MyFriendAllContentFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.init();
        // Logs the page before it is raised, so "onLoadMoreRequested===1" is followed by a request
        // for "2".
        LogUtils.log("", "onLoadMoreRequested===" + mPage);

        mPage++;
        // False marks this as a load-more page, which showForums appends.
        mPresenter.getForums(mPage + "", sType, false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRefreshing(true);
        // Page 1 is requested before the adapter below is built.
        mPresenter.getForums("1", sType, true);
        // One column, unlike the two-column lists.
        WindowUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 1));
        // Built from the context alone; rows come from showForums.
        mAdapter = new MyFriendContentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Set after bindToRecyclerView, which it needs in order to inflate into the list.
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.img_concern:
                        // Following requires a signed-in user
                        if (GuardianApplication.isLoggedIn()) {
                            if (view.isSelected()) {
                                // The author id becomes a String by concatenation for both the
                                // follow and the unfollow call.
                                mPresenter.unfollowUser("" + mAdapter.getData().get(position).getAppuserid());
                            } else {
                                mPresenter.followUser("" + mAdapter.getData().get(position).getAppuserid());
                            }
                            // Flips the button locally without waiting for the presenter's reply.
                            view.setSelected(!view.isSelected());
                        } else {
                            // Signed-out taps open the login screen and leave the button
                            // unchanged.
                            intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    case R.id.rcv_user_zan_content:
                    case R.id.ll_comment:
                    case R.id.btn_show_all:
                        // Opens the post detail, or the login screen when signed out
                        if (GuardianApplication.isLoggedIn()) {
                            intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            // All three extras are built as Strings by concatenating with "", so a
                            // post id of 7 arrives as "7".
                            intent.putExtra("arttype", "" + mAdapter.getData().get(position).getArticle_type());
                            intent.putExtra("forumid", "" + mAdapter.getData().get(position).getForum_id());
                            intent.putExtra("frienduid", "" + mAdapter.getData().get(position).getAppuserid());
                            launchActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FriendAllComponent
                .builder()
                .appComponent(appComponent)
                .friendAllModule(new FriendAllModule(this))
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
    public void showForums(List<MyFriendContentResult.Result.Forum> mList, boolean isrefresh) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // True replaces the feed and turns paging back on. False appends a page and closes the
            // load-more footer.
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
        mPage = 1;
        // True asks for a full reload of page 1 with the same shared type.
        mPresenter.getForums(mPage + "", sType, true);
    }

    @Override
    public void onRefreshDone() {
        if (mSwipeLayout != null) {
            // Marks the feed as fully loaded, with true hiding the end footer, then stops the
            // spinner.
            mAdapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }
}
