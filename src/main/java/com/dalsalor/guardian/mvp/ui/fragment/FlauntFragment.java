/*
 * Shows a paged list of comments for one game, with pull-to-refresh, load-more, reply and upvote
 * actions. newInstance stores the game's type, id and name as arguments, and initData reads them
 * back and asks the presenter for page 1. The presenter answers through showComments or
 * showLoadFailure. The boolean flag passed with each request decides whether the answer replaces
 * the list or is appended to it. pageNumber is shared by refresh and load-more: refresh resets it
 * to 1 and each load-more request raises it by one. Upvotes toggle the icon, count and thumb
 * status on screen first, then send the change to the presenter.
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
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.FlauntComponent;
import com.dalsalor.guardian.di.module.FlauntModule;
import com.dalsalor.guardian.mvp.contract.FlauntContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.FlauntPresenter;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FlauntFragment extends BaseFragment<FlauntPresenter> implements SwipeRefreshLayout.OnRefreshListener, FlauntContract.FlauntView {
    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * 1-based page index, sent to the presenter as a string. For example, after the first load and
     * two load-more requests it is 3 and the request carries "3".
     */
    private int pageNumber = 1;
    /**
     * Read from the arguments that newInstance sets, so each instance keeps its own game, also
     * after recreation.
     */
    private String gameId;
    private int gameType = 0;
    private String gameName;

    /**
     * The keys "gameType", "gameId" and "gameName" must match the ones initData reads back, or the
     * fields keep their defaults.
     */
    public static FlauntFragment newInstance(int game_type, String game_id, String game_name) {
        FlauntFragment fragment = new FlauntFragment();
        Bundle args = new Bundle();
        args.putInt("gameType", game_type);
        args.putString("gameId", game_id);
        args.putString("gameName", game_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        FlauntComponent.builder()
            .appComponent(appComponent)
            .flauntModule(new FlauntModule(this))
            .build()
            .inject(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments, gameType stays 0 and gameId stays null, so the check below skips the
        // first request.
        Bundle args = getArguments();
        if (args != null) {
            gameType = args.getInt("gameType");
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
        }
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before the first request so that showComments has somewhere to
        // put the result.
        initAdapter();
        pageNumber = 1;
        // A null or empty gameId sends no request, so the list stays on its empty view until a
        // refresh.
        if (!TextUtils.isEmpty(gameId))
            this.mPresenter.getComments(gameId, pageNumber + "", gameType + "", true);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and passing true makes showComments replace the list rather than
        // append to it.
        pageNumber = 1;
        if (this.mPresenter != null) {
            this.mPresenter.getComments(gameId, pageNumber + "", "" + gameType, true);
        }
    }

    @Override
    public void showMessage(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    private CommentAdapter adapter;
    private void initAdapter() {
        // Starts with an empty list; rows arrive later through setNewData or addData.
        adapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<>());
        mRcvComment.setAdapter(adapter);
        // Binding the adapter to this RecyclerView lets setEmptyView inflate its layout by
        // resource id.
        adapter.bindToRecyclerView(mRcvComment);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                // The page number advances before the request, and false tells showComments to
                // append the rows.
                pageNumber += 1;
                if (mPresenter != null) {
                    mPresenter.getComments(gameId, pageNumber + "", "" + gameType, false);
                }
            }
        }, mRcvComment);

        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                // Tapping the comment area and tapping the reply area take the same path.
                switch (view.getId()) {
                    case R.id.ll_comment://点击评论
                    case R.id.rl: //回复评论
                        // A logged-in user goes to the reply screen with the comment's id and
                        // parentid plus this fragment's game name and id; otherwise the user goes
                        // to login.
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", adapter.getData().get(i).getComment().getId());
                            intent.putExtra("parentid", adapter.getData().get(i).getComment().getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            FlauntFragment.this.launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            FlauntFragment.this.launchActivity(intent);
                        }
                        break;
                    case R.id.ll_upvpote://点赞
                        // Upvoting uses its own login test: stored user data that is present and
                        // has a non-empty user id.
                        UserDataBean bean = GuardianApplication.getUserData();
                        if (bean == null || TextUtils.isEmpty(bean.getUserid())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            FlauntFragment.this.launchActivity(intent);
                        } else {
                            // The icon and the count are looked up inside the clicked ll_upvpote
                            // view, so both must be its descendants in the row layout.
                            ImageView iv_upvote = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView tv_upvote_count = (TextView) view.findViewById(R.id.tv_upvote_count);
                            // A thumb status of 1 means the comment is upvoted, so this undoes it
                            // and any other status adds it. Example: a count showing "5" with
                            // status 1 becomes "4" with status 2.
                            if (adapter.getData().get(i).getComment().getThumb_status() == 1) {//取消点赞
                                iv_upvote.setSelected(false);
                                adapter.getData().get(i).getComment().setThumb_status(2);
                                tv_upvote_count.setText("" + (Integer.valueOf(tv_upvote_count.getText().toString()) - 1));
                            } else {//点赞
                                iv_upvote.setSelected(true);
                                adapter.getData().get(i).getComment().setThumb_status(1);
                                tv_upvote_count.setText("" + (Integer.valueOf(tv_upvote_count.getText().toString()) + 1));
                            }
                            // The same call is sent for both directions, after the row already
                            // shows the new state.
                            mPresenter.upvoteComment(adapter.getData().get(i).getComment().getId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showComments(List<CommentItem> result, boolean isReFresh) {
        // A null swipe layout means the views are no longer bound, so the result is dropped.
        if (mSwipeLayout != null) {
            // A null or empty result changes nothing in either mode.
            if (result != null && result.size() > 0) {
                if (isReFresh) {
                    if (adapter == null) {
                        initAdapter();
                    }
                    // setNewData replaces the rows, and re-enabling load-more restores paging
                    // after an earlier loadMoreEnd.
                    adapter.setNewData(result);
                    adapter.setEnableLoadMore(true);
                    mSwipeLayout.setRefreshing(false);
                } else { //加载更多
                    // loadMoreComplete resets the footer so scrolling to the end can trigger the
                    // next page.
                    adapter.addData((Collection<CommentItem>) result);
                    adapter.loadMoreComplete();
                }

            }
        }
    }

    @Override
    public void showLoadFailure() {
        if (mSwipeLayout != null) {
            // Stops a refresh spinner that may still be running from onRefresh.
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
            if (adapter == null) {
                initAdapter();
            }
            // loadMoreEnd stops further load-more requests until a refresh calls
            // setEnableLoadMore(true) again.
            adapter.loadMoreEnd();
        }
    }

}
