/*
 * Shows a paged, two-column list of hot comments with pull-to-refresh and load-more, plus a top
 * bar that opens search or requests a share. Each load sends the shared page counter and the cid
 * to the presenter, which answers through showHotComments with data, showEmpty when nothing comes
 * back, or onRefreshDone on failure. A refresh resets the page to 1 and replaces the list, while
 * load-more raises the page first and appends. Tapping an item opens the game detail screen and
 * logs an analytics event, and the share icon is chosen again on every resume.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalsalor.guardian.di.component.HotCommentComponent;
import com.dalsalor.guardian.di.module.CoreModule;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.presenter.HotCommentPresenter;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Description：热门点评 页面
 */
public class HotCommentsFragment extends com.jess.arms.base.BaseFragment<HotCommentPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, HotCommentContract.View2 {


    @BindView(R.id.rcv_game_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;
    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg;
    @BindView(R.id.iv_share)
    ImageView mImageView;

    /**
     * Created in initData; showEmpty, showHotComments and onRefreshDone all dereference it, so
     * they depend on initData having run first.
     */
    HotCommentAdapter adapter;
    /**
     * One-based page number for the next request: refresh sets it to 1 and each load-more raises
     * it before loading, so after the first load and two load-more requests it is 3.
     */
    private int page = 1;
    /**
     * The list handed to the adapter at construction; showEmpty reads its size to choose between
     * the end-of-list and empty states.
     */
    private List<HotCommentResult.DataBeanX.DataBean> comments = new ArrayList<>();
    /**
     * Read once from preferences in initData; onResume compares it with "1" to choose the share
     * icon.
     */
    private String rechargeStatus;

    private void loadComments(boolean isRefresh) {
        if (mPresenter != null) {
            // Page and cid go to the presenter as strings, and isRefresh is passed back so the
            // callback knows whether to replace or append; with no presenter injected nothing is
            // requested.
            mPresenter.loadHotComments(page + "", "" + AppUtils.getCid(), isRefresh);
        }
    }

    public static HotCommentsFragment newInstance() {
        HotCommentsFragment fragment = new HotCommentsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hotcomment, container, false);
        // onTouch always returns true, so touches that reach the root and no child stop here
        // instead of passing on.
        v.setOnTouchListener(this);
        return v;
    }

    @Override
    public void showEmpty() {
        LogUtils.getInstance();
        LogUtils.debug("", "platformList:===" + comments.size());
        // Does nothing when the swipe layout is not bound.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            // If items are already shown, an empty response only marks the end of the list;
            // otherwise the adapter gets the empty list, old item views are removed and load-more
            // is closed.
            if (comments.size() > 0) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
            } else {
                LogUtils.getInstance();
                LogUtils.debug("", "showNoMore======mGameAdapter");
                adapter.setNewData(comments);
                recyclerView.removeAllViews();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadComments(true);
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first request, which was issued just above; showHotComments or
        // onRefreshDone turns it off.
        refreshLayout.setRefreshing(true);
        rechargeStatus = PreferenceUtils.getString(getActivity(), "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.info(TAG, "rechargeStatus==" + rechargeStatus);
        adapter = new HotCommentAdapter(getActivity(), R.layout.rcv_hotcomment_item, comments);
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The item is read from the adapter's own data, which after a refresh is the
                    // list passed to setNewData rather than comments.
                    HotCommentResult.DataBeanX.DataBean dataBean = (HotCommentResult.DataBeanX.DataBean) adapter.getData().get(position);
                    String gameid = dataBean.getGameid();
                    Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                    intent.putExtra("gameId", gameid);//绑定游戏ID
                    intent.putExtra("gameIcon", dataBean.getPictures());//绑定图标
                    intent.putExtra("gameName", dataBean.getGamename());//绑定游戏名
                    intent.putExtra("platformid", dataBean.getPlatformid());//绑定平台

                    // The analytics event always sends platformid "0", an empty uid and account,
                    // and isLogin "false", whatever platform the intent carries.
                    Map<String, String> map = new HashMap<>();
                    map.put("gameId", gameid);
                    map.put("gameName", dataBean.getGamename());
                    map.put("platformid", "0");
                    map.put("cid", "" + AppUtils.getCid());
                    map.put("uid", "");
                    map.put("account", "");
                    map.put("isLogin", "false");
                    MobclickAgent.onEvent(getActivity(), "hotcomment", map);

                    HotCommentsFragment.this.launchActivity(intent);
                } catch (Exception e) {
                    LogUtils.getInstance();
                    LogUtils.debug("", "获取gameID 失败！" + e.toString());

                }

            }
        });
        // Binds the adapter to the RecyclerView so the load-more listener below has a view to
        // attach its footer and scroll checks to.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before loading, so the first load-more asks for page 2.
                page++;
                loadComments(false);
                LogUtils.getInstance();
                LogUtils.debug("", "page==" + page);
            }
        }, recyclerView);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app component and a CoreModule holding this view, then
        // injects the presenter into this fragment.
        HotCommentComponent.builder()
                .appComponent(appComponent)
                .coreModule(new CoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void showHotComments(List<HotCommentResult.DataBeanX.DataBean> data, boolean isRefresh) {
        // A null or empty page changes nothing here, not even the spinner.
        if (refreshLayout != null && data != null && data.size() > 0) {
            refreshLayout.setRefreshing(false);
            LogUtils.getInstance();
            LogUtils.debug("", "第一条数据：" + data.get(0).getGamename());
            // A refresh replaces the adapter contents and turns load-more back on, since
            // onRefreshDone may have turned it off; an appended page ends the current load-more.
            if (isRefresh) {
                comments.clear();
                adapter.setNewData(data);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData((Collection) data);
                adapter.loadMoreComplete();
            }
            // On refresh comments was cleared first, so it now holds only this page; on load-more
            // it keeps growing.
            comments.addAll(data);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Uses the application context for the toast.
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onRefreshDone() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Reached on a failed request. It stops the spinner, resets the flag read by isLoading() and
            // reports a network error.
            if (adapter.isLoading()) adapter.setEnableLoadMore(false);
            showMessage("网络异常");
        }
    }

    @OnClick({R.id.public_topbar_search_layout, R.id.btn_public_edit_search,R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Posts an empty string under the tag "share_app" on the default EventBus;
                // whatever subscribes to that tag handles the share.
                EventBus.getDefault().post("","share_app");
                break;
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                Intent intent = new Intent(getActivity(), SearchHotCommentActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;//返回true表示触摸事件被消费
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page; the refresh flag makes showHotComments replace the
        // list rather than append to it.
        page = 1;
        loadComments(true);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The second share icon is used only when subcid is 0 and the stored status is "1"; in
        // every other case the first icon is used.
        if (AppConstants.subcid==0 && "1".equals(rechargeStatus)) {
            mImageView.setImageResource(R.drawable.share_02);
        }else{
            mImageView.setImageResource(R.drawable.share_01);
        }
    }
}
