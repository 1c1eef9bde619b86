/*
 * Message center list with pull-to-refresh and paging. initData sets the layout manager, requests
 * page 1 and marks all messages read. initAdapter creates the adapter lazily, the first time a
 * refresh result or an empty result arrives. Load-more increments the page and appends, while
 * refresh resets it to 1 and replaces. Taps route by each message's ctype: a row tap opens a
 * friend, friends-list or reply screen, and the tv_to_comment child copies text or opens
 * withdrawals, sending logged-out users to login.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.MessageCenterComponent;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.module.SettingsModule;
import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MessageCenterAdapter;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import es.dmoral.toasty.Toasty;

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements SwipeRefreshLayout.OnRefreshListener, MessageCenterContract.View {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_message)
    RecyclerView mRecyclerView;


    private MessageCenterAdapter adapter;
    /**
     * One-based page number; load-more increments it and onRefresh resets it.
     */
    private int page = 1;


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_message_center;
    }


    @Override
    public void showEmpty() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        if (adapter == null) {
            initAdapter();
        }
        adapter.loadMoreEnd();
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MessageCenterComponent.builder().appComponent(appComponent).settingsModule(new SettingsModule(this)).build().inject(this);
    }


    @Override
    public void showToast(String s) {
        Toasty.error(getApplicationContext(), s).show();
    }

    @Override
    public void showMessages(List<MessageCenterResult.MessageResult.Message> messags, boolean delCache) {
        if (messags == null || messags.size() <= 0)
            return;
        if (delCache) {
            if (adapter == null) {
                initAdapter();
            }
            adapter.setNewData(messags);
            adapter.setEnableLoadMore(true);
            mSwipeLayout.setRefreshing(false);
        } else {
            adapter.addData((Collection) messags);
            adapter.loadMoreComplete();
        }

    }


    @Override
    public void showMessage(@NonNull String s) {
        com.jess.arms.utils.Preconditions.checkNotNull(s);
        Toasty.info(getApplicationContext(), s).show();
    }

    void initAdapter() {
        // Starts with a fresh empty list; rows arrive later through setNewData or addData.
        adapter = new MessageCenterAdapter(R.layout.rcv_message_center_item, new ArrayList<MessageCenterResult.MessageResult.Message>());
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before querying, so the first load-more fetches page 2 and
                // appends it.
                adapter.setEnableLoadMore(true);
                page++;
                mPresenter.queryMessages("" + page, false);
            }
        }, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_to_comment://去复制
                        // Needs a logged-in user; otherwise login opens. Messages of ctype 9 copy
                        // text to the clipboard, and any other ctype opens withdrawals.
                        if (GuardianApplication.isLoggedIn()) {
                            if (adapter.getData().get(position).getCtype() == 9) {
                                String title = adapter.getData().get(position).getMessage().toString();
                                // keep only the text after the last full-width colon
                                String finalTitle=title.substring(title.lastIndexOf("：")+1);
                                LogUtils.info("","title=="+finalTitle);
                                // Below Honeycomb only the text-only android.text.ClipboardManager
                                // exists; newer versions get a ClipData with no label.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                    ClipboardManager c = (ClipboardManager) getApplicationContext()
                                            .getSystemService(CLIPBOARD_SERVICE);
                                    c.setText(finalTitle);
                                }
                                else{
                                    android.content.ClipboardManager c = (android.content.ClipboardManager) getApplicationContext()
                                            .getSystemService(CLIPBOARD_SERVICE);
                                    c.setPrimaryClip(ClipData.newPlainText(null,finalTitle));
                                }
                                Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                            }else {
                                Intent intent = new Intent(MessageCenterActivity.this, WithdrawalsActivity.class);
                                launchActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(MessageCenterActivity.this, LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Reads rows through the field adapter, not the callback parameter. ctype 5 opens
                // the friend's detail with forum and contact ids as strings, ctype 6 opens the
                // friends list, and ctype 1 opens the reply thread only when packet_id is
                // non-zero. Other types do nothing.
                if (adapter.getData().get(position).getCtype() == 5) {
                    Intent intent = new Intent(MessageCenterActivity.this, FriendsDetailActivity.class);
                    intent.putExtra("forumid", adapter.getData().get(position).getForum_id() + "");
                    intent.putExtra("frienduid", adapter.getData().get(position).getContactid() + "");
                    launchActivity(intent);
                } else if (adapter.getData().get(position).getCtype() == 6) {
                    launchActivity(new Intent(MessageCenterActivity.this, MyFriendsActivity.class));
                } else if (adapter.getData().get(position).getCtype() == 1) {//是回复消息
                    if (adapter.getData().get(position).getPacket_id() != 0) {
                        Intent intent = new Intent(MessageCenterActivity.this, ReplyCommentActivity.class);
                        intent.putExtra("id", adapter.getData().get(position).getPacket_id() + "");
                        intent.putExtra("parentid", "0");
                        intent.putExtra("gamename", adapter.getData().get(position).getGamename());
                        intent.putExtra("gameid", adapter.getData().get(position).getGameid());
                        launchActivity(intent);
                    }
                }
            }
        });
        // Layout shown while the adapter has no rows, for example after showEmpty on the first
        // load.
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        mTitle.setText("消息中心");
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // markAllRead is sent alongside the first query without waiting for its result.
        mPresenter.queryMessages("" + page, true);
        mPresenter.markAllRead();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with true makes showMessages replace the list.
        page = 1;
        mPresenter.queryMessages("" + page, true);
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
