/*
 * Shows a paged, pull-to-refresh list of friend posts of type "2", with follow, like and detail
 * actions on each row. initData sets up the RecyclerView and adapter, creates the backing list,
 * then asks the presenter for page 1. Swipe refresh resets the page to 1, and load-more increments
 * it before each request. The presenter answers through showFriends, showEmpty or onFriendChanged.
 * Every received DataBean is wrapped in a FriendsItem stamped with the current loginState and
 * userId, and stored in friendList, which the adapter displays and the like handler edits
 * directly.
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
import com.dalsalor.guardian.di.component.HomeFriendsComponent;
import com.dalsalor.guardian.di.module.FriendsModule2;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面的好友攻略模块
 */
public class HomeFriendsFragment extends BaseFragment<FriendsPresenter3> implements SwipeRefreshLayout.OnRefreshListener, FriendsContract.View2 {


    @BindView(R.id.rcv_friends)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in initViews; row clicks and the presenter callbacks all go through this single
     * adapter.
     */
    private FriendsAdapter adapter;
    /**
     * One-based page number, sent to the presenter as a string; onRefresh sets it back to 1 and
     * the load-more listener increments it before requesting.
     */
    private int page = 1;
    /**
     * The list handed to the adapter on refresh; the ll_thumbs handler indexes it with adapter
     * positions, so it relies on the adapter showing this same list.
     */
    private List<FriendsItem> friendList;
    /**
     * Recomputed on every loadData call: the logged-in user's id, or "0" when nobody is logged in.
     */
    private String userId = "0";//判断用户
    private String gameName = "";
    /**
     * Updated in onResume and copied into each FriendsItem when it is built, so rows created
     * before a login change keep the old value until they are rebuilt.
     */
    private int loginState = 0;//0是未登录，1是登录
    private String friendsType ="2";

    public static HomeFriendsFragment newInstance() {
        return new HomeFriendsFragment();
    }

