/*
 * Shows every comment for one game as a paged, pull-to-refresh list, using a presenter that calls
 * back into this view. initData reads the game name and id from the launching intent, sets the
 * title and asks the presenter for page 1. The results come back through showComments, where a
 * first-page result replaces the list and a later page is appended. The adapter is created lazily
 * by whichever callback first needs it: showComments, hideLoading or showNetworkError. Taps on a
 * comment open the reply screen or the login screen, and the like button toggles its state locally
 * before telling the presenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerActivityComponent;
import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter3;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreWhiteView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *  全部评论的类
 *
 *  应该把所有的游戏评论都显示出来
 *
 */
public class GameCommentActivity extends BaseActivity<GameCommentPresenter> implements SwipeRefreshLayout.OnRefreshListener, GameCommentContract.GameCommentView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.rcv_all_comment)
    RecyclerView mRecyclerView;
    /**
     * Created lazily by initAdapter; the list stays without an adapter until the first presenter
     * callback arrives.
     */
    private CommentAdapter3 adapter;
    /**
     * One-based page counter sent to the presenter as a string, so page 2 is sent as "2"; refresh
     * resets it to 1 and each load-more request adds one.
     */
    private int pageNum = 1;
    /**
     * Both come from the launching intent's extras and may be null; they are passed on to the
     * reply screen as well as to the presenter.
     */
    private String gameName;
    private String gameId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_game_comment;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Builds the Dagger component with a module holding this view, which injects mPresenter;
     * loadComments in initData relies on that injection having run first.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .gameCommentModule(new GameCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showSuccessToast(String message) {
       // Despite the method name, the message is shown as an error-styled toast; showNetworkError
       // uses it for its failure message.
       Toasty.error(getApplicationContext(),message).show();
    }


    @Override
    public void showComments(List<AllGameCommentResult.Result.Comment> data, boolean defaultData) {
        if (data != null && data.size() > 0){
            if (defaultData){
                if (adapter == null){
                    initAdapter();
                }
                adapter.setNewData(data);
                adapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            }else {
                // The raw Collection cast lets the typed comment list pass to addData.
                adapter.addData((Collection) data);
                adapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(),message).show();
    }

    @Override
    public void showNetworkError() {
        // A network failure can arrive before any data, so the adapter is built here too.
        if (adapter == null){
            initAdapter();
        }
        // Only a load-more that is in flight turns load-more off; a failed first load or refresh
        // leaves it unchanged.
        if(adapter.isLoading()){
            adapter.setEnableLoadMore(false);
        }
        showSuccessToast("网络异常");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        gameName = getIntent().getStringExtra("gameName");
        // Uses the game name plus a suffix as the title when the name is present, and the plain
        // title when it is null or empty.
        if (!TextUtils.isEmpty(gameName))
            mTitle.setText(gameName+"的全部评论");
        else mTitle.setText("全部评论");
        gameId = getIntent().getStringExtra("gameId");
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // true marks this as a first-page request, so the reply goes through the replace branch of
        // showComments.
        mPresenter.loadComments(gameId, "" + pageNum, true);
    }

    /**
     * Wires the list adapter. The empty view set by layout id is inflated against the RecyclerView
     * it is bound to, so it comes after bindToRecyclerView.
     */
    void initAdapter() {
        adapter = new CommentAdapter3(this, R.layout.rcv_game_comment_item, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomNoMoreWhiteView());
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                // Asks for the next page with defaultData false, so showComments appends it.
                pageNum++;
                mPresenter.loadComments(gameId, ""+pageNum, false);
            }
        }, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The comment area and the rl container do the same thing: logged-in users go
                    // to the reply screen with the comment's id and parent id, and everyone else
                    // goes to login.
                    case R.id.ll_comment:
                        if (GuardianApplication.isLoggedIn()){
                            Intent intent = new Intent(GameCommentActivity.this, ReplyCommentActivity.class);
                            intent.putExtra("id",GameCommentActivity.this.adapter.getData().get(position).getId());
                            intent.putExtra("parentid",GameCommentActivity.this.adapter.getData().get(position).getParentid());
                            intent.putExtra("gamename",gameName);
                            intent.putExtra("gameid", gameId);
                            launchActivity(intent);
                        }else {
                            launchActivity(new Intent(GameCommentActivity.this,LoginActivity.class));
                        }
                        break;
                    case R.id.rl:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(GameCommentActivity.this, ReplyCommentActivity.class);
                            intent.putExtra("id",GameCommentActivity.this.adapter.getData().get(position).getId());
                            intent.putExtra("parentid",GameCommentActivity.this.adapter.getData().get(position).getParentid());
                            intent.putExtra("gamename",gameName);
                            intent.putExtra("gameid", gameId);
                            launchActivity(intent);
                        } else {
                            launchActivity(new Intent(GameCommentActivity.this,LoginActivity.class));
                        }
                        break;
                    case R.id.ll_upvpote: {
                        if (GuardianApplication.isLoggedIn()) {
                            ImageView iv_upvote = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView tv_upvote_count = (TextView) view.findViewById(R.id.tv_upvote_count);
                            // Thumb status 1 counts as liked. Tapping then clears the selection,
                            // sets the status to 2 and lowers the shown count, so "5" becomes "4".
                            // Any other status flips to 1 and raises the count. The count text is
                            // parsed as an integer, so it must hold plain digits.
                            if (GameCommentActivity.this.adapter.getData().get(position).getThumb_status() == 1) {
                                iv_upvote.setSelected(false);
                                int value = Integer.valueOf(tv_upvote_count.getText().toString());
                                GameCommentActivity.this.adapter.getData().get(position).setThumb_status(2);
                                tv_upvote_count.setText(""+(value - 1));
                            } else {
                                iv_upvote.setSelected(true);
                                GameCommentActivity.this.adapter.getData().get(position).setThumb_status(1);
                                int value = Integer.valueOf(tv_upvote_count.getText().toString());
                                tv_upvote_count.setText(""+(value + 1));
                            }
                            // The presenter is told after the local toggle in either direction,
                            // using the same comment id.
                            mPresenter.likeComment(GameCommentActivity.this.adapter.getData().get(position).getId());
                        }else {
                            launchActivity(new Intent(GameCommentActivity.this,LoginActivity.class));
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // Stops a running refresh and marks load-more as ended, which shows the adapter's
        // end-of-list footer.
        if (adapter == null)
            initAdapter();
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with defaultData true, so the new result replaces the list.
        pageNum = 1;
        mPresenter.loadComments(gameId, "" + pageNum, true);
    }

    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
