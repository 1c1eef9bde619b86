/*
 * Shows the user's comment messages as a paged list with pull-to-refresh and load-more. initData
 * and onRefresh request page 1 with isFromRefresh true, and the adapter's load-more listener
 * requests the following pages with isFromRefresh false. The presenter answers through
 * showMessages and stopLoading. The adapter is built lazily by initRecyclerView when the first
 * refresh result or stop signal arrives. pageIndex is the shared cursor and is sent to the
 * presenter as a decimal string.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerMyCommentComponent;
import com.dalsalor.guardian.di.module.FeedModule;
import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.presenter.MessagePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MessageAdapter;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyCommentActivity extends BaseActivity<MessagePresenter>
        implements MessageContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_message)
    RecyclerView mRecyclerView;

    /**
     * Page number of the last request. It starts at 1, onRefresh resets it to 1, and each
     * load-more increments it before asking. For example, two load-more events after a refresh
     * send "2" and then "3".
     */
    private int pageIndex = 1;
    /**
     * Stays null until initRecyclerView runs, which happens on the first refresh result or the
     * first stopLoading call.
     */
    private MessageAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMyCommentComponent
                .builder()
                .appComponent(appComponent)
                .feedModule(new FeedModule(this))
                .build()
                .inject(this);
    }

    /**
     * Ends both loading indicators when the presenter stops. The adapter is built here if no data
     * has arrived yet, so loadMoreEnd always has a target. loadMoreEnd then tells the adapter that
     * no further pages exist.
     */
    @Override
    public void stopLoading() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        if (adapter == null) {
            initRecyclerView();
        }
        adapter.loadMoreEnd();
    }


    @Override
    public void killMyself() {
        finish();
    }

    /**
     * On the refresh path the whole list is replaced and load-more is enabled again, since a
     * refresh starts paging from scratch. On the load-more path the page is appended and the load
     * is marked complete, so the next scroll to the bottom can ask again. A null list is ignored
     * on both paths.
     */
    @Override
    public void showMessages(List<MessageResult.MessageData.Message> messages, boolean isFromRefresh) {
        // An empty page changes nothing on the load-more path; on the refresh path it clears the list.
        if (messages != null && (messages.size() > 0 || isFromRefresh)) {
            if (isFromRefresh) {
                if (adapter == null) {
                    initRecyclerView();
                }
                adapter.setNewData(messages);
                adapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            } else {
                // Load-more requests come only from the listener that initRecyclerView installs,
                // so the adapter already exists here.
                adapter.addData((Collection) messages);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    /**
     * Creates the adapter over an empty list, attaches it, and wires load-more, the empty view and
     * row child clicks. Each call replaces the adapter and its listeners, which is why callers
     * only invoke it when adapter is null.
     */
    void initRecyclerView() {
        adapter = new MessageAdapter(this, R.layout.rcv_message_item, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                // Incremented before the request so that the next page is fetched, not the one
                // already shown.
                pageIndex ++;
                mPresenter.requestMessages("" + pageIndex, false);
            }
        }, mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on a row's rules link opens WebActivity, passing a fixed address in
                    // the "url" extra.
                    case R.id.tv_regulation:
                        Intent intent = new Intent(MyCommentActivity.this, WebActivity.class);
                        intent.putExtra("url", "http://app.example/public/reviewRules.html");
                        MyCommentActivity.this.launchActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Swipe gestures are routed to onRefresh. The layout manager is set now, before the adapter
     * exists. The first request uses the refresh path, so its result builds the adapter and fills
     * it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText("我的评论");
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.requestMessages("" + pageIndex, true);
    }

    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    /**
     * Pull-to-refresh restarts paging from page 1 and replaces the list when the result arrives.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        mPresenter.requestMessages("" + pageIndex, true);
    }
}
