/*
 * Shows one game or service product and drives its APK download from a single button whose text
 * doubles as the download state. initData asks the presenter for product and customer-service
 * data; showProductName then fills the views, fixes the APK path and download id, and calls
 * updateDownloadButton, which builds a DownloadListener and restores the button from the stored
 * DownloadTask row for the URL. Each listener callback writes a record through DownloadTaskManager
 * under the same id, so one row per download is kept. onResume swaps in a new listener after a
 * short delay, and onDestroy detaches it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.MaskTransformation;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.ActivityComponentBuilder2;
import com.dalsalor.guardian.di.module.DeModule;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.db2.DownloadListener;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.DownloadTaskDao;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.ScreenshotAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 游戏详情
 */
public class PrivateServerActivity extends com.jess.arms.base.BaseActivity<UserServicePresenter2>
        implements  ProductNameContract.View2 {
    @BindView(R.id.appbar_gameinfo)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.layout_info)
    AutoRelativeLayout mHeaderLayout;
    @BindView(R.id.product_name_bottom_layout)
    AutoLinearLayout mBottomLayout;
    @BindView(R.id.iv_product_game_icon)
    RoundImageView mGameIconImg;
    @BindView(R.id.tv_platform_name)
    TextView mPlatformTv;
    @BindView(R.id.tv_product_game_price)
    TextView mGamePriceTv;

    @BindView(R.id.layout_discount)
    LinearLayout mDiscountLayout;
    @BindView(R.id.tv_first_discount)
    TextView mFirstTv;
    @BindView(R.id.tv_refill_discount)
    TextView mRefillTv;
    @BindView(R.id.tv_product_game_name)
    TextView mGameNameTv;
    @BindView(R.id.tv_product_platform)
    TextView mPlatfomTv;
    @BindView(R.id.tv_product_game_desc)
    TextView mGameDescTv;
    @BindView(R.id.expandable_text)
    CollapsibleView mDetailTv;

    @BindView(R.id.horizontal_layout)
    RecyclerView mHorizontalLayout;
    ScreenshotAdapter screenAdapter;

    @BindView(R.id.top_title)
    Toolbar mTopLayout;
    @BindView(R.id.btn_download)
    TextView mBtnDownload;
    @BindView(R.id.tv_buy)
    TextView mBuyTv;
    @BindView(R.id.img_game_blur)
    ImageView mImgGameBlur;
    /**
     * Compared with productData.getStatus() in the download click; any other status value opens
     * the no-download popup instead of starting a download.
     */
    String normalStatus = "1";

    @BindView(R.id.tv_gameinfo_discount2)
    TextView mDiscountTv2;

    private String emptyText = "";

    /**
     * Null until the presenter delivers a product; its listener field holds whichever
     * DownloadListener updateDownloadButton or onResume built last, and that is the object handed
     * to DownloadManager.
     */
    private ProductNameResult.DataBean productData;
    private UserServiceResult.DataBean serviceData;
    private DownloadTaskManager downloadTaskManager;
    /**
     * The record the listeners and click branches last wrote or loaded; updateDownloadButton
     * replaces it with the stored row for the URL, which is null when no row exists.
     */
    private DownloadTask downloadTask;
    /**
     * Read from preferences in initData; the value "2" hides the price text, and any other value,
     * including a missing one, shows it.
     */
    private String rechargeStatus;

    /**
     * Empty until showProductName runs; onResume and onDestroy test it so that nothing is
     * registered or removed before a product has loaded.
     */
    private String downloadUrl;
    private String gameId;
    /**
     * Last progress values seen by a listener; the pause branch of the click handler reuses them
     * to save the percentage, since it has no callback of its own.
     */
    private long downloadOffset;
    private long downloadTotal;

    /**
     * Screenshot URLs handed to the full-size viewer; showProductName appends to this list rather
     * than replacing it.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * One decimal place, used to show discount rates times ten: 0.85 becomes 8.5 and is shown as
     * "8.5".
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");

    /**
     * Built as DOWNLOAD_PATH/md5(url).apk, so the same download URL always maps to the same file
     * on disk.
     */
    private String apkPath;
    /**
     * Zero until showProductName derives it from the URL and apkPath; every record is written with
     * this id, so insertOrReplace overwrites one row per download instead of adding new ones.
     */
    private long downloadId = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the layout the base activity inflates before initData runs.
        return R.layout.activity_private_server;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before the framework utility starts the activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showProductName(ProductNameResult.DataBean data) {
        // A null result leaves the page as it is, with the download button still disabled from
        // initData.
        if (data != null) {
            Log.e("xxxx", "init");
            productData = data;
            downloadUrl = productData.getDownloadurl();
            // Replaces the gameId read from the intent with the id the server returned; later
            // records and the buy screen use this value.
            gameId = data.getId();
            // Enabled up front and turned off again at the end of this method when the product has
            // no download URL.
            mBtnDownload.setEnabled(true);
            // For example, with URL u the path is DOWNLOAD_PATH + "/" + md5(u) + ".apk"; the click
            // handler and the listeners rebuild or reuse this same path.
            apkPath = AppConstants.DOWNLOAD_PATH + File.separator + DownloadTask2.md5(productData.getDownloadurl()) + ".apk";
            // FileDownloader derives the id from both URL and path, so a given URL and path pair
            // always yields the same id across app runs.
            downloadId = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(downloadUrl, apkPath);
            // This record is not persisted here; updateDownloadButton below overwrites
            // downloadTask with the stored row for the URL, or with null when no row exists.
            downloadTask = new DownloadTask();
            downloadTask.setId(downloadId);
            downloadTask.setPath(apkPath);
            downloadTask.setIcon(productData.getIcon());
            downloadTask.setIsGame("1");
            downloadTask.setCreateTime(System.currentTimeMillis());
            downloadTask.setUrl(downloadUrl);
            LogUtils.getInstance();
            LogUtils.debug("xxxx", productData.toString());
            downloadTask.setExtra(productData.toString());
            downloadTask.setGameId(gameId);

            // Must run after productData, downloadId and apkPath are set, because its listener and
            // its database query read all three.
            updateDownloadButton();

            // The transformations apply in order: blur with radius 25, crop to the view, then the
            // shade mask drawable over the result.
            MultiTransformation multi = new MultiTransformation<>(
                    new BlurTransformation(25),
                    new CenterCrop(this),
                    new MaskTransformation(R.drawable.bg_game_shade)

            );
            // Service products hide the purchase widgets (buy button, discount block, second
            // discount text) and show the platform as a formatted line instead of the discount
            // figures.
            if ("2".equals(data.getType())) {//兑换服务
                // With an icon URL, the round icon goes through the app's image loader with a
                // placeholder and error image, while Glide loads the same URL separately into the
                // blurred header background.
                if (!TextUtils.isEmpty(data.getIcon())) {
                    ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().
                            loadImage(this,
                                    GlideImageConfig
                                            .builder()
                                            .url(data.getIcon())
                                            .placeholder(R.mipmap.icon_game_default)
                                            .errorPic(R.mipmap.icon_game_default)
                                            .cacheStrategy(3)
                                            .imageView(mGameIconImg)
                                            .build());

                    Glide.with(this)
                            .load(data.getIcon())
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(mImgGameBlur);

                } else {
                    // Without an icon URL, the same bundled service drawable fills both the round
                    // icon and the blurred background, so the header never stays empty.
                    mGameIconImg.setImageResource(R.drawable.ic_product_service);

                    Glide.with(this)
                            .load(R.drawable.ic_product_service)
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(mImgGameBlur);
                }

                // Service products show this fixed label where game products show their
                // first-charge discount.
                mGamePriceTv.setText("热评");
                mDiscountTv2.setVisibility(View.GONE);
                mBuyTv.setVisibility(View.GONE);
                String platformStr =
                        String.format(getResources().
                                getString(R.string.string_product_platform), data.getPlatform());
                mPlatfomTv.setVisibility(View.VISIBLE);
                mPlatfomTv.setText(platformStr);
                mDiscountLayout.setVisibility(View.GONE);

            } else {

                // Game products show the platform label, the discount block and the buy button,
                // all of which the service branch hides.
                mPlatformTv.setText(data.getPlatform());
                mPlatformTv.setVisibility(View.VISIBLE);
                mDiscountLayout.setVisibility(View.VISIBLE);
                mBuyTv.setVisibility(View.VISIBLE);
                // The raw server text is shown first; the try block below overwrites it with the
                // formatted rate and leaves it in place only when parsing fails.
                mFirstTv.setText(data.getFirst_discount());


                if (!TextUtils.isEmpty(data.getIcon())) {
                    ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().
                            loadImage(this,
                                    GlideImageConfig
                                            .builder()
                                            .url(data.getIcon())
                                            .placeholder(R.mipmap.icon_game_default)
                                            .errorPic(R.mipmap.icon_game_default)
                                            .cacheStrategy(3)
                                            .imageView(mGameIconImg)
                                            .build());
                    Glide.with(this)
                            .load(data.getIcon())
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(mImgGameBlur);

                } else {
                    mGameIconImg.setImageResource(R.drawable.ic_product_name);
                    Glide.with(this)
                            .load(R.drawable.ic_product_name)
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(mImgGameBlur);
                }
                try {
                    // Empty discounts default to "1", which formats as "10.0". Example:
                    // first_discount "0.85" becomes 8.5, so mFirstTv shows "8.5" and the price
                    // reads "8.5折".
                    String firstDiscount = TextUtils.isEmpty(data.getFirst_discount()) ? "1" : data.getFirst_discount();
                    String refillDiscount = TextUtils.isEmpty(data.getRefill_discount()) ? "1" : data.getRefill_discount();
                    Double firstD = Double.parseDouble(firstDiscount) * 10;
                    Double refillD = Double.parseDouble(refillDiscount) * 10;
                    String firstStr = discountFormat.format(firstD);
                    String refillStr = discountFormat.format(refillD);
                    mFirstTv.setText(firstStr);
                    mRefillTv.setText(refillStr);
                    mGamePriceTv.setText(firstStr + "折");

                } catch (Exception e) {
                    // A non-numeric discount throws NumberFormatException and lands here; mFirstTv
                    // keeps the raw text, and the refill and price texts are not set.
                    e.printStackTrace();
                    LogUtils.getInstance();
                    LogUtils.error("", "充值折扣设置出错！！！！！");
                }
            }
            mTitle.setText(data.getGamename());
            mGameNameTv.setText(data.getGamename());
            mGameDescTv.setText(data.getGoodsname());


            mDetailTv.setText(data.getGoodsdesc());

            if (data.getImglist() != null) {
                // Appends, so a second delivery of product data would add its screenshots after
                // the earlier ones in the list the viewer receives.
                imageUrls.addAll(data.getImglist());
                String[] yuantu1 = new String[imageUrls.size()];
                int length1 = imageUrls.size();//Collection的长度
                for (int i = 0; i < length1; i++) {
                    yuantu1[i] = imageUrls.get(i);
                }
                // The adapter shows the server list itself, while clicks pass the activity's
                // imageUrls list, which holds the same URLs after the addAll above.
                screenAdapter = new ScreenshotAdapter(PrivateServerActivity.this, R.layout.screen_item, data.getImglist());
                mHorizontalLayout.setAdapter(screenAdapter);
                screenAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // The viewer receives the tapped position and the full URL list, so it can
                        // open on the tapped screenshot and page through the rest.
                        Bundle showBimapParam = new Bundle();
                        showBimapParam.putInt("selet", 2);
                        showBimapParam.putInt("code", position);
                        showBimapParam.putStringArrayList("imageuri", imageUrls);

                        Intent showBimapIntent = new Intent(PrivateServerActivity.this, ViewBigImageActivity.class);
                        showBimapIntent.putExtras(showBimapParam);
                        startActivity(showBimapIntent);
                    }
                });

                mHorizontalLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Stops the parent views from taking over the gesture so horizontal swipes
                        // reach the screenshot list; returning false lets the RecyclerView still
                        // handle the event itself.
                        mHorizontalLayout.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });
            }
            // With no URL the button stays disabled, so the download click branches cannot run for
            // this product.
            if (TextUtils.isEmpty(data.getDownloadurl())) {
                mBtnDownload.setEnabled(false);
            }
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        // A null result keeps any earlier data, so the service popup can still show it.
        if (data != null) {
            serviceData = data;
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects this activity, which supplies the mPresenter that initData and the click
        // handlers call.
        ActivityComponentBuilder2.builder().appComponent(appComponent).deModule(new DeModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as error toasts.
        es.dmoral.toasty.Toasty.error(getApplicationContext(), message).show();
    }




    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils2.setStatusBar(PrivateServerActivity.this, 0);
        // Read once per creation; a later change to this preference takes effect only when the
        // page is recreated.
        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        if (!"2".equals(rechargeStatus)) {
            mGamePriceTv.setVisibility(View.VISIBLE);

        } else {
            mGamePriceTv.setVisibility(View.INVISIBLE);
        }

        // May be null when the caller omits the extra; it is passed as-is to the product request.
        gameId = getIntent().getStringExtra("gameId");
        downloadTaskManager = new DownloadTaskManager();

        // The user id is turned into a string by concatenation, so a numeric id such as 42 is sent
        // as "42".
        mPresenter.loadUserService(AppUtils.getUserId() + "");
        mPresenter.loadProductName(gameId);
        // Kept disabled until showProductName confirms a product with a download URL.
        mBtnDownload.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Screenshots scroll sideways; the touch listener set in showProductName keeps those
        // swipes from reaching the parent views.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalLayout.setLayoutManager(layoutManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches whatever listener is registered under this URL from the shared DownloadManager.
        // When no product ever loaded, the URL is empty and there is nothing to detach.
        if (!TextUtils.isEmpty(downloadUrl)) {
            DownloadManager.getInstance(AppUtils.getContext()).removeListener(downloadUrl);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("xxx", "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.getInstance();
        LogUtils.debug("xxx", "onrestart");
    }

    @Override
    protected void onResume() {
        // On the first resume productData is normally still null, so this block does nothing; on
        // later resumes it replaces the listener updateDownloadButton created.
        super.onResume();

        LogUtils.getInstance();
        LogUtils.debug("xxx", "onResume");


        if (!TextUtils.isEmpty(downloadUrl) && productData != null) {
            // Unlike the listener in updateDownloadButton, these callbacks build a fresh complete
            // record every time instead of changing the shared downloadTask, so they cannot hit a
            // null downloadTask.
            productData.listener =
                    new DownloadListener() {
                        @Override
                        public void onCancel(String url) {

                        }

                        @Override
                        public void onFail(String url, int code, String message) {
                            // Status 5 is the value updateDownloadButton maps back to "重新下载" the
                            // next time the page opens.
                            mBtnDownload.setText("重新下载");
                            downloadTask = new DownloadTask();
                            downloadTask.setId(downloadId);
                            downloadTask.setUrl(url);
                            downloadTask.setPath(apkPath);
                            downloadTask.setIcon(productData.getIcon());
                            downloadTask.setIsGame("1");

                            downloadTask.setGameId(gameId);
                            downloadTask.setStatus(5);
                            downloadTask.setExtra(productData.toString());
                            downloadTask.setCreateTime(System.currentTimeMillis());
                            downloadTaskManager.insertOrReplace(downloadTask);
                        }

                        @Override
                        public void onProgress(String url, long current, long all) {
                            // A zero total would divide by zero, so such callbacks are ignored.
                            // Example: 5,000,000 of 20,000,000 bytes gives 25, shown as "25%".
                            if (all != 0l) {
                                downloadOffset = current;
                                downloadTotal = all;
                                int progress = (int) (current * 100.0F / all);

                                mBtnDownload.setText(progress + "%");


                                downloadTask = new DownloadTask();
                                downloadTask.setId(downloadId);
                                downloadTask.setUrl(url);
                                downloadTask.setPath(apkPath);
                                downloadTask.setIcon(productData.getIcon());
                                downloadTask.setIsGame("1");

                                downloadTask.setGameId(gameId);
                                downloadTask.setOffset(current);
                                downloadTask.setTotal(all);
                                downloadTask.setProgress(progress);
                                downloadTask.setStatus(1);

                                downloadTask.setExtra(productData.toString());
                                downloadTask.setCreateTime(System.currentTimeMillis());
                                downloadTaskManager.insertOrReplace(downloadTask);
                            }
                        }

                        @Override
                        public void onComplete(String url, File file) {
                            // A missing file resets the button to "下载". Otherwise the record is
                            // saved with status 2 and the archive's package name decides between
                            // launch and install.
                            if (file.exists()) {

                                downloadTask = new DownloadTask();
                                downloadTask.setId(downloadId);
                                downloadTask.setUrl(url);
                                downloadTask.setPath(apkPath);
                                downloadTask.setIcon(productData.getIcon());
                                downloadTask.setIsGame("1");

                                downloadTask.setGameId(gameId);
                                downloadTask.setStatus(2);
                                downloadTask.setExtra(productData.toString());
                                downloadTask.setCreateTime(System.currentTimeMillis());
                                downloadTaskManager.insertOrReplace(downloadTask);

                                PackageManager pm = getApplicationContext().getPackageManager();
                                PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                                        PackageManager.GET_ACTIVITIES);
                                // When the archive cannot be parsed, the button keeps its last
                                // text and no package name is stored in its tag.
                                if (packageInfo != null) {
                                    String packageName = packageInfo.applicationInfo.packageName;
                                    // The tag carries the package name to the launch branch of the
                                    // click handler.
                                    mBtnDownload.setTag(packageName);

                                    if (WindowUtils.isInstalled(packageName)) {
                                        Log.e("xxxx", "已安装");

                                        mBtnDownload.setText("启动");
                                    } else {
                                        Log.e("xxxx", "未安装");
                                        mBtnDownload.setText("安装");
                                    }
                                }
                            } else {
                                mBtnDownload.setText("下载");
                            }

                        }
                    };

            // 稍后再把监听器交给下载管理器
            io.reactivex.Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Re-checks the conditions on the main thread, because productData or
                            // its listener may have changed during the 300 ms wait.
                            if (!TextUtils.isEmpty(downloadUrl)
                                    && productData != null
                                    && productData.listener != null) {
                                DownloadManager.getInstance(AppUtils.getContext()).setListener(downloadUrl,
                                        productData.listener);
                            }
                        }
                    });

        }
    }

    @OnClick({R.id.top_back_btn, R.id.btn_download, R.id.tv_buy, R.id.img_product_name_service})
    public void onViewClicked(View view) {
        // For the download button, the visible text is the state machine: each text value chooses
        // a different branch below.
        switch (view.getId()) {
            case R.id.top_back_btn:
                this.finish();
                break;
            case R.id.btn_download:
                if (productData != null) {
                    // Any status other than "1" shows the popup and never starts a download.
                    if (!normalStatus.equals(productData.getStatus())) {
                        showDownloadPopup();
                    } else {
                        Log.e("xxx", productData.getDownloadurl());
                        if (!TextUtils.isEmpty(productData.getDownloadurl())) {


                            String downloadurl = productData.getDownloadurl();
                            // Same formula as the apkPath field, so it names the same file; the
                            // install and re-download branches use this local copy.
                            final String apkPath = AppConstants.DOWNLOAD_PATH + File.separator + DownloadTask2.md5(downloadurl) + ".apk";

                            // "下载" and "继续" both start or resume the download here; "继续" is what
                            // the pause branch and stored statuses 1 and 7 leave on the button.
                            if (mBtnDownload.getText().toString().equals("下载")
                                    || mBtnDownload.getText().toString().equals("继续")) {//开始下载


                                // Shown until the first progress callback replaces it with a
                                // percentage; clicking during this state pauses via the "等待中"
                                // branch.
                                mBtnDownload.setText("等待中");

                                // When the manager already runs this URL, only the listener is
                                // reattached, so no second task is queued for the same file.
                                if (DownloadManager.getInstance(AppUtils.getContext())
                                        .isDownloading(productData.getDownloadurl())) {//已存在
                                    DownloadManager.getInstance(AppUtils.getContext())
                                            .setListener(productData.getDownloadurl(), productData.listener);
                                } else {
                                    DownloadTask2 task = new DownloadTask2(productData.getDownloadurl());
                                    task.setListener(productData.listener);
                                    DownloadManager.getInstance(AppUtils.getContext()).addTask(task);
                                    LogUtils.getInstance();
                                    LogUtils.debug("xxxx", productData.toString());
                                }


                                // Saved with status 1 so that reopening the page resumes the
                                // download through case 1 of updateDownloadButton.
                                downloadTask = new DownloadTask();
                                downloadTask.setId(downloadId);
                                downloadTask.setPath(apkPath);
                                downloadTask.setIcon(productData.getIcon());
                                downloadTask.setUrl(downloadurl);
                                downloadTask.setIsGame("1");
                                downloadTask.setStatus(1);
                                downloadTask.setExtra(productData.toString());
                                downloadTask.setGameId(gameId);
                                downloadTask.setCreateTime(System.currentTimeMillis());
                                downloadTaskManager.insertOrReplace(downloadTask);

                            } else if (mBtnDownload.getText().toString().contains("%")) {//下载中

                                // Pausing happens only while the manager reports the URL as
                                // downloading; otherwise the click leaves the text and the record
                                // as they are.
                                if (DownloadManager.getInstance(AppUtils.getContext())
                                        .isDownloading(productData.getDownloadurl())) {//已存在
                                    mBtnDownload.setText("继续");
                                    Log.e("xxx", "继续");

                                    downloadTask = new DownloadTask();
                                    downloadTask.setId(downloadId);
                                    downloadTask.setPath(apkPath);
                                    downloadTask.setIcon(productData.getIcon());
                                    downloadTask.setUrl(downloadurl);
                                    downloadTask.setIsGame("1");

                                    if (downloadTotal != 0) {
                                        // Uses the last offsets the listener saw, e.g. 3,000,000
                                        // of 12,000,000 saves progress 25. Status 7 makes
                                        // updateDownloadButton show "继续" and reattach the listener
                                        // later.
                                        downloadTask.setProgress((int) (downloadOffset * 100.0F / downloadTotal));
                                        Log.e("xxx", "" + (int) (downloadOffset / downloadTotal));
                                    }
                                    downloadTask.setOffset(downloadOffset);
                                    downloadTask.setTotal(downloadTotal);
                                    downloadTask.setStatus(7);
                                    downloadTask.setExtra(productData.toString());
                                    downloadTask.setGameId(gameId);
                                    downloadTask.setCreateTime(System.currentTimeMillis());
                                    downloadTaskManager.insertOrReplace(downloadTask);

                                    DownloadManager.getInstance(AppUtils.getContext())
                                            .pause(productData.getDownloadurl());

                                }

                            } else if (mBtnDownload.getText().toString().equals("启动")) {//启动
                                // The package name comes from the tag set by onComplete or by
                                // stored status 3; without one, or when the launch fails, the
                                // button falls back to "下载".
                                String packageName = (String) mBtnDownload.getTag();
                                if (!TextUtils.isEmpty(packageName)) {
                                    if (!WindowUtils.launchApp(PrivateServerActivity.this, packageName)) {

                                        Toast.makeText(getApplicationContext().getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                        mBtnDownload.setText("下载");
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext().getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                                    mBtnDownload.setText("下载");
                                }
                            } else if (mBtnDownload.getText().toString().equals("安装")) {

                                File file = new File(apkPath);

                                // A missing file resets the button to "下载", so the next click
                                // starts a new download.
                                if (file.exists()) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {//7.0设置
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Uri contentUri = FileProvider.getUriForFile(PrivateServerActivity.this, getApplicationContext().getPackageName() + ".fileProvider", file);
                                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                                    } else {
                                        // Older versions accept the plain file URI; setFlags
                                        // replaces earlier flags, so only NEW_TASK is set in this
                                        // branch.
                                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }

                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext().getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                                    mBtnDownload.setText("下载");
                                }

                            } else if (mBtnDownload.getText().toString().equals("重新下载")) {
                                //点击“重新下载”，删除本地文件

                                File file = new File(apkPath);

                                // The old file is deleted before a new task starts, so the
                                // download begins from scratch at the same path.
                                file.delete();
                                // This record is written without setStatus, so it keeps whatever
                                // default status the entity gives it until a listener callback
                                // updates it.
                                DownloadTask task = new DownloadTask();
                                task.setId(downloadId);
                                task.setPath(apkPath);
                                task.setIcon(productData.getIcon());
                                task.setIsGame("1");

                                task.setUrl(downloadurl);
                                LogUtils.getInstance();
                                LogUtils.debug("xxxx", productData.toString());
                                task.setExtra(productData.toString());
                                task.setGameId(gameId);
                                task.setCreateTime(System.currentTimeMillis());
                                downloadTaskManager.insertOrReplace(task);

                                DownloadTask2 d = new DownloadTask2(productData.getDownloadurl());
                                d.setListener(productData.listener);
                                DownloadManager.getInstance(AppUtils.getContext()).addTask(d);
                            } else if (mBtnDownload.getText().toString().equals("等待中")) {

                                // A click while waiting pauses the queued task and offers "继续",
                                // which leads back to the start branch.
                                DownloadManager.getInstance(AppUtils.getContext())
                                        .pause(productData.getDownloadurl());
                                mBtnDownload.setText("继续");


                            }

                            // Runs after whichever text branch handled the click, so every
                            // download click on a product with status "1" and a URL also opens
                            // MyDownloadActivity.
                            Intent intent = new Intent(this, MyDownloadActivity.class);
                            this.launchActivity(intent);
                        }
                    }
                }
                break;
            case R.id.tv_buy:
                if (productData != null) {
                    // Opens the charge screen with the product's names and both raw discount
                    // strings, not the formatted ones; "goodstype" and "pid" are fixed values.
                    Intent intent = new Intent(this, ChargeDetailReWriteActivity.class);
                    intent.putExtra("goodstype", "2");
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("pid", "200");
                    intent.putExtra("platformName", productData.getPlatform());
                    intent.putExtra("gameName", productData.getGamename());
                    intent.putExtra("firstDiscount", productData.getFirst_discount());
                    intent.putExtra("refillDiscount", productData.getRefill_discount());
                    startActivity(intent);
                }
                break;

            case R.id.img_product_name_service:
                // Without service data, the request is sent again and a failure toast is shown; a
                // later click works once showUserService has stored the result.
                if (serviceData != null) {
                    ServicePopup.getInstance().
                            showService(PrivateServerActivity.this, serviceData);
                } else {
                    mPresenter.loadUserService(AppUtils.getUserId() + "");
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void showDownloadPopup() {
        // Builds a fresh popup on each call; it is dismissed by cancel, by the service button, or
        // by a touch outside it.
        final View rootView = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView cancel = (TextView) rootView.findViewById(R.id.pop_download_cancel_tv);
        TextView service = (TextView) rootView.findViewById(R.id.pop_download_service_tv);

        final PopupWindow popDownload = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popDownload.setTouchable(true);
        popDownload.setOutsideTouchable(true);
        popDownload.setFocusable(true);
        // A non-null background is set so that outside touches and the back key can dismiss the
        // popup.
        popDownload.setBackgroundDrawable(new BitmapDrawable());

        // Dims the activity window to half alpha; the dismiss listener restores full alpha however
        // the popup closes.
        WindowUtils.setBackgroundAlpha(PrivateServerActivity.this, 0.5f);

        popDownload.showAtLocation(mBottomLayout, Gravity.TOP, 0, 0);
        popDownload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(PrivateServerActivity.this, 1.0f);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDownload.dismiss();
            }
        });

        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before any service popup appears.
                popDownload.dismiss();
                if (serviceData != null) {
                    ServicePopup.getInstance().
                            showService(PrivateServerActivity.this, serviceData);
                } else {
                    mPresenter.loadUserService(AppUtils.getUserId() + "");
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Returns early in effect when there is no URL, leaving the button disabled and
     * productData.listener unset. Otherwise it builds the listener first, because several status
     * cases below hand it to DownloadManager at once.
     */
    private void updateDownloadButton() {


        if (!TextUtils.isEmpty(productData.getDownloadurl())) {

            final String url = productData.getDownloadurl();
            Log.e("xxxx", "init listener");

            productData.listener =
                    new DownloadListener() {
                        @Override
                        public void onCancel(String taskUrl) {

                        }

                        @Override
                        public void onFail(String taskUrl, int code, String message) {
                            mBtnDownload.setText("重新下载");
                            //更新任务状态
                            downloadTask.setStatus(5);
                            downloadTaskManager.insertOrReplace(downloadTask);
                        }

                        @Override
                        public void onProgress(String taskUrl, long current, long all) {
                            if (all != 0l) {
                                downloadOffset = current;
                                downloadTotal = all;
                                int progress = (int) (current * 100.0F / all);
                                // With a record in hand, the text and the saved progress are
                                // updated together; otherwise a full record is created and saved,
                                // and the percentage starts showing from the next callback.
                                if (downloadTask != null) {

                                    mBtnDownload.setText(progress + "%");

                                    downloadTask.setProgress(progress);
                                    downloadTask.setOffset(current);
                                    downloadTask.setTotal(all);
                                    downloadTask.setStatus(1);
                                    downloadTaskManager.insertOrReplace(downloadTask);
                                } else {
                                    downloadTask = new DownloadTask();
                                    downloadTask.setId(downloadId);
                                    downloadTask.setPath(apkPath);
                                    downloadTask.setIcon(productData.getIcon());
                                    downloadTask.setUrl(url);

                                    downloadTask.setOffset(current);
                                    downloadTask.setTotal(all);
                                    downloadTask.setIsGame("1");
                                    downloadTask.setStatus(1);
                                    downloadTask.setExtra(productData.toString());
                                    downloadTask.setGameId(gameId);
                                    downloadTask.setCreateTime(System.currentTimeMillis());
                                    downloadTaskManager.insertOrReplace(downloadTask);
                                }
                            }
                        }

                        @Override
                        public void onComplete(String taskUrl, File file) {
                            if (file.exists()) {
                                // Status 2 is saved whether or not a record already existed, so
                                // reopening the page offers install while the file is still
                                // present.
                                if (downloadTask != null) {
                                    downloadTask.setStatus(2);
                                    downloadTaskManager.insertOrReplace(downloadTask);
                                } else {
                                    downloadTask = new DownloadTask();
                                    downloadTask.setId(downloadId);
                                    downloadTask.setPath(apkPath);
                                    downloadTask.setIcon(productData.getIcon());
                                    downloadTask.setUrl(url);

                                    downloadTask.setIsGame("1");
                                    downloadTask.setStatus(2);
                                    downloadTask.setExtra(productData.toString());
                                    downloadTask.setGameId(gameId);
                                    downloadTask.setCreateTime(System.currentTimeMillis());
                                    downloadTaskManager.insertOrReplace(downloadTask);
                                }

                                PackageManager pm = getApplicationContext().getPackageManager();
                                PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                                        PackageManager.GET_ACTIVITIES);
                                if (packageInfo != null) {
                                    String packageName = packageInfo.applicationInfo.packageName;
                                    mBtnDownload.setTag(packageName);

                                    if (WindowUtils.isInstalled(packageName)) {
                                        Log.e("xxxx", "已安装");

                                        mBtnDownload.setText("启动");
                                    } else {
                                        Log.e("xxxx", "未安装");
                                        mBtnDownload.setText("安装");
                                    }
                                }
                            } else {
                                mBtnDownload.setText("下载");
                            }

                        }
                    };

            // unique() returns the single row stored for this URL, or null when the URL was never
            // recorded.
            downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(productData.getDownloadurl())).unique();
            if (downloadTask != null) {
                int downloadStatus = downloadTask.getStatus();
                Log.e("xxxx", downloadStatus + "");
                // 按已保存的任务状态设置按钮文字
                switch (downloadStatus) {
                    // Statuses 0 and 4 are treated as not started.
                    case 0:
                    case 4:
                        mBtnDownload.setText("下载");
                        break;
                    // Status 1 shows "继续" and also resumes right away, either by reattaching to a
                    // running task or by queueing a new one, so opening the page restarts an
                    // interrupted download.
                    case 1:
                        mBtnDownload.setText("继续");
                        if (DownloadManager.getInstance(AppUtils.getContext())
                                .isDownloading(productData.getDownloadurl())) {//已存在
                            DownloadManager.getInstance(AppUtils.getContext()).setListener(productData.getDownloadurl(), productData.listener);
                        } else {
                            DownloadTask2 task = new DownloadTask2(productData.getDownloadurl());
                            task.setListener(productData.listener);
                            DownloadManager.getInstance(AppUtils.getContext()).addTask(task);
                        }

                        break;
                    case 2:
                        // The stored completion is trusted only while the APK is still on disk; if
                        // the file is gone, the user is offered a new download.
                        if ((new File(downloadTask.getPath())).exists()) {
                            mBtnDownload.setText("安装");
                        } else {
                            mBtnDownload.setText("下载");
                        }

                        break;
                    case 3:
                        mBtnDownload.setText("启动");
                        // When the archive is gone, info is null and the tag stays empty, so a
                        // launch click shows the empty-package toast and resets the button.
                        PackageInfo info = getApplicationContext().getPackageManager().getPackageArchiveInfo(downloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            mBtnDownload.setTag(info.applicationInfo.packageName);
                        }

                        break;
                    case 5:
                        mBtnDownload.setText("重新下载");
                        break;
                    case 6:
                        mBtnDownload.setText("等待中");
                        break;
                    // Status 7 is what the pause branch saves; the listener is reattached without
                    // queueing, so the download stays paused until the user clicks "继续".
                    case 7:
                        mBtnDownload.setText("继续");
                        DownloadManager.getInstance(AppUtils.getContext()).setListener(url, productData.listener);
                        break;

                    default:
                        break;
                }

            } else {
                // No stored row means this URL was never downloaded on this device.
                mBtnDownload.setText("下载");
            }

        }

    }
}
