/*
 * Shows a paged, pull-to-refresh list of games that can be filtered by open-server time and by
 * category, with popups that offer each game's download channels, discounts and account details.
 * The injected presenter does the requests and answers through the view callbacks here. initData
 * asks for platforms, categories and page one. showPlatforms and showCategories fill platformMap
 * and categories, and showGames replaces or extends the list depending on the isRefresh flag that
 * loadGames passed along. Both filter popups hold a pending choice until their confirm button
 * resets pageNum to 1 and reloads. A row's download or recharge button saves that row's icon, name
 * and ID in fields, and the later showDownloadList or showDiscountList callback reads them to
 * build a bottom popup. An EventBus message tagged to_download_activity sets downloadRequested, so
 * closing the download popup then opens MyDownloadActivity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.ClassifyComponentBuilder;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.di.module.ReportModule;
import com.dalsalor.guardian.mvp.contract.ClassifyContract.ClassifyView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.HomePresenter2;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.DiscountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformGameAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformPopAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that a pull-to-refresh gesture calls onRefresh. mPresenter is
 * filled by setupFragmentComponent.
 */
public class ClassifyFragment extends com.jess.arms.base.BaseFragment<HomePresenter2> implements SwipeRefreshLayout.OnRefreshListener, ClassifyView {
    @BindView(R.id.game_category_layout)    AutoLinearLayout mCategoryLayout;
    @BindView(R.id.game_category_tv)    TextView mCategoryTv;
    @BindView(R.id.game_service_layout)    AutoLinearLayout mServiceLayout;
    @BindView(R.id.game_top_layout)    AutoLinearLayout mTopLayout;
    @BindView(R.id.gameservice_tv)    TextView mServiceTv;
    @BindView(R.id.iv_share)    ImageView mImageView; //分享
    @BindView(R.id.game_rcvlist)    RecyclerView recyclerView;
    @BindView(R.id.game_refresh)    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.btn_public_edit_search)    ImageView mSearchImg;
    @BindView(R.id.public_topbar_search_textview)    TextView  mSearchTv;
    @BindView(R.id.public_topbar_search_layout)    RelativeLayout searchLayout;

    /**
     * Copied from the rechargeStatus preference in initData. The value "1" sends the recharge
     * button to the discount list instead of the rebate screen, and lets the first-download image
     * be shown.
     */
    private String rechargeStatus;
    private PlatformGameAdapter gameAdapter;
    private PlatformPopAdapter categoryAdapter;
    /**
     * The page the next loadGames call asks for. A filter confirm or a refresh sets it back to 1.
     * The load-more listener adds 1 before it asks, so the second page goes out as pageNum 2.
     */
    private int pageNum = 1;
    private static String pageSize = "20";
    /**
     * Read only by the row click handler, where the value "0" makes it log the allgame analytics
     * event.
     */
    private String platformId = "0";
    List<Platform> platformlist = new ArrayList<>();
    /**
     * Built on the first showCategoryPopup call and reused after that, so the checkbox states and
     * the categoryIds selection carry over from one opening to the next.
     */
    PopupWindow categoryPopup = null;
    /**
     * The rows loaded since the last filter change. A failed reload leaves it empty while the
     * adapter still shows the old rows, so child-click handlers read the adapter's rows.
     */
    private List<PlatformGameResult.PlatformData.GameMessage> games = new ArrayList<>();
    /**
     * The same list object is passed to the category popup's adapter. showCategories refills this
     * list in place and never assigns a new one.
     */
    private List<CategoryResult.DataBean> categories = new ArrayList<>();
    private boolean isOpserver = false;
    /**
     * Built on the first showServicePopup call and then reused, like categoryPopup.
     */
    PopupWindow servicePopup = null;
    /**
     * The label and pendingServiceId are changed together by the service radio buttons, and
     * confirming copies pendingServiceId into serviceId, so the text always matches the ID that
     * loadGames sends.
     */
    private String serviceName = "不限开服";
    private String pendingServiceId = "0";
    RadioButton todayRadio;
    RadioButton tomorrowRadio;
    RadioButton historyRadio;
    /**
     * Changed together with categoryIds by the category checkboxes: checking a box appends, and
     * unchecking removes by value. The button label shows the last name in this list.
     */
    private List<String> categoryNames = new ArrayList<>();
    /**
     * The selected category IDs, in the order they were checked. categoryIdsParam is rebuilt from
     * this list only when the user confirms.
     */
    private List<String> categoryIds = new ArrayList<>();
    /**
     * The selected IDs joined by commas, as sent by loadGames: for example ["3", "7"] becomes
     * "3,7". It is the empty string when no category is chosen.
     */
    private String categoryIdsParam = "";
    /**
     * The confirmed service filter that loadGames sends. It starts at "0", which matches the
     * starting label 不限开服.
     */
    private String serviceId = "0";
    TextView serviceConfirmTv;
    TextView categoryConfirmTv;
    /**
     * The platform ID passed to GameInfoActivity, to the download and discount requests and to
     * DownloadAdapter. It stays "0" in this class.
     */
    private String currentPlatformId = "0";
    /**
     * Maps a platform ID to its Platform and is filled by showPlatforms. The download and discount
     * adapters read it, and a lookup for an ID that is not present returns null.
     */
    private HashMap<String, Platform> platformMap = new HashMap<>();
    RadioButton otherRadio;
    /**
     * A new popup is made for every download list. The one already showing is dismissed first.
     */
    private PopupWindow downloadPopup;

    private View downloadPopupView;
    private DownloadAdapter downloadAdapter;
    private RecyclerView downloadRecyclerView;
    private ImageView downloadImageView;
    private View discountPopupView;
    private DiscountAdapter discountAdapter;
    private PopupWindow discountPopup;
    private RecyclerView discountRecyclerView;
    private ImageView discountImageView;
    /**
     * The pattern "0" formats with no decimal places, using DecimalFormat's default half-even
     * rounding. A rebate of "0.125" becomes 12.5 after multiplying by 100, and is formatted as
     * "12".
     */
    DecimalFormat df = new DecimalFormat("0");
    /**
     * gameIcon, gameName and gameId are saved by a row's child click before the download or
     * discount request goes out. The popup callbacks read them when the answer arrives, so a later
     * tap on another row changes what they hold.
     */
    private String gameIcon;
    private String gameName;
    private String gameId;
    private View accountPopupView;
    private PopupWindow accountPopup;
    /**
     * Cached by showUserService and used by the service button of the no-download popup.
     */
    private UserServiceResult.DataBean userService;

    /**
     * On the first call, inflates the category grid (four columns) and wires its checkboxes. Every
     * call then sets a new confirm listener, dims the window and shows the popup at the top of
     * parentView.
     */
    private void showCategoryPopup(View parentView) {
        if (categoryPopup == null) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_game_category, null);
            RecyclerView recyclerView = (RecyclerView) view
                    .findViewById(R.id.game_pop_category_recyclerview);
            categoryConfirmTv = (TextView) view.findViewById(R.id.game_pop_category_btn);

            categoryAdapter = new PlatformPopAdapter(categories);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data, int viewType) {
                    // Reads the checkbox state as it is when the click arrives: checked adds the
                    // category to both lists, and unchecked removes it from both.
                    if (!((CheckBox) view).isChecked()) {

                        categoryIds.remove(((CategoryResult.DataBean) data).getId());
                        categoryNames.remove(((CategoryResult.DataBean) data).getCategory_name());
                    } else {
                        categoryNames.add(((CategoryResult.DataBean) data).getCategory_name());
                        categoryIds.add(((CategoryResult.DataBean) data).getId());

                    }

                }
            });

            // Passing focusable as true lets the popup take key and touch focus, so back and
            // outside taps reach it.
            categoryPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        }
        // Set again on every show, replacing the listener from the last opening.
        categoryConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                categoryIdsParam = "";
                // The size check matters here. With an empty list, toArray(new String[1]) returns
                // the one-slot array with a null element, and the loop would then set
                // categoryIdsParam to null instead of "".
                if (categoryIds.size() > 0) {
                    for (String id : categoryIds.toArray(new String[1])) {
                        categoryIdsParam = TextUtils.isEmpty(categoryIdsParam) ? id : categoryIdsParam + "," + id;
                    }
                }
                LogUtils.init();
                LogUtils.debug("mCategoryID==", categoryIdsParam + " ");
                // The label shows only the last checked name: checking A and then B shows "B".
                // With nothing checked, the default label comes back.
                int size = categoryNames.size();
                if (size > 0) {
                    mCategoryTv.setText(categoryNames.get(size - 1).toString());
                } else {
                    mCategoryTv.setText("游戏分类");
                    categoryIds.clear();
                    categoryNames.clear();
                }
                // Starts again from page one with a refresh so that showGames replaces the old
                // rows. Clearing games means that if the filtered query returns nothing,
                // showEndOfList sees an empty list and shows the empty view.
                pageNum = 1;
                loadGames(true);
                games.clear();
                categoryPopup.dismiss();
            }
        });

        categoryPopup.setTouchable(true);

        categoryPopup.setOutsideTouchable(true);

        categoryPopup.setFocusable(true);
        // A background drawable is set so that touching outside the popup closes it.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        // The window is dimmed to half alpha while the popup is shown, and the dismiss listener
        // sets it back to full.
        WindowUtils.setBackgroundAlpha(getActivity(), 0.5f);
        categoryPopup.showAtLocation(parentView, Gravity.TOP, 0, 0);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(getActivity(), 1.0f);
            }
        });
    }

    /**
     * Sends the channel, the confirmed service ID, the joined category IDs and the current page to
     * the presenter. isRefresh comes back to showGames, where it decides between replacing the
     * rows and appending to them.
     */
    private void loadGames(boolean isRefresh) {
        LogUtils.init();
        LogUtils.info("", "refreshGame:===page=="+pageNum+",mServiceIDs=="+serviceId+",mCategoryIDs=="+categoryIdsParam+",isRefresh=="+isRefresh);
        mPresenter.getGames(AppUtils.getChannel() + "", serviceId, categoryIdsParam, pageNum + "", isRefresh);
    }

    /**
     * Built once and reused like the category popup. The radio listeners write serviceName and
     * pendingServiceId at once; the button label and serviceId only change when the user confirms.
     */
    private void showServicePopup(View parentView) {
        if (servicePopup == null) {
            View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.popup_game_service_time, null);
            todayRadio = (RadioButton) view2.findViewById(R.id.game_pop_service_today_btn);
            tomorrowRadio = (RadioButton) view2.findViewById(R.id.game_pop_service_tomorrow_btn);
            historyRadio = (RadioButton) view2.findViewById(R.id.game_pop_service_history_btn);
            serviceConfirmTv = (TextView) view2.findViewById(R.id.game_pop_service_btn);
            otherRadio = (RadioButton) view2.findViewById(R.id.game_pop_service_other_btn);

            servicePopup = new PopupWindow(view2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The four radio listeners are attached again on every show. Each one checks its own
        // button, so only the newly checked button writes serviceName and pendingServiceId, and
        // the call for the button being unchecked does nothing.
        todayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (todayRadio.isChecked()) {
                    serviceName = "今日开服";
                    pendingServiceId = "1";
                }
            }
        });
        tomorrowRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (tomorrowRadio.isChecked()) {
                    serviceName = "即将开服";
                    pendingServiceId = "2";
                }
            }
        });
        historyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (historyRadio.isChecked()) {
                    serviceName = "历史开服";
                    pendingServiceId = "3";
                }
            }
        });
        otherRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (otherRadio.isChecked()) {
                    serviceName = "不限开服";
                    pendingServiceId = "0";
                }
            }
        });
        // Commits the pending choice, updates the label and reloads from page one. Closing the
        // popup without confirming leaves serviceId and the label unchanged.
        serviceConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceId = pendingServiceId;
                mServiceTv.setText(serviceName);
                pageNum = 1;
                loadGames(true);
                games.clear();
                LogUtils.init();
                LogUtils.debug("id==", serviceId + " ");
                servicePopup.dismiss();
            }
        });
        // Same popup setup as the category popup: outside taps close it, and the window is dimmed
        // until it is dismissed.
        servicePopup.setTouchable(true);
        servicePopup.setOutsideTouchable(true);
        servicePopup.setFocusable(true);
        servicePopup.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(getActivity(), 0.5f);
        servicePopup.showAtLocation(parentView, Gravity.TOP, 0, 0);
        servicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(getActivity(), 1.0f);
            }
        });
    }

    public static ClassifyFragment newInstance() {
        ClassifyFragment fragment = new ClassifyFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_classify, container, false);
    }

    /**
     * Builds the dependency component with a ReportModule that wraps this view, and injects
     * mPresenter.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ClassifyComponentBuilder.builder().appComponent(appComponent).reportModule(new ReportModule(this)).build().inject(this);
    }

    /**
     * Only checks that the message is not null. Nothing is shown on screen here.
     */
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }
    @Override
    public void killMyself() {

    }
    /**
     * Starts the activity through UiUtils rather than through the fragment's own startActivity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }


    /**
     * Sends the platform, category and first-page requests, then sets up the spinner and the list.
     * The spinner is turned on here and turned off by showGames, showEndOfList or onLoadError.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getPlatforms();
        mPresenter.getCategories();

        loadGames(true);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(true);

        String status = PreferenceUtils.getString(getActivity(), "rechargeStatus");

        rechargeStatus = status;
        LogUtils.init();
        LogUtils.debug(TAG, "rechargeStatus==" + status);
        // The adapter starts with the games list and is given the recharge status that decides how
        // its rows look.
        gameAdapter = new PlatformGameAdapter(getActivity(), R.layout.rcv_game_item, games, status);
        recyclerView.setAdapter(gameAdapter);
        WindowUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        gameAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Reads the row from the adapter's data instead of games. Any exception, such
                    // as a bad index or cast, is logged and the navigation is skipped.
                    PlatformGameResult.PlatformData.GameMessage gameMessage = (PlatformGameResult.PlatformData.GameMessage) adapter.getData().get(position);
                    String gameid = gameMessage.getGameid();
                    Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                    intent.putExtra("gameId", gameid);
                    intent.putExtra("gameIcon", gameMessage.getGameicon());
                    intent.putExtra("gameName", gameMessage.getGamename());
                    intent.putExtra("platformid", currentPlatformId);
                    // Logs the allgame event with blank user fields and isLogin set to "false"
                    // before opening the details screen.
                    if (platformId.equals("0")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("gameId", gameid);
                        map.put("gameName", gameMessage.getGamename());
                        map.put("platformid", "0");
                        map.put("cid", AppUtils.getChannel() + "");
                        map.put("uid", "");
                        map.put("account", "");
                        map.put("isLogin", "false");
                        MobclickAgent.onEvent(getActivity(), "allgame", map);
                    }
                    ClassifyFragment.this.launchActivity(intent);
                } catch (Exception e) {
                    LogUtils.init();
                    LogUtils.info("", "获取gameID 失败！" + e.toString());
                }
            }
        });
        gameAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                // Saves the row's icon, name and ID in fields before any request goes out, because
                // showDownloadList and showDiscountList read them when the answer comes back.
                gameIcon = gameAdapter.getData().get(position).getGameicon();
                gameName = gameAdapter.getData().get(position).getGamename();
                gameId = gameAdapter.getData().get(position).getGameid();
                HashMap<String, String> map = new HashMap<>();
                map.put("gameid", gameId);
                map.put("gamename", gameName);
                switch (view.getId()) {
                    // Asks for the download channels only when both the game ID and the platform
                    // ID are non-empty. The answer arrives in showDownloadList.
                    case R.id.rcv_essence_download:
                        Statistics.trackClick(getActivity(), 20, map);

                        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(currentPlatformId)) {
                            mPresenter.getDownloadInfo(gameId, currentPlatformId);
                        }

                        break;
                    // Rows with isapp_comment "1" always take the rebate path. Other rows show
                    // discounts when rechargeStatus is "1", and otherwise take the same rebate
                    // path.
                    case R.id.rcv_essence_recharge:
                        Statistics.trackClick(getActivity(), 21, map);
                        if ("1".equals(gameAdapter.getData().get(position).getIsapp_comment())) {

                            // A row whose show_bt equals showBtValue ("0") does nothing on this
                            // button.
                            if (showBtValue.equals(gameAdapter.getData().get(position).getShow_bt())) {
                                return;
                            }
                            try {

                                // Opens the rebate form for a logged-in user, and the login screen
                                // otherwise.
                                if (GuardianApplication.isLogin()) {

                                    Intent intent = new Intent(getActivity(), CommitRebateActivity.class);
                                    intent.putExtra("gameName", gameAdapter.getData().get(position).getGamename());
                                    intent.putExtra("gameId", gameAdapter.getData().get(position).getGameid());
                                    ClassifyFragment.this.launchActivity(intent);
                                } else {
                                    ClassifyFragment.this.launchActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if("1".equals(rechargeStatus)){
                                if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(currentPlatformId)) {
                                    mPresenter.getDiscounts(gameId, currentPlatformId);
                                }
                            }else{
                                if (showBtValue.equals(gameAdapter.getData().get(position).getShow_bt())) {
                                    return;
                                }
                                try {

                                    if (GuardianApplication.isLogin()) {

                                        Intent intent = new Intent(getActivity(), CommitRebateActivity.class);
                                        intent.putExtra("gameName", gameAdapter.getData().get(position).getGamename());
                                        intent.putExtra("gameId", gameAdapter.getData().get(position).getGameid());
                                        ClassifyFragment.this.launchActivity(intent);
                                    } else {
                                        ClassifyFragment.this.launchActivity(new Intent(getActivity(), LoginActivity.class));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Must come before setEmptyView(int), which inflates the empty view against the bound
        // RecyclerView. Load-more also depends on this binding.
        gameAdapter.bindToRecyclerView(recyclerView);
        gameAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is increased before the request, so the presenter gets the next
                // page and isRefresh is false, which makes showGames append.
                pageNum = pageNum + 1;
                loadGames(false);
                LogUtils.init();
                LogUtils.info("", "page==" + pageNum);
            }
        }, recyclerView);
        gameAdapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void showResult(BaseResult result) {

    }

    @Override
    public void setData(Object data) {

    }


    /**
     * Indexes each platform by its ID, with later duplicates replacing earlier ones. The map is
     * never cleared, so repeated calls add to it.
     */
    @Override
    public void showPlatforms(  List<Platform> platforms) {
        LogUtils.init();
        LogUtils.info("", "平台数量：========" + platforms.size());
        if (platforms.size() > 0) {
            for (Platform platform : platforms) {
                platformMap.put(platform.getId(), platform);
            }
        }
        }


    @Override
    public void showGames(List<PlatformGameResult.PlatformData.GameMessage> gameMessage, boolean isRefresh) {
            // An empty page changes nothing here, and the spinner is left for showEndOfList or
            // onLoadError to stop.
            if (refreshLayout != null && gameMessage.size() > 0 && gameMessage != null) {
                refreshLayout.setRefreshing(false);
                // A refresh empties games, hands the new page to the adapter and turns load-more
                // back on, since onLoadError may have turned it off. A load-more page is appended,
                // and its loading state is ended.
                if (isRefresh) {
                    games.clear();
                    gameAdapter.setNewData(gameMessage);
                    gameAdapter.setEnableLoadMore(true);
                } else {
                    gameAdapter.addData((Collection<PlatformGameResult.PlatformData.GameMessage>) gameMessage);
                    gameAdapter.loadMoreComplete();
                }
                // After both branches, games holds every row loaded since the last refresh.
                games.addAll(gameMessage);
            }
    }
    /**
     * Builds a new popup on each call, 80% of the screen wide (for example 864 px on a screen 1080
     * px wide). It shows the account and password, and hides the remark line when the remark is
     * empty.
     */
    @Override
    public void showGameAccount(GameAccountResult gameAccountResult) {
        if (gameAccountResult != null ) {
            accountPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_game_account, null);
            TextView ensureBtn = (TextView) accountPopupView.findViewById(R.id.btn_ensure);
            TextView accountTv = (TextView) accountPopupView.findViewById(R.id.tv_account);
            TextView passwordTv = (TextView) accountPopupView.findViewById(R.id.tv_password);
            TextView remarkTv = (TextView) accountPopupView.findViewById(R.id.tv_remark);
            accountTv.setText("账号 ：" + gameAccountResult.getData().getAccount());
            passwordTv.setText("密码 ：" + gameAccountResult.getData().getPassword());
            if (TextUtils.isEmpty(gameAccountResult.getData().getRemark())){
                remarkTv.setVisibility(View.GONE);
            }else {
                remarkTv.setText(gameAccountResult.getData().getRemark());
            }
            ensureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountPopup.dismiss();
                }
            });
                accountPopup = new PopupWindow(accountPopupView, (int) (ScreenUtils2.getScreenWidth(getActivity()) *0.8), ViewGroup.LayoutParams.WRAP_CONTENT,  true);
                accountPopup.setAnimationStyle(R.style.LeftAnimation);
                accountPopup.setTouchable(true);
                accountPopup.setOutsideTouchable(true);
                accountPopup.setBackgroundDrawable(new BitmapDrawable());
                accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowUtils.setBackgroundAlpha(getActivity(), 1.0f);
                    }
                });
                WindowUtils.setBackgroundAlpha(getActivity(), 0.5f);
                accountPopup.showAtLocation(mTopLayout, Gravity.CENTER, 0, 0);
        }
    }
    @Override
    public void showUserService(UserServiceResult.DataBean userService) {
        this.userService = userService;
    }

    /**
     * Shows an error-style Toasty message, using the application context.
     */
    @Override
    public void showToast(String message) {
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    /**
     * Stops the spinner. If a load-more was in progress, load-more is turned off until the next
     * refresh's showGames turns it back on.
     */
    @Override
    public void onLoadError() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (gameAdapter.isLoading()) {
            gameAdapter.setEnableLoadMore(false);
        }
        showMessage("网络异常");
    }

    /**
     * Replaces the categories only when the reply has some. An empty reply keeps the previous
     * list, and the category button keeps asking again until the list is filled.
     */
    @Override
    public void showCategories(List<CategoryResult.DataBean> data) {
        if (data.size() > 0) {
            categories.clear();
            categories.addAll(data);
        }
    }

    @Override
    public void showDownloadList(List<DownloadInfoResult.DownloadInfo> result) {
            // Dismissing the old popup runs its dismiss listener, and that happens before
            // downloadRequested is cleared below.
            if (downloadPopup != null && downloadPopup.isShowing()) {
                downloadPopup.dismiss();
            }
            if(result.size()>0&&result!=null){
                final List<DownloadInfoResult.DownloadInfo> list = result;

                // Cleared before the new popup is built, so only a message that arrives while this
                // popup is open makes its dismissal open MyDownloadActivity.
                downloadRequested = false;


                    downloadPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.channel_game_popup, null);
                    downloadRecyclerView = (RecyclerView) downloadPopupView.findViewById(R.id.rcv_popup);
                    downloadImageView = (ImageView) downloadPopupView.findViewById(R.id.img_popup);
                    // The first-download image appears once per install, and only when
                    // rechargeStatus is "1". With any other status, the flag stays false.
                    boolean first = PreferenceUtils.getBoolean(getActivity(), "first_download");
                    if (!first) {
                        if("1".equals(rechargeStatus)){
                            downloadImageView.setImageResource(R.drawable.game_pop_download_bg);
                            PreferenceUtils.putBoolean(getActivity(), "first_download", true);
                        }

                    }
                    downloadAdapter = new DownloadAdapter(getActivity(), R.layout.popup_item_download,
                            result, gameId, platformMap, gameIcon, currentPlatformId,rechargeStatus);
                    downloadAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.btn_item_download:
                                    // Only rows with status 2 react to this button here: the list
                                    // closes and the no-download popup opens.
                                    if (list.get(position).getStatus() == 2) {
                                        if (downloadPopup.isShowing()) {
                                            downloadPopup.dismiss();
                                        }
                                        showNoneDownloadPopup();
                                    }
                                    break;
                                case R.id.layout_download_activity:
                                    try {
                                        // Turns the rebate fraction into a whole percent and opens
                                        // the activity page for it. A null or non-numeric rebate
                                        // throws, is caught and logged, and nothing opens.
                                        float rebate = Float.valueOf(list.get(position).getRebate());
                                        String rate = df.format(rebate * 100);
                                        Intent intent = new Intent(getActivity(), WebActivity.class);
                                        intent.putExtra("url", "https://app.example/Index/index/activity?gamename=" + Uri.encode(gameName) + "&profit=" + rate);
                                        com.jess.arms.utils.UiUtils.startActivity(intent);
                                    } catch (Exception e) {
                                        LogUtils.debug("", "获取比例异常");
                                    }
                                    break;
                                case  R.id.btn_item_account://清号下载
                                    // Asks for a game account with the row's pfgameid and gaid and
                                    // closes the list. The answer comes to showGameAccount.
                                    DownloadInfoResult.DownloadInfo downloadInfo = downloadAdapter.getData().get(position);
                                    mPresenter.getGameAccount( downloadInfo.getPfgameid()+"",downloadInfo.getGaid()+"");
                                    if (downloadPopup.isShowing()) {
                                        downloadPopup.dismiss();
                                    }
                                    break;
                                default:
                                    break;

                            }
                        }
                    });
                    downloadRecyclerView.setAdapter(downloadAdapter);
                    downloadRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                    downloadPopup = new PopupWindow(downloadPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    downloadPopup.setAnimationStyle(R.style.Animation);
                    downloadPopup.setTouchable(true);
                    downloadPopup.setOutsideTouchable(true);
                    downloadPopup.setBackgroundDrawable(new BitmapDrawable());
                    downloadPopup.showAtLocation(mTopLayout, Gravity.BOTTOM, 0, 0);
                    WindowUtils.setBackgroundAlpha(getActivity(), 0.5f);
                    downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Removes the DownloadManager listener held under each row's download
                            // URL, then restores the window alpha. If a to_download_activity
                            // message arrived, it opens MyDownloadActivity.
                            if (downloadAdapter != null && downloadRecyclerView != null) {
                                for (DownloadInfoResult.DownloadInfo download : downloadAdapter.getData()) {
                                    DownloadManager.getInstance(AppUtils.getApplication()).removeListener(download.getDownload_url());
                                }
                            }
                            WindowUtils.setBackgroundAlpha(getActivity(), 1.0f);
                            if (downloadRequested) {
                                ClassifyFragment.this.launchActivity(new Intent(getActivity(), MyDownloadActivity.class));
                            }
                        }
                    });
            }else{
                // Because showMessage only checks for null, an empty list gives no visible
                // feedback.
                showMessage("暂无下载，请联系客服");
            }




    }

    /**
     * Built like the download popup, except that the first-discount image does not depend on
     * rechargeStatus. An empty list shows an error toast.
     */
    @Override
    public void showDiscountList(List<DiscountResult.Discount> result) {

        if (discountPopup != null && discountPopup.isShowing()) {
            discountPopup.dismiss();
        }
        if (result.size() > 0&&result!=null) {
            discountPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.channel_game_popup, null);
            discountRecyclerView = (RecyclerView) discountPopupView.findViewById(R.id.rcv_popup);
            discountImageView = (ImageView) discountPopupView.findViewById(R.id.img_popup);
            boolean first = PreferenceUtils.getBoolean(getActivity(), "first_discount");
            if (!first) {
                discountImageView.setImageResource(R.drawable.game_pop_pay_bg);
                PreferenceUtils.putBoolean(getActivity(), "first_discount", true);
            }
            discountAdapter = new DiscountAdapter(getActivity(), R.layout.popup_item_discount, result, platformMap, gameIcon, gameName,rechargeStatus);
            discountAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                    // Any child click in a discount row opens the charge detail screen for that
                    // row. The platform name is "" when the ID is not in platformMap, for example
                    // before showPlatforms has run.
                    Intent intent = new Intent(getActivity(), ChargeDetailReWriteActivity.class);
                    DiscountResult.Discount discount = (DiscountResult.Discount) adapter.getData().get(position);
                    Platform pf = platformMap.get(discount.getPlatformid());
                    String platformName = pf == null ? "" : pf.getName();
                    intent.putExtra("gameId", discount.getGameid());
                    intent.putExtra("pid", discount.getPlatformid());
                    intent.putExtra("platformName", platformName);
                    intent.putExtra("gameName", discount.getGamename());
                    intent.putExtra("firstDiscount", discount.getFrist_discount());
                    intent.putExtra("refillDiscount", discount.getRefill_discount());
                    ClassifyFragment.this.launchActivity(intent);
                }
            });
            discountRecyclerView.setAdapter(discountAdapter);
            discountRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            discountPopup = new PopupWindow(discountPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            discountPopup.setAnimationStyle(R.style.Animation);
            discountPopup.setTouchable(true);
            discountPopup.setOutsideTouchable(true);
            discountPopup.setBackgroundDrawable(new BitmapDrawable());
            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.setBackgroundAlpha(getActivity(), 1.0f);
                }
            });
            WindowUtils.setBackgroundAlpha(getActivity(), 0.5f);
            discountPopup.showAtLocation(mTopLayout, Gravity.BOTTOM, 0, 0);
        }else{
            showToast("没有折扣信息");
        }


    }

    /**
     * Called when a page comes back empty. If rows are already loaded, the list is marked as
     * ended. Otherwise the adapter is given the empty games list so that the empty view shows.
     */
    @Override
    public void showEndOfList() {

        LogUtils.init();
        LogUtils.info("", "platformList:===" + games.size());
        refreshLayout.setRefreshing(false);
        if (games.size() > 0) {
            gameAdapter.loadMoreEnd();
            gameAdapter.notifyDataSetChanged();
        } else {
            LogUtils.init();
            LogUtils.info("", "showNoMore======mGameAdapter");
            gameAdapter.setNewData(games);
            recyclerView.removeAllViews();
            gameAdapter.loadMoreEnd();
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The search bar and the search icon share one case. Each case records its own click code
     * before acting.
     */
    @OnClick({R.id.game_category_layout, R.id.game_service_layout, R.id.btn_public_edit_search,
            R.id.iv_share,R.id.public_topbar_search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_category_layout:
                Statistics.trackClick(getActivity(), 22);
                // The popup opens only after the categories have loaded. Otherwise the tap asks
                // for them again, and the user has to tap again once showCategories has filled the
                // list.
                if (categories.size() > 0) {
                    showCategoryPopup(mTopLayout);
                }else{
                    mPresenter.getCategories();
                }
                break;
            case R.id.game_service_layout:
                Statistics.trackClick(getActivity(), 23);
                showServicePopup(mTopLayout);
                break;
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                Statistics.trackClick(getActivity(), 25);
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_share:
                Statistics.trackClick(getActivity(), 24);
                // Posts an empty string on the default EventBus under the tag share_app.
                EventBus.getDefault().post("", "share_app");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new centered popup on each call. Its service button uses the cached userService.
     * Without one, it asks the presenter for it and shows a failure toast, so a later tap works
     * once showUserService has run.
     */
    private void showNoneDownloadPopup() {
        View noneDownloadPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_none_download, null);
        TextView cancelTv = (TextView) noneDownloadPopupView.findViewById(R.id.pop_download_cancel_tv);
        TextView serviceTv = (TextView) noneDownloadPopupView.findViewById(R.id.pop_download_service_tv);
        final PopupWindow popup = new PopupWindow(noneDownloadPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(getActivity(), 0.5f);
        popup.showAtLocation(mTopLayout, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(getActivity(), 1.0f);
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
                if(userService!=null){
                    ServicePopup.getInstance().showService(getActivity(),userService);
                }else{
                    mPresenter.getUserService();
                    Toast.makeText(getActivity().getApplicationContext(),"获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Set by onReceive and read by the download popup's dismiss listener. showDownloadList clears
     * it.
     */
    boolean downloadRequested = false;

    /**
     * Runs on the main thread. Dismissing the download popup triggers its listener, which sees the
     * flag and opens MyDownloadActivity. With no popup, the flag stays set until showDownloadList
     * clears it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_download_activity")
    public void onReceive(String string) {
        downloadRequested = true;
        if (downloadPopup != null) {
            downloadPopup.dismiss();
        }

    }

    /**
     * The show_bt value for which the recharge button does nothing.
     */
    private String showBtValue = "0";

    /**
     * Starts again from page one with isRefresh true, so showGames replaces the rows and empties
     * games.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadGames(true);
    }




}
