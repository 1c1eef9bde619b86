/*
 * Shows the strategy articles for one game inside its info screen, loading pages through the
 * injected StrategyPresenter. A clickable footer under the list either fetches the next page or
 * collapses the list back to page 1. initData reads the game id from the arguments, builds the
 * adapter with an empty view and the footer, and loads page 1. showStrategies then replaces or
 * appends the rows and sets the footer's text, icon and visibility by comparing the page it
 * received with pageIndex. Tapping an article opens a web page for its id. reloadParent asks the
 * host GameInfoActivity to reload.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.GameStrategyComponent;
import com.dalsalor.guardian.di.module.GameStrategyFragmentModule;
import com.dalsalor.guardian.mvp.contract.GameStrategyContract;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.dalsalor.guardian.mvp.presenter.StrategyPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameStrategyAdapter2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GameStrategyFragment extends com.jess.arms.base.BaseFragment<StrategyPresenter> implements GameStrategyContract.GameStrategyView {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.rcv_kaifu)
    RecyclerView mRcvKaifu;
    GameStrategyAdapter2 strategyAdapter;
    @BindView(R.id.collapsible_btn)
    LinearLayout mCollapsibleBtn;
    private List<GameStrategyResult.DataBeanX.DataBean> strategies;
    /**
     * Read from the arguments that newInstance sets, so each instance keeps its own id, also
     * after recreation.
     */
    private String gameId;
    /**
     * Number of the last page requested. The footer tap and load-more raise it, and collapsing
     * sets it back so the next request is page 1.
     */
    int pageIndex = 1;
    /**
     * Footer inflated in initAdapter. Its tip text and collapsible icon are changed in place as
     * pages arrive.
     */
    View footerView;
    /**
     * True when more than five items are shown and the icon shows "close". The next footer tap
     * then reloads page 1 in place of fetching more.
     */
    boolean expanded = false;

    /**
     * The id goes into the arguments so that initData can read it back.
     */
    public static GameStrategyFragment newInstance(String mGameId) {
        GameStrategyFragment fragment = new GameStrategyFragment();
        Bundle args = new Bundle();
        args.putString("gameId", mGameId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapter() {
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_rcv_foot, null);
        TextView tv = footerView.findViewById(R.id.tv_more_tips);
        tv.setText("点击查看更多攻略");
        // strategies is empty at this point. showStrategies later clears it and refills it with
        // the rows received.
        strategyAdapter = new GameStrategyAdapter2(getActivity(), R.layout.rcv_gameinfo_strategy_item, strategies);
        mRcvKaifu.setAdapter(strategyAdapter);
        strategyAdapter.bindToRecyclerView(mRcvKaifu);
        strategyAdapter.setEmptyView(R.layout.rcv_empty_view);
        strategyAdapter.addFooterView(footerView);

        strategyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                GameStrategyResult.DataBeanX.DataBean dataBean = strategyAdapter.getData().get(position);
                int strategyId = dataBean.getId();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://app.strategy.example/Index/index/gameStrategyInfo?gamestrategyid=" + strategyId);
                com.jess.arms.utils.UiUtils.startActivity(intent);
            }
        });
        strategyAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Turns load-more off before asking for the next page. The request uses false, so
                // the result is appended.
                strategyAdapter.setEnableLoadMore(false);
                pageIndex++;
                mPresenter.loadStrategy(gameId, pageIndex + "", false);
            }
        }, mRcvKaifu);
        strategyAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expanded, pageIndex goes to 0 and is then raised to 1, so page 1 is
                // reloaded with refresh true, which replaces the list and collapses it. Otherwise
                // the next page is appended, e.g. pageIndex 1 becomes a request for page 2.
                boolean refersh = false;
                if (expanded) {
                    pageIndex = 0;
                    refersh = true;
                    expanded = false;
                    ImageView iv = footerView.findViewById(R.id.collapsible_btn_icon);
                    iv.setImageResource(R.drawable.ic_collapsible_open);
                }
                strategyAdapter.setEnableLoadMore(true);
                pageIndex++;
                mPresenter.loadStrategy(gameId, pageIndex + "", refersh);
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.dalsalor.guardian.R.layout.fragment_kaifu, container, false);
    }

    @Override
    public void onFirstVisible() {
        // The null check builds the adapter here only if initData has not already done so.
        if (strategyAdapter == null) {
            initAdapter();
        }
        // More than five rows means the list is already expanded, so the icon and flag are set to
        // allow collapsing. loadMoreEnd stops scroll load-more, which leaves the footer as the way
        // to page.
        if (strategyAdapter.getData().size() > 5) {
            ImageView iv = footerView.findViewById(R.id.collapsible_btn_icon);
            iv.setImageResource(R.drawable.ic_collapsible_close);
            expanded = true;
        }
        strategyAdapter.loadMoreEnd();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the fragment was created without arguments. That null is then passed on to
        // every loadStrategy call.
        gameId = getArguments() != null ? getArguments().getString("gameId") : null;
        mTitleTv.setText(R.string.string_gameinfo_strategy_title);
        mRcvKaifu.setLayoutManager(new LinearLayoutManager(getActivity()));
        strategies = new ArrayList<>();
        initAdapter();
        mPresenter.loadStrategy(gameId, pageIndex + "", true);
        // The layout's own collapsible button is hidden, and the list footer acts as the toggle in
        // its place.
        mCollapsibleBtn.setVisibility(View.GONE);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        GameStrategyComponent.builder().appComponent(appComponent).gameStrategyFragmentModule(new GameStrategyFragmentModule(this)).build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void showMessage(String message) {
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showStrategies(List<GameStrategyResult.DataBeanX.DataBean> strategies, boolean pullToRefresh, int pageIndex) {
        // A null or empty page changes nothing. A refresh replaces the rows and turns load-more
        // off; an append adds them and completes the load-more. The footer then depends on the
        // page received compared with pageIndex. If they are equal, e.g. page 2 answering a footer
        // tap, five rows or fewer hide the footer, and more than five set the "close" icon and the
        // hide text and mark the list expanded. An older page sets the hide text and hides the
        // footer when five rows or fewer remain. A newer page sets the "see more" text.
        if (strategies != null && strategies.size() > 0) {
            if (pullToRefresh) {
                this.strategies.clear();
                strategyAdapter.setNewData(strategies);
                strategyAdapter.setEnableLoadMore(false);
            } else {
                strategyAdapter.addData((Collection) strategies);
                strategyAdapter.loadMoreComplete();
            }
            //如果是刷新或者加载更多
            if (pageIndex == this.pageIndex) {
                //并且当前的数据小于等于5
                if (strategyAdapter.getData().size() <= 5) {
                    footerView.setVisibility(View.GONE);
                }
                //并且当前的数据大于5
                if (strategyAdapter.getData().size() > 5) {
                    ImageView iv = footerView.findViewById(R.id.collapsible_btn_icon);
                    iv.setImageResource(R.drawable.ic_collapsible_close);
                    expanded = true;
                    TextView tv = footerView.findViewById(R.id.tv_more_tips);
                    tv.setText("点击隐藏部分攻略");
                }
                Log.e("xxxx", "点击隐藏部分攻略");
                strategyAdapter.loadMoreEnd();
            } else if (this.pageIndex > pageIndex) {
                if (strategyAdapter.getData().size() <= 5) {
                    footerView.setVisibility(View.GONE);
                }
                TextView tv = footerView.findViewById(R.id.tv_more_tips);
                tv.setText("点击隐藏部分攻略");
            } else {
                TextView tv = footerView.findViewById(R.id.tv_more_tips);
                tv.setText("点击查看更多攻略");
            }
            this.strategies.addAll(strategies);
        }
    }

    @Override
    public void killMyself() {
    }

    /**
     * Casts the host activity to GameInfoActivity, so this throws a ClassCastException under any
     * other host.
     */
    @Override
    public void reloadParent() {
        ((GameInfoActivity) getActivity()).reload();
    }
}
