/*
 * Shows a paged, pull-to-refresh list of games that can be filtered by category and by
 * server-opening time, and opens popups for download channels, discounts, sharing and game
 * accounts. User actions call the injected presenter, and its results come back through the
 * ClassifyView callbacks (showGames, showNoData, setPlatforms, setCategories, showDownloadPopup,
 * showDiscountPopup, showSharePopup, showAccountPopup). The fields page, mServiceIDs and
 * mCategoryIDs build every list request in requestGames. gameList mirrors the adapter rows so that
 * tapped positions can be looked up. The selected game's id, name and icon are stored on a row tap
 * because the popups built later from presenter results read them.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.di.component.AppComponentBuilder;
import com.dalsalor.guardian.di.module.ReportModule;
import com.dalsalor.guardian.mvp.contract.classify.ClassifyView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.HomePresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.DiscountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformGameAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformPopAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements pull-to-refresh through onRefresh, a touch listener that consumes events, and the
 * view callbacks the presenter uses to deliver lists, popups and messages.
 */
public class ClassifyActivity extends com.jess.arms.base.BaseActivity<HomePresenter2> implements SwipeRefreshLayout.OnRefreshListener,
        View.OnTouchListener, ClassifyView {
    @BindView(R.id.game_category_tv)
    TextView mCategoryTv;
    @BindView(R.id.game_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_share)
    ImageView mImageView;
    @BindView(R.id.game_category_layout)
    AutoLinearLayout mCategoryLayout;
    @BindView(R.id.game_service_layout)
    AutoLinearLayout mServiceLayout;
    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.game_rcvlist)
    RecyclerView recyclerView;
    @BindView(R.id.game_top_layout)
    AutoLinearLayout mTopLayout;
    @BindView(R.id.gameservice_tv)
    TextView mServiceTv;
    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;
    /**
     * Rebuilt on every showDownloadPopup call. It is dismissed in onPause and by the download
     * event, and its dismiss listener can open the downloads screen.
     */
    private PopupWindow downloadPopup;
    /**
     * Assigned once when each filter popup is first built, but their click listeners are bound
     * again each time the popup opens.
     */
    TextView confirmServiceButton, confirmCategoryButton;
    /**
     * Server-time filter choices. Each one writes its own label and id into serviceLabel and
     * mServiceIDs when it becomes checked.
     */
    RadioButton todayRadio, tomorrowRadio, historyRadio, otherRadio;

    private static String defaultPageSize = "20";
    /**
     * One-based page number sent with every list request. Refresh and filter confirmation reset it
     * to 1, and load-more increments it first, so after page 1 the next request asks for page 2.
     */
    private int page = 1;
    /**
     * Never reassigned in this class, so the analytics event on row tap is always sent.
     */
    private String platformFilter = "0";
    List<Platform> platforms = new ArrayList<>();
    PopupWindow categoryPopup = null;
    /**
     * Kept in step with the adapter rows: cleared and refilled on a new result, appended on
     * load-more. Tap handlers read isapp_comment and show_bt from it by position, and showNoData
     * checks its size.
     */
    private List<PlatformGameResult.PlatformData.GameMessage> gameList = new ArrayList<>();
    /**
     * Filled by setCategories with clear/addAll, so the same list instance handed to
     * PlatformPopAdapter shows the latest categories.
     */
    private List<CategoryResult.DataBean> categories = new ArrayList<>();
    private boolean loading = false;
    PopupWindow servicePopup = null;
    /**
     * Label for the server-time filter. It is copied to mServiceTv only when the popup's confirm
     * button is pressed.
     */
    private String serviceLabel = "不限开服";
    /**
     * Comma-joined category ids sent with list requests, e.g. "3,7". Starts from the launching
     * intent's categoryId extra, which may be null.
     */
    private String mCategoryIDs = "";
    /**
     * Server-time filter id: "0" for no limit, "1" today, "2" upcoming, "3" history, as set by the
     * radio listeners.
     */
    private String mServiceIDs = "0";
    private String categoryType = "";
    /**
     * Platform id sent with download and discount requests and passed to GameInfoActivity. It
     * stays "0" in this class.
     */
    private String platformId = "0";
    /**
     * Platform lookup by id, filled by setPlatforms. The download and discount adapters and the
     * discount item click use it to resolve platform names.
     */
    private HashMap<String, Platform> platformMap = new HashMap<>();
    private DownloadAdapter downloadAdapter;
    private DiscountAdapter discountAdapter;
    private View downloadPopupView;
    private RecyclerView downloadRecyclerView;
    private ImageView downloadImageView;
    private PopupWindow discountPopup;
    private View discountPopupView;
    private RecyclerView discountRecyclerView;
    private ImageView discountImageView;
    private PlatformGameAdapter gameAdapter;
    private PlatformPopAdapter categoryAdapter;
    private String selectedGameIcon;
    private PopupWindow sharePopup;
    private View sharePopupView;
    private UserServiceResult.DataBean userServiceData;
    private PopupWindow accountPopup;
    private View accountPopupView;
    /**
     * When true, the download popup's dismiss listener opens MyDownloadActivity. The download
     * event sets it, and onPause and onResume clear it.
     */
    boolean openDownloadAfterDismiss = false;
    /**
     * Read from preferences in initData. The value "1" changes the recharge button route, the
     * first-download banner, and the share icon and share target.
     */
    private String rechargeStatus;
    /**
     * Pattern "0" formats with no decimal places, e.g. a rebate of "0.15" times 100 gives about 15
     * and formats as "15".
     */
    DecimalFormat profitFormat = new DecimalFormat("0");
    private String selectedGameName;
    /**
     * Parallel lists of the checked categories' names and ids. Checking adds to both, and
     * unchecking removes the first equal value from each.
     */
    private List<String> selectedCategoryNames = new ArrayList<>();
    private List<String> selectedCategoryIds = new ArrayList<>();
    /**
     * The rebate screen is only opened for rows whose show_bt differs from this value.
     */
    private String showButtonValue = "0";
    /**
     * Set together with selectedGameIcon and selectedGameName on a row button tap, then read when
     * the download or discount results arrive.
     */
    private String selectedGameId;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_classify;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the dependency component from the app component, with a ReportModule that
        // receives this activity as its view, and injects this activity.
        AppComponentBuilder.builder()
                .appComponent(appComponent)
                .reportModule(new ReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showToast(String str) {
        // Shows the text as an error-styled toast on the application context. It is used for the
        // "no discount" message.
        es.dmoral.toasty.Toasty.error(getApplicationContext(), str).show();
    }

    @Override
    public void setPlatforms(List<Platform> list) {
        LogUtils.init();
        LogUtils.debug("", "平台数量：========" + list.size());
        // An empty list leaves the map unchanged. Entries are never cleared, so repeated calls add
        // to the map, and a later platform with the same id replaces the earlier one.
        if (list.size() > 0) {
            for (Platform platform : list) {
                platformMap.put(platform.getId(), platform);

            }
        }
    }

    @Override
    public void showGames(List<PlatformGameResult.PlatformData.GameMessage> list, boolean isNew) {
        // Null or empty results are ignored here, leaving the spinner and load-more state to
        // showNoData.
        if (refreshLayout != null && list != null && list.size() > 0) {
            refreshLayout.setRefreshing(false);
            // A new result replaces the rows and re-enables load-more. The following addAll then
            // leaves gameList holding exactly this page.
            if (isNew) {
                gameList.clear();
                gameAdapter.setNewData(list);
                gameAdapter.setEnableLoadMore(true);
            } else {
                // Appends the page and ends the load-more footer's loading state so the next
                // scroll to the end can request again.
                gameAdapter.addData((Collection) list);
                gameAdapter.loadMoreComplete();
            }
            // Keeps gameList aligned with the adapter so position-based lookups in the tap
            // handlers match the displayed rows.
            gameList.addAll(list);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only rejects a null message.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void showNetworkError() {
        // Stops the refresh spinner and turns off load-more if a page load was running, so the
        // footer does not stay in its loading state after the failure.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (gameAdapter.isLoading()) {
            gameAdapter.setEnableLoadMore(false);
        }
        showMessage("网络异常");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar transparent before the rest of the setup.
        StatusBarUtils.setTransparent(this);
        Intent intent = getIntent();
        // An optional preselected category from the caller. Its name is shown on the filter label
        // only when both the id and the name are present.
        mCategoryIDs = intent.getStringExtra("categoryId");
        categoryType = intent.getStringExtra("categoryType");
        if (!TextUtils.isEmpty(categoryType) && !TextUtils.isEmpty(mCategoryIDs)) {
            mCategoryTv.setText(categoryType);
        }
        // Platforms and categories are fetched up front so that platformMap and the category popup
        // have data before the user needs them.
        mPresenter.getPlatforms();
        mPresenter.getCategories();
        requestGames(true);
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first list load. showGames, showNoData and showNetworkError
        // turn it off.
        refreshLayout.setRefreshing(true);
        // Must be read before the adapter is built, because the adapter takes it as a constructor
        // argument.
        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        LogUtils.init();
        LogUtils.print(TAG, "rechargeStatus==" + rechargeStatus);
        gameAdapter = new PlatformGameAdapter(this, R.layout.rcv_game_item, gameList, rechargeStatus);
        recyclerView.setAdapter(gameAdapter);
        WindowUtils.setLayoutManager(recyclerView, new LinearLayoutManager(this));
        gameAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Looks up the tapped row in the adapter's data. Any exception, such as a
                    // stale position, is logged and the tap does nothing.
                    PlatformGameResult.PlatformData.GameMessage gameMsg = gameAdapter.getData().get(position);
                    String gameId = gameMsg.getGameid();

                    Intent intent = new Intent(ClassifyActivity.this, GameInfoActivity.class);
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("gameIcon", gameMsg.getGameicon());
                    intent.putExtra("gameName", gameMsg.getGamename());
                    intent.putExtra("platformid", platformId);
                    // Sends an analytics event with the game id, name, channel and empty user
                    // fields before opening the detail screen.
                    if (platformFilter.equals("0")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("gameId", gameId);
                        map.put("gameName", gameMsg.getGamename());
                        map.put("platformid", "0");
                        map.put("cid", "" + AppUtils.getChannel());
                        map.put("uid", "");
                        map.put("account", "");
                        map.put("isLogin", "false");

                        MobclickAgent.onEvent(ClassifyActivity.this, "allgame", map);
                    }
                    ClassifyActivity.this.launchActivity(intent);
                } catch (Exception e) {
                    LogUtils.init();
                    LogUtils.debug("", "获取gameID 失败！" + e.toString());
                }
            }
        });
        gameAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped game's icon, name and id in fields, because showDownloadPopup
                // and showDiscountPopup run later when the presenter answers and read them there.
                selectedGameIcon = gameAdapter.getData().get(position).getGameicon();
                selectedGameName = gameAdapter.getData().get(position).getGamename();
                selectedGameId = gameAdapter.getData().get(position).getGameid();
                HashMap<String, String> map = new HashMap<>();
                map.put("gameid", selectedGameId);
                map.put("gamename", selectedGameName);
                switch (view.getId()) {
                    // Download button: records click 20, then asks for the game's download
                    // channels. The answer arrives in showDownloadPopup.
                    case R.id.rcv_essence_download:
                        Statistics.trackClick(ClassifyActivity.this,
                                20,
                                map);
                        if (!TextUtils.isEmpty(selectedGameId) && !TextUtils.isEmpty(platformId)) {
                            mPresenter.getDownloadInfo(selectedGameId, platformId);
                        }
                        break;
                    case R.id.rcv_essence_recharge:
                        // Bounds check against gameList, which supplies the isapp_comment and
                        // show_bt flags for this position.
                        if (position < gameList.size()) {
                            Statistics.trackClick(ClassifyActivity.this,
                                    21,
                                    map);
                            // Three routes: isapp_comment "1" goes to the rebate screen; otherwise
                            // rechargeStatus "1" requests discounts; otherwise the rebate screen
                            // is used again. Both rebate routes are skipped when the row's show_bt
                            // equals showButtonValue.
                            String isapp_comment = gameList.get(position).getIsapp_comment();
                            if ("1".equals(isapp_comment)) {// comment
                                if (!showButtonValue.equals(gameList.get(position).getShow_bt())) {
                                    try {
                                        // The rebate screen needs a logged-in user and receives
                                        // the game name and id. Without login, the login screen
                                        // opens instead.
                                        if (GuardianApplication.isLoggedIn()) {

                                            Intent intent = new Intent(ClassifyActivity.this, CommitRebateActivity.class);
                                            intent.putExtra("gameName", gameAdapter.getData().get(position).getGamename());
                                            intent.putExtra("gameId", gameAdapter.getData().get(position).getGameid());
                                            ClassifyActivity.this.launchActivity(intent);
                                        } else {
                                            ClassifyActivity.this.launchActivity(new Intent(ClassifyActivity.this, LoginActivity.class));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if ("1".equals(rechargeStatus)) {
                                if (!TextUtils.isEmpty(selectedGameId) && !TextUtils.isEmpty(platformId)) {
                                    // The discount list arrives in showDiscountPopup, which builds
                                    // its rows with the stored game icon and name.
                                    mPresenter.getDiscount(selectedGameId, platformId);
                                }
                            } else {
                                if (!showButtonValue.equals(gameList.get(position).getShow_bt())) {
                                    try {
                                        if (GuardianApplication.isLoggedIn()) {
                                            Intent intent = new Intent(ClassifyActivity.this, CommitRebateActivity.class);
                                            intent.putExtra("gameName", gameAdapter.getData().get(position).getGamename());
                                            intent.putExtra("gameId", gameAdapter.getData().get(position).getGameid());
                                            ClassifyActivity.this.launchActivity(intent);
                                        } else {
                                            ClassifyActivity.this.launchActivity(new Intent(ClassifyActivity.this, LoginActivity.class));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
        // Binds the adapter to the list so the empty-view layout id and the load-more listener
        // below can attach to it.
        gameAdapter.bindToRecyclerView(recyclerView);
        gameAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request so the next page is fetched. Refresh
                // and filter changes set it back to 1.
                page++;
                requestGames(false);
                LogUtils.init();
                LogUtils.debug("", "page==" + page);

            }
        }, recyclerView);
        // Layout shown when the adapter has no rows, e.g. after showNoData hands it the empty
        // gameList.
        gameAdapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void setCategories(List<CategoryResult.DataBean> list) {
        // An empty result keeps the previous categories. clear/addAll keeps the list instance the
        // category popup adapter was given.
        if (list.size() > 0) {
            categories.clear();
            categories.addAll(list);
        }
    }

    /**
     * Writes the bitmap to the external storage root as share<channel>.png, compressed as JPEG at
     * quality 100. Errors are printed and ignored.
     */
    protected void saveShareBitmap(Bitmap bmp) {
        final File dir = Environment.getExternalStorageDirectory();
        File fileImage = new File(dir, "share" + AppUtils.getChannel() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(fileImage);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSharePopup(BaseResult shareData) {
        // Closes any share popup still showing. The view and popup are rebuilt on each call with
        // the new link.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.popup_shared, null);
        // These parameters carry a fixed title and text with the link as title URL. The QQ and
        // QZone handlers share them, while the WeChat handlers build their own with the link in
        // every URL field.
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        //分享内容参数
        sp.setTitle("手游折扣充值平台");
        sp.setTitleUrl(shareData.getData());
        sp.setText("海量游戏可直接在App内进行折扣充值");
        // Shows the share link and lets the user copy it.
        TextView showLink = (TextView) sharePopupView.findViewById(R.id.tv_show_link);
        showLink.setText(shareData.getData());
        TextView pasteLink = (TextView) sharePopupView.findViewById(R.id.tv_paste_link);
        shareData.getData();
        pasteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Honeycomb the older text ClipboardManager is used; later versions put the
                // link on the clipboard as plain-text ClipData with no label.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(shareData.getData());
                } else {
                    // 得到剪贴板管理器
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, shareData.getData()));
                }
                Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                sharePopup.dismiss();
            }
        });
        // One callback for all four share targets: success and failure go to showMessage, and
        // cancellation is ignored.
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                showMessage("分享成功");
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                showMessage("分享失败");
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
            }
        };

        sharePopupView.findViewById(R.id.rl_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(listener);
                qq.share(sp);
            }
        });
        sharePopupView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                //分享内容参数
                sp.setTitle("手游折扣充值平台");
                sp.setText(shareData.getData());
                sp.setTitleUrl(shareData.getData());
                sp.setSite(shareData.getData());
                sp.setSiteUrl(shareData.getData());
                sp.setUrl(shareData.getData());
                cn.sharesdk.framework.Platform wc = ShareSDK.getPlatform(Wechat.NAME);
                wc.setPlatformActionListener(listener);
                wc.share(sp);
            }
        });
        sharePopupView.findViewById(R.id.rl_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                //分享内容参数
                sp.setTitle("手游折扣充值平台");
                sp.setText(shareData.getData());
                sp.setTitleUrl(shareData.getData());
                sp.setSite(shareData.getData());
                sp.setSiteUrl(shareData.getData());
                sp.setUrl(shareData.getData());
                cn.sharesdk.framework.Platform wechatPyq = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatPyq.setPlatformActionListener(listener);
                wechatPyq.SSOSetting(false);
                // The moments share needs an image file. It is created from a bundled picture only
                // when the file is missing, written synchronously on this click, and reused by
                // later shares.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.guid_view4);
                File dir = Environment.getExternalStorageDirectory();
                String shareImage = "share" + AppUtils.getChannel() + ".png";
                File fileImage = new File(dir, shareImage);
                if (!fileImage.exists()) {
                    Toast.makeText(getApplicationContext(), "正在生成分享，请稍后", Toast.LENGTH_SHORT).show();
                    saveShareBitmap(bitmap);
                }
                sp.setImagePath(fileImage.getAbsolutePath());
                sp.setShareType(4);
                wechatPyq.share(sp);
            }
        });
        sharePopupView.findViewById(R.id.rl_kj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.sharesdk.framework.Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(listener);
                qzone.share(sp);
            }
        });
        // Full width at the bottom of the screen and focusable. The background drawable, together
        // with outside touch, lets a tap outside close it.
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.Animation);
        sharePopup.setTouchable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        // Dims the window to half alpha. The dismiss listener restores full alpha, the same
        // pattern every popup here follows.
        WindowUtils.setBackgroundAlpha(this, 0.5f);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ClassifyActivity.this, 1f);
            }
        });
    }


    @Override
    public void showAccountPopup(GameAccountResult accountResult) {
        // A null result shows nothing. Otherwise a fresh popup is built showing the account and
        // password.
        if (accountResult != null) {
            accountPopupView = LayoutInflater.from(this).inflate(R.layout.popup_game_account, null);
            TextView confirmButton = (TextView) accountPopupView.findViewById(R.id.btn_ensure);
            TextView accountTv = (TextView) accountPopupView.findViewById(R.id.tv_account);
            TextView passwordTv = (TextView) accountPopupView.findViewById(R.id.tv_password);
            TextView remarkTv = (TextView) accountPopupView.findViewById(R.id.tv_remark);
            accountTv.setText("账号 ：" + accountResult.getData().getAccount());
            passwordTv.setText("密码" + " ：" + accountResult.getData().getPassword());
            // The remark line is hidden when the remark is empty.
            if (TextUtils.isEmpty(accountResult.getData().getRemark())) {
                remarkTv.setVisibility(View.GONE);
            } else {
                remarkTv.setText(accountResult.getData().getRemark());
            }
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountPopup.dismiss();
                }
            });
            // Popup width is 80% of the screen, e.g. 1080 px wide gives 864.
            int width = (int) (ScreenUtils2.getScreenWidth(this) * 0.8);
            accountPopup = new PopupWindow(accountPopupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            accountPopup.setAnimationStyle(R.style.LeftAnimation);
            accountPopup.setTouchable(true);
            accountPopup.setOutsideTouchable(true);
            accountPopup.setBackgroundDrawable(new BitmapDrawable());
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.setBackgroundAlpha(ClassifyActivity.this, 1f);
                }
            });
            WindowUtils.setBackgroundAlpha(this, 0.5f);
            // Centered in the window that holds the top layout, after the background has been
            // dimmed.
            accountPopup.showAtLocation(mTopLayout, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void setUserServiceData(UserServiceResult.DataBean data) {
        // Cached for the no-download popup's customer-service button.
        userServiceData = data;
    }

    private void showCategoryPopup(View view) {
        // Built only on first use. Later openings reuse the same view and adapter, so checked
        // boxes and the selected lists carry over between openings.
        if (categoryPopup == null) {
            View categoryView = LayoutInflater.from(this).inflate(R.layout.popup_game_category, null);
            RecyclerView categoryRecycler = (RecyclerView) categoryView.findViewById(R.id.game_pop_category_recyclerview);
            confirmCategoryButton = (TextView) categoryView.findViewById(R.id.game_pop_category_btn);
            categoryAdapter = new PlatformPopAdapter(categories);
            // Shows categories in a four-column grid.
            categoryRecycler.setLayoutManager(new GridLayoutManager(this, 4));
            categoryRecycler.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {

                @Override
                public void onItemClick(View v, int viewType, Object data, int position) {
                    // The tapped item view is cast to CheckBox. Its state after the click decides
                    // whether the category is added to or removed from the selection.
                    boolean cbCategory = ((CheckBox) v).isChecked();

                    if (cbCategory) {
                        selectedCategoryNames.add(((CategoryResult.DataBean) data).getCategory_name());
                        selectedCategoryIds.add(((CategoryResult.DataBean) data).getId());
                    } else {
                        selectedCategoryIds.remove(((CategoryResult.DataBean) data).getId());
                        selectedCategoryNames.remove(((CategoryResult.DataBean) data).getCategory_name());
                    }
                }
            });
            categoryPopup = new PopupWindow(categoryView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Rebound on each opening. It joins the selected ids with commas, e.g. selecting "3" then
        // "7" gives "3,7", and no selection gives an empty string.
        confirmCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCategoryIDs = "";
                if (selectedCategoryIds.size() > 0) {
                    for (String id : selectedCategoryIds.toArray(new String[selectedCategoryIds.size()])) {
                        mCategoryIDs = !TextUtils.isEmpty(mCategoryIDs) ? mCategoryIDs + "," + id : id;
                    }
                }

                LogUtils.init();
                LogUtils.print("mCategoryID==", mCategoryIDs + " ");
                if (selectedCategoryNames.size() > 0) {
                    // The label shows the most recently added name, e.g. checking A then B shows
                    // B.
                    mCategoryTv.setText(selectedCategoryNames.get(selectedCategoryNames.size() - 1).toString());
                } else {
                    // With nothing selected, the label returns to the default text.
                    mCategoryTv.setText("游戏分类");
                    selectedCategoryIds.clear();
                    selectedCategoryNames.clear();
                }
                // A filter change always starts again from page 1 as a new result, and the old
                // rows are dropped from gameList.
                page = 1;
                requestGames(true);
                gameList.clear();
                categoryPopup.dismiss();
            }
        });
        categoryPopup.setTouchable(true);
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setFocusable(true);
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, 0.5f);
        // Shown at the top of the window that contains the given view.
        categoryPopup.showAtLocation(view, Gravity.TOP, 0, 0);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ClassifyActivity.this, 1f);
            }
        });
    }


    /**
     * Sends channel, server filter, category ids and page to the presenter. isRefresh is passed
     * through so the result can replace the rows rather than append to them.
     */
    private void requestGames(boolean isRefresh) {
        LogUtils.init();
        LogUtils.debug("", "refreshGame:===page==" + page + ",mServiceIDs==" + mServiceIDs + ",mCategoryIDs==" + mCategoryIDs + ",isRefresh==" + isRefresh);
        mPresenter.getPlatformGames("" + AppUtils.getChannel(), mServiceIDs, mCategoryIDs, "" + page, isRefresh);
    }

    private void showServicePopup(View view) {
        // Built once and reused, so the radio selection stays the same between openings.
        if (servicePopup == null) {
            View serviceView = LayoutInflater.from(this).inflate(R.layout.popup_game_service_time, null);
            todayRadio = (RadioButton) serviceView.findViewById(R.id.game_pop_service_today_btn);
            tomorrowRadio = (RadioButton) serviceView.findViewById(R.id.game_pop_service_tomorrow_btn);
            historyRadio = (RadioButton) serviceView.findViewById(R.id.game_pop_service_history_btn);
            confirmServiceButton = (TextView) serviceView.findViewById(R.id.game_pop_service_btn);
            otherRadio = (RadioButton) serviceView.findViewById(R.id.game_pop_service_other_btn);
            servicePopup = new PopupWindow(serviceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Each listener acts only when its own button becomes checked, so the uncheck events of
        // the other buttons do not overwrite the choice. mServiceIDs changes at once, and only the
        // label waits for confirmation.
        todayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (todayRadio.isChecked()) {
                    serviceLabel = "今日开服";
                    mServiceIDs = "1";
                }
            }
        });
        tomorrowRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (tomorrowRadio.isChecked()) {
                    serviceLabel = "即将开服";
                    mServiceIDs = "2";
                }
            }
        });
        historyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (historyRadio.isChecked()) {
                    serviceLabel = "历史开服";
                    mServiceIDs = "3";
                }
            }
        });
        otherRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (otherRadio.isChecked()) {
                    serviceLabel = "不限开服";
                    mServiceIDs = "0";
                }
            }
        });
        // Shows the chosen label, resets to page 1 and requests a fresh list.
        confirmServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServiceTv.setText(serviceLabel);
                page = 1;
                requestGames(true);
                gameList.clear();
                LogUtils.init();
                LogUtils.print("id==", mServiceIDs + " ");
                servicePopup.dismiss();
            }
        });
        servicePopup.setTouchable(true);
        servicePopup.setOutsideTouchable(true);
        servicePopup.setFocusable(true);
        servicePopup.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, 0.5f);
        servicePopup.showAtLocation(view, Gravity.TOP, 0, 0);
        servicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ClassifyActivity.this, 1f);
            }
        });
    }

    /**
     * Built new on each call. The local popup is captured by the button listeners so they can
     * close it.
     */
    private void showNoDownloadPopup() {
        View noDownloadView = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView cancelTv = (TextView) noDownloadView.findViewById(R.id.pop_download_cancel_tv);
        TextView serviceTv = (TextView) noDownloadView.findViewById(R.id.pop_download_service_tv);
        PopupWindow popup = new PopupWindow(noDownloadView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, 0.5f);
        popup.showAtLocation(mTopLayout, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ClassifyActivity.this, 1f);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // With cached service data the service dialog opens directly. Otherwise the data
                // is requested and a failure toast is shown, so the user has to tap again once
                // setUserServiceData has stored it.
                if (userServiceData != null) {
                    ServicePopup.getInstance().showService(ClassifyActivity.this, userServiceData);
                } else {
                    mPresenter.getUserService();
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * One handler for the category filter, server filter, search entry points and share button.
     * Each records its own click id first.
     */
    @OnClick({R.id.game_category_layout, R.id.game_service_layout, R.id.iv_share, R.id.public_topbar_search_layout, R.id.btn_public_edit_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.game_category_layout:
                Statistics.trackClick(this, 22);
                // With no categories loaded yet, the popup is not opened and a fetch is sent
                // instead, so the next tap can open it.
                if (categories.size() > 0) {
                    showCategoryPopup(mTopLayout);
                } else {
                    mPresenter.getCategories();
                }
                break;
            case R.id.game_service_layout:
                Statistics.trackClick(this, 23);
                showServicePopup(mTopLayout);
                break;
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                Statistics.trackClick(this, 25);
                Intent intent = new Intent(this, SearchActivity.class);
                this.startActivity(intent);
                break;
            case R.id.iv_share:
                Statistics.trackClick(this, 24);
                // Sharing requires login. When subcid is 0 and rechargeStatus is "1", the
                // profit-share screen opens; otherwise the presenter fetches the link for
                // showSharePopup.
                if (!GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(this, LoginActivity.class));
                } else {
                    LogUtils.init();
                    LogUtils.print("id==", AppConstants.subcid + ",mRechargeStatus==" + rechargeStatus);
                    if (AppConstants.subcid == 0 && "1".equals(rechargeStatus)) {
                        launchActivity(new Intent(this, ShareProfitActivity.class));
                    } else {
                        mPresenter.share();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the flag before dismissing so that leaving the screen does not open the downloads
        // screen from the dismiss listener.
        if (downloadPopup != null && downloadPopup.isShowing()) {
            openDownloadAfterDismiss = false;
            downloadPopup.dismiss();
        }
    }

    /**
     * Runs on the main thread for the event-bus tag. It sets the flag first so that the dismiss
     * listener opens the downloads screen. With no popup the flag stays set until onPause or
     * onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_download_activity")
    public void onReceive(String text) {
        openDownloadAfterDismiss = true;
        if (downloadPopup != null)
            downloadPopup.dismiss();
    }


    @Override
    public void showDownloadPopup(final List<DownloadInfoResult.DownloadInfo> downloadInfos) {
        // The previous popup is dismissed first, which also runs its dismiss listener.
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
        }
        if (downloadInfos != null && downloadInfos.size() > 0) {
            downloadPopupView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            downloadRecyclerView = (RecyclerView) downloadPopupView.findViewById(R.id.rcv_popup);
            downloadImageView = (ImageView) downloadPopupView.findViewById(R.id.img_popup);
            // The banner image is shown only once, on the first download popup while
            // rechargeStatus is "1", and a preference records that it has been shown.
            if (!PreferenceUtils.getBoolean(this, "first_download") && "1".equals(rechargeStatus)) {
                downloadImageView.setImageResource(R.drawable.game_pop_download_bg);
                PreferenceUtils.putBoolean(this, "first_download", true);
            }
            // The adapter receives the stored game selection, platformMap and platformId to build
            // its rows.
            downloadAdapter = new DownloadAdapter(this, R.layout.popup_item_download, downloadInfos, selectedGameId, platformMap, selectedGameIcon, platformId, rechargeStatus);
            downloadAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_item_account:
                            DownloadInfoResult.DownloadInfo downloadInfo = downloadAdapter.getData().get(position);
                            // Requests the account for this channel row, which shows up in
                            // showAccountPopup, and closes the download popup.
                            mPresenter.getGameAccount("" + downloadInfo.getPfgameid(), "" + downloadInfo.getGaid());
                            if (downloadPopup.isShowing()) {
                                downloadPopup.dismiss();
                            }
                            break;
                        case R.id.btn_item_download:
                                // A row with status 2 swaps this popup for the no-download popup.
                                // Other statuses do nothing in this handler.
                                if (downloadInfos.get(position).getStatus() == 2) {
                                    if (downloadPopup.isShowing()) {
                                        downloadPopup.dismiss();
                                    }
                                    showNoDownloadPopup();
                                }
                            break;
                        case R.id.layout_download_activity:


                            try {
                                // The rebate is scaled to a whole-number percentage, e.g. "0.15"
                                // becomes "15", and sent with the URI-encoded game name to the web
                                // screen. A missing or non-numeric rebate throws, is logged, and
                                // opens nothing.
                                String ratio = downloadInfos.get(position).getRebate();
                                String ratios = profitFormat.format(Float.valueOf(ratio) * 100);
                                Intent intent = new Intent(ClassifyActivity.this, WebActivity.class);
                                String url = "https://app.portal.example/Index/index/activity?gamename=" + Uri.encode(selectedGameName) + "&profit=" + ratios;
                                intent.putExtra("url", url);
                                com.jess.arms.utils.UiUtils.startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.print("", "获取比例异常");
                            }
                            break;
                    }
                }
            });
            downloadRecyclerView.setAdapter(downloadAdapter);
            downloadRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            downloadPopup = new PopupWindow(downloadPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            downloadPopup.setAnimationStyle(R.style.Animation);
            downloadPopup.setTouchable(true);
            downloadPopup.setOutsideTouchable(true);
            downloadPopup.setBackgroundDrawable(new BitmapDrawable());
            downloadPopup.showAtLocation(mTopLayout, Gravity.BOTTOM, 0, 0);
            WindowUtils.setBackgroundAlpha(this, 0.5f);
            downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, removes the download manager listener registered under each
                    // row's download URL, restores the background, and opens the downloads screen
                    // if requested.
                    if (downloadAdapter != null && downloadRecyclerView != null) {
                        for (DownloadInfoResult.DownloadInfo downloadInfo : downloadAdapter.getData()) {
                            DownloadManager.getInstance(AppUtils.getApplication()).removeListener(downloadInfo.getDownload_url());
                        }
                    }
                    WindowUtils.setBackgroundAlpha(ClassifyActivity.this, 1f);
                    if (openDownloadAfterDismiss)
                        ClassifyActivity.this.launchActivity(new Intent(ClassifyActivity.this, MyDownloadActivity.class));
                }
            });
        } else {
            showMessage("暂无下载，请联系客服");
        }
    }

    @Override
    public void showDiscountPopup(final List<DiscountResult.Discount> discounts) {
        if (discountPopup != null && discountPopup.isShowing()) {
            discountPopup.dismiss();
        }
        if (discounts != null && discounts.size() > 0) {
            discountPopupView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            discountRecyclerView = (RecyclerView) discountPopupView.findViewById(R.id.rcv_popup);
            discountImageView = (ImageView) discountPopupView.findViewById(R.id.img_popup);
            // The first-discount banner is shown once, tracked by its own preference flag.
            if (!PreferenceUtils.getBoolean(this, "first_discount")) {
                discountImageView.setImageResource(R.drawable.game_pop_pay_bg);
                PreferenceUtils.putBoolean(this, "first_discount", true);
            }
            discountAdapter = new DiscountAdapter(this, R.layout.popup_item_discount, discounts, platformMap, selectedGameIcon, selectedGameName, rechargeStatus);
            discountAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Opens the charge screen for the tapped discount row. The platform name is
                    // looked up in platformMap and falls back to an empty string when the id is
                    // unknown.
                    Intent intent = new Intent(ClassifyActivity.this, ChargeDetailReWriteActivity.class);
                    DiscountResult.Discount discount = (DiscountResult.Discount) adapter.getData().get(position);
                    intent.putExtra("gameId", discount.getGameid());
                    intent.putExtra("pid", discount.getPlatformid());
                    if (platformMap != null && platformMap.get(discount.getPlatformid()) != null) {
                        intent.putExtra("platformName", platformMap.get(discount.getPlatformid()).getName());
                    } else {
                        intent.putExtra("platformName", "");
                    }
                    intent.putExtra("gameName", discount.getGamename());
                    intent.putExtra("firstDiscount", discount.getFrist_discount());
                    intent.putExtra("refillDiscount", discount.getRefill_discount());
                    ClassifyActivity.this.launchActivity(intent);
                }
            });
            discountRecyclerView.setAdapter(discountAdapter);
            discountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            discountPopup = new PopupWindow(discountPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            discountPopup.setAnimationStyle(R.style.Animation);
            discountPopup.setTouchable(true);
            discountPopup.setOutsideTouchable(true);
            discountPopup.setBackgroundDrawable(new BitmapDrawable());
            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.setBackgroundAlpha(ClassifyActivity.this, 1f);
                }
            });
            WindowUtils.setBackgroundAlpha(this, 0.5f);
            discountPopup.showAtLocation(mTopLayout, Gravity.BOTTOM, 0, 0);
        } else {
            // An empty or null discount list shows an error toast instead of a popup.
            showToast("没有折扣信息");
        }
    }

    @Override
    public void showNoData() {
        // Called when a request returns no rows. With rows already shown, it marks the end of the
        // list; with none, it hands the empty gameList to the adapter so the empty view appears,
        // and ends load-more.
        LogUtils.init();
        LogUtils.debug("", "platformList:===" + gameList.size());
        refreshLayout.setRefreshing(false);
        if (gameList.size() > 0) {
            gameAdapter.loadMoreEnd();
            gameAdapter.notifyDataSetChanged();
        } else {

            LogUtils.init();
            LogUtils.debug("", "showNoMore======mGameAdapter");
            gameAdapter.setNewData(gameList);

            recyclerView.removeAllViews();
            gameAdapter.loadMoreEnd();
            gameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always goes back to page 1 with a replacing request.
        page = 1;
        requestGames(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true, consuming every touch event for any view this listener is attached to.
        return true;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any pending downloads-screen request, then picks the share icon using the same
        // subcid and rechargeStatus test the share button uses to choose its target.
        openDownloadAfterDismiss = false;
        if (AppConstants.subcid == 0 && "1".equals(rechargeStatus)) {
            mImageView.setImageResource(R.drawable.share_02);
        } else {
            mImageView.setImageResource(R.drawable.share_01);
        }
    }
}
