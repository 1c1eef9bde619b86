/*
 * Drives the home screen in an MVP setup: Dagger injects the presenter, and initData wires the
 * views and asks it for banners, cached and fresh home data, and recent recharge games. The
 * presenter answers through the show* callbacks, which fill the banner carousel, the home grid,
 * the two link images, the recharge history strip and award dialogs. The rechargeStatus preference
 * is read once in initData and then gates recent-game loading, including the reloads triggered by
 * login and logout events, and picks the share icon in onResume. Platforms must load before the
 * history adapter is built, and that adapter must exist before showGames runs.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerHomeFragmentComponent;
import com.dalsalor.guardian.di.module.HomeFragmentModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.GlideImageLoader;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.SpaceItemDecoration;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDescActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeGameAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.HomeAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.AwardDialog;
import com.dalsalor.guardian.mvp.ui.dialog.GiftDialog;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * View side of HomeContract.View2; ButterKnife binds the fields below from R.layout.fragment_home
 * after initView inflates it.
 */
public class HomeFragment extends com.jess.arms.base.BaseFragment<HomePresenter> implements HomeContract.View2,
        SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.home_rcv)
    RecyclerView mHomeRcv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;
    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg;
    @BindView(R.id.home_header_banner)
    Banner mBanner;
    @BindView(R.id.img_home_bt_game)
    ImageView mBtGameImg;
    @BindView(R.id.img_hot_home_game)
    ImageView mHotGameImg;

    @BindView(R.id.layout_charge_history)
    LinearLayout mChargeHistory;

    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;

    @BindView(R.id.rcv_home_charge_history)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_share)
    ImageView mImageView;


    /**
     * Banner图片集合
     */
    private ArrayList<String> bannerImageUrls;
    /**
     * Link-image data for the two fixed entry buttons; the list is created in initData.
     */
    private ArrayList<HomeHeaderResult.DataBean.LinkimgBean> linkImages;
    private ArrayList<HomeDataResult.DataBean> homeData;

    //充值历史
    private List<Object> items;
    private ChargeGameAdapter chargeHistoryAdapter;

    /**
     * Page counter that onRefresh resets to 1.
     */
    private int pageIndex = 1;
    /**
     * Pattern keeps one fraction digit, so 3.14 formats as "3.1".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Banners currently shown, at most five; banner clicks index into this list, so its order must
     * match bannerImageUrls.
     */
    private List<HomeHeaderResult.DataBean.BannerBean> banners = new ArrayList<>();
    private boolean isLogin = false;
    /**
     * Cached copy of the "rechargeStatus" preference, read only in initData, so later changes to
     * the preference are not seen by this instance.
     */
    private String rechargeStatus;


    //数据库部分
    private PlatformManager platformManager;
    /**
     * Platform rows loaded from the local database and handed to the recharge history adapter.
     */
    private List<Platform> platforms;

    @BindView(R.id.home_all_game_layout)
    AutoLinearLayout mAllGameLayout;

    @BindView(R.id.home_bt_layout)
    AutoLinearLayout mBtLayout;

    @BindView(R.id.home_hotgame_layout)
    AutoLinearLayout mHotGameLayout;

    @BindView(R.id.home_recharge_layout)
    AutoLinearLayout mChargeLayout;

    HomeAdapter homeAdapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Loads every stored platform synchronously; initData calls this before initChargeHistory so
     * the adapter receives a filled list.
     */
    private void initPlatforms(){
        platformManager = new PlatformManager();
        platforms = platformManager.loadAll();
    }


    /**
     * Shows a gift dialog whose confirm button copies key to the clipboard and shows a toast.
     */
    private void showCopyDialog(final String key, String msg){
        final GiftDialog giftDialog = new GiftDialog(getActivity(), R.style.dialog_custom,  key, msg, new AwardDialog.AwardDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm){
                    // Before Honeycomb only the older text ClipboardManager exists; newer versions
                    // set a plain-text ClipData with no label.
                    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB) {
                        //得到剪贴板管理器
                        android.text.ClipboardManager cmb = (android.text.ClipboardManager) getActivity().getApplicationContext().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        cmb.setText(key);
                    } else {
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager) getActivity().getApplicationContext().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, key));
                    }
                    Toast.makeText(getActivity().getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                }
            }
        } );
        giftDialog.show();
        // The listener is attached after show(); it replaces the dialog's default key handling.
        giftDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first Back press dismisses the dialog and returns false, and any other key
                // or repeated Back is consumed by returning true, so only a single Back press
                // closes it.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    giftDialog.dismiss();
                } else {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows an award dialog; on confirm it sends the share URL to the presenter's submitComment,
     * with the other arguments empty, "0" or an empty list.
     */
    private void showConfirmDialog(String msg, String callback, String shareUrl){
        final String url = shareUrl;
        final AwardDialog awardDialog = new AwardDialog(getActivity(), R.style.dialog_custom, msg, callback, shareUrl, new AwardDialog.AwardDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm){
                    ArrayList<String> chargeMessageList= new ArrayList<String>();
                    // url is a final copy of shareUrl so the anonymous listener can capture it.
                    mPresenter.submitComment("", "", url, chargeMessageList, "0", "");

                }
            }
        } );
        awardDialog.show();
        awardDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    awardDialog.dismiss();
                } else {
                    return true;
                }
                return false;
            }
        });
    }




    /**
     * Creates the fragment without an arguments bundle; all setup happens in initData.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    /**
     * Asks the presenter for cached home data; initData calls this before the network request it
     * issues afterwards.
     */
    private void requestHomeData() {
        mPresenter.loadCachedHomeData();

    }


    /**
     * Builds the horizontal recharge history list once, guarded by the null check, then reloads
     * recent games on every call.
     */
    private void initChargeHistory(){
        if(chargeHistoryAdapter == null){
            // Starts with an empty list; showGames later replaces it through setNewData.
            chargeHistoryAdapter = new ChargeGameAdapter(getActivity(),  R.layout.rcv_home_charge_game_item, new ArrayList<>(), platforms);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0));
            mRecyclerView.setAdapter(chargeHistoryAdapter);
            chargeHistoryAdapter.bindToRecyclerView(mRecyclerView);
            // The empty view is registered but hidden until showGames gets an empty result.
            chargeHistoryAdapter.setEmptyView(R.layout.rcv_recent_pay_empty_view);
            chargeHistoryAdapter.getEmptyView().setVisibility(View.GONE);
            chargeHistoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ChargeDetailReWriteActivity.class);
                    // orderType picks which extras are sent: "2", "3" and "4" share one set, "1"
                    // splits on goodstype, and other values send only the two discount extras.
                    String orderType = chargeHistoryAdapter.getData().get(position).order.getType();
                    if("2".equals(orderType) || "3".equals(orderType) || "4".equals(orderType)) {
                        intent.putExtra("gameId", chargeHistoryAdapter.getData().get(position).order.getGameid());
                        intent.putExtra("pid", chargeHistoryAdapter.getData().get(position).order.getPlatformid());
                        intent.putExtra("platformName", chargeHistoryAdapter.getData().get(position).order.getPlatformname());
                        intent.putExtra("gameName", chargeHistoryAdapter.getData().get(position).order.getPfgamename());
                        intent.putExtra("account", chargeHistoryAdapter.getData().get(position).order.getInput_account());

                        intent.putExtra("channel", chargeHistoryAdapter.getData().get(position).order.getChannel());
                        intent.putExtra("rolename", chargeHistoryAdapter.getData().get(position).order.getRolename());
                        intent.putExtra("server", chargeHistoryAdapter.getData().get(position).order.getServer());
                        LogUtils.d("","platformName==" + chargeHistoryAdapter.getData().get(position).order.getPlatformname());
                        LogUtils.d("","pid==" + chargeHistoryAdapter.getData().get(position).order.getPlatformid());
                    }else if("1".equals(orderType)){
                        if(chargeHistoryAdapter.getData().get(position).order.getGoodstype().equals("3")){
                            intent.putExtra("goodstype", chargeHistoryAdapter.getData().get(position).order.getGoodstype());
                            intent.putExtra("gameId", chargeHistoryAdapter.getData().get(position).order.getGameid());
                            intent.putExtra("pid", "200");
                            intent.putExtra("gameName", chargeHistoryAdapter.getData().get(position).order.getPfgamename());
                            intent.putExtra("platformName", chargeHistoryAdapter.getData().get(position).order.getPfgamename());
                            intent.putExtra("account", chargeHistoryAdapter.getData().get(position).order.getInput_account());
                        }else{
                            intent.putExtra("goodsId",chargeHistoryAdapter.getData().get(position).order.getGoodsid());
                            intent.putExtra("platformName", chargeHistoryAdapter.getData().get(position).order.getGoodsname());
                            intent.putExtra("pid", "100");
                            intent.putExtra("goodstype", chargeHistoryAdapter.getData().get(position).order.getGoodstype());
                            intent.putExtra("gameName", chargeHistoryAdapter.getData().get(position).order.getPfgamename());
                            intent.putExtra("goodsmoney", chargeHistoryAdapter.getData().get(position).order.getGoodsmoney());
                            intent.putExtra("server", "");
                            intent.putExtra("stock", chargeHistoryAdapter.getData().get(position).order.getStock());
                            intent.putExtra("exchange_unit", chargeHistoryAdapter.getData().get(position).order.getExchange_unit());
                            intent.putExtra("exchange_money", chargeHistoryAdapter.getData().get(position).order.getExchange_money());
                            intent.putExtra("exchange_ratio", chargeHistoryAdapter.getData().get(position).order.getExchange_ratio());
                        }
                    }

                    // The discount extras are added for every order type, after the branch.
                    intent.putExtra("firstDiscount", chargeHistoryAdapter.getData().get(position).order.getFrist_discount());
                    intent.putExtra("refillDiscount", chargeHistoryAdapter.getData().get(position).order.getRefill_discount());
                    launchActivity(intent);
                }
            });

        }
        // Runs outside the null check, so each call reloads recent games when rechargeStatus is
        // "1".
        refreshChannelGames();

    }

    /**
     * Passes the stored "channelGame" string to the presenter; nothing loads unless rechargeStatus
     * equals "1", and a null status also skips the load.
     */
    private void refreshChannelGames(){
        if("1".equals(rechargeStatus)){
            String channelGameList = PreferenceUtils.getString(getActivity(), "channelGame");
            mPresenter.loadRecentPayGames(channelGameList);
        }
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this view, then
        // injects mPresenter; this must happen before initData uses the presenter.
        DaggerHomeFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Rejects a null intent, then starts the activity through UiUtils instead of the fragment's
     * own startActivity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Shows msg as an info toast on the application context after a null check.
     */
    @Override
    public void showMessage(@NonNull String msg) {
        com.jess.arms.utils.Preconditions.checkNotNull(msg);
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void showHomeList(List<HomeDataResult.DataBean.ListBean> list) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Runs once after the views are bound; the order of the calls below matters for the shared
     * fields.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.d(TAG, "initData==");
        // Must come before initChargeHistory, which passes platforms to its adapter.
        initPlatforms();
        mPresenter.loadBanners();

        mSwipeLayout.setOnRefreshListener(this);
        // Starts the spinner; showHomeEntries and showEmpty turn it off when the presenter
        // answers.
        mSwipeLayout.setRefreshing(true);
        items = new ArrayList<>();
        bannerImageUrls = new ArrayList<>();
        linkImages = new ArrayList<>();
        homeData = new ArrayList<>();

        // Read before initChargeHistory because refreshChannelGames inside it checks this value.
        rechargeStatus = PreferenceUtils.getString(getActivity(), "rechargeStatus");
        LogUtils.trace();
        LogUtils.d(TAG, "rechargeStatus==" + rechargeStatus);

        homeAdapter = new HomeAdapter(getActivity(), homeData);
        // Vertical grid with 24 spans backed by homeData.
        mHomeRcv.setLayoutManager(new GridLayoutManager(mHomeRcv.getContext(), 24, GridLayoutManager.VERTICAL,false));
        mHomeRcv.setAdapter(homeAdapter);



        //banner监听
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HashMap<String, String> param = new HashMap<>();
                // position indexes banners, which showBanners built in the same order as the image
                // URLs.
                HomeHeaderResult.DataBean.BannerBean bb = banners.get(position);
                param.put("gameid", bb.getClassifygameid()+"");
                param.put("gamename", bb.getGamename());
                param.put("url", bb.getUrl());
                Statistics.trackClick(getActivity(), 12, param);


                // A classify game id of 0 opens the banner URL in WebActivity; any other id opens
                // that game's detail page with platform id "0".
                if(bb.getClassifygameid()==0) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", bb.getUrl());
                    com.jess.arms.utils.UiUtils.startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                    intent.putExtra("gameId", bb.getClassifygameid()+"");
                    intent.putExtra("gameName", bb.getGamename());
                    intent.putExtra("platformid", "0");
                    com.jess.arms.utils.UiUtils.startActivity(intent);
                }
            }
        });

        // The cached load is requested first, then the history strip is set up, then fresh data is
        // requested.
        requestHomeData();
        // Must run before any showGames callback, which uses chargeHistoryAdapter without a null
        // check.
        initChargeHistory();
        mPresenter.requestHomeData("");
        homeAdapter.bindToRecyclerView(mHomeRcv);
        // Replaces the listener set earlier in this method, so a swipe calls requestHomeData("")
        // instead of this fragment's onRefresh.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestHomeData("");
            }
        });

    }

    /**
     * Called when a request fails: stops the refresh spinner, disables load-more if a page was
     * loading, and toasts a network error.
     */
    @Override
    public void showEmpty() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }

        if (homeAdapter.isLoading()){
            homeAdapter.setEnableLoadMore(false);

        }
        showMessage("网络异常");
    }


    /**
     * Loads each entry's image by link key, 1 into mBtGameImg and 2 into mHotGameImg; other keys
     * are skipped, and a later entry with the same key loads over the earlier one.
     */
    @Override
    public void showLinkImages(List<HomeHeaderResult.DataBean.LinkimgBean> linkImages) {
        if (linkImages != null && linkImages.size() > 0) {
            for (int i = 0; i < linkImages.size(); i++) {
                // Images load through the app component's image loader with a per-button
                // placeholder drawable.
                if (linkImages.get(i).getLinkkey() == 1) {
                    ((com.jess.arms.base.App)getActivity().getApplicationContext()).getAppComponent().imageLoader()
                            .loadImage(getActivity(), GlideImageConfig
                            .builder()
                            .url(linkImages.get(i).getImg())
                            .cacheStrategy(3)
                            .placeholder(R.drawable.bg_home_bt_btn)
                            .imageView(mBtGameImg)
                            .build());
                } else if (linkImages.get(i).getLinkkey() == 2) {
                    ((com.jess.arms.base.App)getActivity().getApplicationContext()).getAppComponent().imageLoader()
                            .loadImage(this.getActivity(), GlideImageConfig
                            .builder()
                            .url(linkImages.get(i).getImg())
                            .cacheStrategy(3)
                            .placeholder(R.drawable.bg_home_hotgame_btn)
                            .imageView(mHotGameImg)
                            .build());
                }
            }
        }
    }

    /**
     * Replaces the home list only when the result has entries; an empty or null result keeps the
     * current items, and the spinner stops either way.
     */
    @Override
    public void showHomeEntries(List<HomeEntity> result){
        if(result != null && result.size() > 0){
            homeAdapter.setNewData(result);
            homeAdapter.notifyDataSetChanged();
        }
        if(mSwipeLayout.isRefreshing()){
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Opens one dialog per award, so several awards stack several dialogs.
     */
    @Override
    public void showAwards(List<UserAwardResult.DataBean> result) {
        if(result != null && result.size() > 0){
            for(UserAwardResult.DataBean awardBean : result){
                // Type 9 opens the copy dialog with money as the text to copy; any other type
                // opens the share confirm dialog.
                if(awardBean.getType() == 9){
                    showCopyDialog(awardBean.getMoney(), awardBean.getClues());
                }else{
                    showConfirmDialog(awardBean.getMoney(), awardBean.getClues(), awardBean.getShare_message());
                }
            }
        }

    }

    /**
     * Rebuilds the banner URL list from at most the first five banners and restarts the carousel.
     */
    @Override
    public void showBanners(List<HomeHeaderResult.DataBean.BannerBean> result) {
        bannerImageUrls.clear();
        if(result != null){
            // For example, 8 results keep indices 0 to 4; 3 results are all kept.
            if (result.size() > 5) {
                banners.clear();
                banners.addAll(result.subList(0, 5));
            }else{
                banners.clear();
                banners.addAll(result);
            }

            for (HomeHeaderResult.DataBean.BannerBean banner : banners) {
                bannerImageUrls.add(banner.getImg());
            }
        }
        // Runs even for a null result, restarting the carousel with an empty image list.
        mBanner.setImages(bannerImageUrls)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .start();
    }

    /**
     * Shows the recharge history strip when recent games exist, otherwise hides it and reveals the
     * adapter's empty view.
     */
    @Override
    public void showGames(List<GamesItem> result) {
        if(result != null && result.size() > 0) {
            com.dalsalor.guardian.app.utils.LogUtils.e("xxx", "data.size() " + result.size());
            // setNewData replaces the adapter's list with result.
            mChargeHistory.setVisibility(View.VISIBLE);

            chargeHistoryAdapter.setNewData(result);
            chargeHistoryAdapter.getEmptyView().setVisibility(View.GONE);
        }else {
            com.dalsalor.guardian.app.utils.LogUtils.e("xxx", "set gone");
            mChargeHistory.setVisibility(View.GONE);
            chargeHistoryAdapter.notifyDataSetChanged();
            chargeHistoryAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler for every clickable view bound here; the search bar and search button share a
     * case.
     */
    @OnClick({R.id.public_topbar_search_layout, R.id.btn_public_edit_search, R.id.home_all_game_layout, R.id.home_bt_layout, R.id.home_hotgame_layout, R.id.home_recharge_layout,R.id.iv_share})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                Statistics.trackClick(getActivity(), 13);
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.iv_share:
                // Posts an empty string with tag "share_app" for whichever subscriber handles
                // sharing.
                EventBus.getDefault().post("", "share_app");
                break;

            case R.id.home_bt_layout:
                Statistics.trackClick(getActivity(), 5);
                Intent btIntent = new Intent(getActivity(), ClassifyActivity.class);
                btIntent.putExtra("categoryId", "20");
                btIntent.putExtra("categoryType", "BT游戏");
                launchActivity(btIntent);
                break;

            case R.id.home_hotgame_layout:
                Statistics.trackClick(getActivity(), 3);
                launchActivity(new Intent(getActivity(), HotCommentsActivity.class));
                break;

            case R.id.home_recharge_layout:
                Statistics.trackClick(getActivity(),2);
                launchActivity(new Intent(getActivity(), ChargeDescActivity.class));
                break;

            case R.id.home_all_game_layout:
                Statistics.trackClick(getActivity(),4);
                Intent intent = new Intent(getActivity(), ClassifyActivity.class);
                intent.putExtra("categoryId", "");
                intent.putExtra("categoryType", "");
                launchActivity(intent);
                break;
        }
    }







    /**
     * Picks the share icon on each resume: share_02 only when AppConstants.subcid is 0 and
     * rechargeStatus is "1", otherwise share_01.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppConstants.subcid == 0 && "1".equals(rechargeStatus)){
            mImageView.setImageResource(R.drawable.share_02);
        }else{
            mImageView.setImageResource(R.drawable.share_01);
        }
    }

    /**
     * Releases every JZVideoPlayer video so playback stops when the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * mHomeRcv is null-checked because it may not be bound at this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHomeRcv != null){
            mHomeRcv.clearOnScrollListeners();
        }

    }

    /**
     * Only acts when the fragment becomes visible again: loads awards for a logged-in user and
     * redraws the history strip.
     */
    @Override public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if(!isHidden){
            LogUtils.d(TAG, "onHiddenChanged==" + isHidden + "isLogin==" + isLogin);
            try{
                // Exceptions from the login check or presenter call are logged and swallowed so
                // showing the tab cannot crash.
                if(GuardianApplication.isLogin()) {
                    mPresenter.loadUserAward();
                }

                if(chargeHistoryAdapter != null) {
                    chargeHistoryAdapter.notifyDataSetChanged();
                }
            } catch (Exception e){
                LogUtils.e(TAG, "onHiddenChanged==" + e.getMessage());
            }
        }
    }

    /**
     * Only resets pageIndex; the swipe layout's listener was replaced in initData, so a pull does
     * not reach this method.
     */
    @Override public void onRefresh() {
        pageIndex = 1;
    }

    /**
     * Runs on the main thread for events tagged "login_result_data" and reloads recent games if
     * rechargeStatus is "1".
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "login_result_data")
    private void getLoginResult(UserDataBean userDataBean){
        LogUtils.d(TAG, "isHidden==" + isLogin);
        refreshChannelGames();
    }


    /**
     * Same reload for the "login_out" tag; the message itself is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "login_out")
    private void getLogoutResult(String msg){
        LogUtils.d(TAG, "isHidden==" + isLogin);
        refreshChannelGames();
    }
}
