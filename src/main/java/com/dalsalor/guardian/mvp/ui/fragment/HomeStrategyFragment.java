/*
 * Shows a paged, pull-to-refresh list of posts requested with article type filter "3", loaded
 * through the injected FriendsPresenter3 into a FriendsAdapter. initData sets up the adapter,
 * creates friendsList and requests page 1. onRefresh and the load-more listener then call loadData
 * with page reset or raised. Replies come back in showFriends, which replaces or appends rows in
 * the shared friendsList, and an empty reply is handed on to showEmpty. Tapping a row of article
 * type "3" opens a WebActivity at a page built from the row id, while other rows and the child
 * buttons open detail or login screens or send follow and like requests.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.module.FriendsModule2;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:     首页攻略界面
 */
public class HomeStrategyFragment extends BaseFragment<FriendsPresenter3> implements SwipeRefreshLayout.OnRefreshListener, FriendsContract.View2 {

    /**
     * Filled by ButterKnife from the fragment_home_friends layout; callbacks null-check
     * refreshLayout before touching either view.
     */
    @BindView(R.id.rcv_friends)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    private FriendsAdapter adapter;
    private List<FriendsItem> friendsList;

    /**
     * One-based page number: onRefresh sets it to 1 and each load-more raises it before the
     * request, so the third page is requested as "3".
     */
    private int page = 1;
    /**
     * Stays "0" when logged out; it is sent with each request and stored in every FriendsItem.
     */
    private String userId = "0";
    /**
     * Empty when logged in, otherwise read from the "gameName" preference on each load.
     */
    private String gameName = "";
    /**
     * Refreshed in onResume to 1 or 0 and copied into each FriendsItem.
     */
    private int loginState = 0;
    /**
     * Sent as the article type filter argument of loadFriends.
     */
    private String articleTypeFilter = "3";

