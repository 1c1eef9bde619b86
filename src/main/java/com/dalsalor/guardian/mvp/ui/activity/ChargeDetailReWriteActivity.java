/*
 * Lets a logged-in user choose a game, fill in one of three payment fragments and pay by one of
 * three methods. A game can come from intent extras, the recent-games list or the search popup.
 * Each source is turned into a GamesItem whose order goes through showSelectedGame, which fills
 * the search field, picks the fragment and hands it the item. The presenter answers requests
 * through the view callbacks here. Paying runs btn_pay, then fetchChargeAccount answered in
 * onAccountsLoaded, then submitPayment, whose payType picks the presenter call; payMessage,
 * payType, currentFragment and inputSearching are the shared state.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.DaggerChargeDetailComponent;
import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.PlatformDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeSearchGmaeResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamePayMessage;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.GetPayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.presenter.RechargePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeAccountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeGameAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeSearchAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.MoneyAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.GetAccountPopup;
import com.dalsalor.guardian.mvp.ui.dialog.LoginRegisterDialog;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.dalsalor.guardian.mvp.ui.fragment.DiscountChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.PostChargeFragment;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.heepay.plugin.api.HeepayPlugin;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zhy.autolayout.AutoRelativeLayout;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 充值详情页面
 */
public class ChargeDetailReWriteActivity extends BaseActivity<RechargePresenter> implements View.OnClickListener, ChargeDetailContract.ChargeDetailView {

    //充值标题
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    //右侧标题
    @BindView(R.id.layout_right_title)
    LinearLayout mRightLayout;
    //返回图标
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    //充值提示
    @BindView(R.id.mtl_tips)
    RelativeLayout mRelativeLayout_tips;
    //内容主布局
    @BindView(R.id.charge_content_layout)
    LinearLayout mContentLayout;
    //账户余额
    @BindView(R.id.tv_app_coin)
    TextView mTvAppCoin;
    //充币按钮布局
    @BindView(R.id.rl_ptb)
    RelativeLayout mRlPtb;
    //支付宝布局
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    //搜索结果条目高度参照布局
    @BindView(R.id.rl_item_height)
    AutoRelativeLayout mItemHeight;

    //支付宝Logo
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    //充币logo
    @BindView(R.id.iv_ptb)
    ImageView mIvPtb;
    //支付宝复选图标
    @BindView(R.id.iv_zfb_check)
    ImageView mIvZfbCheck;
    //充币复选图标
    @BindView(R.id.iv_ptb_check)
    ImageView mIvPtbCheck;
    //取消提示图片
    @BindView(R.id.btn_cancel_show_tips)
    ImageView mBtnCancelShowTips;
    //提交付款按钮
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    //平台名称文字
    @BindView(R.id.tv_platform_name)
    TextView mPlatformTv;
    //平台图片
    @BindView(R.id.iv_platform_icon)
    RoundImageView mPlatformImg;
    //输入充值的游戏名
    @BindView(R.id.tv_game_name)
    EditText mGameNameEd;
    //平台币账户布局
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    //右侧提问标题的布局
    @BindView(R.id.tv_question)
    TextView mQuestionTv;
    //充值记录布局
    @BindView(R.id.tv_charge_record)
    TextView mtvChargeRecord;
    //充值记录列表
    @BindView(R.id.rcv_recent_game)
    RecyclerView mRecyclerView;
    //客服按钮
    @BindView(R.id.recharge_service_img)
    ImageView mServiceImg;
    //搜索框布局
    @BindView(R.id.recharge_game_name_layout)
    LinearLayout mSearchLayout;
    //搜索按钮
    @BindView(R.id.btn_edit_search)
    ImageView mSearchImg;
    //支付页面容器
    @BindView(R.id.fl_pay_container)
    FrameLayout mFrameLayout;
    //微信图标复选框
    @BindView(R.id.iv_wx_check)
    ImageView mivWxCheck;
    //微信布局
    @BindView(R.id.rl_wx)
    RelativeLayout mRlwx;
    //平台币充值之密码输入框
    @BindView(R.id.et_secret_password)
    EditText mEtSecretPassword;


    /**输入框变化前的文字*/
    private String previousGameName = "";
    /**充值选择框1为支付宝支付 2为平台币支付 3为微信支付 默认为1*/
    private int payType = 1;
    /**
     * 当前fragment 0代表PostChargeFragment 1代表DiscountChargeFragment 2代表GoodsChargeFragment
     */
    private int currentFragment = 0;

    /**
     * Set in initData before initViews runs, because initViews reaches showFragment through
     * showDiscountFragment and showSelectedGame.
     */
    private FragmentManager fragmentManager;
    /**
     * The three payment fragments, indexed 0, 1 and 2 in showFragment and currentPayFragment. Each
     * is created on its first display and then only hidden or shown, so its entered data stays
     * while another one is visible.
     */
    private com.dalsalor.guardian.mvp.ui.fragment.PostChargeFragment postFragment;
    private DiscountChargeFragment discountFragment;
    private GoodsChargeFragment goodsFragment;

    /**
     * Rebuilt on every showAccountPopup call; the item click handler dismisses accountListPopup
     * after the chosen account is applied.
     */
    private View accountPopupView;
    PopupWindow accountListPopup;
    /**
     * Built once in initRecentGames and kept across onRestart, where only its data is reloaded.
     */
    private ChargeGameAdapter gameAdapter;
    /**
     * Read from the isHome extra in handleIntentExtras; when true, showRecentGames selects the
     * first recent game as soon as the list arrives.
     */
    private boolean fromHome = false;
    /**
     * Loaded in initPlatformManager. getPlatformIcon scans platforms and isPlatformInDb queries
     * the manager, so both need initPlatformManager to have run first, which initViews and
     * onRestart ensure.
     */
    private PlatformManager platformManager;
    private List<Platform> platforms;
    /**
     * Taken from the current fragment when btn_pay passes its checks. onAccountsLoaded and the
     * account popup write the package account, channel and channel name into it. submitPayment,
     * fetchPayAccount, showGetAccountPopup and downloadSubPackage read it, so those paths expect
     * an accepted pay click to have happened first.
     */
    private GamePayMessage payMessage;

    private int searchState = 0;
    /**
     * True only while the user is typing in the game-name field: the touch listener sets it, and
     * every selection or explicit search clears it. The text watcher schedules debounced searches
     * only while it is true, so a programmatic setText after a selection does not start a search.
     */
    private boolean inputSearching = false;
    private View searchPopupView;
    /**
     * Recreated for each fresh first page in showSearchResults; later pages are appended to the
     * same adapter instead.
     */
    private PopupWindow searchPopup;
    private ChargeSearchAdapter searchAdapter;

