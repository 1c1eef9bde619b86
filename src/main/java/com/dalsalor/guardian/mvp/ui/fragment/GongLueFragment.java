/*
 * Shows a paged list of comments for one game, with pull-to-refresh and load-more, and lets users
 * reply to or like a comment. initData(Bundle) reads the game from the arguments, builds the
 * adapter and asks the presenter for page 1. The presenter answers through showComments, which
 * replaces the list when canRefresh is true and appends otherwise, or through showEmpty, which
 * stops the spinner and ends load-more. pageNumber is shared: onRefresh resets it and the
 * load-more listener increments it before each request. Reply and login screens are opened through
 * launchActivity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerCommentComponent;
import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GongLueFragment extends com.jess.arms.base.BaseFragment<CommentPresenter> implements SwipeRefreshLayout.OnRefreshListener, CommentContract.GongLueView {


    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    // Set from the arguments given to newInstance
    private String gameId;
    private String gameName;
    /**
     * Sent to the presenter as a string; it stays 0 when no arguments were set, and args.getInt
     * also yields 0 when the key is missing.
     */
    private int gameType = 0;
    /**
     * Page most recently requested, counted from 1.
     */
    private int pageNumber = 1;
    private CommentAdapter commentAdapter;

    /**
     * The game is stored in the fragment arguments, so each instance loads and replies to its own
     * game, also after recreation.
     */
    public static GongLueFragment newInstance(int type, String id, String name) {
        GongLueFragment fragment = new GongLueFragment();
        Bundle args = new Bundle();
        args.putInt("gameType", type);
        args.putString("gameId", id);
        args.putString("gameName", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_comments, viewGroup, false);
    }

    private void initAdapter() {
        // The adapter starts with an empty list so the empty view and load-more can attach before
        // any data arrives; showComments later replaces or extends that list.
        commentAdapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<CommentItem>());
        mRcvComment.setAdapter(commentAdapter);
        commentAdapter.bindToRecyclerView(mRcvComment);
        // pageNumber is raised before the request, so after the initial page 1 the first load-more
        // asks for page 2. Both onRefresh and initData(Bundle) reset it to 1, and passing false makes
        // showComments append.
        commentAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentAdapter.setEnableLoadMore(true);
                pageNumber++;
                // Page and type are turned into strings by concatenation because the presenter
                // takes strings, e.g. page 2 and type 0 go out as "2" and "0".
                mPresenter.getCommentList(gameId,pageNumber+"",gameType+"",false);
            }
        },mRcvComment);
        // Shown while the adapter holds no items, for example when page 1 comes back empty.
        commentAdapter.setEmptyView(R.layout.rcv_empty_view);
        commentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Tapping the comment body or its row container opens the reply screen, the upvote
                // area toggles a like, and any other child id does nothing.
                switch (view.getId()) {
                    case R.id.ll_comment:
                    case R.id.rl:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            // The clicked comment's id and parent id go with the game name and id,
                            // so the reply screen knows which comment it answers.
                            intent.putExtra("id",commentAdapter.getData().get(position).getComment().getId());
                            intent.putExtra("parentid",commentAdapter.getData().get(position).getComment().getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            GongLueFragment.this.launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            GongLueFragment.this.launchActivity(intent);
                        }
                        break;
                    case R.id.ll_upvpote:
                        UserDataBean userDataBean = GuardianApplication.getUserData();
                        // Liking needs user data with a non-empty user id, a different test from
                        // the isLoggedIn check used for replies; otherwise the login screen opens.
                        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getUserid())) {
                            ImageView icon = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView count = (TextView) view.findViewById(R.id.tv_upvote_count);
                            // The row is updated before the presenter is called: thumb_status 1
                            // means already liked, so it becomes 2 and the shown count drops by
                            // one ("5" becomes "4"); any other status becomes 1 and the count
                            // rises by one.
                            if (commentAdapter.getData().get(position).getComment().getThumb_status() == 1) {
                                icon.setSelected(false);
                                commentAdapter.getData().get(position).getComment().setThumb_status(2);
                                count.setText(""+(Integer.valueOf(count.getText().toString()) - 1));
                            } else {
                                icon.setSelected(true);
                                commentAdapter.getData().get(position).getComment().setThumb_status(1);
                                count.setText(""+(Integer.valueOf(count.getText().toString()) + 1));
                            }
                            mPresenter.likeComment(commentAdapter.getData().get(position).getComment().getId());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            GongLueFragment.this.launchActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        // mSwipeLayout is null before the views are bound and after they are unbound, so a late
        // callback does nothing then.
        if (mSwipeLayout != null) {
            if (mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(false);
            // Builds the adapter if the presenter answers before initData(Bundle) has created it.
            if (commentAdapter == null)
                initAdapter();
            // Marks the list as having no further pages, so scrolling to the end stops asking for
            // more.
            commentAdapter.loadMoreEnd();
        }

    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are the ones set by newInstance; without them gameId stays null and no first
        // page is requested.
        Bundle args = getArguments();
        if (args != null) {
            gameType = args.getInt("gameType");
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
        }
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();

        pageNumber = 1;
        // The first page is requested only when a game id is known; onRefresh does not make this
        // check.
        if (!TextUtils.isEmpty(gameId)) {
            mPresenter.getCommentList(gameId, pageNumber + "", gameType + "", true);
        }
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerCommentComponent.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showError(String message) {
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showComments(List<CommentItem> data, boolean canRefresh) {
        if (mSwipeLayout == null) return;
        // A null or empty page changes nothing here; showEmpty is the method that stops the
        // spinner and ends load-more.
        if (data != null && data.size() > 0) {
            if (canRefresh) {
                if (commentAdapter == null)
                    initAdapter();
                commentAdapter.setNewData(data);
                // Load-more is switched back on after a refresh, since an earlier loadMoreEnd may
                // have ended it.
                commentAdapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            } else {
                // Next page: append to the existing items
                commentAdapter.addData((Collection) data);
                commentAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showMessage(String Error) {
        // Shows the text as a success toast, unlike showError, which uses an error toast.
        es.dmoral.toasty.Toasty.success(getActivity().getApplicationContext(), Error).show();
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2 again.
        pageNumber = 1;
        mPresenter.getCommentList(gameId, pageNumber + "", gameType + "", true);
    }
}
