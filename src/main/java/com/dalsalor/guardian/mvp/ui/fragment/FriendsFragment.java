/*
 * Hosts a four-tab pager, header buttons for uploading, the friends list and search, and a
 * one-time overlay for choosing favourite game types. initData first asks for game types, then
 * builds the pager, then binds the header buttons. The game-type request is made only for a
 * logged-in user while the "gametype" preference is true. When the presenter answers with a
 * non-empty list, showLikeView sets that preference to false and shows the overlay. The ids of the
 * checked types are collected in a set and handed to presenter.saveLikeTypes on confirm. An
 * EventBus subscriber tagged "friends_to_detail" opens the detail screen for a tapped item, or the
 * login screen.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.di.component.FriendsComponent;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameTypeAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.HomeFragmentPagerAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.UploadFriendsPopup;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FriendsFragment extends BaseFragment<FriendsPresenter> implements FriendsContract.FriendsView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {

    @BindView(R.id.tab_my_friends)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager_friend)
    ViewPager mViewPager;

    @BindView(R.id.tv_right_title)
    TextView btn_upload;

    @BindView(R.id.tv_my_friends)
    TextView mMyFriendsTv;

    @BindView(R.id.rl_contain)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.stub_view)
    ViewStub mViewStub;

    @BindView(R.id.iv_search_title)
    ImageView mSearchView;

    /**
     * Built in initViewPager from the four tab titles.
     */
    HomeFragmentPagerAdapter pagerAdapter;
    /**
     * likeTypeView, likeTypeGrid and the two buttons are looked up again on every showLikeView
     * call.
     */
    private View likeTypeView;
    RecyclerView likeTypeGrid;
    TextView confirmButton, cancelButton;

    /**
     * A ViewStub can be inflated only once, because inflate() removes it from its parent. This
     * flag sends later calls to setVisibility instead.
     */
    boolean likeViewInflated = false;

    public static FriendsFragment newInstance() {
        FriendsFragment fragment = new FriendsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friends_layout, container, false);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        FriendsComponent.builder()
            .appComponent(appComponent)
            .friendsModule(new FriendsModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The game-type response arrives asynchronously through showGameTypes, so building the
        // pager does not wait for it.
        loadGameTypes();
        initViewPager();
        bindClickListeners();
    }

    private void bindClickListeners() {
        btn_upload.setOnClickListener(this);
        mMyFriendsTv.setOnClickListener(this);
        mSearchView.setOnClickListener(this);
    }

    //初始化viewpager
    private void initViewPager() {
        // The order of these titles fixes the page positions 0 to 3 that onPageSelected checks.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("圈子");
        titles.add("攻略");
        titles.add("提问");

        // The child fragment manager makes the pages children of this fragment.
        pagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            // Position 0 reports nothing; positions 1, 2 and 3 report click ids 46, 44 and 45.
            if (position == 0) {
                //ALL
            } else if (position == 1) {
                Statistics.trackClick(getActivity(), 46); //CIRCLE
            } else if (position == 2) {
                Statistics.trackClick(getActivity(), 44); //GUIDE
            } else if (position == 3) {
                Statistics.trackClick(getActivity(), 45); //ASK
            }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tabs are created from the pager adapter's page titles, so this must run after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // Applies the same tab margins helper as DetailCommentFragment, with 5 and 5.
        DetailCommentFragment.setTabMargins(mTabLayout, 5, 5);
    }

    private void loadGameTypes() {
        // The preference defaults to true, so the first time a logged-in user opens this screen
        // the request is made. showLikeView then writes false.
        if (GuardianApplication.isLoggedIn() && PreferenceUtils.getBoolean(getActivity(), "gametype", true)) {
            mPresenter.requestGameTypes();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "friends_to_detail")
    public void toDetail(FriendsItem result) {
        // Passes the article type, and the item's id and appuserid turned into strings, to the
        // detail screen; without login the user goes to the login screen.
        if (GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
            intent.putExtra("arttype", result.getResultList().getArticle_type());
            intent.putExtra("forumid", result.getResultList().getId() + "");
            intent.putExtra("frienduid", result.getResultList().getAppuserid() + "");
            launchActivity(intent);
        } else {
            launchActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getActivity(), message).show();
    }

    @Override
    public void showFriendsList(List<FriendsResult.DataBeanX.DataBean> list, boolean isRefresh) {

    }

    @Override
    public void setData(Object message) {

    }

    @Override
    public void showGameTypes(List<GameTypeResult.Category> data) {
        // An empty list shows no overlay and leaves the "gametype" preference true, so the next
        // initData asks again.
        if (data.size() > 0)
            showLikeView(data);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    private void showLikeView(final List<GameTypeResult.Category> data) {
        // Returns early when the stub is gone, or when both the container and the root view are
        // null.
        if (mViewStub == null || (mRelativeLayout == null && getView() == null)) {
            return;
        }
        // Written before the overlay appears, so cancelling still stops future game-type requests.
        PreferenceUtils.put(getActivity(), "gametype", false);
        LogUtils.init();
        LogUtils.log("", "showLikeView======");
        // A new set is made on each call and holds ids as strings. Because it is a set,
        // re-checking the same type adds no duplicate.
        final Set<String> selectedTypes = new HashSet<>();

        if (!likeViewInflated) {
            mViewStub.inflate();
            likeViewInflated = true;
        } else {
            // Once inflated, setVisibility on the stub is applied to the inflated view, which is
            // how the confirm and cancel buttons hide the overlay.
            mViewStub.setVisibility(View.VISIBLE);
        }

        // Found from the root view by id, so this works both right after inflation and on later
        // calls.
        likeTypeView = getView().findViewById(R.id.view_like_type);
        confirmButton = (TextView) likeTypeView.findViewById(R.id.tv_like_true);
        cancelButton = (TextView) likeTypeView.findViewById(R.id.tv_like_cancle);

        // Consuming every touch keeps taps and swipes from reaching the pager under the overlay.
        likeTypeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        likeTypeGrid = (RecyclerView) likeTypeView.findViewById(R.id.grid_like_type);

        GameTypeAdapter gameTypeAdapter = new GameTypeAdapter(getActivity(), R.layout.view_like_item, data);
        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        likeTypeGrid.setLayoutManager(manager);
        likeTypeGrid.setAdapter(gameTypeAdapter);

        gameTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                //选中标签,添加游戏类型
                if (((CheckBox)view).isChecked()) {
                    selectedTypes.add(""+data.get(i).getId());
                } else {
                    selectedTypes.remove(""+data.get(i).getId());
                }
            }
        });

        //确认选定数据
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewStub.setVisibility(View.INVISIBLE);
                // Sends the selected set even when it is empty.
                mPresenter.saveLikeTypes(selectedTypes);
            }
        });

        //取消不再选择标签
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the overlay; no types are saved, and the preference is already
                // false.
                mViewStub.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Uploading and the friends list need login; search opens without it.
        switch (v.getId()) {
            case R.id.tv_right_title: //上传游戏圈子等
                if (GuardianApplication.isLoggedIn()) {
                    UploadFriendsPopup.getInstance().showUploadFriends(getActivity(), btn_upload);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_my_friends:
                if (!GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                    // Returning here has the same effect as the break, since nothing follows the
                    // switch.
                    return;
                } else {
                    launchActivity(new Intent(getActivity(), MyFriendsActivity.class));
                }
                break;
            case R.id.iv_search_title:
                launchActivity(new Intent(getActivity(), FriendsSearchActivity.class));
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