    /**
     * Start time of the 5-second pay throttle. btn_pay updates it only after the game-name checks
     * pass, so a rejected tap does not block the next one.
     */
    private long lastPayClickTime = 0;
    private UserServiceResult.DataBean userService;
    /**
     * Kept so keyListener can dismiss it when back is pressed.
     */
    private LoginRegisterDialog loginDialog;
    /**
     * Set to true only in the goods branch of showSelectedGame; while it is true, the download
     * button in showGetAccountPopup shows a toast instead of downloading.
     */
    private boolean goodsUnavailable = false;
    /**
     * Last item handed to showSelectedGame, whatever its source.
     */
    private GamesItem selectedGame = null;

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread. Results posted from the payment thread in payByAlipay are therefore handled on the
     * UI thread, where views and toasts can be touched.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only payByAlipay posts to this handler, and it puts the map returned by
            // PayTask.payV2 into msg.obj, which is why the unchecked cast holds.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 成功
                resetPaymentInput();
                // The success path matches the one in onActivityResult: inputs are cleared first,
                // then the order history opens with select set to 1.
                Intent intent = new Intent(ChargeDetailReWriteActivity.this, OrderHistoryActivity.class);
                intent.putExtra("select",1);
                launchActivity(intent);
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            } else {
                // Any status other than 9000 ends here, so the entered amount and password stay in
                // place for a retry.
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        // BaseActivity inflates this layout id, and the bound views above come from it.
        return R.layout.activity_charge_detail_temp;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view of ChargeDetailModule and
        // injects mPresenter, which initData and every later handler use.
        DaggerChargeDetailComponent
                .builder()
                .appComponent(appComponent)
                .chargeDetailModule(new ChargeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showToast(@NonNull String message) {
        // Uses the error style; the pay-time validation messages are shown through here.
        Toasty.error(this, message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity through the framework's UiUtils.
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Runs setup in a fixed order. The fragment manager must exist before initViews, because
     * initViews shows the discount fragment and may select a game from the intent extras, and both
     * commit fragment transactions.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBar(this);
        mTitle.setText("");

        fragmentManager = getSupportFragmentManager();

        mRightLayout.setVisibility(View.VISIBLE);

        initViews();

        // Keeps the keyboard closed on entry; it opens only after the user touches the game-name
        // field.
        KeyboardUtils.hideSoftInput(this);
        // Touching the field starts a new search. inputSearching is set before the text is
        // cleared, and the cleared text reaches the watcher as empty, which hides the platform
        // icon and name of the previous selection. Returning false lets the EditText still handle
        // the touch itself, placing the cursor and opening the keyboard.
        mGameNameEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputSearching = true;

                mGameNameEd.setText("");

                mGameNameEd.setFocusable(true);
                mGameNameEd.setFocusableInTouchMode(true);
                mGameNameEd.requestFocus();

                return false;
            }
        });

        mGameNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stored before every change so afterTextChanged can compare the old and new text.
                previousGameName = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Skips changes that leave the text identical, such as setText with the game name
                // already shown.
                if (!previousGameName.equals(s.toString())) {
                    previousGameName = s.toString();
                    // An empty field means no selection is shown, so the platform icon and name
                    // are hidden and no search is scheduled.
                    if (TextUtils.isEmpty(s.toString())) {
                        mPlatformImg.setVisibility(View.GONE);
                        mPlatformTv.setVisibility(View.GONE);
                    } else {

                        if (inputSearching) {
                            // Time of the latest user edit that can schedule a search.
                            lastInputChangeTime = System.currentTimeMillis();

                            // Debounce: each edit cancels the pending search and posts a new one
                            // 1500 ms later, so a request goes out only after a 1.5 s pause
                            // following the last keystroke. Typing a, b and c within one second
                            // and then stopping sends a single search for abc 1.5 s after the c;
                            // searchRunnable also requires at least two characters.
                            if (searchRunnable != null) {
                                searchHandler.removeCallbacks(searchRunnable);
                            }

                            // Text made only of spaces schedules nothing, since the search would
                            // use the trimmed text.
                            if (!TextUtils.isEmpty(mGameNameEd.getText().toString().trim())) {
                                searchHandler.postDelayed(searchRunnable, 1500);
                            }
                        } else {
                            // A programmatic change cancels any search still pending from earlier
                            // typing.
                            searchHandler.removeCallbacks(searchRunnable);
                        }
                    }
                }
            }
        });
        // The keyboard's search action searches at once instead of waiting for the debounce,
        // starting again from page 1.
        mGameNameEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mGameNameEd.getText().toString().trim())) {

                        // Cancels the pending debounced search so the same text is not requested
                        // twice.
                        if (searchRunnable != null) {
                            searchHandler.removeCallbacks(searchRunnable);
                        }

                        searchPage = 1;
                        // Unlike searchRunnable, this call passes true as its last argument, the
                        // same as the search button does.
                        mPresenter.searchGames(mGameNameEd.getText().toString().trim(), searchPage + "", true, true);


                    } else {
                        // Empty or blank input only shows a toast.
                        Toasty.normal(ChargeDetailReWriteActivity.this, "").show();
                    }
                    // Searching ends typing mode either way, so later programmatic changes do not
                    // schedule searches.
                    KeyboardUtils.hideSoftInput(ChargeDetailReWriteActivity.this);
                    inputSearching = false;


                    // Consumes only the search action; other editor actions return false and get
                    // the default handling.
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Start time of the 5-second throttle on the search button; it is set once the emptiness and
     * throttle checks pass.
     */
    private long lastSearchClickTime = 0;

    /**
     * Only the search button is registered with this listener, in initViews; the other clicks go
     * through onViewClicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_edit_search:

                // Checks the untrimmed text, while the search below uses the trimmed text.
                if (TextUtils.isEmpty(mGameNameEd.getText().toString())) {

                    Toasty.normal(ChargeDetailReWriteActivity.this, "").show();
                    return;
                }

                // Cleared before the throttle check, so even a throttled click ends typing mode.
                inputSearching = false;
                // 5秒内不重复搜索
                if (System.currentTimeMillis() - lastSearchClickTime <= 5000) {

                    // A tap within 5000 ms of the last accepted one only shows a toast and logs a
                    // stack trace. With taps at 0 s, 4 s and 6 s, the first and the third send a
                    // search.
                    Toasty.normal(ChargeDetailReWriteActivity.this, "").show();

                    LogUtils.printTrace();
                    LogUtils.d("","return==========");
                    return;
                }


                // Drops a pending debounced search so it cannot fire after this explicit one and
                // replace its results.
                if (searchHandler != null) {

                    searchHandler.removeCallbacks(searchRunnable);
                }

                lastSearchClickTime = System.currentTimeMillis();

                // Tracks the click together with the trimmed search text.
                Statistics.trackClick(this, 14, mGameNameEd.getText().toString().trim());

                if (!TextUtils.isEmpty(mGameNameEd.getText().toString().trim())) {
                    searchPage = 1;
                    mPresenter.searchGames(mGameNameEd.getText().toString().trim(), searchPage + "", true,true);
                }

                // Hides the keyboard whether or not a search was sent.
                ScreenUtils2.hideInputMethod((Context) ChargeDetailReWriteActivity.this);


                break;


        }
    }

    /**
     * Order matters here. The platform list is loaded before the recent-games adapter, which
     * receives it, and before handleIntentExtras, whose selection looks up the platform in the
     * database and its icon in the list. The discount fragment is shown as the default before an
     * intent selection may replace it.
     */
    private void initViews() {
        // Shows the balance cached in AppConstants right away when there is one; refreshBalance
        // then asks the presenter for a current value.
        if (!TextUtils.isEmpty(AppConstants.appCoin)) {
            mTvAppCoin.setText(AppConstants.appCoin);
        }

        mSearchImg.setOnClickListener(this);

        initPlatformManager();
        initRecentGames();
        refreshBalance();
        loadUserService();

        showDiscountFragment();

        handleIntentExtras();

        loadPayAccounts();

    }

    private void loadPayAccounts() {
        mPresenter.loadPayAccounts();
    }

    /**
     * Index 1 is the default fragment on entry.
     */
    private void showDiscountFragment() {

        showFragment(1);
    }

    private void loadUserService() {
        mPresenter.loadUserService();
    }

    /**
     * Scans the loaded platforms in order for the first whose id equals platformId, skipping
     * entries with a null id. It returns null when none matches, and showSelectedGame treats that
     * like a missing icon and clears the image.
     */
    private String getPlatformIcon(String platformId) {
        for (int i = 0; i < platforms.size(); i++) {
            if (platforms.get(i).getId() == null) {
                continue;
            }

            if (platforms.get(i).getId().equals(platformId)) {
                return platforms.get(i).getIcon();
            }
        }

        return null;
    }


    /**
     * Turns extras from the launching intent into a GamesItem and selects it, so a caller can open
     * this screen with a game already chosen. Without a pid extra nothing is selected. A pid found
     * in the local platform table builds a type 2 order; otherwise the goodstype extra decides
     * between a goods order and a type 1 order forced to goodstype 3. An unknown pid with no
     * goodstype leaves the order empty, and showSelectedGame then picks no fragment.
     */
    private void handleIntentExtras() {
        Intent intent = getIntent();
        // Read before the pid check, so it takes effect even when no game is passed.
        fromHome = intent.getBooleanExtra("isHome", false);
        String pid = intent.getStringExtra("pid");

        if (TextUtils.isEmpty(pid)) {
            return;
        }

        String server = intent.getStringExtra("server");
        String rolename = intent.getStringExtra("rolename");
        String user_remark = intent.getStringExtra("user_remark");
        String qq = intent.getStringExtra("qq");

        if (!TextUtils.isEmpty(pid)) {
            GamesItem item = new GamesItem();
            RecentPayGame.Order order = new RecentPayGame.Order();

            // The local table decides the order type: a known platform id gives a type 2 order
            // carrying the game, account and discount fields.
            if (isPlatformInDb(pid)) {

                String gameid = intent.getStringExtra("gameId");
                String pname = intent.getStringExtra("platformName");
                String gameName = intent.getStringExtra("gameName");
                String firstDiscount = intent.getStringExtra("firstDiscount");
                String refillDiscount = intent.getStringExtra("refillDiscount");
                String channnel = intent.getStringExtra("channnel");
                String account = intent.getStringExtra("account");

                // -1 marks a missing money extra; it becomes an empty money string rather than the
                // text -1.
                int money = intent.getIntExtra("money", -1);

                if (money != -1) {
                    order.money = money + "";
                } else {
                    order.money = "";
                }

                order.setServer(server);
                order.setUser_remark(user_remark);
                order.setRolename(rolename);
                order.setQq(qq);

                order.setInput_account(account);
                order.setChannel(channnel);
                order.setGameid(gameid);
                order.setPlatformid(pid);
                order.setPlatformname(pname);
                order.setPfgamename(gameName);
                order.setFrist_discount(firstDiscount);
                order.setRefill_discount(refillDiscount);
                // Type 2 sends showSelectedGame to fragment 0 or 1, depending on
                // isSpecialPlatform.
                order.setType("2");
            } else {

                String goodsType = intent.getStringExtra("goodstype");

                if (!TextUtils.isEmpty(goodsType)) {

                    // Goodstype 1 builds a type 1 goods order, which showSelectedGame shows in the
                    // goods fragment.
                    if (goodsType.equals("1")) {

                        String goodsId = intent.getStringExtra("goodsId");
                        String goodsname = intent.getStringExtra("gameName");
                        String platformName = intent.getStringExtra("platformName");
                        String stock = intent.getStringExtra("stock");
                        String money = intent.getStringExtra("goodsmoney");

                        String exchange_unit = intent.getStringExtra("exchange_unit");

                        // Both exchange values default to 1 when their extras are missing.
                        int exchange_money = intent.getIntExtra("exchange_money", 1);
                        int exchange_ratio = intent.getIntExtra("exchange_ratio", 1);

                        order.setPlatformid(pid);
                        order.setPfgamename(goodsname);
                        // The goods name is taken from the platformName extra, and the game name
                        // from the gameName extra.
                        order.setGoodsname(platformName);
                        order.setGoodsid(goodsId);
                        order.setGameid("0");
                        order.setStock(stock);
                        order.setGoodsmoney(money);

                        order.setServer(server);
                        order.setUser_remark(user_remark);
                        order.setRolename(rolename);
                        order.setQq(qq);
                        order.setExchange_unit(exchange_unit);
                        order.setExchange_money(exchange_money);
                        order.setExchange_ratio(exchange_ratio);

                        order.setGoodstype(goodsType);

                        order.setType("1");

                    } else {
                        // Any other non-empty goodstype builds a type 1 order whose goods id is
                        // the game id.
                        String gameid = intent.getStringExtra("gameId");
                        String platformid = intent.getStringExtra("pid");
                        String platformName = intent.getStringExtra("platformName");
                        String gameName = intent.getStringExtra("gameName");
                        String refillDiscount = intent.getStringExtra("refillDiscount");
                        String firstDiscount = intent.getStringExtra("firstDiscount");

                        order.setPlatformid(platformid);
                        order.setPfgamename(gameName);
                        order.setPlatformname(platformName);

                        order.setGoodsname(gameName);
                        order.setGoodsid(gameid);

                        order.setServer(server);
                        order.setUser_remark(user_remark);
                        order.setRolename(rolename);
                        order.setQq(qq);
                        order.setGameid(gameid);
                        order.setFrist_discount(firstDiscount);
                        order.setRefill_discount(refillDiscount);

                        // Forcing goodstype 3 makes showSelectedGame load the game's accounts
                        // first and leaves the fragment choice to onGameAccountsLoaded.
                        order.setGoodstype("3");
                        order.setType("1");
                    }
                }
            }

            item.order = order;

            // Runs during initViews, after the discount fragment was shown, and may switch to
            // another fragment.
            showSelectedGame(item);
        }
    }

    /**
     * Common entry point for every selection: it fills the search field and platform header, then
     * chooses a fragment from the order type and hands it the item. The list click handlers clear
     * inputSearching before calling here, so the setText below does not schedule a search.
     */
    private void showSelectedGame(GamesItem item) {

        selectedGame = item;

        mGameNameEd.setText(item.order.getPfgamename());
        mPlatformTv.setText(item.order.getPlatformname());

        // Drops focus so the search field leaves typing state after a selection.
        mGameNameEd.clearFocus();

        Log.e("request", "mGameNameEd");
        String platformIcon = getPlatformIcon(item.order.getPlatformid());

        // A missing icon clears the image so the previous selection's icon is not left showing.
        if (!TextUtils.isEmpty(platformIcon)) {
            try {
                Glide.with(ChargeDetailReWriteActivity.this).load(platformIcon).into(mPlatformImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mPlatformImg.setImageDrawable(null);
        }

        // Fragment 1 is kept for a non-empty type other than 1, 2 or 3.
        int position = 1;

        if (!TextUtils.isEmpty(item.order.getType())) {
            // Types 2 and 3 go to fragment 0 for the platform ids listed in isSpecialPlatform and
            // to fragment 1 otherwise; for example, platform id 8 gives 0 and platform id 5 gives
            // 1.
            if (item.order.getType().equals("3") || item.order.getType().equals("2")) {
                position = isSpecialPlatform(item.order.getPlatformid()) ? 0 : 1;
            } else if (item.order.getType().equals("1")) {
                // Goodstype 3 defers the choice: the presenter loads the game's accounts, and
                // onGameAccountsLoaded shows the fragment and sends the item, so nothing more
                // happens here.
                if (item.order.getGoodstype().equals("3")) {

                    mPresenter.loadGameAccounts(item.order.getGoodsid(), item);

                    return;
                }

                // Any other type 1 order is a goods order; it is shown in fragment 2 and marks
                // downloads as unavailable.
                goodsUnavailable = true;

                position = 2;
            }

            showFragment(position);

            // A what of 0 carries the selected GamesItem; showUserService sends what 1 with the
            // service data through the same setData.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = item;
            // showFragment has just set currentFragment, so the item goes to the fragment that was
            // just selected.
            currentPayFragment().setData(msg);

        }
    }

    /**
     * True for five fixed platform ids only. The ids are compared as strings, so a value such as
     * 08 does not match.
     */
    private boolean isSpecialPlatform(String platformId) {
        return platformId.equals("1") || platformId.equals("8") || platformId.equals("11") || platformId.equals("12") || platformId.equals("13");
    }

    private void refreshBalance() {
        mPresenter.refreshBalance();
    }

    /**
     * Queries the platform table by id; unique yields the single match or null.
     */
    private boolean isPlatformInDb(String id) {
        Platform platform = platformManager.getQueryBuilder().where(PlatformDao.Properties.Id.eq(id)).unique();

        return platform != null;
    }

    /**
     * Reloads the whole platform table into the list; onRestart calls it again so the data is
     * current after returning.
     */
    private void initPlatformManager() {
        platformManager = new PlatformManager();
        platforms = platformManager.loadAll();
    }

    /**
     * Centered modal popup that shows the message with cancel and customer-service buttons;
     * showPaymentError uses it. The window is dimmed to half alpha while the popup is open and
     * restored in the dismiss listener, which also covers outside touches. The service button
     * shows the cached service info; if none is loaded yet, it asks the presenter and shows a
     * toast, so the user must tap again after showUserService stores the info.
     */
    private void showNoDownloadPopup(String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.pop_download_cancel_tv);
        TextView serviceTv = (TextView) view.findViewById(R.id.pop_download_service_tv);
        TextView messageTv = (TextView) view.findViewById(R.id.pop_content_tv);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        messageTv.setText(message);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, 0.5F);

        popupWindow.showAtLocation(mContentLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ChargeDetailReWriteActivity.this, 1.0F);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

                if (userService != null) {

                    ServicePopup.getInstance().showService(ChargeDetailReWriteActivity.this, userService);

                } else {

                    mPresenter.loadUserService();
                    Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called from every onResume. A logged-out user gets the login-or-register dialog, whose
     * screens are started with operate set to to_charge_detail. A logged-in user gets the
     * first-visit tips, so the next onResume after a successful login takes that branch.
     */
    private void showLoginDialog() {
        if (!GuardianApplication.isLoggedIn()) {
            loginDialog = new LoginRegisterDialog(this, R.style.dialog_custom, new LoginRegisterDialog.LoginRegisterListener() {
                @Override
                public void onClick(Dialog dialog, boolean register) {
                    if (register) {
                        Intent registerIntent = new Intent(ChargeDetailReWriteActivity.this, RegisterActivity.class);
                        registerIntent.putExtra("operate", "to_charge_detail");
                        startActivity(registerIntent);
                    } else {
                        Intent loginIntent = new Intent(ChargeDetailReWriteActivity.this, LoginActivity.class);
                        loginIntent.putExtra("operate", "to_charge_detail");
                        startActivity(loginIntent);
                    }

                }
            });
            // Pressing back on the dialog closes this screen as well; see keyListener.
            loginDialog.setOnKeyListener(keyListener);
            loginDialog.show();

        } else {
            // 登录之后显示提示界面
            showFirstTips();
        }
    }

    /**
     * Builds the horizontal recent-games list once but requests its data on every call, so
     * onRestart refreshes the data without rebuilding the adapter.
     */
    private void initRecentGames() {

        if (gameAdapter == null) {
            // The adapter receives the platforms list, so initPlatformManager must run before the
            // first call.
            gameAdapter = new ChargeGameAdapter(this, R.layout.rcv_charge_recent_game_item, new ArrayList<>(), platforms);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(gameAdapter);

            gameAdapter.bindToRecyclerView(mRecyclerView);

            gameAdapter.setEmptyView(R.layout.rcv_recent_pay_empty_view);

            View emptyView = gameAdapter.getEmptyView();

            // The empty view starts hidden; showRecentGames hides the whole list when there are no
            // games.
            emptyView.setVisibility(View.GONE);

            gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // A recent game is a complete selection: the header is shown, the password
                    // from a previous order is cleared, and typing mode ends before
                    // showSelectedGame sets the field text.
                    mPlatformImg.setVisibility(View.VISIBLE);
                    mPlatformTv.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(ChargeDetailReWriteActivity.this);

                    mEtSecretPassword.setText("");
                    inputSearching = false;
                    showSelectedGame(gameAdapter.getData().get(position));
                }
            });
        }

        mPresenter.loadRecentGames();
    }

    /**
     * Created on the main thread, so the debounced search runs there and may touch the views.
     */
    private Handler searchHandler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Requires at least two characters, counted before trimming, so a single letter never
            // searches. The request sends the trimmed text as page 1, with false as its last
            // argument, unlike the explicit searches.
            if (mGameNameEd != null && mGameNameEd.getText().toString().length() >= 2) {
                if(mPresenter!=null){

                    searchPage = 1;
                    mPresenter.searchGames(mGameNameEd.getText().toString().trim(), searchPage + "", true, false);
                }
            }

        }
    };


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    /**
     * Called by the presenter to end the search list's load-more state; nothing happens before the
     * first search has built the adapter.
     */
    @Override
    public void onRefreshDone() {
        if (mBtnPay != null && searchAdapter != null) {
            searchAdapter.loadMoreEnd();
        }

    }

    /**
     * Hides every fragment already created, then adds or shows the one at position, so for 0 to 2
     * exactly one is visible in the container. currentFragment is updated before the commit, so
     * currentPayFragment returns the new fragment at once, even though commitAllowingStateLoss
     * only schedules the transaction. The state-loss variant lets async presenter callbacks switch
     * fragments after the state is saved, at the cost of losing that change on restore.
     */
    public void showFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);

        currentFragment = position;

        switch (position) {
            case 0:
                // A fragment is created and added only on its first display and is reused
                // afterwards.
                if (postFragment == null) {
                    postFragment = new PostChargeFragment();
                    fragmentTransaction.add(R.id.fl_pay_container, postFragment);
                } else {
                    fragmentTransaction.show(postFragment);
                }

                break;
            case 1:
                if (discountFragment == null) {
                    discountFragment = new DiscountChargeFragment();
                    fragmentTransaction.add(R.id.fl_pay_container, discountFragment);
                } else {
                    fragmentTransaction.show(discountFragment);
                }

                break;
            case 2:
                if (goodsFragment == null) {
                    goodsFragment = new GoodsChargeFragment();
                    fragmentTransaction.add(R.id.fl_pay_container, goodsFragment);
                } else {
                    fragmentTransaction.show(goodsFragment);
                }

                break;
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides only the fragments already created; null fields are skipped.
     */
    public void hideFragments(FragmentTransaction fragmentTransaction) {
        if (discountFragment != null) {
            fragmentTransaction.hide(discountFragment);
        }

        if (postFragment != null) {
            fragmentTransaction.hide(postFragment);
        }

        if (goodsFragment != null) {
            fragmentTransaction.hide(goodsFragment);
        }
    }

    /**
     * An empty list hides both the title and the list. Otherwise the data replaces the adapter's,
     * and when the screen was opened from home, the first game is selected at once.
     */
    @Override
    public void showRecentGames(List<GamesItem> items) {
        if (items.size() > 0) {
            mtvChargeRecord.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            gameAdapter.setNewData(items);

            if (fromHome) {
                showSelectedGame(items.get(0));
            }

        } else {
            mtvChargeRecord.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 1-based page number of the current search; each new search resets it to 1 and load-more
     * advances it.
     */
    private int searchPage = 1;
    /**
     * Holds the first page of the current search; the adapter is given this list, and later pages
     * are added through addData.
     */
    private List<ChargeSearchGmaeResult.DataBeanX.DataBean> searchResults = new ArrayList<>();

    /**
     * An empty list changes nothing, so any previous popup and its load-more state stay as they
     * are. A fresh result rebuilds the popup view, adapter and window from scratch; a later page
     * is appended to the existing adapter and completes its load-more.
     */
    @Override
    public void showSearchResults(List<ChargeSearchGmaeResult.DataBeanX.DataBean> list, boolean isFresh) {
        Log.e("isFresh", "" + isFresh);
        if (list.size() > 0) {

            if (isFresh) {
                searchResults.clear();
                searchResults.addAll(list);

                searchAdapter = null;

                searchPopupView = LayoutInflater.from(this).inflate(R.layout.popup_search_game, null);

                RecyclerView recyclerView = (RecyclerView) searchPopupView.findViewById(R.id.search_game_pop_rcv);
                searchAdapter = new ChargeSearchAdapter(this, R.layout.popup_recharge_search_game, list);
                searchAdapter.bindToRecyclerView(recyclerView);
                searchAdapter.openLoadAnimation();

                searchAdapter.setDuration(1000);
                recyclerView.setAdapter(searchAdapter);
                // Picking a result ends typing mode before showSearchResult sets the field text,
                // then shows the header and closes the popup.
                searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.e("xxx","flag");

                        inputSearching = false;

                        ChargeSearchGmaeResult.DataBeanX.DataBean item = searchAdapter.getData().get(position);

                        showSearchResult(item);

                        mPlatformImg.setVisibility(View.VISIBLE);
                        mPlatformTv.setVisibility(View.VISIBLE);

                        if (searchPopup.isShowing()) {
                            searchPopup.dismiss();
                        }
                    }
                });

                // Replaces the constructor data with searchResults, which holds the same
                // first-page items.
                searchAdapter.setNewData(searchResults);
                searchAdapter.setEnableLoadMore(true);

                // Scrolling to the end requests the next page with isFresh false, which reaches
                // the append branch below.
                searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        searchAdapter.setEnableLoadMore(true);
                        searchPage++;
                        Log.e("page", searchPage + "");

                        if (mPresenter != null) {

                            mPresenter.searchGames(mGameNameEd.getText().toString().trim(), searchPage + "", false, false);
                        }

                    }
                }, recyclerView);

                recyclerView.setLayoutManager(new LinearLayoutManager(this));

                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and is used for up to four results.
                // More results cap the popup at four reference rows plus 15 dp, and the rest
                // scrolls; for example, a 120 px row and 45 px for 15 dp give 525 px.
                int height = -2;

                if (searchResults.size() > 4) {
                    height = mItemHeight.getMeasuredHeight() * 4 + ScreenUtils2.dp2px(this, 15);
                }

                // Closes the previous result popup before the field is replaced, so it does not
                // stay on screen without a reference.
                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                }

                // Not focusable, so the search field keeps keyboard focus while the list is open.
                searchPopup = new PopupWindow(searchPopupView, ViewGroup.LayoutParams.MATCH_PARENT, height, false);

                searchPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                searchPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                searchPopup.setTouchable(true);
                searchPopup.setOutsideTouchable(true);
                searchPopup.setBackgroundDrawable(new BitmapDrawable());

                int extra = ScreenUtils2.dp2px(this, 5);

                // Dropped down under the search box and pulled up by 5 dp to overlap its bottom
                // edge.
                searchPopup.showAsDropDown(mSearchLayout, 0, 0 - extra);
            } else {
                // Later pages are appended to the adapter's list, and the load-more spinner ends.
                searchAdapter.addData((Collection) list);
                searchAdapter.loadMoreComplete();
            }


        }
    }

    /**
     * Copies a search row into the same Order shape that recent games and intent extras use, so
     * showSelectedGame handles all three alike. The row's money becomes goodsmoney, and its game
     * name becomes pfgamename.
     */
    public void showSearchResult(ChargeSearchGmaeResult.DataBeanX.DataBean item) {
        GamesItem slect = new GamesItem();
        RecentPayGame.Order urder = new RecentPayGame.Order();
        urder.setType(item.getType());
        urder.setGoodsname(item.getGoodsname());
        urder.setGameid(item.getGameid());
        urder.setGoodstype(item.getGoodstype());
        urder.setGoodsid(item.getGoodsid());
        urder.setPfgamename(item.getGamename());
        urder.setPlatformid(item.getPlatformid());
        urder.setPlatformname(item.getPlatformname());
        urder.setExchange_money(item.getExchange_money());
        urder.setExchange_unit(item.getExchange_unit());
        urder.setExchange_ratio(item.getExchange_ratio());
        urder.setServer(item.getServer());
        urder.setStock(item.getStock());
        urder.setGoodsmoney(item.getMoney());
        urder.setFrist_discount(item.getFrist_discount());
        urder.setRefill_discount(item.getRefill_discount());

        slect.order = urder;

        showSelectedGame(slect);
    }

    /**
     * submitPayment parses the balance text set here when it checks a platform-coin payment.
     */
    @Override
    public void showAccount(String account) {
        mTvAccount.setText(account);
    }

    /**
     * A null account changes nothing. Otherwise the account goes to the current fragment, and its
     * account and password are shown in a popup.
     */
    @Override
    public void showGameAccount(GameAccountResult.Account account) {
        if (account != null) {
            currentPayFragment().showPaymentError(account.getAccount());

            GetAccountPopup.getInstance().showAccountInfo(ChargeDetailReWriteActivity.this, account.getAccount(), account.getPassword());
        }
    }

    @Override
    public void showDiscount(AccountDiscountResult.Data data) {

    }

    /**
     * A logged-out user only gets a toast. Otherwise the payment uses the loaded pay account's id
     * and the given password.
     */
    @Override
    public void showPayAccount(PayAccountResult.Data data, String password) {
        if (!GuardianApplication.isLoggedIn()) {
            Toasty.normal(this, "").show();
        } else if (data != null) {
            mPresenter.payWithAccount(GuardianApplication.getUserData().getId(), "" + data.getGaid(), password);
        }
    }

    /**
     * Answer to loadGameAccounts from showSelectedGame. Type 2 selects fragment 0, and anything
     * else, including an empty type, selects fragment 1; the item is then sent to that fragment
     * the same way showSelectedGame does.
     */
    @Override
    public void onGameAccountsLoaded(String type, GamesItem item) {
        showFragment(!TextUtils.isEmpty(type) && type.equals("2") ? 0 : 1);

        Message msg = new Message();
        msg.what = 0;
        msg.obj = item;
        currentPayFragment().setData(msg);
    }

    /**
     * Forwards the two ids in swapped order: onGameSelected(platformId, gameId) reaches the
     * presenter as loadAccountData(gameId, platformId).
     */
    public void loadAccountData(String first, String second) {
        mPresenter.loadAccountData(second, first);
    }

    /**
     * Centered three-column picker of amounts. Tapping one passes the value to the current
     * fragment through showMessage and closes the popup; the window is dimmed while the popup is
     * open and restored on dismiss.
     */
    public void showPayMoneyPopup(List<String> values) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_show_pay_money, null);
        RecyclerView moneyRcv = (RecyclerView) view.findViewById(R.id.rcv_show_pay_money);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        moneyRcv.setLayoutManager(gridLayoutManager);

        final MoneyAdapter adapter = new MoneyAdapter(this, R.layout.rcv_show_pay_money, values);

        moneyRcv.setAdapter(adapter);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, 0.5F);

        popupWindow.showAtLocation(mContentLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ChargeDetailReWriteActivity.this, 1.0F);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                String money = adapter.getData().get(position);
                currentPayFragment().showMessage(money);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Bottom popup listing the accounts. A pick copies its account, channel and channel name into
     * payMessage when there is one. Depending on directPay, it then either submits the payment
     * here or lets the current fragment start it.
     */
    public void showAccountPopup(final List<ChargeAccountResult.Account> accounts, final boolean directPay) {
        accountPopupView = LayoutInflater.from(this).inflate(R.layout.charge_account_popup, null);

        RecyclerView accountRecyclerView = (RecyclerView) accountPopupView.findViewById(R.id.rcv_account_popup);

        final ChargeAccountAdapter adapter = new ChargeAccountAdapter(this, R.layout.rcv_account_item, accounts);
        accountRecyclerView.setAdapter(adapter);
        accountRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String account = ((ChargeAccountResult.Account) adapter.getData().get(position)).getAccount();
                String channel = ((ChargeAccountResult.Account) adapter.getData().get(position)).getChannel();
                String channelname = ((ChargeAccountResult.Account) adapter.getData().get(position)).getChannelname();

                if (payMessage != null) {
                    payMessage.setPackageAccount(account);
                    payMessage.setPackageChannel(channel);
                    payMessage.setPackageChannelName(channelname);
                }

                if (directPay) {
                    submitPayment();
                } else {
                    currentPayFragment().startPayment(account, channel, channelname);
                }

                accountListPopup.dismiss();
            }
        });

        accountListPopup = new PopupWindow(accountPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accountListPopup.setAnimationStyle(R.style.Animation);
        accountListPopup.setTouchable(true);
        // Outside touches do not close it; the item click dismisses it after a pick.
        accountListPopup.setOutsideTouchable(false);
        accountListPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        accountListPopup.showAtLocation(mBtnPay, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Empty text shows nothing; any other text appears in the popup that offers customer service.
     */
    @Override
    public void showPaymentError(final String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        showNoDownloadPopup(account);
    }

    @Override
    public void showAccountList(List<ChargeAccountResult.Account> datas, boolean directPay) {

    }


    /**
     * Answer to fetchChargeAccount from btn_pay. A single account is written into payMessage and
     * paid at once. Several accounts open the picker with directPay true, so the payment follows
     * the pick. No accounts shows a toast and stops.
     */
    @Override
    public void onAccountsLoaded(List<ChargeAccountResult.Account> accounts) {
        if (accounts.size() > 0) {
            if (accounts.size() == 1) {
                if (payMessage != null) {
                    payMessage.setPackageAccount(accounts.get(0).getAccount());
                    payMessage.setPackageChannel(accounts.get(0).getChannel());
                    payMessage.setPackageChannelName(accounts.get(0).getChannelname());
                }

                submitPayment();
            } else {
                showAccountPopup(accounts, true);
            }
        } else {
            showToast("该账号不存在");
        }
    }

    /**
     * Used after a successful payment and on a new intent: it resets the current fragment's
     * message, empties the password and hides the keyboard.
     */
    private void resetPaymentInput() {
        currentPayFragment().showMessage("");
        mEtSecretPassword.setText("");
        ScreenUtils2.hideInputMethod((Context) this);
    }

    /**
     * Maps currentFragment 1 to the discount fragment, 0 to the post fragment and any other value
     * to the goods fragment. showFragment creates the fragment in the same call that sets
     * currentFragment, so once it has run for 0 to 2 the result is not null.
     */
    private com.dalsalor.guardian.mvp.ui.fragment.BasePayFragment currentPayFragment() {
        return currentFragment == 1 ? discountFragment : currentFragment == 0 ? postFragment : goodsFragment;
    }


    /**
     * Handles the pay-method rows, the pay button and the header actions bound by the OnClick
     * annotation.
     */
    @OnClick({R.id.rl_zfb,R.id.tv_question,R.id.btn_pay,
            R.id.rl_wx,R.id.rl_ptb,R.id.top_back_btn,R.id.layout_right_title,
            R.id.recharge_service_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three method rows act as radio buttons: each sets payType and shows only its own
            // check mark. The password field is visible only for platform coin, payType 2, the
            // only method whose submit reads it.
            case R.id.rl_zfb:
                payType = 1;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.VISIBLE);

                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.rl_wx:
                payType = 3;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.rl_ptb:
                payType = 2;
                mIvPtbCheck.setVisibility(View.VISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);

                mEtSecretPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay:
                // Taps within 5000 ms of the last accepted payment are ignored silently.
                if (System.currentTimeMillis() - lastPayClickTime > 5000) {
                    // The fragment decides whether its input is complete; its pay message is taken
                    // only then.
                    if (currentPayFragment().isPayable()) {
                        payMessage = currentPayFragment().getPayMessage();

                        if (TextUtils.isEmpty(payMessage.getGamename())) {
                            showToast("请输入正确的游戏名后重新搜索");

                            return;
                        }

                        // The name must equal the field text exactly, so editing the field after a
                        // selection blocks payment until a game is picked again.
                        if (!payMessage.getGamename().equals(mGameNameEd.getText().toString())) {
                            showToast("请输入正确的游戏名后重新搜索");

                            return;
                        }

                        lastPayClickTime = System.currentTimeMillis();
                        // The non-goods fragments first fetch the matching charge accounts and
                        // continue in onAccountsLoaded; the goods fragment pays directly.
                        if (currentFragment != 2) {
                            String account = payMessage.getAccount();
                            String gid = payMessage.getGameid();
                            String pid = payMessage.getPid();

                            mPresenter.fetchChargeAccount(account, pid, gid);
                        } else {
                            submitPayment();
                        }

                    }
                }
                break;
            case R.id.tv_question:
                Statistics.trackClick(this, 17);
                // Opens the common-questions page in WebActivity.
                Intent questionIntent = new Intent(this, WebActivity.class);
                questionIntent.putExtra("url", "http://app.example/Index/Index/commonproblem");
                launchActivity(questionIntent);
                break;
            case R.id.recharge_service_img:

                // Shows the cached service info; when none is loaded, it only requests it, so a
                // later tap can show it.
                if (userService != null) {

                    ServicePopup.getInstance().showService(ChargeDetailReWriteActivity.this, userService);

                } else {

                    mPresenter.loadUserService();
                }
                break;
            case R.id.top_back_btn:
            {
                finish();
                break;
            }
            case R.id.layout_right_title:
                Statistics.trackClick(this, 18);
                launchActivity(new Intent(this, OrderHistoryActivity.class));
                break;
        }
    }

    private void submitPayment() {
        // Dispatches on payType and does nothing while payMessage is null. Types 1 and 3 hand the
        // message to the presenter, and type 2 checks the balance here first.
        if (payMessage != null) {
            if (payType == 1) {
                mPresenter.pay(payMessage);
            } else if (payType == 2) {
                try {
                    // The platform-coin cost is the amount times the discount, compared with the
                    // balance text from showAccount. For example, an amount of 100 at discount 0.8
                    // costs 80, so a balance of 75.5 shows the insufficient-balance toast, while
                    // 80 or more goes to payWithServer with the trimmed password. A non-numeric
                    // amount or balance is caught and reported as a wrong amount.
                    float coin = Float.valueOf(payMessage.getAmount());

                    if (coin * payMessage.getDiscount() > Float.valueOf(mTvAccount.getText().toString().trim())) {
                        showToast("平台币余额不足");
                    } else {
                        mPresenter.payWithServer(payMessage, mEtSecretPassword.getText().toString().trim());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请输入正确的金额");
                }


            } else if (payType == 3) {

                mPresenter.payByPlatform(payMessage);

            } else {
                showToast("请选择支付方式");
            }
        }

    }

    /**
     * Requests the pay account from CommonService directly rather than through the presenter,
     * sending a timestamp, the game and platform ids from payMessage and the user id, so
     * payMessage must already be set. The call runs on the io scheduler and its result is handled
     * on the main thread: code 0 opens the get-account popup, any other code shows the server
     * message, and a failure is only printed.
     */
    @Override
    public void fetchPayAccount() {
        if (!GuardianApplication.isLoggedIn()) {
            Toasty.normal(this, "").show();
            return;
        }

        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                .getPayAccount("" + AppUtils.getTimestamp(), "1", payMessage.getGameid(), payMessage.getPid(), GuardianApplication.getUserData().getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GetPayAccountResult>() {

            @Override
            public void accept(GetPayAccountResult result) throws Exception {
                if (result.getCode() == 0) {
                    showGetAccountPopup(result.getData().getType(), result.getData().getAccount(), result.getData().getPassword());
                } else {
                    showToast(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void showInvalidToast() {
        Toasty.normal(getApplicationContext(), "").show();
    }

    @Override
    public void clearPaymentState(String result) {
    }

    /**
     * Enables the pay button only for an empty result; any other text disables it.
     */
    @Override
    public void setPayButtonEnabled(String result) {
        if ("".equals(result)) {
            mBtnPay.setEnabled(true);
        } else {
            mBtnPay.setEnabled(false);
        }
    }

    /**
     * PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread. Its result
     * map is posted to payResultHandler, which handles it on the main thread.
     */
    @Override
    public void payByAlipay(final String orderInfo) {

        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeDetailReWriteActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        });

        payThread.start();
    }

    @Override
    public void onPayingDone(String result) {
    }

    @Override
    public void startWechatPay(final WechatResult.Params params) {
        // Asks for READ_PHONE_STATE first. Only when it is granted is HeepayPlugin.pay called with
        // the token id, agent id, order id and 30 joined by commas; a refusal shows a toast
        // pointing to the app settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            HeepayPlugin.pay(ChargeDetailReWriteActivity.this, params.getTokenId() + "," + params.getAgentId() + "," + params.getOrderId() + "," + 30);
                        } else {
                            Toasty.info(ChargeDetailReWriteActivity.this, "请前往应用设置APP权限").show();
                        }
                    }
                });
    }

    @Override
    public void openWebPage(String url) {
        // Shows the payment page in the full-screen web activity.
        Intent intent = new Intent(this, WebFullActivity.class);
        intent.putExtra("url", url);

        launchActivity(intent);
    }

    @Override
    public void onPayError(String errorMessage) {
        // Disables the pay button until setPayButtonEnabled enables it again, then shows the
        // error.
        mBtnPay.setEnabled(false);
        showToast(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only results returned with result code 0x1020, reading respCode from the extras,
        // and ignores an empty code. Code 01 follows the same success path as payResultHandler;
        // codes 00 and -1 only show a toast, and other codes do nothing.
        if (resultCode == 0x1020) {
            String respCode = data.getExtras().getString("respCode");
            data.getExtras().getString("respMessage");
            if (TextUtils.isEmpty(respCode)) {
                return;
            }

            // 成功
            if ("01".equals(respCode)) {
                resetPaymentInput();
                Intent intent = new Intent(ChargeDetailReWriteActivity.this, OrderHistoryActivity.class);
                intent.putExtra("select",1);
                launchActivity(intent);
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            }
            if ("00".equals(respCode)) {
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            }
            if ("-1".equals(respCode)) {
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void showUserService(UserServiceResult.DataBean result) {
        // Caches the service info for the service button and popup, and forwards it to the current
        // fragment with what 1. A null result keeps the previous cache.
        if (result != null) {
            userService = result;

            Message msg = new Message();
            msg.what = 1;
            msg.obj = userService;
            currentPayFragment().setData(msg);
        }
    }

    /**
     * Set by the text watcher on each edit that can schedule a search.
     */
    private long lastInputChangeTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one, then resets the payment
        // inputs and reruns the first-visit tips check.
        setIntent(intent);

        resetPaymentInput();

        showFirstTips();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning to this screen reloads the platforms and the recent games, so the list
        // reflects changes made while the user was away.
        initPlatformManager();
        initRecentGames();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen: a logged-out user sees the login dialog again, and
        // the balance is refreshed.
        showLoginDialog();

        mPresenter.refreshBalance();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The first back press closes the login dialog and this screen, and returns false. Every other
     * key event returns true and is consumed, so other keys cannot close the dialog.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            boolean flag = true;
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                loginDialog.dismiss();
                finish();
                flag = false;
            }
            return flag;
        }
    };

    /**
     * The tips box appears only on the first visit: the flag defaults to true and is stored as
     * false when the box is shown. The cancel button hides the box.
     */
    private void showFirstTips() {

        //取消提示
        mBtnCancelShowTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelativeLayout_tips.setVisibility(View.GONE);
            }
        });
        // 首次进入充值界面提示
        if (PreferenceUtils.getBoolean(this, "is_first_show_charge", true)) {
            mRelativeLayout_tips.setVisibility(View.VISIBLE);
            PreferenceUtils.putBoolean(this, "is_first_show_charge", false);
        } else {
            mRelativeLayout_tips.setVisibility(View.GONE);
        }
    }

    /**
     * Centered popup shown after fetchPayAccount succeeds, with buttons to get an account,
     * download the game and set an account; type 3 hides the get-account button. The tip lines are
     * formatted from a string resource with the platform name from payMessage and a suffix chosen
     * for that name.
     */
    private void showGetAccountPopup(final String type, final String account, final String password) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_get_account_copy, null);
        TextView getAccountTv = (TextView) view.findViewById(R.id.pop_get_account_tv);
        TextView downloadGameTv = (TextView) view.findViewById(R.id.pop_download_game_tv);
        TextView tips3Tv = (TextView) view.findViewById(R.id.tv_tips3_values);
        TextView tips4Tv = (TextView) view.findViewById(R.id.tv_tips4_values);
        TextView setAccountTv = (TextView) view.findViewById(R.id.pop_set_account_tv);

        if (type.equals("3")) {
            getAccountTv.setVisibility(View.GONE);
        } else {
            getAccountTv.setVisibility(View.VISIBLE);
        }

        String platformName;

        switch (payMessage.getPlatformname()) {
            case "TT":
                platformName = "";
                break;
            case "游戏Fan":
                platformName = "";
                break;
            case "当乐":
                platformName = "";
                break;
            case "果盘":
                platformName = "";
                break;
            case "快用（渠道）":
            case "快用（推广）":
                platformName = "";
                break;
            default:
                platformName = "";
                break;
        }

        String tips3 = String.format(getResources().getString(R.string.string_recharge_pop_tip3), payMessage.getPlatformname() + platformName);
        String tips4 = String.format(getResources().getString(R.string.string_recharge_pop_tip3), platformName);

        tips3Tv.setText(tips3);
        tips4Tv.setText(tips4);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setBackgroundAlpha(this, 0.5F);

        popupWindow.showAtLocation(mContentLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ChargeDetailReWriteActivity.this, 1.0F);
            }
        });


        setAccountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set-account button closes the popup and asks the current fragment to refresh
                // its payment and hide its loading state.
                popupWindow.dismiss();
                currentPayFragment().refreshPayment();
                currentPayFragment().hideLoading();
            }
        });
        downloadGameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocked after a goods selection; otherwise the download request is built from
                // payMessage.
                if (goodsUnavailable) {
                    Toasty.info(ChargeDetailReWriteActivity.this, "商品无法下载").show();
                    return;
                }
                downloadSubPackage();
                popupWindow.dismiss();
            }
        });
        getAccountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // Type 1 shows the account and password that came with the pay account, but only
                // if both are present. Other types ask the presenter, whose answer arrives in
                // showGameAccount; a logged-out user gets nothing.
                if (type.equals("1")) {
                    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                        return;
                    }

                    GetAccountPopup.getInstance().showAccountInfo(ChargeDetailReWriteActivity.this, account, password);
                    currentPayFragment().showPaymentError(account);
                } else {

                    if (!GuardianApplication.isLoggedIn()) {
                        return;
                    }

                    mPresenter.fetchGameAccount(GuardianApplication.getUserData().getId(), payMessage.getPid(), payMessage.getGameid());
                }

            }
        });

    }

    // 分包下载
    private void downloadSubPackage() {
        // Sends the current payMessage to the presenter.
        mPresenter.downloadSubPackage(payMessage);
    }

    // The pay fragments' calls: the fixed amounts of the chosen game, and the picker for them.
    public void onGameSelected(String platformId, String gameId) {
        // Requests account data for the chosen game; see loadAccountData for the argument order.
        loadAccountData(platformId, gameId);
    }

    /**
     * Does the same as onGameSelected.
     */
    public void setGameInfo(String platformId, String gameId) {
        onGameSelected(platformId, gameId);
    }

    /**
     * Shows the amounts as a picker, and the chosen value goes back to the current fragment.
     */
    public void showAmountList(List<String> amounts) {
        showPayMoneyPopup(amounts);
    }

    @Override
    public void showFixedAmounts(com.dalsalor.guardian.mvp.model.FixedAmountResult amounts) {
        // Passes the presenter's fixed amounts to whichever fragment is current.
        currentPayFragment().showFixedAmounts(amounts);
    }
}
