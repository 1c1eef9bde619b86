/*
 * Shows a paged list of recommended games that the injected RecommendPresenter loads and then
 * reports back through showGames, showNoData or showNetworkError. initData builds the adapter and
 * asks for page 1. Pull to refresh sets the shared page counter back to 1 and reloads. Scrolling
 * to the end raises the counter and appends the next page. Tapping an item opens one of three
 * detail screens, chosen from the game's type and goods type, and the top bar either opens search
 * or posts a share event. The recharge status stored in preferences is passed to the adapter, and
 * together with AppConstants.subcid it picks the share icon each time the fragment resumes.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dalsalor.guardian.di.component.GameComponent;
import com.dalsalor.guardian.di.module.GameFragmentModule;
import com.dalsalor.guardian.mvp.contract.GameContract;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.presenter.RecommendPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.adapter.RecommendAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The root view gets this class as its touch listener, and onTouch returns true, so every touch on
 * the fragment's own background is consumed there and not passed on.
 */
public class GameFragment extends com.jess.arms.base.BaseFragment<RecommendPresenter> implements SwipeRefreshLayout.OnRefreshListener
        , View.OnTouchListener, GameContract.GameView {
    @BindView(R.id.game_rcvlist)
    RecyclerView mHomeRcv;
    @BindView(R.id.game_refresh)
    SwipeRefreshLayout mSwipeLayout;
    RecommendAdapter gameAdapter;
    /**
     * Backing list given to the adapter at construction. Later pages reach the adapter through
     * setNewData and addData.
     */
    private ArrayList<RecommentResult.Data.Game> games;
    /**
     * Number of the last page asked for by a refresh or a load-more. onRefresh resets it to 1 and
     * each load-more request raises it by one first.
     */
    private int page = 1;
    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;
    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg;
    @BindView(R.id.iv_share)
    ImageView mImageView;
    /**
     * Read once in initData. The value "1", together with AppConstants.subcid of 0, selects the
     * share_02 icon in onResume.
     */
    private String rechargeStatus;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Asks for the current page with the fourth argument true, so the answer comes back as a
     * refresh and showGames replaces the adapter data instead of appending.
     */
    private void requestGames(boolean pullToRefresh) {
        mPresenter.loadRecommend(AppUtils.getUserId() + "", page, "2", true);
    }

    public static GameFragment newInstance() {
        GameFragment fragment = new GameFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        games = new ArrayList<>();
        // Read before the adapter is built, because the adapter takes it as a constructor
        // argument.
        rechargeStatus = PreferenceUtils.getString(getActivity(), "rechargeStatus");
        LogUtils.init();
        LogUtils.log(TAG, "rechargeStatus==" + rechargeStatus);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner shows before the first load. It is cleared by a non-empty showGames, by
        // showNetworkError or by showNoData.
        mSwipeLayout.setRefreshing(true);
        gameAdapter = new RecommendAdapter(getActivity(), R.layout.rcv_essence_item, games, rechargeStatus);
        mHomeRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeRcv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. The checks compare a literal with
                // the field, so a null type or goods type falls through without an exception. Type
                // "2" wins first; otherwise goods type "1" opens the product screen; anything
                // else, e.g. type "1" with goods type "3", opens the private server screen. Each
                // branch passes the same four extras.
                RecommentResult.Data.Game game = (RecommentResult.Data.Game) adapter.getData().get(position);
                if ("2".equals(game.getType())) {
                    Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                    intent.putExtra("gameId", game.getGameid());
                    intent.putExtra("gameIcon", game.getGameicon());
                    intent.putExtra("gameName", game.getGamename());
                    intent.putExtra("platformid", game.getPlatformid());
                    GameFragment.this.launchActivity(intent);
                } else if ("1".equals(game.getGoodstype())) {
                    Intent intent = new Intent(getActivity(), ProductNameActivity.class);
                    intent.putExtra("gameId", game.getGameid());
                    intent.putExtra("gameIcon", game.getGameicon());
                    intent.putExtra("gameName", game.getGamename());
                    intent.putExtra("platformid", game.getPlatformid());
                    GameFragment.this.launchActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PrivateServerActivity.class);
                    intent.putExtra("gameId", game.getGameid());
                    intent.putExtra("gameIcon", game.getGameicon());
                    intent.putExtra("gameName", game.getGamename());
                    intent.putExtra("platformid", game.getPlatformid());
                    GameFragment.this.launchActivity(intent);
                }
            }
        });
        gameAdapter.bindToRecyclerView(mHomeRcv);
        gameAdapter.setLoadMoreView(new CustomLoadMoreView());
        gameAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                gameAdapter.setEnableLoadMore(true);
                // The counter is raised before the call, so after the first page the first
                // load-more asks for page 2. The false flag makes showGames append and then call
                // loadMoreComplete.
                page++;
                mPresenter.loadRecommend(AppUtils.getUserId() + "", page, "2", false);
            }
        }, mHomeRcv);
        //  加载游戏信息
        mPresenter.loadRecommend(AppUtils.getUserId() + "", 1, "2", true);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        GameComponent.builder().appComponent(appComponent).gameFragmentModule(new GameFragmentModule(this)).build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showGames(List<RecommentResult.Data.Game> list, boolean pullToRefresh, int page) {
        // A null or empty list, or a swipe layout that is no longer bound, leaves both the adapter
        // and the spinner as they were. The page parameter is not read here. On refresh,
        // setNewData replaces the rows and load-more is turned back on in case an earlier
        // loadMoreEnd switched it off. On append, loadMoreComplete lets the next scroll to the end
        // trigger another request.
        if (mSwipeLayout != null && list != null && list.size() > 0) {
            mSwipeLayout.setRefreshing(false);
            if (pullToRefresh) {
                gameAdapter.setNewData(list);
                gameAdapter.setEnableLoadMore(true);
            } else {
                gameAdapter.addData((Collection) list);
                gameAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showNetworkError() {
        // Stops the pull-to-refresh spinner and, if a load-more is in progress, turns load-more
        // off so its footer does not keep waiting for a page that will not arrive.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        if (gameAdapter.isLoading()) {
            gameAdapter.setEnableLoadMore(false);
        }
        showMessage("网络异常");
    }

    @Override
    public void showNoData() {
        // loadMoreEnd marks the list as complete, so scrolling to the end makes no further
        // requests until a refresh turns load-more back on.
        gameAdapter.loadMoreEnd();
        mSwipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.public_topbar_search_layout, R.id.btn_public_edit_search, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                // The search bar and the search icon share one handler, and both open the search
                // screen.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_share:
                // Posts an empty payload under the tag "share_app" on the default EventBus. The
                // share action is carried out by whatever subscriber is registered for that tag.
                EventBus.getDefault().post("", "share_app");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens when the RecyclerView binding was never
        // set.
        if (mHomeRcv != null) {
            mHomeRcv.clearOnScrollListeners();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 means a later load-more continues from page 2 and does not carry on from
        // the old count.
        page = 1;
        requestGames(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppConstants.subcid and rechargeStatus are checked again on every resume instead of once
        // when the view is created.
        if (AppConstants.subcid == 0 && "1".equals(rechargeStatus)) {
            mImageView.setImageResource(R.drawable.share_02);
        } else {
            mImageView.setImageResource(R.drawable.share_01);

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void killMyself() {

    }
}
