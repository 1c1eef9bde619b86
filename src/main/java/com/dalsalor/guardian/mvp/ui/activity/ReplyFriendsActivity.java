/*
 * Composes a reply made of text, up to nine pictures and an optional game tag, and sends it
 * through the presenter's sendReply. initData sets up the picture grid (asking for storage
 * permission) and the click listeners, requests a default game, and reads forumid and arttype from
 * the Intent. showDefaultGame stores the default game in gameId and gameName. Picked pictures come
 * back through onActivityResult under request code 188 and replace mSelectedMedia, the list shared
 * by the grid adapter and the picker. finishWithResult closes the screen with RESULT_OK.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.FileUtils;
import com.dalsalor.guardian.app.utils.FullyGridLayoutManager;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ReplyFriendsComponent;
import com.dalsalor.guardian.di.module.ReplyFriendsModule;
import com.dalsalor.guardian.mvp.contract.ReplyFriendsContract;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.presenter.FriendGamePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GridImageAdapter;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReplyFriendsActivity extends com.jess.arms.base.BaseActivity<FriendGamePresenter> implements View.OnClickListener, ReplyFriendsContract.ReplyView {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;//删除默认游戏
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;//右上角发送按钮
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.iv_game_icon)
    ImageView mIvGameIcon;//默认游戏图标
    @BindView(R.id.tv_game_name)
    TextView mTvGameName;//默认游戏名称
    @BindView(R.id.ll_game_msg)
    LinearLayout mLlGameMsg;

    private GridImageAdapter mImageAdapter;
    /**
     * The pictures currently chosen; the grid shows them, and they go back to the picker as its
     * preselection.
     */
    private List<LocalMedia> mSelectedMedia = new ArrayList<>();
    /**
     * Time of the last accepted send click, in milliseconds; starting at 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;
    private String forumId;
    private String gameId = "";//当前所属游戏id
    private String gameName = "";//当前所属游戏名称
    private String artType;

    /**
     * Besides wiring the back, send and delete buttons, this starts the default-game request.
     */
    private void initListeners() {
        mRightTitle.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mPresenter.loadDefaultGame();
        mTopBackBtn.setOnClickListener(this);
    }

    private void initImageRecycler() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mImageAdapter = new GridImageAdapter(this, mAddListener);
        // The adapter holds this same list instance, so a new selection from the picker has to be
        // handed to it again with setList.
        mImageAdapter.setList(mSelectedMedia);
        //图片个数限制
        mImageAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mImageAdapter);
        // Asks for write permission. When it is granted, the picker's cache directory is emptied;
        // when it is refused, a toast is shown. Errors and completion are ignored.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        handlePermissionResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handlePermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(ReplyFriendsActivity.this);
                        } else {
                            Toast.makeText(ReplyFriendsActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //页面布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_friends;
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK is what the calling screen receives back in its onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    //跳转页面
    @Override
    public void launchActivity(@NonNull Intent message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.UiUtils.startActivity(message);
    }

    @Override
    public void showDefaultGame(FriendDefaultGameResult.DefaultGame defaultGame) {
        // A null game changes nothing. A game with an empty id hides the game row but leaves
        // gameId and gameName as they were.
        if (defaultGame != null) {
            if (!TextUtils.isEmpty(defaultGame.getGameid())) {
                // These are the values sent with the reply until the delete button clears them.
                gameId = defaultGame.getGameid();
                gameName = defaultGame.getGamename();
                mTvGameName.setText(gameName);
                // The icon falls back to the round launcher icon while it loads and on error.
                if (!TextUtils.isEmpty(defaultGame.getGameicon())) {
                    ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().
                            loadImage(this, GlideImageConfig.builder().url(defaultGame.getGameicon()).placeholder(R.mipmap.ic_launcher_round).
                                    errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView(mIvGameIcon).build());
                }
                mLlGameMsg.setVisibility(View.VISIBLE);
            } else {
                mLlGameMsg.setVisibility(View.INVISIBLE);
            }
        }
    }

    //注入依赖
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ReplyFriendsComponent.builder()
                .appComponent(appComponent)
                .replyFriendsModule(new ReplyFriendsModule(this))
                .build()
                .inject(this);
    }

    //提示信息
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(this, message).show();
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("回复");
        mRightTitle.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard((Context) this);
        initImageRecycler();
        initListeners();
        Intent intent = getIntent();
        // forumid and arttype are used only when the reply is sent.
        forumId = intent.getStringExtra("forumid");
        artType = intent.getStringExtra("arttype");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片选择结果
                case 188:
                    // The picker returns the whole selection, not only the new pictures, so the
                    // list is replaced instead of extended.
                    mSelectedMedia = PictureSelector.obtainMultipleResult(data);
                    mImageAdapter.setList(mSelectedMedia);
                    mImageAdapter.notifyDataSetChanged();
                    for (LocalMedia media : mSelectedMedia) {
                        Log.e("xxx", media.getCompressPath() + " " + FileUtils.getFileSize(media.getCompressPath()));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                //点击返回
                finish();
                break;
            case R.id.tv_right_title:
                // A send that comes within 5000 ms of the last accepted one is ignored. For
                // example, clicks at 1000 and 4000 ms are 3000 ms apart, so the second is dropped.
                // Ignored clicks do not move lastClickTime, so the window counts from the last
                // click that went through.
                long currentTime = System.currentTimeMillis();
                //两次点击间隔不超过5s则忽略
                if (currentTime - lastClickTime <= 5000) {
                    LogUtils.init();
                    LogUtils.log("", "return==========");
                    return;
                }
                lastClickTime = currentTime;
                List<String> imgList = new ArrayList();
                // Only pictures with a non-empty compressed path are sent; the others are skipped.
                for (int i = 0; i < mSelectedMedia.size(); i++) {
                    if (!TextUtils.isEmpty(mSelectedMedia.get(i).getCompressPath())) {
                        imgList.add(mSelectedMedia.get(i).getCompressPath());
                    }
                }
                // Empty gameName and gameId are sent when no default game was loaded or when it
                // was removed.
                mPresenter.sendReply(gameName, gameId, forumId, mEtComment.getText().toString(), imgList, artType);
                break;
            case R.id.btn_delete:
                //删除默认游戏
                mLlGameMsg.setVisibility(View.INVISIBLE);
                // Clearing both values means the next send carries no game.
                gameName = "";
                gameId = "";
                break;
        }
    }

    private GridImageAdapter.ImageAddListener mAddListener = new GridImageAdapter.ImageAddListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for 1 to 9 images, 3 per row, with the camera and compression on
            // and cropping off. Passing mSelectedMedia keeps earlier picks selected, and the
            // result comes back to onActivityResult under 188.
            PictureSelector.create(ReplyFriendsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(2)
                    .previewImage(false)
                    .isCamera(true)
                    .isZoomAnim(true)//图片列表点击 缩放效果
                    .enableCrop(false)
                    .compress(true)//是否压缩
                    .compressMode(2)
                    .glideOverride(160, 160)// glide 加载宽高
                    .withAspectRatio(0, 0)
                    .hideBottomControls(false)
                    .isGif(true)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(mSelectedMedia)
                    .forResult(188);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //关闭页面
    @Override
    public void killMyself() {
        finish();
    }
}
