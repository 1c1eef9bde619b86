/*
 * Shows a paged, pull-to-refresh list of posts requested with article type filter "1", fetched
 * through the injected FriendsPresenter3 and displayed by a FriendsAdapter. initData builds the
 * adapter, creates friendsList and asks for page 1. Pull-down resets the page and scroll-to-end
 * advances it, and both go through loadData. The presenter answers through showFriends, showEmpty
 * or onFriendChanged. Once setNewData has handed friendsList to the adapter, later appends and
 * in-place row replacements are followed only by notifyDataSetChanged, so the adapter must keep
 * showing that same list. Row and child clicks open the detail or login screen, or send follow,
 * unfollow and like requests and update the row at once without waiting for a reply.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class HomeQuetionFragment extends BaseFragment<FriendsPresenter3> implements SwipeRefreshLayout.OnRefreshListener, FriendsContract.View2 {

    /**
     * Filled by ButterKnife from the inflated fragment_home_friends layout; the presenter
     * callbacks null-check refreshLayout before using it.
     */
    @BindView(R.id.rcv_friends)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    private FriendsAdapter adapter;
    private List<FriendsItem> friendsList;

    /**
     * One-based page number, sent to the presenter as a string; onRefresh sets it back to 1 and
     * each load-more request raises it first, so after two load-mores the request carries "3".
     */
    private int page = 1;
    /**
     * "0" while logged out, otherwise the logged-in user's id; it is also stored into every
     * FriendsItem built from a result.
     */
    private String userId = "0";
    /**
     * Empty while logged in; when logged out it holds the value stored under the "gameName"
     * preference key.
     */
    private String gameName = "";
    /**
     * 1 or 0 as set in onResume, and copied into each FriendsItem created by showFriends or by a
     * like.
     */
    private int loginState = 0;
    /**
     * Passed to loadFriends as the article type filter for this list.
     */
    private String articleTypeFilter = "1";

    private static HomeQuetionFragment instance = null;

    /**
     * 加载Frends数据
     *
     * @param isRefresh
     */
    private void loadData(boolean isRefresh) {
        // Login state is read again on every call, so a login or logout between pages changes the
        // userId and gameName of the next request.
        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
            gameName = "";
        } else {
            userId = "0";
            gameName = PreferenceUtils.getString(getActivity(), "gameName");
            LogUtils.d("", "gamearr==" + gameName);
        }
        // The fourth argument is always null here; isRefresh travels with the request and comes
        // back in showFriends to pick replace or append.
        mPresenter.loadFriends(userId, "" + page, isRefresh, null, articleTypeFilter, gameName);
    }

    public static HomeQuetionFragment newInstance() {
        return new HomeQuetionFragment();
    }

    /**
     * Must run before any presenter callback reaches showFriends or showEmpty, since both read
     * friendsList.
     */
    private void createList() {
        friendsList = new ArrayList<>();
    }

    // 根据动态信息内容设置动态列表
    private void setupRecyclerView() {
        WindowUtils.setRecyclerLayoutManager(mRecyclerView, new LinearLayoutManager(getActivity()));
        adapter = new FriendsAdapter(getActivity(), R.layout.rcv_friends_item);
        mRecyclerView.setAdapter(adapter);
        // The adapter is bound to the RecyclerView before setEmptyView is given a layout id,
        // because BaseQuickAdapter inflates that empty view into the bound RecyclerView.
        adapter.bindToRecyclerView(mRecyclerView);
        // 上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is switched back on and the page raised before the request, so the
                // request asks for the next page, for example "2" after the first page.
                adapter.setEnableLoadMore(true);
                page++;
                loadData(false);
            }
        }, mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        // 动态条目监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 根据不用的种类跳转不用的界面
                if (adapter.getData().get(position).getResultList().getArticle_type().equals("3")) {
                    showToast("跳转到攻略");
                } else {
                    Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                    intent.putExtra("arttype", adapter.getData().get(position).getResultList().getArticle_type());
                    intent.putExtra("forumid", adapter.getData().get(position).getResultList().getId() + "");
                    intent.putExtra("frienduid", adapter.getData().get(position).getResultList().getAppuserid() + "");
                    launchActivity(intent);
                }

            }
        });
        // 条目内按钮监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (view.getId()) {
                    // 关注用户
                    case R.id.img_concern:
                        if (GuardianApplication.isLoggedIn()) {
                            // The button's selected state stands for "already following": selected
                            // sends cancelConcern, unselected sends concern, and the state is
                            // flipped at once without waiting for the reply.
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
                    // 显示详情
                    case R.id.btn_show_all:
                    case R.id.ll_comment:
                    case R.id.rcv_user_zan_content:
                        // These three child views share one action: open the detail screen when
                        // logged in, otherwise go to login.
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
                    // 点赞
                    case R.id.ll_thumbs:
                        // Liking uses a different login test from the other branches: a null user
                        // or an empty userid sends the user to login.
                        UserDataBean userDataBean = GuardianApplication.getUserData();
                        if (userDataBean == null || TextUtils.isEmpty(userDataBean.getUserid())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        } else {
                            ImageView imgLzanIcon = (ImageView) view.findViewById(R.id.img_thumbs_icon);
                            TextView tvLzanNum = (TextView) view.findViewById(R.id.tv_thumbs_number);
                            LinearLayout llUserZanLayout = (LinearLayout) view.findViewById(R.id.ll_user_zan);
                            // 判断是否能重复点赞
                            if (!"0".equals(friendsList.get(position).getResultList().getIsThumds()) && imgLzanIcon.isSelected()) {
                                Toasty.info(getActivity().getApplicationContext(), "不能重复点赞").show();
                                return;
                            }
                            // 上传点赞信息
                            mPresenter.thumbsUp(friendsList.get(position).getResultList().getId() + "");
                            // 将已点赞用户加入点赞列表
                            FriendsResult.DataBeanX.DataBean dataBean = friendsList.get(position).getResultList();
                            List<FriendsResult.DataBeanX.DataBean.UserIcon> userIconList = new ArrayList<>();
                            FriendsResult.DataBeanX.DataBean.UserIcon userIcon = new FriendsResult.DataBeanX.DataBean.UserIcon();
                            userIcon.setIcon(userDataBean.getIcon());
                            for (FriendsResult.DataBeanX.DataBean.UserIcon u : friendsList.get(position).getResultList().getThumbsDataUsericon()) {
                                userIconList.add(u);
                            }
                            userIconList.add(userIcon);
                            dataBean.setThumbsDataUsericon(userIconList);       //刷新头像点赞
                            dataBean.setThumbs(friendsList.get(position).getResultList().getThumbs() + 1);     //刷新点赞数据
                            dataBean.setIsThumds("1");      //刷新该条目被点赞
                            // The row is replaced by a new FriendsItem carrying the current
                            // loginState and userId, and the whole list is then redrawn.
                            friendsList.set(position, new FriendsItem(loginState, userId, dataBean));
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // The spinner shows from setup until a presenter callback turns it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_friends, container, false);
    }

    @Override
    public void showEmpty() {
        // Called when the presenter has nothing more to give. If rows exist, the load-more footer
        // is set to its end state. With no rows, the empty list is passed to the adapter so its
        // empty view appears.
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

    /**
     * Has an empty body, so messages routed here, such as the one from onFriendChanged, are not
     * shown.
     */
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
        // Builds the Dagger component that binds this fragment as the View2 through FriendsModule2
        // and injects mPresenter; loadData cannot run before this injection.
        com.dalsalor.guardian.di.component.DaggerFriendsComponent3.builder()
                .appComponent(appComponent)
                .friendsModule2(new FriendsModule2(this))
                .build()
                .inject(this);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Going back to page 1 with isRefresh true makes showFriends replace friendsList instead
        // of appending to it.
        page = 1;
        loadData(true);
    }

    // 更新数据
    @Override
    public void showFriends(List<FriendsResult.DataBeanX.DataBean> result, boolean isRefresh) {
        Log.e("ssss", "showForumList");
        // A non-empty page on refresh replaces the rows and turns load-more back on, since an
        // empty page or an error may have turned it off. Otherwise the rows are appended and the
        // footer reset, so 10 rows plus a page of 10 gives 20. A non-empty result that arrives
        // while refreshLayout is null goes to the else branch, and its rows are not added.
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
                for (int i = 0; i < result.size(); i++) {
                    friendsList.add(new FriendsItem(loginState, userId, result.get(i)));
                }
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
        } else {
            // An empty page stops the spinner; on refresh it also clears friendsList.
            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (adapter.isLoading()) {
                adapter.setEnableLoadMore(false);
            }
            if (isRefresh) {
                friendsList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 显示Toast消息
    @Override
    public void showToast(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getActivity(), message).show();
    }

    // 请求失败：停止刷新与加载更多
    @Override
    public void onFriendChanged() {
        // On a failed request the spinner stops and load-more is turned off, so the footer does
        // not keep asking; page keeps its raised value.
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

    // 设置登录状态
    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume so rows built afterwards carry the current login state.
        if (GuardianApplication.isLoggedIn()) {
            loginState = 1;
        } else {
            loginState = 0;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before friendsList is created and the first request is sent,
        // because the callbacks use both.
        setupRecyclerView();
        createList();
        loadData(true);
    }

    /**
     * Data pushed through setData is ignored.
     */
    @Override
    public void setData(Object data) {
    }
}
