/*
 * Hosts a ViewPager filled by MyFriendPagerAdapter under four tab TextViews and keeps the
 * highlighted tab and the current page matched both ways. Tab clicks move the pager and mark the
 * tab, and swipes reach selectTab through onPageSelected. The fragment also receives Forum entries
 * posted with the event tag "friends_to_detail" and opens their detail screen, or the login screen
 * when nobody is logged in. Its presenter, MyFriendsPresenter, is injected but not called in this
 * class.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.MyFriendsPagerComponent;
import com.dalsalor.guardian.di.module.FriendsPagerModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyFriendsContract;
import com.dalsalor.guardian.mvp.presenter.MyFriendsPresenter;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.adapter.MyFriendPagerAdapter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我关注的
 */
public class MyFriendsPagerFragment extends com.jess.arms.base.BaseFragment<MyFriendsPresenter> implements MyFriendsContract.View2 {

    @BindView(R.id.tv_type_all)
    TextView mTvTypeAll;
    @BindView(R.id.tv_type_content)
    TextView mTvTypeContent;
    @BindView(R.id.tv_type_my_reward)
    TextView mTvTypeMyReward;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_type_my_reply)
    TextView mTvTypeMyReply;

    /**
     * Created in initData on the child fragment manager, so the pages live inside this fragment.
     */
    private MyFriendPagerAdapter mPagerAdapter;

    public static MyFriendsPagerFragment newInstance() {
        return new MyFriendsPagerFragment();
    }

    //创建视图
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_friend_content, container, false);
    }

    /**
     * Clears all four tabs and then marks one. Indexes 0 to 3 map to All, Content, Reward and
     * Reply in order, and any other index leaves no tab selected.
     */
    public void selectTab(int index) {
        mTvTypeAll.setSelected(false);
        mTvTypeContent.setSelected(false);
        mTvTypeMyReward.setSelected(false);
        mTvTypeMyReply.setSelected(false);

        switch (index) {
            case 0:
                mTvTypeAll.setSelected(true);
                break;
            case 1:
                mTvTypeContent.setSelected(true);
                break;
            case 2:
                mTvTypeMyReward.setSelected(true);
                break;
            case 3:
                mTvTypeMyReply.setSelected(true);
                break;
        }
    }

    //启动Activity
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before UiUtils starts the activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        mPagerAdapter = new MyFriendPagerAdapter(getChildFragmentManager());

        mViewpager.setAdapter(mPagerAdapter);
        // Only onPageSelected does work. It keeps the tab row in step when the user swipes between
        // pages.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                selectTab(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not report its first page through onPageSelected, so tab 0 is marked by
        // hand.
        selectTab(0);
    }

    //注入依赖
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component around FriendsPagerModule for this view and injects the presenter.
        MyFriendsPagerComponent.builder().appComponent(appComponent).friendsPagerModule(new FriendsPagerModule(this)).build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    //显示提示信息
    @Override
    public void showMessage(@NonNull String message) {
        // Only checks for null; nothing is shown to the user.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void onAttach(Activity activity) {
        // Adds nothing to the superclass behaviour.
        super.onAttach(activity);

    }

    /**
     * Runs on the main thread for each Forum posted under the tag "friends_to_detail".
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "friends_to_detail")
    public void toDetail(MyFriendContentResult.Result.Forum forum) {
        if (GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
            // Entries of type 3 take the forum id extra from forum_id, and all other types take it
            // from id. For example, a type 1 entry with id 7 sends "7".
            if (forum.getType() == 3) {
                intent.putExtra("forumid", forum.getForum_id() + "");
            } else {
                intent.putExtra("forumid", forum.getId() + "");
            }
            intent.putExtra("arttype",forum.getArticle_type()+"");
            intent.putExtra("frienduid", forum.getAppuserid() + "");
            launchActivity(intent);
        }else {
            // When logged out, the login screen opens and no detail is shown.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            launchActivity(intent);
        }


    }

    @OnClick({R.id.tv_type_all, R.id.tv_type_content, R.id.tv_type_my_reward, R.id.tv_type_my_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_all:
                selectTab(0);
                // If the pager is already on this page, setCurrentItem fires no onPageSelected, so
                // the tab is also marked directly. When the page does change, the listener marks
                // the same tab again, which has no further effect.
                mViewpager.setCurrentItem(0);
                break;

            case R.id.tv_type_content:
                mViewpager.setCurrentItem(1);
                selectTab(1);
                break;

            case R.id.tv_type_my_reward:
                mViewpager.setCurrentItem(2);
                selectTab(2);
                break;

            case R.id.tv_type_my_reply:
                mViewpager.setCurrentItem(3);
                selectTab(3);
                break;

        }
    }

    @Override
    public void killMyself() {

    }
}
