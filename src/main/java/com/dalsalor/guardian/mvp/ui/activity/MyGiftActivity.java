/*
 * Shows gift codes in a paged, pull-to-refresh list and copies a row's code to the clipboard when
 * its button is tapped. initData reads the user id; with none it opens the login screen and builds
 * no adapter. Otherwise it sends the first request and wires the adapter, refresh and load-more
 * listeners. GiftPresenter2 replies through showGifts or showEmpty. pageIndex, shared by onRefresh
 * and the load-more callback, picks the page, and gifts keeps the last non-empty page received.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMyGiftComponent;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.module.MyGiftModule;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.MyGiftAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyGiftActivity extends com.jess.arms.base.BaseActivity<GiftPresenter2> implements SwipeRefreshLayout.OnRefreshListener, MyGiftContract.View2 {

    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefrshLayout;
    @BindView(R.id.rcv_all_comment)
    RecyclerView mRecyclerView;

    /**
     * Holds only the most recent non-empty page, because showGifts clears it before adding; after
     * pages of 10 and then 4 rows it holds 4. showEmpty uses its size to pick a branch.
     */
    private List<MyGiftResult.DataBeanX.DataBean> gifts = new ArrayList<>();
    private MyGiftAdapter giftAdapter;
    private String userId;
    /**
     * Page counter sent as a decimal string; reset to 1 by onRefresh and increased before each
     * load-more request.
     */
    private int pageIndex = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_gift;
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitleTv.setText("我的礼包");
        // A null or empty id sends the user to login; the activity stays open, and the list,
        // listeners and adapter are not set up.
        userId = GuardianApplication.getUserData().getId();
        if (TextUtils.isEmpty(userId)) {
            launchActivity(new Intent(this, LoginActivity.class));
        } else {
            // The first request is sent before the adapter is built.
            loadGifts(true);
            mRefrshLayout.setOnRefreshListener(this);
            // The adapter is given the gifts field as its starting list.
            giftAdapter = new MyGiftAdapter(this, R.layout.rcv_my_gift, gifts);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(giftAdapter);
            giftAdapter.bindToRecyclerView(mRecyclerView);
            //加载更多
            giftAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The counter is advanced before loadGifts, so the request names the next
                    // page, e.g. from 1 to "2".
                    pageIndex++;
                    loadGifts(false);
                    LogUtils.getInstance();
                    LogUtils.info("", "page==" + pageIndex);
                }
            }, mRecyclerView);
            giftAdapter.setEmptyView(R.layout.rcv_empty_view);
            //子条目点击事件
            giftAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.btn_charge:
                            // Before API 11 the android.text clipboard's setText is used; from API
                            // 11 on, a label-less plain-text ClipData becomes the primary clip.
                            // Either way the code of row i is trimmed first.
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(giftAdapter.getData().get(i).getCode().toString().trim());
                            } else {
                                android.content.ClipboardManager cmb = (android.content.ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData cd = ClipData.newPlainText(null, giftAdapter.getData().get(i).getCode().toString().trim());
                                cmb.setPrimaryClip(cd);
                            }
                            Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 加载礼包数据
     *
     * @param isRefresh
     */
    private void loadGifts(boolean isRefresh) {
        // The request is skipped when mPresenter is null. The caller may already have changed pageIndex
        // by then.
        if (mPresenter != null) {
            mPresenter.requestGiftList(userId, pageIndex + "", isRefresh);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1 with the refresh flag set to true.
        pageIndex = 1;
        loadGifts(true);
    }

    /**
     * Bound to the back button through ButterKnife; a click on it closes the activity.
     */
    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with this view in the module and injects this activity's
        // fields, mPresenter included.
        DaggerMyGiftComponent
                .builder()
                .appComponent(appComponent)
                .myGiftModule(new MyGiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showEmpty() {
        // The spinner is stopped whether or not a refresh was running.
        mRefrshLayout.setRefreshing(false);
        // gifts is non-empty only if an earlier showGifts stored a page. Otherwise the empty list
        // is passed to setNewData and the RecyclerView's child views are removed before loadMoreEnd().
        if (gifts.size() > 0) {
            giftAdapter.loadMoreEnd();
            giftAdapter.notifyDataSetChanged();
        } else {
            giftAdapter.setNewData(gifts);
            mRecyclerView.removeAllViews();
            giftAdapter.loadMoreEnd();
        }

    }

    @Override
    public void showGifts(List<MyGiftResult.DataBeanX.DataBean> list, boolean isRefresh) {
        // Nothing changes when the view field is null or the page is null or empty; the spinner is
        // then left as it was.
        if (mRefrshLayout == null || list == null || list.size() <= 0) {
            return;
        }
        // gifts is updated before the adapter so that a later showEmpty sees this page's size.
        gifts.clear();
        gifts.addAll(list);
        mRefrshLayout.setRefreshing(false);
        //填充数据
        if (isRefresh) {
            // A refresh replaces the rows and re-enables load-more; otherwise the page is appended
            // and loadMoreComplete lets scrolling request the next one.
            giftAdapter.setNewData(list);
            giftAdapter.setEnableLoadMore(true);
        } else {
            giftAdapter.addData((Collection<MyGiftResult.DataBeanX.DataBean>) list);
            giftAdapter.loadMoreComplete();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
