/*
 * Shows a paged, pull-to-refresh feed of friend posts and handles taps on its rows. loadData sends
 * each request to the injected presenter, which answers through showFriends, showEmpty or
 * onFriendChanged. Those callbacks fill the shared friendItems list and drive the adapter's
 * load-more state and the refresh spinner. pageNumber starts at 1, onRefresh resets it and each
 * load-more raises it, while the clean flag tells the callbacks whether to replace or append.
 * Follow, like and comment taps call the presenter or open the login, detail or web screens, and a
 * like is shown on its row at once.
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
import com.dalsalor.guardian.di.component.FriendsComponent2;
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
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class HomeAllFriendsFragment extends BaseFragment<FriendsPresenter3> implements SwipeRefreshLayout.OnRefreshListener, FriendsContract.View2 {

    /**
     * Built in initViews, so showFriends and showEmpty depend on initViews having run before any
     * result arrives.
     */
    private FriendsAdapter adapter;

    /**
     * One-based page index sent with each request; onRefresh sets it back to 1 and each load-more
     * request adds one before loading.
     */
    private int pageNumber = 1;

    @BindView(R.id.rcv_friends)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Rows handed to the adapter; showFriends clears or appends to this same list, and the like
     * handler reads and replaces entries in it by position.
     */
    private List<FriendsItem> friendItems;
    /**
     * Stays "0" when nobody is logged in; loadData overwrites it before every request, and each
     * new FriendsItem records the value current at that moment.
     */
    private String userId = "0";
    private String gameName = "";

    /**
     * Set to 1 or 0 in onResume and stored into every FriendsItem built afterwards, so rows built
     * earlier keep the old value until the list is rebuilt.
     */
    private int loginState = 0;

    /**
     * Always sent to the presenter as-is; nothing in this class assigns it.
     */
    private String gameId = "0";


    /**
     * 加载数据
     *
     * @param clean 是否清空
     */

    private void loadData(boolean clean) {
        // A logged-in user is identified by id with no game filter; an anonymous user is sent as
        // "0" together with the game name saved in preferences.
        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
            gameName = "";
        } else {
            userId = "0";
            gameName = PreferenceUtils.getString(getActivity(), "gameName");
            LogUtils.debug("", "gamearr==" + gameName);
        }
        // The page number goes out as a string, and clean is passed through so the callback knows
        // whether to replace or append.
        mPresenter.getFriendsList(userId, "" + pageNumber, clean, null,gameId, gameName);
    }

    /**
     * Takes no arguments; all state is set up in initData and refreshed in onResume.
     */
    public static HomeAllFriendsFragment newInstance() {
        HomeAllFriendsFragment fragment = new HomeAllFriendsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_friends, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, with this fragment passed to the module as the view that receives
        // results.
        FriendsComponent2
                .builder()
                .appComponent(appComponent)
                .friendsModule2(new FriendsModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * The order matters: the adapter and friendItems must exist before loadData, because the
     * presenter's reply writes into both.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        initData();
        loadData(true);
    }

    private void initData() {
        friendItems = new ArrayList<>();
    }

    private void initViews() {
        WindowUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        adapter = new FriendsAdapter(getActivity(), R.layout.rcv_friends_item);
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more asks for the next page without a clean, so showFriends appends. For example,
        // page 1 holds 10 rows, page 2 returns 10 more, and the list grows to 20.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                pageNumber++;
                loadData(false);
            }
        }, mRecyclerView);

        adapter.setEmptyView(R.layout.rcv_empty_view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Article type "3" opens as a web page built from the post id; any other type
                // opens the detail screen with its type, post id and author id.
                if (HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getArticle_type().equals("3")) {
                    int id = HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getId();
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "https://app.strategy-portal.example/Index/index/gameStrategyInfo?gamestrategyid=" + id);
                    com.jess.arms.utils.UiUtils.startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                    intent.putExtra("arttype", HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getArticle_type());
                    intent.putExtra("forumid", "" + HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getId());
                    intent.putExtra("frienduid", "" + HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getAppuserid());
                    launchActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_concern: {
                        if (GuardianApplication.isLoggedIn()) {
                            // The button's selected state stands for "already following", so it
                            // decides follow or unfollow and is flipped straight away without
                            // waiting for the server.
                            if (view.isSelected()) {
                                mPresenter.unfollowUser("" + HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getAppuserid());
                            } else {
                                mPresenter.followUser("" + HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getAppuserid());
                            }
                            view.setSelected(!view.isSelected());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                    }
                    break;
                    case R.id.ll_thumbs: {
                        UserDataBean userDataBean = GuardianApplication.getUserData();
                        // Login is judged here by a non-empty user id on the stored user data, not
                        // by isLoggedIn as the other branches do.
                        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getUserid())) {
                            ImageView imgThumbIcon = (ImageView) view.findViewById(R.id.img_thumbs_icon);
                            TextView tvThumbsNumber = (TextView) view.findViewById(R.id.tv_thumbs_number);
                            LinearLayout llUserZan = (LinearLayout) view.findViewById(R.id.ll_user_zan);
                            // A second like is refused only when both the row data and the icon
                            // say it is already liked; otherwise the request is sent.
                            if (!"0".equals(friendItems.get(position).getResultList().getIsThumds()) && imgThumbIcon.isSelected()) {
                                Toasty.info(getActivity().getApplicationContext(), "不能重复点赞").show();
                                return;
                            }
                            mPresenter.addThumbs("" + friendItems.get(position).getResultList().getId());
                            FriendsResult.DataBeanX.DataBean resultList = friendItems.get(position).getResultList();

                            // Builds a fresh copy of the likers' icons plus the current user's, so
                            // the row shows the like at once. For example, a count of 4 becomes 5
                            // and isThumds becomes "1".
                            List<FriendsResult.DataBeanX.DataBean.UserIcon> zanlist = new ArrayList<FriendsResult.DataBeanX.DataBean.UserIcon>();
                            FriendsResult.DataBeanX.DataBean.UserIcon userIcon = new FriendsResult.DataBeanX.DataBean.UserIcon();
                            userIcon.setIcon(userDataBean.getIcon());
                            for (FriendsResult.DataBeanX.DataBean.UserIcon user : friendItems.get(position).getResultList().getThumbsDataUsericon()) {
                                zanlist.add(user);
                            }
                            zanlist.add(userIcon);
                            resultList.setThumbsDataUsericon(zanlist);
                            resultList.setThumbs(friendItems.get(position).getResultList().getThumbs() + 1);
                            resultList.setIsThumds("1");

                            // Replaces the row with a new FriendsItem carrying the current
                            // loginState and userId, then redraws the whole list.
                            friendItems.set(position, new FriendsItem(loginState, userId, resultList));
                            HomeAllFriendsFragment.this.adapter.notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                    }
                    break;
                    case R.id.btn_show_all:
                    case R.id.rcv_user_zan_content:
                    case R.id.ll_comment:
                        // These three targets all open the same detail screen as a row tap, but
                        // only for a logged-in user; anyone else is sent to login.
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            intent.putExtra("arttype", HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getArticle_type());
                            intent.putExtra("forumid", "" + HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getId());
                            intent.putExtra("frienduid", "" + HomeAllFriendsFragment.this.adapter.getData().get(position).getResultList().getAppuserid());
                            launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load started by initData; showFriends, showEmpty or
        // onFriendChanged turns it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showEmpty() {
        // The null check skips updates once the bound views are gone.
        if (refreshLayout != null) {
            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
            // With rows already loaded this only ends paging; with none it hands the adapter the
            // empty list so the empty view set in initViews can show.
            if (friendItems.size() > 0) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
            } else {
                LogUtils.trace();
                LogUtils.info("", "showNoMore======mGameAdapter");
                adapter.setNewData(friendItems);
                mRecyclerView.removeAllViews();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void onFriendChanged() {
        // A failed request stops both the pull spinner and an active load-more, and turns
        // load-more off so it does not keep retrying.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (adapter.isLoading()) {
                adapter.setEnableLoadMore(false);
            }
        }
        showError("网络异常");
    }

    @Override
    public void showFriends(List<FriendsResult.DataBeanX.DataBean> resultList, boolean clean) {
        // An empty result, or a destroyed view, stops the spinners. A clean load also clears the
        // list; a load-more keeps the rows already shown.
        if (refreshLayout != null && resultList.size() > 0) {
            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
            if (clean) {
                friendItems.clear();
                // Each result is wrapped with the current loginState and userId before it is
                // shown.
                int size = resultList.size();
                for (int i = 0; i < size; i++) {
                    friendItems.add(new FriendsItem(loginState, userId, resultList.get(i)));
                }
                adapter.setNewData(friendItems);
                // A clean load turns load-more back on in case an earlier empty page or failure
                // switched it off.
                adapter.setEnableLoadMore(true);
            } else {
                int size = resultList.size();
                for (int i = 0; i < size; i++) {
                    friendItems.add(new FriendsItem(loginState, userId, resultList.get(i)));
                }
                adapter.notifyDataSetChanged();
                // Marks this page as done so the adapter can ask for the next one.
                adapter.loadMoreComplete();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            if (clean) {
                friendItems.clear();
                adapter.notifyDataSetChanged();
            } else {
                // An empty load-more page marks the end, so no further pages are requested until a
                // refresh.
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getActivity(), message).show();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and replaces the list.
        pageNumber = 1;
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so rows built after a login or logout pick up the
        // new state.
        if (GuardianApplication.isLoggedIn()) {
            loginState = 1;
        } else {
            loginState = 0;
        }
    }

    @Override
    public void killMyself() {

    }
}
