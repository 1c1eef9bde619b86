/*
 * Screen for reporting a wrong VIP table for the game given in the "gameId" and "gameName" extras.
 * Dagger injects the SubmitPresenter. The image grid opens PictureSelector to choose up to three
 * images, and onActivityResult stores the picked media. The submit button turns that media into
 * file paths and passes them, with the text and the game id, to the presenter. onSubmitSuccess
 * shows a toast and closes the screen; other results come back through showMessage.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerVipErrorComponent;
import com.dalsalor.guardian.di.module.VipErrorModule;
import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.presenter.SubmitPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GridImageAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP纠错
 * Reports a wrong VIP table of the game in the "gameId"/"gameName" extras: a description and
 * screenshots of the VIP levels, sent through SubmitPresenter.
 */
public class VipErrorActivity extends BaseActivity<SubmitPresenter> implements SubmitContract.SubmitView {

    /**
     * ButterKnife binds these through the base activity before initData runs.
     */
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_right_title)
    TextView mSubmitTv;
    @BindView(R.id.tv_game_name)
    TextView mGameNameTv;
    @BindView(R.id.et_vip_error)
    EditText mContentEd;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Grid adapter that shows the chosen images plus an add tile; its add callback opens the
     * picker.
     */
    private GridImageAdapter adapter;
    /**
     * Current selection, shared with the adapter and used as preselection in the picker; it is
     * replaced, not merged, after each pick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String gameId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with the app component and this screen's module, then injects
        // mPresenter; the base activity calls this before initView and initData.
        DaggerVipErrorComponent.builder()
                .appComponent(appComponent)
                .vipErrorModule(new VipErrorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_error;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitleTv.setText("VIP纠错");
        mSubmitTv.setText("提交");
        mSubmitTv.setVisibility(View.VISIBLE);
        gameId = getIntent().getStringExtra("gameId");
        mGameNameTv.setText(getIntent().getStringExtra("gameName"));
        // The four-column grid holds at most three images and the add tile.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GridImageAdapter(this, new GridImageAdapter.ImageAddListener() {
            @Override
            public void onAddImage() {
                // Opens the gallery for images only, allowing several picks up to three, with the
                // camera and compression on. The current selection is marked as already chosen,
                // and the result arrives in onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(VipErrorActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .compress(true)
                        .selectionMedia(selectedMedia)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        adapter.setList(selectedMedia);
        // The adapter cap matches maxSelectNum so the add tile disappears once three images are
        // shown.
        adapter.setSelectMax(3);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from this picker is handled; a cancelled pick keeps the previous
        // selection.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The returned list holds the whole new selection, so both the field and the adapter
            // take it whole.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectedMedia);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.top_back_btn, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                List<String> images = new ArrayList<>();
                for (LocalMedia media : selectedMedia) {
                    // The compressed file is preferred; the original path is used only when
                    // compression left no path.
                    images.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                }
                // Text and paths go to the presenter as they stand; any checks on empty input
                // happen there.
                mPresenter.submit(gameId, mContentEd.getText().toString(), images);
                break;
        }
    }

    @Override
    public void onSubmitSuccess(String data) {
        // Shows a success toast and closes the screen; the data string from the presenter is not
        // used.
        Toasty.success(getApplicationContext(), "提交成功").show();
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the toast is built.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        // Started through the arms UiUtils helper instead of this activity's startActivity.
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
