/*
 * Shows a game search screen: a typed keyword goes to the presenter, and the matching games come
 * back through the view callbacks into a list that backs the result RecyclerView. Tapping a row
 * opens one of three detail screens, chosen from the row's type fields. The row's recharge and
 * download buttons first record that row's game id, name and icon in fields, then ask the
 * presenter for discounts or download channels. Those answers arrive in showDiscounts and
 * showDownloadInfo, which build bottom popups whose adapters read the platform map filled by
 * showPlatforms. Each popup dims the window to half alpha while open and restores full alpha on
 * dismiss.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.ActivityComponent3;
import com.dalsalor.guardian.di.module.DuModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.contract.SearchGameContract;
import com.dalsalor.guardian.mvp.presenter.GamePresenter3;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.adapter.DiscountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.GameListAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the View side of the search contract: the injected presenter calls back into the show
 * methods below, and the list-based ones expect initData to have created the list and adapter
 * already.
 */
public class SearchActivity extends BaseActivity<GamePresenter3> implements SearchGameContract.View2 {
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.btn_public_edit_search)
    ImageView mBtnPublicEditSearch;
    @BindView(R.id.rcv_search)
    RecyclerView mRcvSearch;
    @BindView(R.id.search_err_tv)
    TextView mSearchErr;
    /**
     * Backing list for gameAdapter; it is cleared and refilled in place so the adapter keeps the
     * same list instance, and the click handlers index into it by position.
     */
    private GameListAdapter gameAdapter;
    private List<SearchGameResult.GameInfo> gameList;
    /**
     * Last submitted keyword; an empty input is replaced by a fixed default keyword before the
     * search is sent.
     */
    private String searchKey;
    /**
     * Read once from preferences in initData; the value "1" sends non-comment rows' recharge taps
     * to the discount list and enables the first-download banner, while any other value sends them
     * to the rebate page.
     */
    private String rechargeStatus;

    private DownloadAdapter downloadAdapter;
    private DiscountAdapter discountAdapter;
    private View downloadPopupView;
    private View discountPopupView;
    private View accountPopupView;
    private RecyclerView downloadRecycler;
    private RecyclerView discountRecycler;
    private ImageView discountImage;
    private ImageView downloadImage;
    private PopupWindow downloadPopup;
    private PopupWindow discountPopup;
    private PopupWindow accountPopup;
    /**
     * Icon, name and id of the row whose child button was tapped last; the download and discount
     * popups built afterwards read these, so they describe that row.
     */
    private String gameIcon;
    private String gameName;
    private String gameId;
    /**
     * Customer service data cached by showUserService; it stays null until the presenter has
     * delivered it.
     */
    private UserServiceResult.DataBean userService;
    /**
     * Starts as "0" and is passed as is to the discount and download requests and to the download
     * adapter.
     */
    private String platformId = "0";

    /**
     * Platforms keyed by id, filled by showPlatforms and handed to both popup adapters; the
     * discount click handler also looks platform names up here.
     */
    private HashMap<String, Platform> platformMap = new HashMap<>();
    /**
     * Pattern "0" prints a number with no decimal places, used to turn a rebate fraction into a
     * whole percentage.
     */
    DecimalFormat percentFormat = new DecimalFormat("0");
    /**
     * Rows whose show_bt equals this value get no action from the rebate branch of the recharge
     * button.
     */
    private String showButton = "0";

    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the screen layout that holds the views bound above.
        return R.layout.activity_search;
    }

    @Override
    public void showEmpty() {
        // Shows the no-results label and empties the list; it needs gameList and gameAdapter from
        // initData, otherwise these calls fail on null.
        mSearchErr.setVisibility(View.VISIBLE);
        gameList.clear();
        gameAdapter.notifyDataSetChanged();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to the framework utility that starts it.
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showGameAccount(GameAccountResult gameAccountResult) {
        // A null result shows nothing; a non-null one is expected to carry its data object, which
        // supplies account, password and remark.
        if (null != gameAccountResult) {
            accountPopupView = LayoutInflater.from(this).inflate(R.layout.popup_game_account, null);
            TextView btnEnsure = (TextView) accountPopupView.findViewById(R.id.btn_ensure);
            TextView tvAccount = (TextView) accountPopupView.findViewById(R.id.tv_account);
            TextView tvPassword = (TextView) accountPopupView.findViewById(R.id.tv_password);
            TextView tvRemark = (TextView) accountPopupView.findViewById(R.id.tv_remark);
            tvAccount.setText("账号 ：" + gameAccountResult.getData().getAccount());
            tvPassword.setText("密码 ：" + gameAccountResult.getData().getPassword());
            // An empty or missing remark hides its row instead of showing a blank line.
            if (TextUtils.isEmpty(gameAccountResult.getData().getRemark())) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setText(gameAccountResult.getData().getRemark());
            }

            btnEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    accountPopup.dismiss();
                }
            });

            // Width is 80 percent of the screen, cast to int: on a 1080 pixel wide screen that
            // gives 864. The final true makes the popup focusable.
            accountPopup = new PopupWindow(accountPopupView, (int) (ScreenUtils2.getScreenWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            accountPopup.setAnimationStyle(R.style.LeftAnimation);
            //触摸有效要设置这三个属性
            accountPopup.setTouchable(true);
            accountPopup.setOutsideTouchable(true);
            accountPopup.setBackgroundDrawable(new BitmapDrawable());
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.setBackgroundAlpha(SearchActivity.this, 1f);
                }
            });
            // Dims the activity window while the popup is open; the dismiss listener above sets
            // alpha back to 1.
            WindowUtils.setBackgroundAlpha(this, 0.5f);
            accountPopup.showAtLocation(mRcvSearch, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean userService) {
        // Only caches the data; the service popup reads it when the user taps the service button
        // in showNoDownloadPopup.
        this.userService = userService;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this view in the module, which is what fills
        // mPresenter; initData calls mPresenter, so it depends on this injection.
        ActivityComponent3.builder()
                .appComponent(appComponent)
                .module(new DuModule(this))
                .build().inject(this);
    }

    @Override
    public void showTip(@NonNull String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showSearchResults(List<SearchGameResult.GameInfo> searchGameInfo) {
        // A null or empty result leaves the previous rows and the no-results label as they were;
        // only a non-empty result replaces the rows and hides the label.
        if (searchGameInfo != null && searchGameInfo.size() > 0) {
            gameList.clear();
            gameList.addAll(searchGameInfo);
            gameAdapter.notifyDataSetChanged();
            if (mSearchErr.getVisibility() == View.VISIBLE) {
                mSearchErr.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this);
        mTitle.setText("搜索游戏");
        // Read before the adapter is built, because GameListAdapter receives the value at
        // construction.
        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        LogUtils.init();
        LogUtils.debug(TAG, "rechargeStatus==" + rechargeStatus);
        // Created here, before any presenter request, so the callbacks that clear and refill it
        // find a list.
        gameList = new ArrayList<>();

        gameAdapter = new GameListAdapter(this, R.layout.rcv_game_item, gameList, rechargeStatus);
        mRcvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRcvSearch.setAdapter(gameAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action triggers a query and is consumed by returning
                // true; other actions return false and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //完成搜索事件:
                    Log.e("搜索内容", mEtSearch.getText().toString());
                    searchKey = mEtSearch.getText().toString();
                    // Submitting blank input searches the fixed default keyword instead of sending
                    // an empty query.
                    if (TextUtils.isEmpty(searchKey)) {
                        searchKey = "阴阳师";
                    }
                    mPresenter.searchGames(searchKey);
                    // Hides the soft keyboard after the query is sent so the results list is not
                    // covered.
                    KeyboardUtils.hideKeyboard(mEtSearch);
                    return true;
                }
                return false;
            }
        });
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing is checked in order: type "2" opens the game info screen, otherwise
                // goodstype "1" opens the product screen, and every other row opens the private
                // server screen. Each branch passes the same four extras.
                if ("2".equals(gameList.get(position).getType())) {
                    Intent intentOne = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, GameInfoActivity.class);
                    if (gameList.size() > 0 && gameList != null) {
                        intentOne.putExtra("gameId", gameList.get(position).getGameid());
                        intentOne.putExtra("gameIcon", gameList.get(position).getGameicon());
                        intentOne.putExtra("gameName", gameList.get(position).getGamename());
                        intentOne.putExtra("platformid", gameList.get(position).getPlatformid());
                        launchActivity(intentOne);
                    }
                } else if ("1".equals(gameList.get(position).getGoodstype())) {
                    Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, ProductNameActivity.class);
                    intent.putExtra("gameId", gameList.get(position).getGameid());
                    intent.putExtra("gameIcon", gameList.get(position).getGameicon());
                    intent.putExtra("gameName", gameList.get(position).getGamename());
                    intent.putExtra("platformid", gameList.get(position).getPlatformid());
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, PrivateServerActivity.class);
                    intent.putExtra("gameId", gameList.get(position).getGameid());
                    intent.putExtra("gameIcon", gameList.get(position).getGameicon());
                    intent.putExtra("gameName", gameList.get(position).getGamename());
                    intent.putExtra("platformid", gameList.get(position).getPlatformid());
                    launchActivity(intent);
                }
            }
        });
        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores this row's icon, name and id before the switch so the popups built later
                // from the presenter's answers describe this game.
                gameIcon = gameList.get(position).getGameicon();
                gameName = gameList.get(position).getGamename();
                gameId = gameList.get(position).getGameid();
                switch (view.getId()) {
                    case R.id.rcv_essence_recharge:
                        // Rows with isapp_comment "1" take the rebate path regardless of
                        // rechargeStatus; other rows take the discount path only when
                        // rechargeStatus is "1".
                        if ("1".equals(gameList.get(position).getIsapp_comment())) {
                            // show_bt equal to "0" makes the tap do nothing; otherwise a logged-in
                            // user gets the rebate form for this game and a guest is sent to
                            // login.
                            if (!showButton.equals(gameList.get(position).getShow_bt())) {
                                try {
                                    if (GuardianApplication.isLoggedIn()) {
                                        Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, CommitRebateActivity.class);
                                        intent.putExtra("gameName", gameList.get(position).getGamename());
                                        intent.putExtra("gameId", gameList.get(position).getGameid());
                                        launchActivity(intent);
                                    } else {
                                        Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, LoginActivity.class);
                                        launchActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if ("1".equals(rechargeStatus)) {
                                if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(platformId)) {
                                    // The discount list comes back through showDiscounts.
                                    mPresenter.loadDiscount(gameId, platformId);
                                }
                            } else {
                                // Same rebate-or-login handling as the isapp_comment branch above.
                                if (!showButton.equals(gameList.get(position).getShow_bt())) {
                                    try {
                                        if (GuardianApplication.isLoggedIn()) {
                                            Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, CommitRebateActivity.class);
                                            intent.putExtra("gameName", gameList.get(position).getGamename());
                                            intent.putExtra("gameId", gameList.get(position).getGameid());
                                            launchActivity(intent);
                                        } else {
                                            Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, LoginActivity.class);
                                            launchActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.rcv_essence_download:
                        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(platformId)) {
                            // The answer arrives in showDownloadInfo; an empty game id sends no
                            // request.
                            mPresenter.loadDownloadInfo(gameId, platformId);
                        }
                        break;
                }
            }
        });
        // Requests the platform list when the screen is set up; showPlatforms fills platformMap,
        // which the popups use to name platforms.
        mPresenter.loadPlatforms();
    }

    @Override
    public void showPlatforms(List<Platform> platform) {
        // An empty list adds nothing; a duplicate id keeps the later entry because put replaces
        // the earlier value.
        if (platform.size() > 0) {
            for (Platform i : platform) {
                platformMap.put(i.getId(), i);
            }
        }
    }

    @Override
    public void showDownloadInfo(final List<DownloadInfoResult.DownloadInfo> downloadInfoList) {
        // Closes a popup still open from an earlier answer so a single download popup is on
        // screen.
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
        }
        if (downloadInfoList != null && downloadInfoList.size() > 0) {
            downloadPopupView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            downloadRecycler = (RecyclerView) downloadPopupView.findViewById(R.id.rcv_popup);
            downloadImage = (ImageView) downloadPopupView.findViewById(R.id.img_popup);
            // The banner image is set only when the first_download flag is unset and
            // rechargeStatus is "1"; storing true afterwards means later popups keep the layout's
            // default image.
            if (!PreferenceUtils.getBoolean(this, "first_download") && "1".equals(rechargeStatus)) {
                downloadImage.setImageResource(R.drawable.game_pop_download_bg);
                PreferenceUtils.putValue(this, "first_download", true);
            }
            // The adapter receives the shared platform map and the stored game fields of the last
            // tapped row.
            downloadAdapter = new DownloadAdapter(this, R.layout.popup_item_download, downloadInfoList, gameId, platformMap, gameIcon, platformId, rechargeStatus);
            downloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_item_download:
                            // Status 2 replaces the download popup with the no-download prompt;
                            // other statuses do nothing here.
                            if (downloadInfoList.get(position).getStatus() == 2) {
                                if (downloadPopup.isShowing()) {
                                    downloadPopup.dismiss();
                                }
                                showNoDownloadPopup();
                            }
                            break;

                        case R.id.btn_item_account:
                            // Reads the item from the adapter's data; both ids become strings by
                            // concatenation with an empty string.
                            DownloadInfoResult.DownloadInfo downloadInfo = downloadAdapter.getData().get(position);
                            // The account arrives in showGameAccount, which opens a separate
                            // centered popup; this one is dismissed right away.
                            mPresenter.loadGameAccount("" + downloadInfo.getPfgameid(), "" + downloadInfo.getGaid());
                            if (downloadPopup.isShowing()) {
                                downloadPopup.dismiss();
                            }
                            break;
                        case R.id.layout_download_activity:
                            try {
                                // For example, a rebate of "0.15" gives 0.15 times 100, about 15,
                                // formatted as "15". A rebate that cannot be parsed throws, the
                                // catch logs it and no page opens.
                                String gameIntro = percentFormat.format(Float.valueOf(downloadInfoList.get(position).getRebate()) * 100);
                                Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, WebActivity.class);
                                // Both query values are URI-encoded so spaces and non-ASCII game
                                // names survive in the URL passed to the web screen.
                                intent.putExtra("url", "https://app.example/Index/index/activity?gamename=" + Uri.encode(gameName) + "&" + "profit=" + Uri.encode(gameIntro));
                                com.jess.arms.utils.UiUtils.startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.debug("", "获取比例异常");
                            }
                            break;
                    }

                }
            });
            downloadRecycler.setAdapter(downloadAdapter);
            downloadRecycler.setLayoutManager(new LinearLayoutManager(this));
            // Full width at the bottom, height from its content, and focusable.
            downloadPopup = new PopupWindow(downloadPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            downloadPopup.setAnimationStyle(R.style.Animation);
            //触摸有效要设置这三个属性
            downloadPopup.setTouchable(true);
            downloadPopup.setOutsideTouchable(true);
            downloadPopup.setBackgroundDrawable(new BitmapDrawable());
            downloadPopup.showAtLocation(mRcvSearch, Gravity.BOTTOM, 0, 0);
            // The window is dimmed right after showing; the dismiss listener set next restores
            // full alpha.
            WindowUtils.setBackgroundAlpha(this, 0.5f);
            downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, each item's listener field is cleared so the list items stop
                    // holding callbacks once the popup is gone.
                    if (downloadAdapter != null && downloadRecycler != null) {
                        List<DownloadInfoResult.DownloadInfo> datas = downloadAdapter.getData();
                        for (DownloadInfoResult.DownloadInfo info : datas) {
                            info.listener = null;
                        }
                    }
                    WindowUtils.setBackgroundAlpha(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, 1f);
                }
            });
        } else {
            // An empty or null channel list shows an info toast instead of a popup.
            showMessage("暂无下载，请联系客服");
        }
    }

    @Override
    public void showDiscounts(List<DiscountResult.Discount> discountList) {
        if (discountPopup != null && discountPopup.isShowing()) {
            discountPopup.dismiss();
        }
        if (discountList != null && discountList.size() > 0) {
            discountPopupView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            discountRecycler = (RecyclerView) discountPopupView.findViewById(R.id.rcv_popup);
            discountImage = (ImageView) discountPopupView.findViewById(R.id.img_popup);
            // Unlike the download banner, this one does not depend on rechargeStatus; it is set
            // until the first_discount flag has been stored.
            if (!PreferenceUtils.getBoolean(this, "first_discount")) {
                discountImage.setImageResource(R.drawable.game_pop_pay_bg);
                PreferenceUtils.putValue(this, "first_discount", true);
            }
            discountAdapter = new DiscountAdapter(this, R.layout.popup_item_discount, discountList, platformMap, gameIcon, gameName, rechargeStatus);
            discountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guests go to login; the charge screen opens only for a logged-in user.
                    if (!GuardianApplication.isLoggedIn()) {
                        Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, LoginActivity.class);
                        launchActivity(intent);
                    } else {
                        Intent intent = new Intent(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, ChargeDetailReWriteActivity.class);
                        // Reads the row from the clicked adapter's own data, so the values match
                        // the tapped row.
                        DiscountResult.Discount discount = (DiscountResult.Discount) adapter.getData().get(position);
                        intent.putExtra("gameId", discount.getGameid());
                        intent.putExtra("pid", discount.getPlatformid());
                        // A platform id missing from platformMap sends an empty platform name
                        // rather than failing on null.
                        if (platformMap.get(discount.getPlatformid()) != null) {
                            intent.putExtra("platformName", platformMap.get(discount.getPlatformid()).getName());
                        } else {
                            intent.putExtra("platformName", "");
                        }
                        intent.putExtra("gameName", discount.getGamename());
                        intent.putExtra("firstDiscount", discount.getFrist_discount());
                        intent.putExtra("refillDiscount", discount.getRefill_discount());
                        launchActivity(intent);
                    }
                }
            });
            discountRecycler.setAdapter(discountAdapter);
            discountRecycler.setLayoutManager(new LinearLayoutManager(this));
            discountPopup = new PopupWindow(discountPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            discountPopup.setAnimationStyle(R.style.Animation);
            //触摸有效要设置这三个属性
            discountPopup.setTouchable(true);
            discountPopup.setOutsideTouchable(true);
            discountPopup.setBackgroundDrawable(new BitmapDrawable());
            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.setBackgroundAlpha(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, 1f);
                }
            });
            WindowUtils.setBackgroundAlpha(this, 0.5f);
            discountPopup.showAtLocation(mRcvSearch, Gravity.BOTTOM, 0, 0);
        } else {
            // No discounts shows an error toast and leaves the window undimmed.
            showTip("没有折扣信息");
        }
    }

    @OnClick({R.id.top_back_btn, R.id.btn_public_edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_public_edit_search:
                // Same query as the keyboard search action, including the fallback keyword, but
                // the keyboard is not hidden here.
                searchKey = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    searchKey = "阴阳师";
                }
                mPresenter.searchGames(searchKey);
                break;
        }
    }

    private void showNoDownloadPopup() {
        View noDownloadPopup = LayoutInflater.from(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this).inflate(R.layout.popup_none_download, null);
        TextView btnCancel = (TextView) noDownloadPopup.findViewById(R.id.pop_download_cancel_tv);
        TextView btnService = (TextView) noDownloadPopup.findViewById(R.id.pop_download_service_tv);

        // Wrap-content in both directions and centered; both tap handlers below dismiss it first,
        // so its dismiss listener restores the window alpha.
        final PopupWindow popup = new PopupWindow(noDownloadPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, 0.5f);
        popup.showAtLocation(mRcvSearch, Gravity.CENTER, 0, 0);

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, 1f);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                if (userService != null) {
                    ServicePopup.getInstance().showService(com.dalsalor.guardian.mvp.ui.activity.SearchActivity.this, userService);
                } else {
                    // With no cached service data, this asks the presenter for it and shows a
                    // failure toast; showUserService then caches it, so a later tap can open the
                    // service popup.
                    mPresenter.loadUserService();
                    Toast.makeText(getApplicationContext(), "获取数据失败",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void killMyself() {
        // Lets the presenter close the screen.
        finish();
    }
}
