/*
 * Shows one game's comments in a pull-to-refresh list that loads more pages automatically as the
 * user scrolls. initData reads the game and type from the arguments, wires the swipe layout and
 * adapter, and asks for page 1. The presenter replies through showComments or showEmpty. The page
 * field is shared by onRefresh, which sets it back to 1, and by the load-more listener, which adds
 * one before each request. Row clicks open the reply screen or login, and an upvote changes the
 * row on screen before likeComment is called.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dalsalor.guardian.di.component.DaggerCommentComponent5;
import com.dalsalor.guardian.di.module.CommentModule5;
import com.dalsalor.guardian.mvp.contract.CommentsContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter5;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommentsFragment extends com.jess.arms.base.BaseFragment<CommentPresenter5> implements SwipeRefreshLayout.OnRefreshListener, CommentsContract.CommentView {

    /**
     * Per instance, read from the arguments that newInstance fills.
     */
    private String gameId;
    private String gameName;
    /**
     * Defaults to 0 when the arguments lack commentType; it is sent as a string.
     */
    private int commentType;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;

    /**
     * The page number last requested, starting at 1.
     */
    private int page = 1;

    private CommentAdapter adapter;

    /**
     * An empty Bundle is set at construction, so getArguments() is non-null. newInstance puts
     * its values into it.
     */
    public CommentsFragment() {
        setArguments(new Bundle());
    }

    public static CommentsFragment newInstance(int type, String id, String name) {
        CommentsFragment fragment = new CommentsFragment();
        // The keys commentType, gameId and gameName must match the ones initData reads. They
        // differ from the keys AllCommentFragment uses.
        fragment.getArguments().putInt("commentType", type);
        fragment.getArguments().putString("gameId", id);
        fragment.getArguments().putString("gameName", name);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            commentType = getArguments().getInt("commentType");
            gameId = getArguments().getString("gameId");
            gameName = getArguments().getString("gameName");
        }
        // The fragment itself handles pull-to-refresh through onRefresh.
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));

        initAdapter();

        page = 1;
        // An empty gameId skips the first request, so the list shows only the adapter's empty
        // view.
        if (!TextUtils.isEmpty(gameId)) {
            mPresenter.loadComments(gameId, "" + page, "" + commentType, true);
        }
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again at page 1. The spinner stops in showComments on a non-empty
        // refresh, or in showEmpty.
        page = 1;
        if (mPresenter != null) {
            mPresenter.loadComments(gameId, "" + page, "" + commentType, true);
        }
    }

    @Override
    public void setData(Object message) {

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with CommentModule5 wrapping this fragment as the view and
        // injects into this fragment, which supplies mPresenter.
        DaggerCommentComponent5.builder()
                .appComponent(appComponent)
                .module(new CommentModule5(this))
                .build()
                .inject(this);
    }

    @Override
    public void showEmpty() {
        // A null mSwipeLayout means the view is gone, so nothing is touched. Otherwise the spinner
        // stops and the adapter marks loading as ended.
        if (mSwipeLayout != null) {
            if (mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(false);

            if (adapter == null) {
                initAdapter();
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showComments(List<CommentItem> entities, boolean isRefresh) {

        // A null or empty list, or a missing view, leaves the adapter and the spinner as they are.
        if (mSwipeLayout != null && entities != null && entities.size() > 0) {
            if (isRefresh) {
                if (adapter == null) {
                    initAdapter();
                }
                // A refresh replaces all rows and turns load-more on at once; no footer tap is
                // needed here.
                adapter.setNewData(entities);
                adapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            } else {
                // Later pages are appended, and the load-more state is marked complete.
                adapter.addData((Collection) entities);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is built.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showError(String message) {
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {

    }

    private void initAdapter() {
        // Starts empty; rows arrive through setNewData or addData.
        adapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<CommentItem>());
        mRcvComment.setAdapter(adapter);
        adapter.bindToRecyclerView(mRcvComment);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more stays on and page moves forward before the request, so pages 2, 3 and
                // onward are asked for in turn as the list scrolls.
                adapter.setEnableLoadMore(true);
                page++;
                if (mPresenter != null) {
                    mPresenter.loadComments(gameId, "" + page, "" + commentType, false);
                }
            }
        }, mRcvComment);
        // Shown while the adapter holds no rows, for example before the first response.
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_comment:
                    case R.id.rl:
                        // Logged-in users open the reply screen with the comment's id, its parent
                        // id and the game; everyone else is sent to login.
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", CommentsFragment.this.adapter.getData().get(position).getComment().getId());
                            intent.putExtra("parentid", CommentsFragment.this.adapter.getData().get(position).getComment().getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            CommentsFragment.this.launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            CommentsFragment.this.launchActivity(intent);
                        }
                        break;
                    case R.id.ll_upvpote:
                        UserDataBean userData = GuardianApplication.getUserData();
                        // Upvoting needs user data with a non-empty userid.
                        if (userData != null && !TextUtils.isEmpty(userData.getUserid())) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView textView = (TextView) view.findViewById(R.id.tv_upvote_count);
                            // Status 1 is undone to 2 with the count minus one; any other status
                            // becomes 1 with the count plus one, so "0" becomes "1". The count
                            // text must parse as an integer.
                            if (CommentsFragment.this.adapter.getData().get(position).getComment().getThumb_status() == 1) {
                                imageView.setSelected(false);
                                CommentsFragment.this.adapter.getData().get(position).getComment().setThumb_status(2);
                                int curCount = Integer.valueOf(textView.getText().toString()) - 1;
                                textView.setText("" + curCount);
                            } else {
                                imageView.setSelected(true);
                                CommentsFragment.this.adapter.getData().get(position).getComment().setThumb_status(1);
                                int curCount = Integer.valueOf(textView.getText().toString()) + 1;
                                textView.setText("" + curCount);
                            }
                            // Called after the change on screen, for both liking and unliking.
                            mPresenter.likeComment(CommentsFragment.this.adapter.getData().get(position).getComment().getId());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            CommentsFragment.this.launchActivity(intent);
                        }
                        break;
                }
            }
        });
    }
}
