/*
 * Shows hot-comment entries in a two-column grid with pull-to-refresh and paging. Requests go
 * through the presenter, and results come back through the view callbacks. initData starts the
 * page-1 request, builds the adapter over dataList and wires the item-click and load-more
 * listeners. onRefresh resets the shared page counter to 1 and asks for a replace, load-more
 * increments it and asks for an append, and showHotComments follows that flag. dataList mirrors
 * the rows shown so far, which lets showEmpty tell the end of paging apart from an empty result.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.HotCommentComponent;
import com.dalsalor.guardian.di.module.CoreModule;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.presenter.HotCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.EventBus;

import es.dmoral.toasty.Toasty;

public class HotCommentsActivity extends BaseActivity<HotCommentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, HotCommentContract.View {

    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;
    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcv_game_list)
    RecyclerView recyclerView;
    @BindView(R.id.iv_share)
    ImageView mImageView;


    //hotCommentAdapter
    HotCommentAdapter adapter;
    /**
     * One-based page number, sent to the server as a string.
     */
    private int page=1;
    /**
     * Running copy of every row received since the last refresh. After setNewData the adapter
     * holds its own list, so showEmpty counts this copy instead.
     */
    private List<HotCommentResult.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Read from preferences in initData and compared with "1" in onResume to pick the share icon.
     */
    private String rechargeStatus;


    /**
     * Page and user id are turned into strings by concatenation. isRefresh is passed through so
     * the presenter can report back whether to replace or append.
     */
    private void requestData(boolean isRefresh) {
        mPresenter.loadHotComments("" + page, "" + AppUtils.getUserId(), isRefresh);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.fragment_hotcomment;
    }

    @Override
    public void showEmpty() {
        LogUtils.getInstance();
        LogUtils.debug("", "platformList:===" + dataList.size());
        refreshLayout.setRefreshing(false);
        if (dataList.size() > 0) {
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
        } else {
            LogUtils.getInstance();
            LogUtils.debug("", "showNoMore======mGameAdapter");
            adapter.setNewData(dataList);
            recyclerView.removeAllViews();
            adapter.loadMoreEnd();
        }

    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        HotCommentComponent.builder().appComponent(appComponent).coreModule(new CoreModule(this)).build().inject(this);
    }

    @Override
    public void showToast(String s) {
        Toasty.error(getApplicationContext(), s).show();

    }

    @Override
    public void showHotComments(List<HotCommentResult.DataBeanX.DataBean> dataBeen, boolean delCache) {
        if (refreshLayout != null && dataBeen != null && dataBeen.size() > 0) {
            refreshLayout.setRefreshing(false);
            LogUtils.getInstance();
            LogUtils.debug("", "第一条数据：" + dataBeen.get(0).getGamename());
            if (delCache) {
                dataList.clear();
                adapter.setNewData(dataBeen);
                adapter.setEnableLoadMore(true);

            } else {
                adapter.addData((Collection) dataBeen);
                adapter.loadMoreComplete();
            }
            dataList.addAll(dataBeen);
        }
    }



    @Override
    public void showMessage(@NonNull String s) {
        com.jess.arms.utils.Preconditions.checkNotNull(s);
    }


    @Override
    public void onRefreshDone() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            adapter.setEnableLoadMore(false);
        }
        showToast("网络异常");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        requestData(true);
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the request started above; showHotComments or onRefreshDone turns
        // it off.
        refreshLayout.setRefreshing(true);
        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.info(TAG, "rechargeStatus==" + rechargeStatus);

        adapter = new HotCommentAdapter(this, R.layout.rcv_hotcomment_item, dataList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {


                    // Any exception while building the intent, such as a bad position or a row of
                    // another type, is caught below and only logged, so the tap does nothing.
                    HotCommentResult.DataBeanX.DataBean item = (HotCommentResult.DataBeanX.DataBean)
                            adapter.getData().get(position);
                    String gameid = item.getGameid();

                    Intent intent = new Intent(HotCommentsActivity.this, GameInfoActivity.class);
                    intent.putExtra("gameId", gameid);
                    intent.putExtra("gameIcon", (item.getPictures()));
                    intent.putExtra("gameName", item.getGamename());
                    intent.putExtra("platformid", item.getPlatformid());
                    launchActivity(intent);




                } catch (Exception e) {
                    LogUtils.getInstance();
                    LogUtils.debug("", "获取gameID 失败！" + e.toString());

                }
            }
        });

        // The load-more listener is registered after binding and is also handed the RecyclerView,
        // so the adapter can detect scrolling to the last row.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the first load-more asks for page 2; the
                // false flag makes the result append.
                page++;
                requestData(false);
                LogUtils.getInstance();
                LogUtils.debug("", "page==" + page);

            }
        }, recyclerView);

    }



    @OnClick({R.id.public_topbar_search_layout, R.id.btn_public_edit_search, R.id.iv_share})
    public void onClick(View view) {
        // The search bar and its icon both open the search screen. The share button posts an empty
        // event tagged "share_app" on the default EventBus.
        switch (view.getId()) {
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                startActivity(new Intent(this, SearchHotCommentActivity.class));
                break;
            case R.id.iv_share:
                EventBus.getDefault()
                        .post("", "share_app");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with true makes showHotComments clear and replace the list.
        page=1;
        requestData(true);
    }

    @Override
    public void onResume() {
        super.onResume();


        // share_02 is used only when subcid is 0 and the stored rechargeStatus is exactly "1". Any
        // other combination, including a missing preference, gets share_01. This is re-evaluated
        // on every resume because a login elsewhere can change subcid.
        if (AppConstants.subcid==0&&"1".equals(rechargeStatus)) {

            mImageView.setImageResource(R.drawable.share_02);

        } else {

            mImageView.setImageResource(R.drawable.share_01);

        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
