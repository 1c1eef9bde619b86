/*
 * Shows one game's description and a horizontal strip of screenshots, both taken from the
 * GameMessage handed to newInstance. initData fills the description when it is non-empty. It
 * splits the comma-separated image list into URLs for the strip, or hides the strip when there are
 * none. Tapping a screenshot opens a full-screen viewer with the whole URL list and the tapped
 * index. The presenter callbacks of GameDetailView are empty here, and the stored "rechargeStatus"
 * preference is read into a field at the end of initData.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.di.component.GameDetailComponent;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ScreenshotAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;

public class GameDetailFragment extends BaseFragment<VipPresenter> implements GameDetailContract.GameDetailView {

    @BindView(R.id.horizontal_layout)
    RecyclerView mHorizontalLayout;

    @BindView(R.id.expandable_text)
    CollapsibleView mTvGameDescShow;

    View rootView;
    ScreenshotAdapter adapter;

    int selectedIndex = -1;
    int position = -1;
    /**
     * Filled from the "rechargeStatus" preference at the end of initData.
     */
    private String rechargeStatus = "";

    /**
     * Each GameDetailFragment shows the gameMessage passed to its own newInstance call.
     */
    private GameDetailResult.GameMessage gameMessage;

    public static GameDetailFragment newInstance(GameDetailResult.GameMessage gameMessage) {
        GameDetailFragment fragment = new GameDetailFragment();
        // Stored straight in a field, not in the fragment arguments.
        fragment.gameMessage = gameMessage;
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_game_detail, container, false);
        return rootView;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        GameDetailComponent.builder()
                .appComponent(appComponent)
                .gameDetailModule(new GameDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks that the message is not null; nothing is shown to the user.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When gameMessage is null or has an empty description, the view keeps its layout text.
        if (gameMessage != null && !TextUtils.isEmpty(gameMessage.getDesc())) {
            mTvGameDescShow.setText(gameMessage.getDesc());
        }

        //设置 RecyclerView 方向
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the screenshots scroll side by side.
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        mHorizontalLayout.setLayoutManager(manager);

        if (gameMessage != null && !TextUtils.isEmpty(gameMessage.getImglist())) {
            // Example: "a.png,b.png" gives two URLs. split drops trailing empty strings, but
            // "a.png,,b.png" keeps an empty middle entry.
            String[] imaurls = gameMessage.getImglist().split(",");
            imageUrls = new ArrayList<>();
            for (int i = 0; i < imaurls.length; i++) {
                imageUrls.add(imaurls[i]);
            }
            LogUtils.log("", "mList==" + imageUrls.size());
            // The adapter is created only when there are URLs; the click handler below reads the
            // same imageUrls list.
            adapter = new ScreenshotAdapter(getActivity(), R.layout.screen_item, imageUrls);
            mHorizontalLayout.setAdapter(adapter);
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                    //查看大图
                    Bundle mBundle = new Bundle();
                    // The viewer reads "selet" as 2 and "code" as the tapped position, so these
                    // keys must match what it expects.
                    mBundle.putInt("selet", 2);
                    mBundle.putInt("code", i);
                    // The full list is passed so the viewer can page through all screenshots,
                    // starting at the tapped one.
                    mBundle.putStringArrayList("imageuri", imageUrls);
                    Intent intent = new Intent(getActivity(), ViewBigImageActivity.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            });
        } else {
            // With no image list, the strip is removed from the layout entirely.
            mHorizontalLayout.setVisibility(View.GONE);
        }
        rechargeStatus = PreferenceUtils.getString(getActivity(), "rechargeStatus");
    }

    /**
     * Assigned in initData only when an image list exists; otherwise it stays null.
     */
    private ArrayList<String> imageUrls;

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showVipData(VipParserData data, boolean isCheckFailure, int from) {

    }
}
