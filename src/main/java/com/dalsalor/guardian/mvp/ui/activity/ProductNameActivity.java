/*
 * Shows one game's detail page: a header with the game's icon, blurred backdrop, name and
 * description, a download button whose label follows a stored download record, and a paged list of
 * goods that can be filtered by server. initData fires presenter requests, and their results come
 * back through the View2 callbacks showProductName, showGoodsServers, showGoodsDetails, showEmpty
 * and showUserService. onViewClicked switches on the button's visible text. The DownloadListener
 * stored on the product rewrites that text and saves a DownloadTask row on each event. The tabs,
 * the server popup and load-more all share selectedServer and page.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.DaggerProductNameComponent;
import com.dalsalor.guardian.di.module.DgModule;
import com.dalsalor.guardian.db2.DownloadListener;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.contract.GoodsDetailContract;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.DownloadTaskDao;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.GoodsDetailAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;
import com.dalsalor.guardian.mvp.ui.widget.GridRadioGroup;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The generic parameter fixes the type of the injected mPresenter, which every network request in
 * this screen goes through.
 */
public class ProductNameActivity extends com.jess.arms.base.BaseActivity<GoodsPresenter2> implements GoodsDetailContract.View2 {


    @BindView(R.id.img_product_name_service)
    ImageView mServiceImg;
    @BindView(R.id.btn_download)
    TextView mBtnDownload;
    @BindView(R.id.iv_product_game_icon)
    ImageView mGameIconImg;
    @BindView(R.id.img_game_blur)
    ImageView mImgGameBlur;
    @BindView(R.id.tv_product_game_name)
    TextView mGameNameTv;
    @BindView(R.id.tv_product_game_desc)
    TextView mGameDescTv;
    @BindView(R.id.layout_info)
    AutoRelativeLayout mHeaderLayout;
    @BindView(R.id.tab_comment_title)
    TabLayout mTabLayout;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.goods_more_tv)
    TextView mServiceMoreTv;
    @BindView(R.id.top_title)
    Toolbar mTopLayout;
    @BindView(R.id.toolbar_game_info)
    CollapsingToolbarLayout mToolBar;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollview;
    @BindView(R.id.appbar_gameinfo)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.goods_rcv)
    RecyclerView recyclerView;
    /**
     * Created on the first server-popup open and reused afterwards; serverRadioGroup, sureTv and
     * closeImg come from its layout and are only set after that first open.
     */
    private PopupWindow serverPopup;
    GridRadioGroup serverRadioGroup;
    TextView sureTv;
    ImageView closeImg;

    /**
     * Stays null until showUserService receives a non-null value; while it is null, both service
     * actions fall back to requesting it again.
     */
    private UserServiceResult.DataBean userService;
    /**
     * Set only by showProductName; the click handler, onResume and the download listeners read it,
     * and the click and resume paths check it for null first.
     */
    private ProductNameResult.DataBean product;
    private DownloadTaskManager downloadTaskManager;
    /**
     * Each download event or click builds a new instance with the same downloadId and writes it
     * through downloadTaskManager; setupDownloadButton reads the stored row back by URL into this
     * field.
     */
    private DownloadTask downloadTask;
    /**
     * Starts as the "gameId" intent extra and is replaced by the product's own id once
     * showProductName runs; goods requests and stored rows use whichever value is current.
     */
    private String gameId;

    private String defaultText = "";
    /**
     * The product status value that permits downloading; a product with any other status gets the
     * no-download popup instead.
     */
    String gameStatus = "1";

    private String gameName;
    private String rechargeStatus;
    /**
     * Computed in showProductName from the download URL and local path, so rows written for the
     * same URL and path share one id.
     */
    private long downloadId = 0;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    private int columnCount = 3;//九宫格列数
    private int selectedIndex = 0;
    /**
     * Radio-button id chosen in the server popup: 0 for the all option, i + 1 for serverList[i].
     */
    int selectedServerId = 0;

    GoodsInfoFragment goodsInfoFragment;


    /**
     * Holds the rows handed to the adapter and is extended page by page, so the item click
     * listener can read goods by position from here.
     */
    List<GoodsDetailResult.DataBeanX.DataBean> goodsList = new ArrayList<>();
    /**
     * Full server list from showGoodsServers; the tab strip shows at most the first three, but the
     * popup lists every entry.
     */
    List<GoodsServerResult.DataBean> serverList = new ArrayList<>();
    GoodsDetailAdapter goodsAdapter;
    /**
     * Page number sent with each goods request; reset to 1 by tab selection and by the popup
     * confirm, and incremented by load-more.
     */
    private int page = 1;
    /**
     * Server filter sent with each goods request; the empty string stands for all servers.
     */
    private String selectedServer = "";

    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_name;
    }


    /**
     * 请求商品列表
     * @param isRefresh
     */
    private void   requestGoods(boolean isRefresh){
        // page is sent as a string, and isRefresh is passed through so showGoodsDetails can decide
        // between replacing and appending the rows.
        mPresenter.getGoodsList(gameId,selectedServer,page+"",isRefresh);
    }

    /**
     * Called when a request returns nothing more. If rows are already shown, it only ends
     * load-more. If there are none, it resets the adapter to the empty goodsList, clears the
     * RecyclerView's child views and then ends load-more.
     */
    @Override
    public void showEmpty() {


        if (goodsList.size() > 0) {
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        } else {
            LogUtils.getInstance();
            LogUtils.error("", "showNoMore======mGameAdapter");
            goodsAdapter.setNewData(goodsList);
            recyclerView.removeAllViews();
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null intent fails in the precondition check before UiUtils tries to start anything.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Caches the product and derives the download URL, path and id from it. It then fills the
     * header and download button and adds or re-shows the info fragment. A null product changes
     * nothing, so the button stays disabled as initData left it.
     */
    @Override
    public void showProductName(ProductNameResult.DataBean product) {

        if (product != null) {
            this.product = product;
            downloadUrl = this.product.getDownloadurl();
            gameId = product.getId();
            mBtnDownload.setEnabled(true);
            // A URL that hashes to H is stored as DOWNLOAD_PATH/H.apk. Hashing the URL gives each
            // download a stable file name, and onViewClicked rebuilds the same path with the same
            // formula.
            downloadPath = AppConstants.DOWNLOAD_PATH + File.separator + DownloadTask2.md5(this.product.getDownloadurl()) + ".apk";
            downloadId = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(downloadUrl, downloadPath);
            // This first record is only held in memory and is not written here; when the URL is
            // non-empty, setupDownloadButton replaces it with the stored row for the URL, or with
            // null when no row exists.
            downloadTask = new DownloadTask();
            downloadTask.setId(downloadId);
            downloadTask.setPath(downloadPath);
            downloadTask.setIcon(this.product.getIcon());
            downloadTask.setIsGame("1");
            downloadTask.setUrl(downloadUrl);
            downloadTask.setExtra(this.product.toString());
            downloadTask.setGameId(gameId);

            // Backdrop pipeline: blur with radius 25, centre-crop to the view, then apply the
            // shade mask drawable; both branches below reuse it.
            MultiTransformation<Bitmap> multi = new MultiTransformation<Bitmap>(new jp.wasabeef.glide.transformations.BlurTransformation(25), new CenterCrop(this),
                    new jp.wasabeef.glide.transformations.MaskTransformation(R.drawable.bg_game_shade));
            //游戏图标
            if (!TextUtils.isEmpty(product.getIcon())) {
                ((com.jess.arms.base.App)getApplicationContext()).getAppComponent().imageLoader().loadImage(this,
                        GlideImageConfig.builder().url(product.getIcon())
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .cacheStrategy(3)
                                .imageView(mGameIconImg)
                                .build());

                //游戏图标背景
                new RequestOptions();
                // The same icon URL feeds the blurred backdrop, so the icon and its background
                // come from one image.
                Glide.with(this).load(product.getIcon()).apply(RequestOptions.bitmapTransform(multi)).into(mImgGameBlur);
            } else {
                // Without an icon URL, a bundled drawable fills the icon view and, blurred, the
                // backdrop.
                mGameIconImg.setImageResource(R.drawable.ic_product_name);
                new RequestOptions();
                Glide.with(this).load(R.drawable.ic_product_name).apply(RequestOptions.bitmapTransform(multi)).into(mImgGameBlur);
            }

            gameName = product.getGamename();
            mTitle.setText(product.getGamename());
            mGameNameTv.setText(product.getGamename());
            mGameDescTv.setText(product.getGoodsdesc());
            // With no URL the button is disabled and recoloured, and no DownloadListener is built,
            // so the download branch of onViewClicked cannot be reached by a tap.
            if(TextUtils.isEmpty(product.getDownloadurl())){
                mBtnDownload.setEnabled(false);
                mBtnDownload.setTextColor(getResources().getColor(R.color.goods_server_normal));
            }else{
                //只有存在下载地址才设置下载按钮
                setupDownloadButton();
            }
            // A new transaction is opened on each call. fragmentManager is assigned in initData,
            // so initData must have run before the first product arrives.
            fragmentTransaction = fragmentManager.beginTransaction();//开启碎片事务


            // The fragment is built only on the first call; later calls only show the existing
            // one, so a second product response does not change its images or text.
            if (goodsInfoFragment == null) {

                // A null image list is replaced by an empty one, so the fragment is always built
                // with a list.
                if(product.getImglist()==null){
                    new GoodsInfoFragment();
                    goodsInfoFragment = GoodsInfoFragment.newInstance(new ArrayList<String>(),product.getGoodsdesc());
                }else{
                    new GoodsInfoFragment();
                    goodsInfoFragment = GoodsInfoFragment.newInstance(product.getImglist(),product.getGoodsdesc());
                }

                fragmentTransaction.add(R.id.flayout_gameinfo1, goodsInfoFragment);//第一步，判断该fragment_new是否被添加过，如果没有就直接添加
            } else {
                fragmentTransaction.show(goodsInfoFragment);//添加过就直接显示出来
            }

            // commitAllowingStateLoss lets the commit go ahead even after the activity state was
            // saved, accepting that the change may not survive a state restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * A null result is ignored, keeping any value received earlier.
     */
    @Override
    public void showUserService(UserServiceResult.DataBean userService) {
        if (userService != null) {
            this.userService = userService;
        }
    }

    /**
     * URL of the current product's package; used as the DownloadManager key when a listener is
     * attached in onResume and removed in onDestroy.
     */
    private String downloadUrl;

    /**
     * Branches on the download button's current text, not on a stored status: the label set by
     * setupDownloadButton or by the listener decides what a tap does.
     */
    @OnClick({R.id.img_product_name_service, R.id.btn_download, R.id.goods_more_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                if (product != null) {
                    // A product whose status differs from gameStatus only gets the no-download
                    // popup; the break leaves the switch, so the download list is not opened.
                    if(!gameStatus.equals(product.getStatus())){
                        showDownloadPopup();
                        break;
                    }
                    String downloadurl = product.getDownloadurl();
                    // Built with the same md5 formula as in showProductName, so it names the same
                    // file.
                    String downloadPath = AppConstants.DOWNLOAD_PATH + File.separator + DownloadTask2.md5(downloadurl) + ".apk";
                    // Download or continue: if the manager is already running this URL, only the
                    // listener is rebound; otherwise a new task is queued. Either way, a row with
                    // status 1 and the current time is written.
                    if (mBtnDownload.getText().toString().equals("下载") || mBtnDownload.getText().toString().equals("继续")) {
                        if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(this.downloadUrl)) {
                            DownloadManager.getInstance(AppUtils.getContext()).setListener(this.downloadUrl, product.listener);//重新设置回调
                        } else {
                            DownloadTask2 task = new DownloadTask2(product.getDownloadurl());
                            task.setListener(product.listener);
                            DownloadManager.getInstance(AppUtils.getContext()).enqueue(task);
                        }
                        downloadTask = new DownloadTask();
                        downloadTask.setPath(downloadPath);
                        downloadTask.setId(downloadId);
                        downloadTask.setIcon(product.getIcon());
                        downloadTask.setUrl(downloadurl);
                        downloadTask.setIsGame("1");
                        downloadTask.setExtra(product.toString());
                        downloadTask.setGameId(gameId);
                        downloadTask.setStatus(1);
                        downloadTask.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(downloadTask);
                    } else if (mBtnDownload.getText().toString().contains("%")) {
                        if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(downloadurl)) {
                            mBtnDownload.setText("继续");
                            downloadTask = new DownloadTask();
                            downloadTask.setPath(downloadPath);
                            downloadTask.setId(downloadId);
                            downloadTask.setIcon(product.getIcon());
                            downloadTask.setUrl(downloadurl);
                            downloadTask.setOffset(downloadOffset);
                            if (downloadTotal != 0)
                                downloadTask.setProgress((int) (downloadOffset * 100f / downloadTotal));
                            downloadTask.setTotal(downloadTotal);
                            downloadTask.setIsGame("1");
                            downloadTask.setExtra(product.toString());
                            downloadTask.setGameId(gameId);
                            downloadTask.setStatus(7);
                            downloadTask.setCreateTime(System.currentTimeMillis());
                            downloadTaskManager.insertOrReplace(downloadTask);
                            DownloadManager.getInstance(AppUtils.getContext()).cancel(product.getDownloadurl());
                        }
                    } else if (mBtnDownload.getText().toString().equals("启动")) {
                        String pkgName = (String) mBtnDownload.getTag();
                        if (!TextUtils.isEmpty(pkgName)) {
                            if (!WindowUtils.launchApp(ProductNameActivity.this, pkgName)) {
                                Toast.makeText(getApplicationContext().getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                mBtnDownload.setText("下载");
                            }
                        } else {
                            Toast.makeText(getApplicationContext().getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                            mBtnDownload.setText("下载");
                        }
                    } else if (mBtnDownload.getText().toString().equals("安装")) {
                        File file = new File(downloadPath);
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //7.0以上的安装方式需要这么调
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri contentUri = FileProvider.getUriForFile(ProductNameActivity.this,
                                        getApplicationContext().getPackageName() + ".fileProvider", file);
                                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            } else {
                                //7.0以下的安装方式
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext().getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                            mBtnDownload.setText("下载");
                        }
                    } else if (mBtnDownload.getText().toString().equals("重新下载")) {
                        new File(downloadPath).delete();
                        downloadTask = new DownloadTask();
                        downloadTask.setId(downloadId);
                        downloadTask.setPath(downloadPath);
                        downloadTask.setIcon(product.getIcon());
                        downloadTask.setIsGame("1");
                        downloadTask.setUrl(downloadurl);
                        downloadTask.setExtra(product.toString());
                        downloadTask.setGameId(gameId);
                        downloadTask.setStatus(1);
                        downloadTask.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(downloadTask);
                        DownloadTask2 task = new DownloadTask2(product.getDownloadurl());
                        task.setListener(product.listener);
                        DownloadManager.getInstance(AppUtils.getContext()).enqueue(task);
                    }else if (mBtnDownload.getText().toString().equals("等待中")) {
                        DownloadManager.getInstance(AppUtils.getContext()).cancel(product.getDownloadurl());
                    }
                    // Whenever a product is present and its status matches, every label branch
                    // ends by opening the download list.
                    Intent gameIntent = new Intent(this, MyDownloadActivity.class);
                    launchActivity(gameIntent);
                }
                break;
            // Without cached service data, a new request is started and a failure toast is shown;
            // the popup only appears on a later tap, once the data has arrived.
            case R.id.img_product_name_service:
                if (userService != null) {
                    ServicePopup.getInstance().showService(ProductNameActivity.this, userService);
                } else {
                    mPresenter.getUserService("" + AppUtils.getUserId());
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.goods_more_tv:
                showServerPopup();
                break;
        }
    }

    /**
     * Builds the Dagger component with this view passed to DgModule and injects mPresenter, which
     * initData and every request method depend on.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerProductNameComponent.builder()
                .appComponent(appComponent)
                .dgModule(new DgModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        es.dmoral.toasty.Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The tab strip shows 全部 plus at most three servers. From four servers on, only the first
     * three get tabs and the more link is made visible for the popup. Example: five servers give
     * the tabs 全部, s1, s2, s3 and a visible more link.
     */
    @Override
    public void showGoodsServers(List<GoodsServerResult.DataBean> datas) {
        if (datas != null && datas.size() > 0) {
            serverList.clear();
            serverList.addAll(datas);
            int size = datas.size();
            if (size >= 4) {
                size = 3;
                mServiceMoreTv.setVisibility(View.VISIBLE);
            }
            mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
            for (int i = 0; i < size; i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(datas.get(i).getServer()));
            }
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            DetailCommentFragment.setTabMargins(mTabLayout, 15, 15);
        } else {
            mTabLayout.setVisibility(View.GONE);
            requestGoods(true);
        }
    }

    /**
     * On refresh, replaces the adapter data and re-enables load-more; otherwise appends the page
     * and marks load-more complete. goodsList is cleared or extended to match, so item clicks can
     * index into it.
     */
    @Override
    public void showGoodsDetails(List<GoodsDetailResult.DataBeanX.DataBean> datas, boolean isRefresh) {

        LogUtils.getInstance();
        LogUtils.debug("", "isRefresh=====" + isRefresh);
        if (isRefresh) {
            goodsList.clear();
            goodsAdapter.setNewData(datas);
            goodsAdapter.setEnableLoadMore(true);
        } else {
            goodsAdapter.addData((Collection) datas);
            goodsAdapter.loadMoreComplete();
        }
        goodsList.addAll(datas);

    }


    /**
     * Reads gameId from the intent and fires the service, product and server requests. It then
     * sets up the header fade, the goods list, load-more and tab selection. The download button
     * starts disabled until showProductName enables it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils2.setupCollapsingToolbar(this,mAppBarLayout,mToolBar,mTopLayout,0);
        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        mBtnDownload.setEnabled(false);

        gameId = getIntent().getStringExtra("gameId");
        downloadTaskManager = new DownloadTaskManager();

        mPresenter.getUserService(AppUtils.getUserId() + "");
        mPresenter.getProductName(gameId);
        mPresenter.getGoodsServers(gameId);

        // Must be set before showProductName opens its fragment transaction.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();

        // Fades the toolbar in as the app bar collapses. Example: header height 400 and offset
        // -100 give alpha 100 / 400 * 255 = 63, applied to the white title and the red toolbar
        // background. A zero height never reaches the division, because scrollY is never below
        // zero.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollY = Math.abs(verticalOffset);
                int height = mHeaderLayout.getHeight();
                if (scrollY < height) {
                    float offset = scrollY / (float) (height) * 255;
                    mTitle.setTextColor(Color.argb((int) offset, 255, 255, 255));//字体也渐变
                    mTopLayout.setBackgroundColor(Color.argb((int) offset, 255, 0, 0));
                } else {
                    mTopLayout.setBackgroundColor(Color.argb(255, 255, 0, 0));
                }
            }
        });

        // The adapter starts on goodsList, and a one-column grid manager makes it a plain vertical
        // list.
        goodsAdapter = new GoodsDetailAdapter(this, R.layout.rcv_goods_item, goodsList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsAdapter);

        // Opens the charge detail page for the tapped row, passing the goods fields as extras with
        // a fixed pid of 100 and an empty server. Any exception, such as a position outside
        // goodsList, ends in an error message instead of a crash.
        goodsAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                try {
                    Intent intent = new Intent(ProductNameActivity.this, ChargeDetailReWriteActivity.class);
                    intent.putExtra("goodstype", "1");
                    intent.putExtra("goodsId", "" + goodsList.get(position).getId());
                    intent.putExtra("pid", "" + 100);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("platformName", goodsList.get(position).getGoodsname());
                    intent.putExtra("stock", goodsList.get(position).getStock());
                    intent.putExtra("goodsmoney", goodsList.get(position).getMoney());
                    intent.putExtra("server", "");
                    intent.putExtra("exchange_money", goodsList.get(position).getExchange_money());
                    intent.putExtra("exchange_unit", goodsList.get(position).getExchange_unit());
                    intent.putExtra("exchange_ratio", goodsList.get(position).getExchange_ratio());
                    LogUtils.debug("","goodsId="+goodsList.get(position).getId());
                    startActivity(intent);
                } catch (Exception e) {
                    showMessage("该商品异常，请联系客服！");
                }
            }
        });
        goodsAdapter.bindToRecyclerView(recyclerView);
        // Load-more increments page before requesting, so the first load-more after a refresh asks
        // for page 2.
        goodsAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                page++;
                requestGoods(false);
                LogUtils.getInstance();
                LogUtils.error("", "page==" + page);

            }
        },recyclerView);
        goodsAdapter.setEmptyView(R.layout.rcv_empty_view);
        // Selecting a tab takes the server filter from the tab text, maps 全部 to the empty string
        // and reloads from page 1.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedServer = tab.getText().toString();
                if("全部".equals(selectedServer)) selectedServer = "";
                page = 1;
                requestGoods(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Detaches this screen's listener from the manager, so later download callbacks for the URL no
     * longer reach these views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(downloadUrl)) {
            DownloadManager.getInstance(AppUtils.getContext()).removeListener(downloadUrl);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * When the screen comes back, builds a fresh listener on the product and, after a 100 ms
     * timer, reattaches it to the manager. Nothing happens until showProductName has stored a
     * product with a download URL.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if (!TextUtils.isEmpty(downloadUrl) && product != null) {


            // Same behaviour as the listener built in setupDownloadButton: each callback updates
            // the button label and writes a row under downloadId.
            product.listener = new DownloadListener() {
                @Override
                public void onCancel(String url) {

                }

                @Override
                public void onFail(String url, int error, String msg) {
                    mBtnDownload.setText("重新下载");
                    downloadTask = new DownloadTask();
                    downloadTask.setId(downloadId);
                    downloadTask.setUrl(url);
                    downloadTask.setPath(downloadPath);
                    downloadTask.setIcon(product.getIcon());
                    downloadTask.setIsGame("1");
                    downloadTask.setGameId(gameId);
                    downloadTask.setStatus(5);
                    downloadTask.setExtra(product.toString());
                    downloadTask.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(downloadTask);
                }

                @Override
                public void onProgress(String url, long offset, long total) {

                    // Without a total no percentage can be computed, so the event is dropped
                    // before the offset is stored.
                    if (total == 0)
                        return;

                    downloadOffset = offset;
                    downloadTotal = total;
                    // Example: offset 512 of total 2048 gives 25, shown as "25%"; the float factor
                    // keeps the fraction from being truncated to 0 before the multiply.
                    int progress = (int) (offset * 100f / total);
                    mBtnDownload.setText(progress + "%");
                    downloadTask = new DownloadTask();
                    downloadTask.setId(downloadId);
                    downloadTask.setUrl(url);
                    downloadTask.setPath(downloadPath);
                    downloadTask.setIcon(product.getIcon());
                    downloadTask.setIsGame("1");
                    downloadTask.setGameId(gameId);
                    downloadTask.setOffset(offset);
                    downloadTask.setTotal(total);
                    downloadTask.setProgress(progress);
                    downloadTask.setStatus(1);
                    downloadTask.setExtra(product.toString());
                    downloadTask.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(downloadTask);
                }

                @Override
                public void onComplete(String url, File file) {

                    if (file.exists()) {
                        downloadTask = new DownloadTask();
                        downloadTask.setId(downloadId);
                        downloadTask.setUrl(url);
                        downloadTask.setPath(downloadPath);
                        downloadTask.setIcon(product.getIcon());
                        downloadTask.setIsGame("1");
                        downloadTask.setGameId(gameId);
                        downloadTask.setStatus(2);
                        downloadTask.setExtra(product.toString());
                        downloadTask.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(downloadTask);
                        // Reads the package name from the downloaded archive itself; if the
                        // archive cannot be parsed, the tag and label stay as they were.
                        PackageInfo info = getApplicationContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            String pkgName = info.applicationInfo.packageName;
                            mBtnDownload.setTag(pkgName);
                            if (WindowUtils.isAppInstalled(pkgName)) {
                                mBtnDownload.setText("启动");
                            } else {
                                mBtnDownload.setText("安装");
                            }
                        }
                    } else {
                        mBtnDownload.setText("下载");
                    }
                }
            };


            io.reactivex.Observable.empty();
            // The timer runs on the IO scheduler and delivers on the main thread, and the fields
            // are checked again because they can change during the delay.
            io.reactivex.Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                    if (!TextUtils.isEmpty(downloadUrl) && product != null && product.listener != null) {
                        DownloadManager.getInstance(AppUtils.getContext()).setListener(downloadUrl, product.listener);
                    }
                }
            });
        }
    }



    /** 没有手游的弹窗*/
    private void showDownloadPopup() {
        // A new popup is built on every call; the window is dimmed to half alpha while it shows
        // and restored to full alpha on dismiss.
        View pView = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView cancelTv = pView.findViewById(R.id.pop_download_cancel_tv);
        TextView serviceTv = pView.findViewById(R.id.pop_download_service_tv);


       final PopupWindow popupWindow = new PopupWindow(pView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, (float) 0.5);
       popupWindow.showAtLocation(mScrollview, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ProductNameActivity.this, (float) 1);
            }
        });

        cancelTv.setOnClickListener((v) -> {
            popupWindow.dismiss();
        });
        // The service action mirrors the service icon click: it shows the cached data, or starts a
        // new request and shows the failure toast.
        serviceTv.setOnClickListener((v) -> {
            popupWindow.dismiss();
            if (userService != null) {
                ServicePopup.getInstance().showService(ProductNameActivity.this, userService);
            } else {
                mPresenter.getUserService("" + AppUtils.getUserId());
                Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /*-----------------------详情页：服务器弹窗---------------------------------*/


    /** 服务器弹窗*/
    private void showServerPopup() {
        // The popup and its views are built only once; their contents are rebuilt below on every
        // open.
        if (serverPopup == null) {
            View pView = LayoutInflater.from(this).inflate(R.layout.popup_goods_list, null);
            serverRadioGroup = pView.findViewById(R.id.pop_goods_server_rd);
            sureTv = pView.findViewById(R.id.pop_goods_sure_tv);
            closeImg = pView.findViewById(R.id.pop_goods_close_tv);
            serverPopup = new PopupWindow(pView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        serverPopup.setTouchable(true);
        serverPopup.setOutsideTouchable(true);
        serverPopup.setFocusable(true);
        serverPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, (float) 0.5);
        serverPopup.showAtLocation(mScrollview, Gravity.CENTER, 0, 0);
        serverPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ProductNameActivity.this, (float) 1);
            }
        });
        // Radio buttons are recreated each time, so the list and its checked state follow
        // serverList and selectedServerId.
        serverRadioGroup.removeAllViews();
        serverRadioGroup.setColumnCount(columnCount);
        new RadioGroup.LayoutParams(ScreenUtils.getScreenWidth(this) / columnCount, RadioGroup.LayoutParams.WRAP_CONTENT);
        int size = serverList.size();
        // Id 0 is the all option and server i gets id i + 1, so the checked-change listener maps
        // back with checkedId - 1. Example: the third server has id 3 and reads serverList.get(2).
        RadioButton btn = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_goods_server_item, null);
        btn.setId(0);
        btn.setText("全部");
        if (selectedServerId == 0) {
            btn.setChecked(true);
        }
        serverRadioGroup.addView(btn);
        for (int i = 0; i < size; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_goods_server_item, null);
            rb.setId(i + 1);
            rb.setText(serverList.get(i).getServer());
            if (i + 1 == selectedServerId) {
                rb.setChecked(true);
            }
            serverRadioGroup.addView(rb);
        }
        // Sizes every cell so that columnCount fit per row: on a 1080 px wide screen, (1080 - 240)
        // / 3 = 280 px wide and 110 px tall, with 20 px margins. The cast requires the group to
        // give its children GridLayout parameters.
        for (int i = 0; i < serverRadioGroup.getChildCount(); i++) {

            View view = serverRadioGroup.getChildAt(i);
            GridLayout.LayoutParams rlp1 = (GridLayout.LayoutParams) view.getLayoutParams();

            rlp1.leftMargin = 20;
            rlp1.rightMargin = 20;
            rlp1.topMargin = 20;
            rlp1.width = (ScreenUtils.getScreenWidth(this) - 240) / columnCount;
            rlp1.height = 110;
            view.setLayoutParams(rlp1);
        }

        // Checking a button only records the choice; goods are reloaded only when the confirm text
        // is tapped.
        serverRadioGroup.setOnCheckedChangeListener(new GridRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(GridRadioGroup group, @IdRes int checkedId) {
                selectedServerId = checkedId;
                if (checkedId == 0) {
                    selectedServer = "";
                } else {
                    selectedServer = serverList.get(checkedId-1).getServer();
                }
            }
        });
        // Confirm resets to page 1, empties goodsList, reloads with the chosen server and scrolls
        // the tab strip to a matching tab when one exists. The empty all filter and servers beyond
        // the first three match no tab, so the strip is left where it is.
        sureTv.setOnClickListener((v) -> {
            page = 1;
            goodsList.clear();
            requestGoods(true);

            serverPopup.dismiss();

            int index = findTabIndex(selectedServer);
            if(index!=-1){
                mTabLayout.setScrollPosition(index,0,true);
            }
        });
        closeImg.setOnClickListener((v) -> {
            serverPopup.dismiss();
        });

    }


    /**
     * Linear search over the tab texts; returns -1 when none equals the given text.
     */
    private int findTabIndex(String text){

        for(int i=0;i<mTabLayout.getTabCount();i++){
            if(mTabLayout.getTabAt(i).getText().equals(text)){
                return i;
            }
        }
        return -1;
    }





    /**
     * Last offset and total reported by onProgress; the pause branch of onViewClicked saves them
     * into the status 7 row.
     */
    private long downloadOffset;
    private long downloadTotal;
    private String downloadPath;
    /**
     * Runs only with a URL. Builds the product's listener, then restores the button label from the
     * stored row for this URL, reattaching or queueing the download where the status calls for it.
     */
    private void setupDownloadButton() {
        if (!TextUtils.isEmpty(product.getDownloadurl())) {
            final String url = product.getDownloadurl();
            product.listener = new DownloadListener() {
                @Override
                public void onCancel(String url) {

                }

                @Override
                public void onFail(String url, int error, String msg) {
                    mBtnDownload.setText("重新下载");
                    downloadTask = new DownloadTask();
                    downloadTask.setId(downloadId);
                    downloadTask.setUrl(url);
                    downloadTask.setPath(downloadPath);
                    downloadTask.setIcon(product.getIcon());
                    downloadTask.setIsGame("1");
                    downloadTask.setGameId(gameId);
                    downloadTask.setStatus(5);
                    downloadTask.setExtra(product.toString());
                    downloadTask.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(downloadTask);
                }

                @Override
                public void onProgress(String url, long offset, long total) {

                    if (total == 0)
                        return;

                    downloadOffset = offset;
                    downloadTotal = total;
                    int progress = (int) (offset * 100f / total);
                    mBtnDownload.setText(progress + "%");
                    downloadTask = new DownloadTask();
                    downloadTask.setId(downloadId);
                    downloadTask.setUrl(url);
                    downloadTask.setPath(downloadPath);
                    downloadTask.setIcon(product.getIcon());
                    downloadTask.setIsGame("1");
                    downloadTask.setGameId(gameId);
                    downloadTask.setOffset(offset);
                    downloadTask.setTotal(total);
                    downloadTask.setProgress(progress);
                    downloadTask.setStatus(1);
                    downloadTask.setExtra(product.toString());
                    downloadTask.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(downloadTask);
                }

                @Override
                public void onComplete(String url, File file) {

                    if (file.exists()) {
                        downloadTask = new DownloadTask();
                        downloadTask.setId(downloadId);
                        downloadTask.setUrl(url);
                        downloadTask.setPath(downloadPath);
                        downloadTask.setIcon(product.getIcon());
                        downloadTask.setIsGame("1");
                        downloadTask.setGameId(gameId);
                        downloadTask.setStatus(2);
                        downloadTask.setExtra(product.toString());
                        downloadTask.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(downloadTask);
                        PackageInfo info = getApplicationContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            String pkgName = info.applicationInfo.packageName;
                            mBtnDownload.setTag(pkgName);
                            if (WindowUtils.isAppInstalled(pkgName)) {
                                mBtnDownload.setText("启动");
                            } else {
                                mBtnDownload.setText("安装");
                            }
                        }
                    } else {
                        mBtnDownload.setText("下载");
                    }
                }
            };

            // Looks the stored row up by exact URL; when no row exists, the label becomes
            // download.
            downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(product.getDownloadurl())).unique();
            if (downloadTask != null) {

                int status = downloadTask.getStatus();
                Log.e("xxxx", "" + status);
                // Maps the stored status code to a label: 0 and 4 to download, 1 and 7 to
                // continue, 2 to install while the file still exists, 3 to launch, 5 to retry and
                // 6 to waiting. Any other code leaves the label unchanged.
                switch (status) {
                    case 0:
                    case 4:
                        mBtnDownload.setText("下载");
                        break;
                    // Status 1 also resumes work: the listener is rebound if the URL is still
                    // running, otherwise a new task is queued.
                    case 1:
                        mBtnDownload.setText("继续");
                        //判断该下载url是否在下载队列,重新设置回调，否则执行继续下载
                        if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(product.getDownloadurl())) {
                            DownloadManager.getInstance(AppUtils.getContext()).setListener(product.getDownloadurl(), product.listener);//重新设置回调
                        } else {
                            DownloadTask2 task = new DownloadTask2(product.getDownloadurl());
                            task.setListener(product.listener);
                            DownloadManager.getInstance(AppUtils.getContext()).enqueue(task);
                        }

                        break;
                    case 2:
                        File file = new File(downloadTask.getPath());
                        if (file.exists()) {
                            mBtnDownload.setText("安装");
                        } else {
                            mBtnDownload.setText("下载");
                        }
                        break;
                    // Status 3 takes the package name from the archive at the stored path. If that
                    // archive is gone or unreadable, the tag stays unset, and a launch tap shows
                    // the empty-package toast and resets the label to download.
                    case 3:
                        mBtnDownload.setText("启动");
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
                    // Status 7 only rebinds the listener; no task is queued here.
                    case 7:
                        mBtnDownload.setText("继续");
                        DownloadManager.getInstance(AppUtils.getContext()).setListener(url, product.listener);//重新设置回调
                        break;
                    default:
                        break;
                }
            } else {
                mBtnDownload.setText("下载");
            }
        }
    }

}