    /**
     * 加载Frends数据
     *
     * @param isRefresh
     */
    private void loadData(boolean isRefresh) {
        // Login state is read again per call, so the user id and game name follow logins that
        // happen between pages.
        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
            gameName = "";
        } else {
            userId = "0";
            gameName = PreferenceUtils.getString(getActivity(), "gameName");
            LogUtils.d("", "gamearr==" + gameName);
        }
        // The page goes out as a string, and isRefresh comes back in showFriends to decide replace
        // or append.
        mPresenter.loadFriends(userId, "" + page, isRefresh, null, articleTypeFilter, gameName);
    }

    public static HomeStrategyFragment newInstance() {
        return new HomeStrategyFragment();
    }

    private void createList() {
        // Must exist before the presenter's first reply, since showFriends and showEmpty read it.
        friendsList = new ArrayList<>();
    }

    private void setupRecyclerView() {
        WindowUtils.setRecyclerLayoutManager(mRecyclerView, new LinearLayoutManager(getActivity()));
        adapter = new FriendsAdapter(getActivity(), R.layout.rcv_friends_item);
        mRecyclerView.setAdapter(adapter);
        // bindToRecyclerView runs before setEmptyView is given a layout id, which BaseQuickAdapter
        // inflates into the bound RecyclerView.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is turned back on and the page raised first, so page 1 leads to a
                // request for "2".
                adapter.setEnableLoadMore(true);
                page++;
                loadData(false);
            }
        }, mRecyclerView);

        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // For article type "3" the row id is appended to the query of a fixed page
                // address, which opens in WebActivity; other types open FriendsDetailActivity with
                // string extras, and neither path checks login.
                if (adapter.getData().get(position).getResultList().getArticle_type().equals("3")) {
                    int gameStrategyId = adapter.getData().get(position).getResultList().getId();
                    Intent intent1 = new Intent(getActivity(), WebActivity.class);
                    intent1.putExtra("url", "https://app.games.example/Index/index/gameStrategyInfo?gamestrategyid=" + gameStrategyId);
                    // Started directly through UiUtils, not through launchActivity, so the null
                    // check there is skipped.
                    com.jess.arms.utils.UiUtils.startActivity(intent1);

                } else {
                    Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                    intent.putExtra("arttype", adapter.getData().get(position).getResultList().getArticle_type());
                    intent.putExtra("forumid", adapter.getData().get(position).getResultList().getId() + "");
                    intent.putExtra("frienduid", adapter.getData().get(position).getResultList().getAppuserid() + "");
                    launchActivity(intent);
                }
            }
        });
        // 点击事件监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // 关注按钮
                    case R.id.img_concern:
                        if (GuardianApplication.isLoggedIn()) {
                            // The selected state of the button is read as the current follow
                            // state: selected unfollows, unselected follows, and it flips straight
                            // away.
                            if (view.isSelected()) {
                                mPresenter.cancelConcern(adapter.getData().get(position).getResultList().getAppuserid() + "");
                            } else {
                                mPresenter.concern(adapter.getData().get(position).getResultList().getAppuserid() + "");
                            }
                            view.setSelected(!view.isSelected());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    // 进入详情按钮
                    case R.id.btn_show_all:
                    case R.id.ll_comment:
                    case R.id.rcv_user_zan_content:
                        // All three child views lead to the same detail screen when logged in, and
                        // to login otherwise.
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            intent.putExtra("arttype", adapter.getData().get(position).getResultList().getArticle_type());
                            intent.putExtra("forumid", adapter.getData().get(position).getResultList().getId() + "");
                            intent.putExtra("frienduid", adapter.getData().get(position).getResultList().getAppuserid() + "");
                            launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    // 点赞按钮
                    case R.id.ll_thumbs:
                        UserDataBean userDataBean = GuardianApplication.getUserData();
                        // Liking requires user data with a non-empty userid, which is checked
                        // separately from isLoggedIn.
                        if (userDataBean == null || TextUtils.isEmpty(userDataBean.getUserid())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        } else {
                            ImageView imgLzanIcon = (ImageView) view.findViewById(R.id.img_thumbs_icon);
                            TextView tvLzanNum = (TextView) view.findViewById(R.id.tv_thumbs_number);
                            LinearLayout llUserZanLayout = (LinearLayout) view.findViewById(R.id.ll_user_zan);
                            // 判断是否已经点赞并更新点赞信息
                            if (!"0".equals(friendsList.get(position).getResultList().getIsThumds()) && imgLzanIcon.isSelected()) {
                                Toasty.info(getActivity().getApplicationContext(), "不能重复点赞").show();
                                return;
                            }
                            mPresenter.thumbsUp(friendsList.get(position).getResultList().getId() + "");
                            // The row's own data object is changed: the user's icon is appended to
                            // a copy of the icon list, the like count goes up by one (say 2
                            // becomes 3) and isThumds becomes "1".
                            FriendsResult.DataBeanX.DataBean dataBean = friendsList.get(position).getResultList();
                            List<FriendsResult.DataBeanX.DataBean.UserIcon> userIconList = new ArrayList<>();
                            FriendsResult.DataBeanX.DataBean.UserIcon userIcon = new FriendsResult.DataBeanX.DataBean.UserIcon();
                            userIcon.setIcon(userDataBean.getIcon());
                            for (FriendsResult.DataBeanX.DataBean.UserIcon u : friendsList.get(position).getResultList().getThumbsDataUsericon()) {
                                userIconList.add(u);
                            }
                            userIconList.add(userIcon);
                            dataBean.setThumbsDataUsericon(userIconList);
                            dataBean.setThumbs(friendsList.get(position).getResultList().getThumbs() + 1);
                            dataBean.setIsThumds("1");
                            // The row is rebuilt with the current loginState and userId before the
                            // whole list is redrawn.
                            friendsList.set(position, new FriendsItem(loginState, userId, dataBean));
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // The spinner stays on until showFriends, showEmpty or onFriendChanged turns it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_friends, container, false);
    }

    @Override
    public void showEmpty() {
        // With rows present, the load-more footer is set to its end state. With none, the empty
        // list is passed to the adapter and the child views are removed so the empty view appears.
        if (null != refreshLayout) {
            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
            if (friendsList.size() > 0) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
            } else {
                LogUtils.init();
                LogUtils.e("", "showNoMore======mGameAdapter");
                adapter.setNewData((List) friendsList);
                mRecyclerView.removeAllViews();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Binds this fragment as the View2 through FriendsModule2 and injects mPresenter; loadData
        // depends on this having run.
        com.dalsalor.guardian.di.component.DaggerFriendsComponent2.builder()
                .appComponent(appComponent)
                .friendsModule2(new FriendsModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        // Back to the first page; isRefresh true makes showFriends replace the rows instead of
        // appending.
        page = 1;
        loadData(true);
    }

    @Override
    public void showFriends(List<FriendsResult.DataBeanX.DataBean> result, boolean isRefresh) {
        // A refresh replaces the rows and turns load-more back on after an earlier end or error.
        // An append adds the rows and resets the footer, so 10 rows plus 10 gives 20. A non-empty
        // result while refreshLayout is null goes to the else branch instead.
        if (null != refreshLayout && result.size() > 0) {
            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
            if (isRefresh) {//Refresh
                friendsList.clear();
                for (int i = 0; i < result.size(); i++) {
                    friendsList.add(new FriendsItem(loginState, userId, result.get(i)));
                }
                adapter.setNewData((List) friendsList);
                adapter.setEnableLoadMore(true);
            } else {
                // 添加数据
                for (int i = 0; i < result.size(); i++) {
                    friendsList.add(new FriendsItem(loginState, userId, result.get(i)));
                }
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
        } else {
            // An empty page clears friendsList only on refresh. showEmpty then stops the spinner
            // and ends load-more.
            if (isRefresh) {
                friendsList.clear();
            }
            showEmpty();
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getActivity(), message).show();
    }

    @Override
    public void onFriendChanged() {
        // After a failed request the spinner stops and load-more is turned off; page stays where
        // the last request raised it.
        if (null != refreshLayout) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (adapter.isLoading()) {
                adapter.setEnableLoadMore(false);
            }
        }
        showMessage("网络异常");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume so rows built later carry the current login state.
        if (GuardianApplication.isLoggedIn()) {
            loginState = 1;
        } else {
            loginState = 0;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setupRecyclerView must come before createList and the first load, because the callbacks
        // need both the adapter and the list.
        setupRecyclerView();
        createList();
        loadData(true);
    }

    @Override
    public void setData(Object data) {
    }
}
