/*
 * Lets the user review a game: pick one of three review types, set a star rating, write text and
 * an optional account, attach up to nine images, and submit through the presenter. initData reads
 * the game, status and platform extras from the launching Intent. It then sets up the rating
 * listener, the three-column image grid and a storage permission request. Picked images arrive in
 * onActivityResult and replace selectedMedia, which the grid adapter, the submit step and the next
 * picker launch all read. Submitting sends the compressed image paths and chooses one of two
 * request shapes based on the status extra. On success, the returned data is posted on EventBus
 * under the "update_comment" tag, RESULT_OK is set and the screen closes.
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.FileUtils;
import com.dalsalor.guardian.app.utils.FullyGridLayoutManager;
import com.dalsalor.guardian.app.utils.InputUtils;
import com.dalsalor.guardian.di.component.DaggerCommentComponent;
import com.dalsalor.guardian.di.module.SettingModule;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter4;
import com.dalsalor.guardian.mvp.ui.adapter.GridImageAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.DebugUtil;
import com.luck.picture.lib.tools.PictureFileUtils;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CommentActivity extends BaseActivity<CommentPresenter4> implements CommentContract.CommentView {
    /**
     * Score on a 10-point scale, equal to twice the star rating; it stays at 8 until the user
     * moves the rating bar.
     */
    private float score = 8;
    /**
     * Type code sent as text: 1, 2 or 3, matching type buttons 0, 1 and 2.
     */
    private int commentType = 1;
    private String gameName;
    private String gameId;
    /**
     * Extra that picks the submit branch. "1" sends without a platform; any other value, including
     * null, requires platformId.
     */
    private String status;
    private String platformId;

    @BindView(R.id.et_comment_account)
    EditText mEtAccount;
    @BindView(R.id.top_title_tv)
    TextView mTitle;

    @BindView(R.id.tv_right_title)
    TextView mTvCommit;

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_my_star)
    TextView mTvMyStar;

    @BindView(R.id.et_comment)
    EditText mEtComment;

    @BindView(R.id.tv_type_1)
    TextView mType1;

    @BindView(R.id.tv_type_2)
    TextView mType2;

    @BindView(R.id.tv_type_3)
    TextView mType3;

    @BindView(R.id.tv_regulation)
    TextView mRegulation;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private GridImageAdapter adapter;
    /**
     * Current image selection. It is replaced as a whole after each pick and read on submit to get
     * the upload paths.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * All three buttons are cleared first, so at most one stays selected. A type outside 0 to 2
     * leaves none selected and keeps the previous commentType. Example: selectType(1) selects
     * mType2 and sets commentType to 2.
     */
    public void selectType(int type) {
        mType1.setSelected(false);
        mType2.setSelected(false);
        mType3.setSelected(false);

        switch (type) {
            case 0: {
                mType1.setSelected(true);
                commentType = 1;
                break;

            }
            case 1: {
                commentType = 2;
                mType2.setSelected(true);
                break;
            }
            case 2: {
                commentType = 3;
                mType3.setSelected(true);
                break;
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentComponent.builder().appComponent(appComponent).settingModule(new SettingModule(this)).build().inject(this);
    }

    @Override
    public void showErrorMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    /**
     * Messages passed here are not shown; only showErrorMessage displays a toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onCommentSuccess(String msg, String data) {
        // A null msg throws here before anything changes, so the screen stays open with its input
        // intact.
        com.jess.arms.utils.Preconditions.checkNotNull(msg);
        Toasty.success(getApplicationContext(), msg).show();
        mEtComment.setText("");
        InputUtils.hideSoftInput(this);
        // Tells the caller the comment was posted.
        setResult(RESULT_OK);
        // The post goes out before finish(), so subscribers to the "update_comment" tag receive
        // the data while this activity still exists.
        EventBus.getDefault().post(data, "update_comment");
        finish();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The right title text serves as the submit button, so disabling it blocks onViewClicked's
        // submit branch.
        mTvCommit.setEnabled(enabled);
    }




    @Override
    public void initData(Bundle savedInstanceState) {
        gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameId");
        status = getIntent().getStringExtra("status");
        platformId = getIntent().getStringExtra("platformId");

        mTitle.setText(R.string.comment);

        ActivityUtils.setup(this);
        mTvCommit.setVisibility(View.VISIBLE);

        AppUtils.init((Context) this);

        // Button 0 is selected at start, matching commentType's default of 1.
        selectType(0);

        // The bar reports stars, and both the label and the score use double that value. Example:
        // 3.5 stars gives a score of 7.0, and the label shows 7.0 before the points suffix.
        mRatingBar.setOnRatingBarChangeListener((RatingBar ratingBar, float rating, boolean fromUser) -> {
            mTvMyStar.setText("我的评分:" + rating * 2 + "分");
            score = rating * 2;


        });



        // Three-column vertical grid of thumbnails; the adapter's limit of 9 matches the picker's
        // maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(CommentActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // The adapter calls mediaAdapterListener when its add tile is tapped.
        adapter = new GridImageAdapter(CommentActivity.this, mediaAdapterListener);
        adapter.setList(selectedMedia);
        adapter.setSelectMax(9);
        mRecyclerView.setAdapter(adapter);

        // Write access to external storage is requested when the screen starts, and onNext
        // receives the grant result as a Boolean.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                onPermissionResult((boolean) value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void onPermissionResult(boolean granted) {
                // When access is granted, the picture library's cache directory is cleared. A
                // denial only shows a toast; nothing here stops the picker from opening later.
                if (granted) {
                    PictureFileUtils.deleteCacheDirFile(CommentActivity.this);
                } else {
                    Toast.makeText(CommentActivity.this,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

        });


    }

    /**
     * Opens the gallery for one to nine images and passes the current selection so earlier picks
     * stay checked; the result returns to onActivityResult with CHOOSE_REQUEST.
     */
    private GridImageAdapter.ImageAddListener mediaAdapterListener = new GridImageAdapter.ImageAddListener() {
        @Override
        public void onAddImageClick() {

            // 进入相册 以下是例子：可根据需求自行配置
            PictureSelector.create(CommentActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                    .previewImage(false)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressMode(2)//系统自带 or 鲁班压缩  PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectedMedia)// 是否传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request is ignored, so the earlier selection stays in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectedMedia);
                    adapter.notifyDataSetChanged();
                    DebugUtil.i(TAG, "onActivityResult:" + selectedMedia.size());
                    for (LocalMedia media : selectedMedia) {
                        Log.e("xxx", media.getCompressPath() + " " + FileUtils.getFileSize(media.getCompressPath()));
                    }
                    break;
            }
        }
    }


    @OnClick({R.id.tv_right_title, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_3, R.id.top_back_btn, R.id.tv_regulation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_type_1:
                selectType(0);
                break;
            case R.id.tv_type_2:
                selectType(1);
                break;
            case R.id.tv_type_3:
                selectType(2);
                break;
            case R.id.tv_regulation:
                Intent intent = new Intent(CommentActivity.this, WebActivity.class);
                intent.putExtra("url", "http://reviews.example/public/reviewRules.html");
                this.startActivity(intent);
                break;
            case R.id.tv_right_title:


                String account;

                // An empty account field is sent as an empty string.
                if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
                    account = "";
                } else {
                    account = mEtAccount.getText().toString();
                }

                List<String> path = new ArrayList<>();

                // Each image's compressed path is collected in selection order; with no images, an
                // empty list is sent.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    path.add(selectedMedia.get(i).getCompressPath());
                }

                // When status is "1", the request goes out with type "1" and an empty platform id.
                // Otherwise it uses type "2" and needs platformId; an empty platformId shows an
                // error toast and sends nothing. The score is sent as float text, for example
                // "8.0".
                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                    mPresenter.publishComment(gameName, gameId, score + "", mEtComment.getText().toString(), commentType + "", "", "", account, "1", "", path);
                } else {


                    if (TextUtils.isEmpty(platformId)) {
                        showErrorMessage("游戏平台不能为空");
                    } else {
                        mPresenter.publishComment(gameName, gameId, score + "", mEtComment.getText().toString(), commentType + "", "", "", account, "2", platformId, path);
                    }
                }
                break;
            default:
        }

    }

    @Override
    public void killMyself() {
        finish();
    }

}