    /**
     * Logged-in users are queried by id with an empty game name; logged-out users are queried as
     * "0" with the "gameName" value saved in preferences. isRefresh is passed through so the
     * answer comes back to showFriends with the same flag.
     */
    private void loadData(boolean isRefresh) {
        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
            gameName = "";
        } else {
            userId = "0";
            gameName = PreferenceUtils.getString(getActivity(), "gameName");
            LogUtils.debug("", "gamearr==" + gameName);
        }
        mPresenter.requestFriends(userId ,(page + ""),isRefresh,null,friendsType,gameName);
    }

    private void initList() {
        friendList = new ArrayList<>();
    }

    private void initViews() {
        WindowUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        adapter = new FriendsAdapter(getActivity(), R.layout.rcv_friends_item);
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more bumps page before requesting, for example from 1 to 2, and asks for a
        // non-refresh result so showFriends appends it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//开始自动加载
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                page++;
                loadData(false);
            }
        }, mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Articles of type "3" only show a message; every other type opens the detail
                // screen with the article type, the post id and the author id as string extras.
                if (adapter.getData().get(position).getResultList().getArticle_type().equals("3")) {
                    showMessage("跳转到攻略");
                } else {
                    Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                    intent.putExtra("arttype", adapter.getData().get(position).getResultList().getArticle_type());
                    intent.putExtra("forumid", adapter.getData().get(position).getResultList().getId() + "");
                    intent.putExtra("frienduid", adapter.getData().get(position).getResultList().getAppuserid() + "");
                    launchActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_concern:
                        //跳入关注
                        if (GuardianApplication.isLoggedIn()) {
                            if (view.isSelected()) {
                                //取消关注
                                mPresenter.cancelConcern("" + adapter.getData().get(position).getResultList().getAppuserid());
                            } else {
                                //添加关注
                                mPresenter.addConcern("" + adapter.getData().get(position).getResultList().getAppuserid());
                            }
                            view.setSelected(!view.isSelected());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    // These three children behave alike: a logged-in user goes to the post's
                    // detail screen, and anyone else goes to login.
                    case R.id.btn_show_all://查看全部评论
                    case R.id.ll_comment://评论
                    case R.id.rcv_user_zan_content:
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
                    case R.id.ll_thumbs:
                        // Liking needs stored user data with a non-empty userid; this is a
                        // different check from isLoggedIn, which the other handlers use.
                        UserDataBean userData = GuardianApplication.getUserData();
                        if (userData != null && !TextUtils.isEmpty(userData.getUserid())) {
                            // The icon, counter and avatar row are looked up inside the clicked
                            // ll_thumbs view, not in the whole row.
                            ImageView thumbsIcon = view.findViewById(R.id.img_thumbs_icon);
                            TextView thumbsNumber = view.findViewById(R.id.tv_thumbs_number);
                            LinearLayout zanLayout = view.findViewById(R.id.ll_user_zan);
                            // A repeat like is blocked only when the post's isThumds is not "0"
                            // and the icon is selected. For example, "1" with a selected icon
                            // shows a toast and returns before any request; "0" always goes
                            // through.
                            if (!"0".equals(friendList.get(position).getResultList().getIsThumds())) {
                                if (thumbsIcon.isSelected()) {
                                    Toasty.info(getActivity().getApplicationContext(), "不能重复点赞").show();
                                    return;
                                }
                            }
                            // The like is sent to the presenter and the row is updated locally at
                            // once. The existing avatars are copied, the user's icon is appended,
                            // the count goes from 4 to 5, for example, and isThumds becomes "1".
                            // The item is then replaced with one built from the current loginState
                            // and userId.
                            mPresenter.addThumbs("" + friendList.get(position).getResultList().getId());
                            FriendsResult.DataBeanX.DataBean dataBean = friendList.get(position).getResultList();
                            //点赞头像
                            List<FriendsResult.DataBeanX.DataBean.UserIcon> userIcons = new ArrayList<>();

                            FriendsResult.DataBeanX.DataBean.UserIcon userIcon = new FriendsResult.DataBeanX.DataBean.UserIcon();
                            userIcon.setIcon(userData.getIcon());
                            for (FriendsResult.DataBeanX.DataBean.UserIcon item : friendList.get(position)
                                    .getResultList().getThumbsDataUsericon()) {
                                userIcons.add(item);
                            }
                            userIcons.add(userIcon);

                            dataBean.setThumbsDataUsericon(userIcons);
                            dataBean.setThumbs(friendList.get(position).getResultList().getThumbs() + 1);
                            dataBean.setIsThumds("1");
                            friendList.set(position, new FriendsItem(loginState, userId, dataBean));
                            adapter.notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                }
            }
        });
        // The spinner is turned on here to cover the first load that initData starts right after
        // this.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_friends, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        HomeFriendsComponent
                .builder()
                .appComponent(appComponent)
                .friendsModule2(new FriendsModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews runs before initList, but the list exists before loadData, so it is in place
        // before any presenter callback can touch friendList.
        initViews();
        initList();
        loadData(true);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Activities are started through the framework's UiUtils helper rather than the fragment's
        // own startActivity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getActivity(), message).show();
    }

    /**
     * Called when a friends request fails: it stops the refresh spinner, switches off load-more if
     * a page was loading, and passes the message to showError.
     */
    @Override
    public void onFriendChanged() {
        // refreshLayout is null when the bound views are not present, so the indicators are only
        // touched when it is set.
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
    public void showFriends(List<FriendsResult.DataBeanX.DataBean> friendList, boolean isRef) {
        // Only a non-empty result reaches the adapter. A refresh replaces the contents and
        // re-enables load-more; anything else appends and marks loading complete. For example, a
        // refresh of 10 items and then a page of 10 gives 20 rows. An empty result only clears the
        // field's list, without notifying the adapter.
        if (refreshLayout != null && friendList.size() > 0) {
            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
            if (isRef) {
                this.friendList.clear();
                for (int i = 0; i < friendList.size(); i++) {
                    this.friendList.add(new FriendsItem(loginState, userId, friendList.get(i)));
                }
                adapter.setNewData(this.friendList);
                adapter.setEnableLoadMore(true);
            } else {
                for (int i = 0; i < friendList.size(); i++) {
                    this.friendList.add(new FriendsItem(loginState, userId, friendList.get(i)));
                }
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
        } else {
            this.friendList.clear();
        }
    }

    @Override
    public void showEmpty() {
        if (refreshLayout != null) {
            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
            if (friendList.size() > 0) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
            } else {
                LogUtils.trace();
                LogUtils.info("", "showNoMore======mGameAdapter");
                adapter.setNewData(this.friendList);
                mRecyclerView.removeAllViews();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts again from page 1 and replaces the list through showFriends'
        // refresh branch.
        page = 1;
        loadData(true);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a login or logout done on another screen affects the rows
        // built after coming back.
        if (GuardianApplication.isLoggedIn()) {
            loginState = 1;
        } else {
            loginState = 0;
        }

    }
}
