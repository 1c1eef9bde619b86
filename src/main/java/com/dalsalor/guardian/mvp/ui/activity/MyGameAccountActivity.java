/*
 * Lists game accounts page by page in a pull-to-refresh RecyclerView, and lets each row open a
 * recharge screen or copy its account to the clipboard. initData wires the back button, refresh
 * listener and layout manager, then asks the presenter for page 1. The presenter answers through
 * showAccounts or showEmpty, and the first of these to run builds the adapter. pageIndex is the
 * state shared by onRefresh, which resets it to 1, and the adapter's load-more callback, which
 * increments it. Together they decide which page each request names.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMyGameAccountComponent;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.module.MyGameAccountModule;
import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.MyAccountAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyGameAccountActivity extends com.jess.arms.base.BaseActivity<AccountPresenter2> implements SwipeRefreshLayout.OnRefreshListener, MyAccountContract.View2 {
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.layout_right_title)
    LinearLayout mLayoutRightTitle;
    @BindView(R.id.rcv_all_account)
    RecyclerView mRcvAllAccount;


    private MyAccountAdapter accountAdapter;
    /**
     * Page number sent with each request as a decimal string; after two load-more calls from a
     * fresh start, the next request names page "3".
     */
    private int pageIndex = 1;
    /**
     * Preference value read in initData; the adapter receives it only when it is constructed.
     */
    private String rechargeStatus;

    /**
     * Runs lazily from showAccounts or showEmpty, after initData() has read rechargeStatus, so the
     * adapter gets that value. Both callers check for null first, so this runs at most once.
     */
    private void initAdapter() {
        accountAdapter = new MyAccountAdapter(this, R.layout.rcv_my_account, new ArrayList<>(), rechargeStatus);
        mRcvAllAccount.setAdapter(accountAdapter);
        accountAdapter.bindToRecyclerView(mRcvAllAccount);
        accountAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is re-enabled and the counter advanced before the request, so the
                // request names the next page; it passes false, unlike initData and onRefresh,
                // which pass true.
                accountAdapter.setEnableLoadMore(true);
                pageIndex++;
                mPresenter.requestAccountList(pageIndex + "", false);
            }
        }, mRcvAllAccount);
        accountAdapter.setEmptyView(R.layout.rcv_empty_view);
        accountAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes the adapter's current data, so it covers rows appended by
                // load-more as well as the first page.
                final MyAccountResult.Result.Account item = accountAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_to_charge:
                        // Opens the recharge detail screen, passing the row's game id, platform
                        // id, platform name, game name and account as extras under these keys.
                        Intent intent = new Intent(MyGameAccountActivity.this, ChargeDetailReWriteActivity.class);
                        intent.putExtra("gameId", item.getPfgameid());
                        intent.putExtra("pid", item.getPlatformid());
                        intent.putExtra("platformName", item.getPlatformname());
                        intent.putExtra("gameName", item.getGamename());
                        intent.putExtra("account", item.getAccount());
                        com.jess.arms.utils.UiUtils.startActivity(intent);
                        break;
                    case R.id.btn_game_account_copy://复制账号
                        // Below API 11 only the older android.text clipboard with setText exists;
                        // from API 11 on, a plain-text ClipData with no label becomes the primary
                        // clip. Both paths copy the trimmed account, e.g. " abc " becomes "abc".
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            cmb.setText(item.getAccount().toString().trim());
                        } else {
                            android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData cd = ClipData.newPlainText(null, item.getAccount().toString().trim());
                            cmb.setPrimaryClip(cd);
                        }
                        Toast.makeText(getApplication(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_account;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);

        mTopTitleTv.setText("我的领号");

        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.debug(TAG, "rechargeStatus==" + rechargeStatus);

        mTopBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeLayout.setOnRefreshListener(this);
        // The layout manager is set now, while the adapter is attached later, in initAdapter, once
        // the first response arrives.
        mRcvAllAccount.setLayoutManager(new LinearLayoutManager(this));
        //初始化数据
        mPresenter.requestAccountList(pageIndex + "", true);

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and passes true, so a non-empty reply goes through the
        // replacing branch of showAccounts.
        pageIndex = 1;
        mPresenter.requestAccountList(pageIndex + "", true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks that message is non-null; no text is displayed.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showAccounts(List<MyAccountResult.Result.Account> accounts, boolean isRefresh) {
        // A null or empty list changes nothing here; stopping the spinner and ending load-more are
        // left to showEmpty.
        if (accounts != null && accounts.size() > 0) {
            //数据不为空，则显示有数据的数据源
            if (isRefresh) {
                // On the first refresh the adapter does not exist yet and is built here.
                if (accountAdapter == null) {
                    initAdapter();
                }
                // setNewData replaces the rows, load-more is re-enabled in case an earlier
                // showEmpty ended it, and the refresh spinner stops.
                accountAdapter.setNewData(accounts);
                accountAdapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            } else {
                // Appended rows go to the end of the list, and loadMoreComplete lets the adapter
                // request another page when the user scrolls down again.
                accountAdapter.addData((Collection<MyAccountResult.Result.Account>) accounts);
                accountAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects this activity's fields, mPresenter included.
        DaggerMyGameAccountComponent
                .builder()
                .appComponent(appComponent)
                .myGameAccountModule(new MyGameAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showEmpty() {
        // The spinner is stopped if a refresh produced no data. The adapter is created if this is
        // the first reply, so that its empty view can show, and loadMoreEnd tells it there are no
        // further pages.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        if (accountAdapter==null){
            initAdapter();
        }
        accountAdapter.loadMoreEnd();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
