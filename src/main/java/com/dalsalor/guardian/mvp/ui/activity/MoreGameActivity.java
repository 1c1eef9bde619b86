/*
 * Shows a paged, pull-to-refresh list of games for the category given in the launching intent, and
 * from each row opens popups for download channels, recharge discounts or game account details.
 * initData reads the intent extras and the stored recharge status, asks the presenter for
 * platforms and the first page, then builds the adapter; the presenter answers through the View2
 * callbacks such as showMoreGames, showDownloadInfo and showDiscounts. A row button click first
 * stores that row's icon, name and id in fields, and the popups built later by the presenter
 * callbacks read those fields, so the click must come before the callback it triggers. page counts
 * loaded pages, and openDownloadOnDismiss links an event-bus message to the download popup's
 * dismiss handler.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.MoreGameComponent;
import com.dalsalor.guardian.di.module.ProfileModule;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameEntity;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GamePresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.DiscountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.MoreGameAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the view side of the presenter contract and as the swipe layout's refresh listener, so a
 * pull-down gesture lands in onRefresh.
 */
public class MoreGameActivity extends com.jess.arms.base.BaseActivity<GamePresenter2>
        implements SwipeRefreshLayout.OnRefreshListener, PlatformContract.View2 {

    @BindView(R.id.rcv_message)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Set only by initAdapter when style is 1, as part of the list header; showMoreGames touches
     * it only under the same style check, so with style 2 it stays unset and unused.
     */
    ImageView advertiseImage;
    MoreGameAdapter gameAdapter;
    /**
     * Backing list shared with gameAdapter; click handlers index into it by adapter position, so
     * it must hold the same items, in the same order, as the adapter shows.
     */
    List<MoreGameEntity> gameList;
    /**
     * Read from preferences in initData; the value "1" sends row recharge clicks to the discount
     * popup and allows the first-download guide image.
     */
    private String rechargeStatus;
    /**
     * Set by the event-bus handler just before it dismisses the download popup, so the dismiss
     * handler opens MyDownloadActivity; onResume and onPause clear it again.
     */
    boolean openDownloadOnDismiss = false;
    private String gameIcon;//游戏图标
    private String gameName;//游戏名字
    private String gameId;//游戏id
    /**
     * Nothing in this class changes it, so every discount, download and game-info request uses
     * "0".
     */
    private String platformId = "0";
    private String title;//游戏标题
    private String key;//key，传参参数
    /**
     * initData clamps any extra other than 1 or 2 to 1, so later checks only have to test for 1.
     */
    private int style = 1;//样式，只取 1 或 2
    /**
     * Row buttons act only when the row's show_bt value differs from this, so rows with show_bt
     * "0" ignore the rebate button.
     */
    private String hiddenShowBt = "0";

    /**
     * One-based page number sent to the presenter; load-more increments it before each request and
     * onRefresh resets it to 1, so after two load-more calls it reads 3 until the next pull.
     */
    private int page = 1;
    /**
     * Platform lookup by id, filled by showPlatforms and handed to both popup adapters; the
     * discount click reads a platform name from it.
     */
    private HashMap<String, Platform> platformMap = new HashMap<>();
    /**
     * Pattern "0" prints a number with no decimals, used to turn a rebate fraction into a whole
     * percentage for the activity page.
     */
    DecimalFormat rebateFormat = new DecimalFormat("0");
    private DownloadAdapter downloadAdapter;
    private PopupWindow downloadPopup;
    private View downloadPopupView;
    private RecyclerView downloadRecyclerView;
    private ImageView downloadImage;

    private DiscountAdapter discountAdapter;
    private PopupWindow discountPopup;
    private View discountPopupView;
    private RecyclerView discountRecyclerView;
    private ImageView discountImage;

    private PopupWindow accountPopup;
    private View accountPopupView;

    /**
     * 客服
     */
    private UserServiceResult.DataBean userService;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the layout resource that the base activity inflates and binds the fields above
        // against.
        return R.layout.activity_message_center;
    }

    /**
     * The switch holds only the back button, which closes the screen.
     */
    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showEmpty() {

        // Stops the spinner before telling the adapter there are no further pages, so a pull that
        // returns nothing does not leave the indicator running.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        // Marks the list as fully loaded, which stops further load-more requests until
        // setEnableLoadMore is called again.
        gameAdapter.loadMoreEnd();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to the framework helper that starts the
        // activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showGameAccount(GameAccountResult gameAccountResult) {

        // A null result shows nothing; a non-null one inflates a fresh popup each call, replacing
        // the reference in accountPopup.
        if (gameAccountResult != null) {
            accountPopupView = LayoutInflater.from(this).inflate(R.layout.popup_game_account, null);

            TextView btn_ensure = (TextView) accountPopupView.findViewById(R.id.btn_ensure);
            TextView tv_account = (TextView) accountPopupView.findViewById(R.id.tv_account);
            TextView tv_password = (TextView) accountPopupView.findViewById(R.id.tv_password);
            TextView tv_remark = (TextView) accountPopupView.findViewById(R.id.tv_remark);

            tv_account.setText("账号 ：" + gameAccountResult.getData().getAccount());
            tv_password.setText("密码 ：" + gameAccountResult.getData().getPassword());

            // An empty or null remark hides its line instead of leaving a blank row in the popup.
            if (TextUtils.isEmpty(gameAccountResult.getData().getRemark())) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setText(gameAccountResult.getData().getRemark());
            }

            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refers to the field, which is assigned below before the popup is shown, so
                    // by the time the button can be tapped it holds this popup.
                    accountPopup.dismiss();
                }
            });

            // Width is 80 percent of the screen, cast down to whole pixels: a 1080 pixel wide
            // screen gives 864.
            accountPopup = new PopupWindow(accountPopupView, (int) (ScreenUtils2.getScreenWidth(this) * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            accountPopup.setAnimationStyle(R.style.LeftAnimation);
            accountPopup.setTouchable(true);
            accountPopup.setOutsideTouchable(true);
            // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            accountPopup.setBackgroundDrawable(new BitmapDrawable());
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {// 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    WindowUtils.setBackgroundAlpha(MoreGameActivity.this, 1f);
                }
            });
            // Dims the activity to half opacity while the popup is up; every dismiss path restores
            // it to 1 through the listener set above.
            WindowUtils.setBackgroundAlpha(this, 0.5f);
            accountPopup.showAtLocation(mSwipeLayout, Gravity.CENTER, 0, 0);

        }
    }

    @Override
    public void showMoreGames(MoreGameResult.DataBeanX allGameResult, boolean isRefresh) {
        // A null result, an empty page or a missing swipe layout takes the else branch, which only
        // empties gameList.
        if (null != mSwipeLayout && null != allGameResult
                && allGameResult.getData().size() > 0) {
            mSwipeLayout.setRefreshing(false);
            // A refresh replaces the list and re-enables load-more, while a later page is appended
            // and reported as complete so the adapter can ask for the next one.
            if (isRefresh) {
                gameList.clear();
                for (int i = 0; i < allGameResult.getData().size(); i++) {
                    // Each item is wrapped with the current style so the multi-type adapter can
                    // choose the matching row layout.
                    gameList.add(new MoreGameEntity(style, allGameResult.getData().get(i)));
                }
                gameAdapter.setNewData(gameList);
                gameAdapter.setEnableLoadMore(true);
                if (allGameResult.getAdvertise() != null) {
                    // The advert header exists only for style 1, so the image is loaded only then;
                    // an empty image URL falls back to a fixed background.
                    if (style == 1) {//顶部样式
                        if (!TextUtils.isEmpty(allGameResult.getAdvertise().getImg())) {
                            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                                    .url(allGameResult.getAdvertise().getImg())
                                    .placeholder(R.mipmap.icon_game_default)
                                    .errorPic(R.mipmap.icon_game_default)
                                    .cacheStrategy(3)
                                    .imageView(advertiseImage)
                                    .build());
                        } else {
                            advertiseImage.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
                        }
                    }
                }
            } else {
                for (int i = 0; i < allGameResult.getData().size(); i++) {
                    gameList.add(new MoreGameEntity(style, allGameResult.getData().get(i)));
                }
                // The adapter was given gameList on refresh, so appending to that same list and
                // notifying is enough to show the new rows.
                gameAdapter.notifyDataSetChanged();
                gameAdapter.loadMoreComplete();
            }
        } else {
            gameList.clear();
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean userService) {
        // Cached so the contact-support button in the no-download popup can open the service popup
        // without another request.
        this.userService = userService;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injection component with this activity as the view for ProfileModule, which
        // fills mPresenter before initData uses it.
        MoreGameComponent
                .builder()
                .appComponent(appComponent)
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Every presenter message is shown as an error-style toast, whatever its content.
        es.dmoral.toasty.Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showPlatforms(List<Platform> platforms) {
        // Later platforms with the same id overwrite earlier ones; an empty list leaves the map
        // untouched.
        if (platforms.size() > 0) {
            for (Platform platform : platforms) {
                platformMap.put(platform.getId(), platform);
            }
        }
    }


    @Override
    public void onRefreshDone() {
        // Called when a request fails: it stops the refresh spinner, turns off load-more if a page
        // was loading so the footer does not keep retrying, then shows an error toast.
        if (null != mSwipeLayout) {
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
            if (gameAdapter.isLoading()) {
                gameAdapter.setEnableLoadMore(false);
            }
        }
        showMessage("网络异常");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);

        title = getIntent().getStringExtra("name");
        key = getIntent().getStringExtra("key");
        // Default 1 is used when the intent carries no style; an out-of-range value such as 5 is
        // reset to 1 just below.
        style = getIntent().getIntExtra("style", 1);
        if (style != 1 && style != 2) {
            style = 1;
        }
        // Read once here; the adapters created later receive this same value.
        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.log(TAG, "rechargeStatus==" + rechargeStatus);
        gameList = new ArrayList<>();
        // Shows the spinner at once because the first page is requested below with the refresh
        // flag set.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this);
        mTitleTv.setText(title);
        LogUtils.log("", "mTitle==" + title + ",mKey==" + key + ",mStyle==" + style);
        // Platforms are requested before the first game page so platformMap is usually filled
        // before any popup needs it.
        mPresenter.getPlatforms();
        // The true flag makes showMoreGames replace the list rather than append to it.
        mPresenter.getMoreGames(key, page + "", true);
        initAdapter();
    }

    /**
     * 初始化多类型adapter
     */
    private void initAdapter() {
        // The adapter and its load-more listener are created once; the click listeners and header
        // below are attached on each call, and initData calls this once.
        if (gameAdapter == null) {
            gameAdapter = new MoreGameAdapter(this, rechargeStatus);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(gameAdapter);
            gameAdapter.bindToRecyclerView(mRecyclerView);
            gameAdapter.setEmptyView(R.layout.rcv_empty_view);
            gameAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Increments page before asking for it and sends false so the result is
                    // appended; on failure onRefreshDone turns load-more off.
                    gameAdapter.setEnableLoadMore(true);
                    page++;
                    mPresenter.getMoreGames(key, page + "", false);
                }
            }, mRecyclerView);
        }

        /**
         * 充值、下载按钮
         */
        gameAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // These row values are stored in fields because showDownloadInfo and
                // showDiscounts, called later by the presenter, read them to build their popups.
                gameIcon = gameList.get(position).getDataBeanX().getGameicon();
                gameName = gameList.get(position).getDataBeanX().getGamename();
                gameId = "" + gameList.get(position).getDataBeanX().getClassifygameid();
                switch (view.getId()) {
                    case R.id.rcv_essence_recharge:
                    case R.id.tv_top_game_change:
                        // Rows marked "1" always go to the rebate screen; other rows go to the
                        // discount popup when rechargeStatus is "1" and to the rebate screen
                        // otherwise.
                        if ("1".equals(gameList.get(position).getDataBeanX().getIsapp_comment())) {
                            if (!hiddenShowBt.equals(gameList.get(position).getDataBeanX().getShow_bt())) {
                                try {
                                    // Signed-in users open CommitRebateActivity with the game name
                                    // and id; others are sent to LoginActivity first.
                                    if (GuardianApplication.isLoggedIn()) {
                                        Intent intent = new Intent(MoreGameActivity.this, CommitRebateActivity.class);
                                        intent.putExtra("gameName", gameList.get(position).getDataBeanX().getGamename());
                                        intent.putExtra("gameId", gameId);
                                        MoreGameActivity.this.launchActivity(intent);
                                    } else {
                                        MoreGameActivity.this.launchActivity(new Intent(MoreGameActivity.this, LoginActivity.class));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if ("1".equals(rechargeStatus)) {
                                // Both ids must be non-empty before the discount request is made.
                                if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(platformId)) {
                                    mPresenter.getDiscounts(gameId, platformId);
                                }
                            } else {
                                if (!hiddenShowBt.equals(gameList.get(position).getDataBeanX().getShow_bt())) {
                                    try {
                                        if (GuardianApplication.isLoggedIn()) {
                                            Intent intent = new Intent(MoreGameActivity.this, CommitRebateActivity.class);
                                            intent.putExtra("gameName", gameList.get(position).getDataBeanX().getGamename());
                                            intent.putExtra("gameId", gameId);
                                            MoreGameActivity.this.launchActivity(intent);
                                        } else {
                                            MoreGameActivity.this.launchActivity(new Intent(MoreGameActivity.this, LoginActivity.class));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.rcv_essence_download:
                    case R.id.tv_top_game_download:
                        // Download info is requested for the clicked row; its answer arrives in
                        // showDownloadInfo, which reads the fields just set.
                        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(platformId)) {
                            mPresenter.getDownloadInfo(gameId, platformId);
                        }
                        break;
                }
            }
        });

        /**
         * 整体
         */
        gameAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere else on the row opens the game detail screen with that row's id,
                // icon and name.
                Intent intent = new Intent(MoreGameActivity.this, GameInfoActivity.class);
                intent.putExtra("gameId", "" + gameList.get(position).getDataBeanX().getClassifygameid());
                intent.putExtra("gameIcon", gameList.get(position).getDataBeanX().getGameicon());
                intent.putExtra("gameName", gameList.get(position).getDataBeanX().getGamename());
                intent.putExtra("platformid", platformId);
                MoreGameActivity.this.launchActivity(intent);
            }
        });
        // The header view is inflated here and kept in advertiseImage so showMoreGames can load
        // the advert into it later.
        if (style == 1) {//顶部样式显示
            View viewAdvertise = View.inflate(this, R.layout.view_home_advertise, null);
            advertiseImage = (ImageView) viewAdvertise.findViewById(R.id.home_advertise_img);
            gameAdapter.addHeaderView(viewAdvertise);
        }
    }

    @Override
    public void showDownloadInfo(final List<DownloadInfoResult.DownloadInfo> downloadInfos) {

        // Any download popup still on screen is closed first so only one is open at a time.
        if (null != downloadPopup && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
        }

        if (downloadInfos != null && downloadInfos.size() > 0) {
            downloadPopupView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            downloadRecyclerView = (RecyclerView) downloadPopupView.findViewById(R.id.rcv_popup);
            downloadImage = (ImageView) downloadPopupView.findViewById(R.id.img_popup);
            // The guide image is shown on the first download popup only, and only when
            // rechargeStatus is "1"; the stored flag keeps it from showing again.
            if (!PreferenceUtils.getBoolean(this, "first_download") && "1".equals(rechargeStatus)) {
                downloadImage.setImageResource(R.drawable.game_pop_download_bg);
                PreferenceUtils.putBoolean(this, "first_download", true);
            }

            downloadAdapter = new DownloadAdapter(this, R.layout.popup_item_download, downloadInfos, gameId, platformMap, gameIcon, platformId, rechargeStatus);
            downloadAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_item_download:
                            // Only a status of 2 reacts here: the channel list closes and the
                            // no-download popup with a support contact opens instead.
                            if (downloadInfos.get(position).getStatus() == 2) {
                                if (downloadPopup.isShowing()) {
                                    downloadPopup.dismiss();
                                }
                                showNoDownloadPopup();
                            }
                            break;
                        case R.id.btn_item_account:
                            // Reads the item from the adapter and requests its account; the answer
                            // arrives in showGameAccount, which opens its own popup after this one
                            // closes.
                            DownloadInfoResult.DownloadInfo downloadInfo = downloadAdapter.getData().get(position);
                            mPresenter.getGameAccount("" + downloadInfo.getPfgameid(), "" + downloadInfo.getGaid());
                            if (downloadPopup.isShowing()) {
                                downloadPopup.dismiss();
                            }
                            break;
                        case R.id.layout_download_activity://跳转活动网页
                            try {
                                // The rebate string is parsed as a float and scaled to a whole
                                // percent, so "0.05" becomes 5 and is sent as "5"; a rebate that
                                // does not parse throws and only logs a message.
                                String format = rebateFormat.format(Float.valueOf(downloadInfos.get(position).getRebate()) * 100);
                                Intent intent = new Intent(MoreGameActivity.this, WebActivity.class);
                                // The game name is URL-encoded so spaces or non-ASCII characters
                                // keep the query string intact.
                                intent.putExtra("url", "https://app.example/Index/index/activity?gamename=" + Uri.encode(gameName) + "&profit=" + format);
                                com.jess.arms.utils.UiUtils.startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.log("", "获取比例异常");
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

            downloadRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            downloadRecyclerView.setAdapter(downloadAdapter);

            downloadPopup = new PopupWindow(downloadPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            downloadPopup.setAnimationStyle(R.style.Animation);
            downloadPopup.setTouchable(true);
            downloadPopup.setOutsideTouchable(true);
            // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            downloadPopup.setBackgroundDrawable(new BitmapDrawable());
            // Anchored to the bottom of the swipe layout, spanning the full width with height
            // fitted to the list.
            downloadPopup.showAtLocation(mSwipeLayout, Gravity.BOTTOM, 0, 0);

            WindowUtils.setBackgroundAlpha(this, 0.5f);
            downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //移除监听，释放资源
                    if (downloadAdapter != null && downloadRecyclerView != null) {
                        // Removes every progress listener keyed by download URL for the items this
                        // adapter showed, so the download manager stops calling into views of a
                        // closed popup.
                        List<DownloadInfoResult.DownloadInfo> datas = downloadAdapter.getData();
                        for (DownloadInfoResult.DownloadInfo downloadInfo : datas) {
                            DownloadManager.getInstance(AppUtils.getContext()).removeListener(downloadInfo.getDownload_url());
                        }
                    }

                    WindowUtils.setBackgroundAlpha(MoreGameActivity.this, 1f);
                    // True only when the event-bus handler triggered this dismiss, in which case
                    // the user is taken on to the download list.
                    if (openDownloadOnDismiss) {
                        launchActivity(new Intent(MoreGameActivity.this, MyDownloadActivity.class));
                    }
                }
            });
        } else {
            // An empty or null list shows a message telling the user to contact support instead of
            // a popup.
            showMessage("暂无下载，请联系客服");
        }
    }

    @Override
    public void showDiscounts(List<DiscountResult.Discount> discounts) {
        if (null != discountPopup && discountPopup.isShowing()) {
            discountPopup.dismiss();
        }

        if (discounts != null && discounts.size() > 0) {
            discountPopupView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            discountRecyclerView = (RecyclerView) discountPopupView.findViewById(R.id.rcv_popup);
            discountImage = (ImageView) discountPopupView.findViewById(R.id.img_popup);

            // The pay guide image appears on the first discount popup only, whatever the recharge
            // status.
            if (!PreferenceUtils.getBoolean(this, "first_discount")) {
                discountImage.setImageResource(R.drawable.game_pop_pay_bg);
                PreferenceUtils.putBoolean(this, "first_discount", true);
            }

            discountAdapter = new DiscountAdapter(this, R.layout.popup_item_discount, discounts, platformMap, gameIcon, gameName, rechargeStatus);
            discountAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(MoreGameActivity.this, ChargeDetailReWriteActivity.class);
                    // Reads the tapped discount from the adapter and passes its game, platform and
                    // both discount values to the recharge detail screen.
                    DiscountResult.Discount discount = (DiscountResult.Discount) adapter.getData().get(position);
                    intent.putExtra("gameId", discount.getGameid());
                    intent.putExtra("pid", discount.getPlatformid());
                    // The platform name comes from platformMap, so this relies on showPlatforms
                    // having stored the discount's platform id.
                    intent.putExtra("platformName", platformMap.get(discount.getPlatformid()).getName());
                    intent.putExtra("gameName", discount.getGamename());
                    intent.putExtra("firstDiscount", discount.getFrist_discount());
                    intent.putExtra("refillDiscount", discount.getRefill_discount());
                    MoreGameActivity.this.launchActivity(intent);
                }
            });

            discountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            discountRecyclerView.setAdapter(discountAdapter);

            discountPopup = new PopupWindow(discountPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            discountPopup.setAnimationStyle(R.style.Animation);
            discountPopup.setTouchable(true);
            discountPopup.setOutsideTouchable(true);
            // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            discountPopup.setBackgroundDrawable(new BitmapDrawable());

            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {// 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    WindowUtils.setBackgroundAlpha(MoreGameActivity.this, 1f);
                }
            });
            WindowUtils.setBackgroundAlpha(this, 0.5f);

            discountPopup.showAtLocation(mSwipeLayout, Gravity.BOTTOM, 0, 0);
        } else {
            // Shown when the list is null or empty, instead of opening a popup.
            showMessage("没有折扣信息");
        }
    }

    /**
     * 无下载时显示
     */
    private void showNoDownloadPopup() {
        // Builds a new centered popup on each call; dismissing it by either button or an outside
        // tap restores the window opacity.
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.pop_download_cancel_tv);
        TextView serviceTv = (TextView) view.findViewById(R.id.pop_download_service_tv);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        /**
         * 设置背景透明度
         */
        WindowUtils.setBackgroundAlpha(this, 0.5f);
        popupWindow.showAtLocation(mSwipeLayout, Gravity.CENTER, 0, 0);
        /**
         * 设置PopupWindow消失的监听
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                /**
                 * 设置背景透明度
                 */
                WindowUtils.setBackgroundAlpha(MoreGameActivity.this, 1f);
            }
        });
        /**
         * 点击取消按钮消失弹框
         */
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        /**
         * 点击联系客服
         */
        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // Uses the cached support details when present; otherwise it asks the presenter
                // for them and shows a failure toast, so a later tap can succeed once
                // showUserService has stored the result.
                if (userService != null) {
                    ServicePopup.getInstance().showService(MoreGameActivity.this, userService);
                } else {
                    mPresenter.getUserService();
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Restarts paging at 1 and requests with the refresh flag so the whole list is replaced.
        page = 1;
        mPresenter.getMoreGames(key, page + "", true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared on return so a later ordinary dismiss of the download popup does not open the
        // download list again.
        openDownloadOnDismiss = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes any open download popup when leaving, then clears the flag, and stops any playing
        // video.
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
            openDownloadOnDismiss = false;
        }
        JZVideoPlayer.releaseAllVideos();
    }

    //返回键先交给视频播放器处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The video player gets the first chance at a back press, for example to leave full
        // screen; the activity handles it only when the player declines.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Runs on the main thread for messages tagged to_download_activity; setting the flag before
     * dismissing lets the dismiss listener open MyDownloadActivity.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_download_activity")
    public void onReceive(String msg) {
        this.openDownloadOnDismiss = true;
        if (downloadPopup != null) {
            downloadPopup.dismiss();
        }
    }
}
