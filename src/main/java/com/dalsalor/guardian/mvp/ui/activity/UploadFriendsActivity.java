/*
 * Runs an Android screen for publishing a post tied to a game, with a comment, up to nine
 * compressed images and, for every type except "0", an amount checked against the user's balance.
 * initData calls initViews, which wires the views and asks the presenter for the default game and
 * the balance. The presenter answers through the view callbacks: showDefaultGame, showBalance,
 * showSearchResult, onLoadMoreEnd and onUploadSuccess. Game search shares searchKeyword and
 * pageIndex between the first query and the popup's load-more requests. The chosen game lives in
 * gameId and gameName, set by the default game or a search pick and cleared by the delete button,
 * and the publish click sends it with the image paths.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.FileUtils;
import com.dalsalor.guardian.app.utils.FullyGridLayoutManager;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerUploadFriendsComponent;
import com.dalsalor.guardian.di.module.UploadFriendsModule;
import com.dalsalor.guardian.mvp.contract.UploadFriendsContract;
import com.dalsalor.guardian.mvp.presenter.FriendGamePresenter2;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.model.entity.FriendSearchGameResult;
import com.dalsalor.guardian.mvp.ui.adapter.FriendSearchGameAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.GridImageAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreWhiteView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public class UploadFriendsActivity extends com.jess.arms.base.BaseActivity<FriendGamePresenter2> implements View.OnClickListener,UploadFriendsContract.UploadFriendsView {

    @BindView(R.id.et_search_game)
    EditText mEditTextSearchGame;
    @BindView(R.id.btn_search)
    ImageView mBtnSearch;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.iv_game_icon)
    ImageView mGameIconImageView;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.tv_game_name)
    TextView mGameNameTextView;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_game_msg)
    LinearLayout mGameMsgLinearLayout;
    @BindView(R.id.top_back_btn)
    ImageView btnBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.layout_upload_ask)
    LinearLayout mAskLayout;
    @BindView(R.id.tv_friends_money)
    TextView mMoneyTv;
    @BindView(R.id.et_friends_money)
    EditText mMoneyEdt;

    /**
     * The game sent with publish: empty strings after the delete button, and null if neither a
     * default game nor a search pick has set them.
     */
    private String gameId, gameName;

    private GridImageAdapter adapter;
    /**
     * This list is handed to GridImageAdapter and passed to the picker as the preselection;
     * onActivityResult replaces it with a new list rather than changing it in place.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Null until the first non-empty search result arrives; showSearchPopup builds a new window on
     * every call.
     */
    private PopupWindow searchPopup;

    private FriendSearchGameAdapter searchGameAdapter;

    /**
     * The last non-empty query; load-more reuses it, so later pages follow the query that opened
     * the popup even if the text field has changed.
     */
    private String searchKeyword;

    /**
     * Page number, starting at 1: searchGame and popup dismissal reset it, and each load-more
     * request increments it before sending.
     */
    private int pageIndex = 1;

    /**
     * Time in milliseconds of the last publish click that got past the throttle; a click 5000 ms
     * or less after it is ignored.
     */
    private long lastSubmitTime = 0;

    private View popupView;

    private RecyclerView popupRecyclerView;

    private String uploadFriendType;
    /**
     * A type equal to "0" publishes without an amount; any other value, null included, shows the
     * ask layout and enables the balance check.
     */
    private String noAskType = "0";



    /**
     * Filled from the user data in showBalance and parsed with Float.valueOf at publish; until it
     * arrives, any positive amount fails the check against "0".
     */
    private String balance = "0";

    /**
     * Amount sent to publish: stays "0" for type "0", otherwise the float's string form, so an
     * input of "5" is sent as "5.0".
     */
    private String money = "0";

    private void initViews() {

        StatusBarUtils.setStatusBar(this);

        uploadFriendType = getIntent().getStringExtra("upload_friend");
        LogUtils.getInstance();
        LogUtils.log("arttype==",""+uploadFriendType);

        //不是求带的界面需要隐藏
        if (!noAskType.equals(uploadFriendType)) {
            mAskLayout.setVisibility(View.VISIBLE);
            mEtComment.setHint(R.string.string_upload_friends_hint2);
        }

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("发布");

        mRightTitle.setVisibility(View.VISIBLE);

        // Returning false leaves the editor action unconsumed, so the keyboard keeps its default
        // handling after the search starts.
        mEditTextSearchGame.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    searchGame();
                }
                return false;
            }
        });

        initRecyclerView();
        mRightTitle.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        initDefaultGame();

        ScreenUtils2.hideSoftInput((Context) this);
    }

    /**
     * Resets to page 1 so the result counts as a fresh search; an empty field only shows a toast
     * and keeps the previous searchKeyword.
     */
    private void searchGame() {
        LogUtils.getInstance();
        LogUtils.print("xxx","search");

        pageIndex = 1;

        ScreenUtils2.hideSoftInput((Context) this);

        if (!TextUtils.isEmpty(mEditTextSearchGame.getText().toString())) {
            searchKeyword = mEditTextSearchGame.getText().toString();

            mPresenter.searchGame(searchKeyword,""+pageIndex);

        } else {
            showMessage("请输入游戏名");
        }
    }

    /**
     * The two requests answer asynchronously through showDefaultGame and showBalance.
     */
    private void initDefaultGame() {

        btnDelete.setOnClickListener(this);

        mPresenter.requestDefaultGame();
        mPresenter.requestBalance();

    }

    private void initRecyclerView() {

        // A 3-column grid whose limit of 9 matches the picker's maxSelectNum, so the add tile and
        // the picker agree on the cap.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, pictureClickListener);
        adapter.setList(selectedMedia);
        adapter.setSelectMax(9);
        mRecyclerView.setAdapter(adapter);

        RxPermissions permissions = new RxPermissions(this);
        // If storage permission is granted, the picture selector's cache directory is cleared; if
        // denied, a toast is shown. Errors reach an empty onError and are ignored.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(UploadFriendsActivity.this);
                        } else {
                            Toast.makeText(UploadFriendsActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_upload_friends;
    }


    //搜索结果没有更多时，结束弹窗列表的加载更多
    @Override
    public void onLoadMoreEnd() {

        LogUtils.getInstance();
        LogUtils.print("xxx","shownomore");
        // Only touches the adapter while the popup is visible; the popup must already exist here,
        // because isShowing is called before the adapter check.
        if (searchPopup.isShowing() && searchGameAdapter!=null)
        searchGameAdapter.loadMoreEnd(true);
    }

    /**
     * Opens the gallery for images only and returns through onActivityResult with request code
     * 188; compression is on, which supplies the compress paths that publish later reads.
     */
    private GridImageAdapter.ImageAddListener pictureClickListener = new GridImageAdapter.ImageAddListener() {
        @Override
        public void onAddImage() {
            // 进入相册 以下是例子：不需要的api可以不写
            PictureSelector
                    .create(UploadFriendsActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(false)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressMode(2)//压缩模式
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectedMedia)// 是否传入已选图片
                    .forResult(188);//结果回调onActivityResult code

        }
    };

    //显示搜索结果弹窗，参数为本次结果数量
    public void showSearchPopup(int searchResult) {

        // The adapter, popup view and listeners are built once on the first call and reused; only
        // the PopupWindow itself is recreated.
        if (searchGameAdapter==null) {
            searchGameAdapter = new FriendSearchGameAdapter(this,R.layout.popup_friend_search_game_item,new ArrayList<>());
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_friend_search_game,null);
            popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.search_game_pop_rcv);
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            popupRecyclerView.setAdapter(searchGameAdapter);
            searchGameAdapter.bindToRecyclerView(popupRecyclerView);
            searchGameAdapter.setLoadMoreView(new CustomNoMoreWhiteView());
            searchGameAdapter.setEnableLoadMore(true);
            searchGameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                    // Increments before sending, so the second page request carries "2"; the new
                    // rows come back through showSearchResult.
                    pageIndex++;
                    LogUtils.getInstance();
                    LogUtils.print("request",""+pageIndex);
                    mPresenter.searchGame(searchKeyword,""+pageIndex);

                    searchGameAdapter.setEnableLoadMore(true);
                }
            },popupRecyclerView);
            searchGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Picking a row shows the game panel, stores its name and id, writes the name
                    // into the search field, and loads the icon only when a URL is present.
                    if (mGameMsgLinearLayout.getVisibility()!=View.VISIBLE)
                        mGameMsgLinearLayout.setVisibility(View.VISIBLE);

                    FriendSearchGameResult.Result.Game game = (FriendSearchGameResult.Result.Game) adapter.getData().get(position);
                    gameName = game.getGamename();
                    gameId = game.getGameid();
                    mGameNameTextView.setText(gameName);
                    mEditTextSearchGame.setText(gameName);

                    if (!TextUtils.isEmpty(game.getGameicon())) {
                        ((com.jess.arms.base.App)getApplicationContext())
                                .getAppComponent()
                                .imageLoader()
                                .loadImage(UploadFriendsActivity.this,
                                GlideImageConfig.builder()
                                        .url(game.getGameicon())
                                        .placeholder(R.mipmap.ic_launcher_round)
                                        .errorPic(R.mipmap.ic_launcher_round)
                                        .cacheStrategy(3)
                                        .imageView(mGameIconImageView)
                                        .build()
                        );
                    }

                    // Dismissing fires the dismiss listener, which puts pageIndex back to 1.
                    searchPopup.dismiss();

                }
            });
        }

        int popupHeight;

        // The adapter still holds the previous data here, because showSearchResult opens the popup
        // before it sets the new rows. Three results after an empty adapter give 3*40 = 120dp;
        // three results after a previous 8-row search give the fixed 200dp.
        if (searchGameAdapter.getData().size()<=5 && searchResult<=5) {
            popupHeight = ScreenUtils2.dpIntToPx(this,searchResult*40);
        } else {
            popupHeight = ScreenUtils2.dpToPx(this,200.0F);
        }

        // Focusable window, full width, anchored under the search bar; the background drawable is
        // set along with outside-touchable so that taps outside close it.
        searchPopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,popupHeight, true);


        searchPopup.setAnimationStyle(R.style.Animation);
        searchPopup.setTouchable(true);
        searchPopup.setOutsideTouchable(true);
        searchPopup.setBackgroundDrawable(new BitmapDrawable());

        searchPopup.showAsDropDown(mRlSearch,0,0);

        searchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pageIndex = 1;
            }
        });

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

        // Rejects a null intent before handing it to UiUtils to start.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    //默认游戏
    @Override
    public void showDefaultGame(FriendDefaultGameResult.DefaultGame defaultGame) {

        // A null result changes nothing; an empty game id hides the panel with INVISIBLE, which
        // keeps its layout space, and clears no stored game.
        if (defaultGame!=null) {

            if (!TextUtils.isEmpty(defaultGame.getGameid())) {
                gameId = defaultGame.getGameid();
                gameName = defaultGame.getGamename();
                mGameNameTextView.setText(gameName);
                if (!TextUtils.isEmpty(defaultGame.getGameicon())) {
                    ((com.jess.arms.base.App)getApplicationContext())
                            .getAppComponent()
                            .imageLoader()
                            .loadImage(this,
                            GlideImageConfig.builder()
                                    .url(defaultGame.getGameicon())
                                    .placeholder(R.mipmap.ic_launcher_round)
                                    .errorPic(R.mipmap.ic_launcher_round)
                                    .cacheStrategy(3)
                                    .imageView(mGameIconImageView)
                                    .build()
                    );
                }

                mGameMsgLinearLayout.setVisibility(View.VISIBLE);

            } else {
                mGameMsgLinearLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

        // Builds the Dagger component with this activity as the view in the module and injects the
        // presenter used throughout.
        DaggerUploadFriendsComponent
                .builder()
                .appComponent(appComponent)
                .uploadFriendsModule(new UploadFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showBalance(String result) {
        // The result argument is ignored; the balance is read from the application's user data
        // instead.
        balance = GuardianApplication.getUserData().getBalance();

        mMoneyTv.setText(balance);

    }

    @Override
    public void showSearchResult(List<FriendSearchGameResult.Result.Game> result,boolean isLoadMore) {

        // An empty page does nothing: no popup, no data change and no loadMoreComplete call.
        if (result.size()>0) {

            // Opens the popup only when none is showing, so load-more pages fill the open list
            // instead of rebuilding the window.
            if (searchPopup==null || !searchPopup.isShowing()) {
                showSearchPopup(result.size());
            }

            if (isLoadMore) {
                searchGameAdapter.addData((Collection) result);
            } else {
                searchGameAdapter.setNewData(result);
            }

            // Marks the current load-more as done so the adapter can request the next page when
            // the user scrolls to the end.
            searchGameAdapter.loadMoreComplete();

        }

    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);

        Toasty.info(this, message)
                .show();
    }

    @Override
    public void onUploadSuccess() {
        // Posts "update_friends" under the same tag so subscribers can refresh, then closes the
        // screen.
        EventBus.getDefault().post("update_friends","update_friends");
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled; the picker returns the whole
        // selection, including preselected items, so the list is replaced rather than appended.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;

            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectedMedia = selectList;
                    adapter.setList(selectedMedia);
                    adapter.notifyDataSetChanged();

                    for (LocalMedia media : selectList) {
                        // Logs each compressed path with its file info for debugging.
                        Log.e("xxx",media.getCompressPath()+" "+ FileUtils.getFileInfo(media.getCompressPath()));
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_search:
                searchGame();
                break;
            case R.id.tv_right_title:  //发布

                // The timestamp is saved before validation, so a rejected attempt also starts the
                // wait: a balance failure at t=0 means a retry at t=3000 ms is ignored.
                if (System.currentTimeMillis()-lastSubmitTime<=5000) {
                    LogUtils.getInstance();
                    LogUtils.log("","return==========");
                    return;
                }

                lastSubmitTime = System.currentTimeMillis();
                List<String> imgList = new ArrayList<>();

                // Only items with a non-empty compress path are sent; others are dropped without
                // notice.
                for (int i=0;i<selectedMedia.size();i++) {

                    if (!TextUtils.isEmpty(selectedMedia.get(i).getCompressPath())) {
                        imgList.add(selectedMedia.get(i).getCompressPath());
                    }

                }

                //如果是发布求带，需要校验余额和金额
                if (!noAskType.equals(uploadFriendType)) {
                    float currentMoney, moneyEditText;

                    try {
                        // With balance "10" and input "12.5", 10 < 12.5 gives the low-balance
                        // toast; input such as "abc" throws NumberFormatException and gives the
                        // invalid-amount toast. An empty field counts as 0, and money is set
                        // before the comparison.
                        currentMoney = Float.valueOf(balance);
                        if (!TextUtils.isEmpty(mMoneyEdt.getText().toString())) {
                            moneyEditText = Float.valueOf(mMoneyEdt.getText().toString());
                        } else {
                            moneyEditText = 0;
                        }
                        money = moneyEditText + "";
                        if (currentMoney < moneyEditText) {
                            Toasty.info(this, "平台币余额不足").show();
                            return;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toasty.info(this, "请输入正确的金额").show();
                        return;
                    }
                }

                // gameName and gameId may be empty strings or null here; the presenter receives
                // them as they are.
                mPresenter.publish(gameName,gameId,mEtComment.getText().toString(),imgList,uploadFriendType,money);
                break;
            case R.id.btn_delete:

                // Clears the chosen game to empty strings and hides the panel; the search field
                // text and the icon are left unchanged.
                gameId = "";
                gameName = "";

                mGameNameTextView.setText("");
                mGameMsgLinearLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void killMyself() {
        // Called by the presenter to close the screen.
        finish();
    }
}
