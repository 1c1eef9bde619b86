/*
 * Runs a recharge form for game accounts and goods. The form is filled from the launching Intent,
 * a tapped recent-order item, a game search result or, when needsReload is set, the first recent
 * order. On the pay button the activity validates the input, then sends the order to
 * RechargePresenter in a way chosen by payType and the AppConstants alipayPayType and
 * wechatPayType flags. Presenter callbacks write shared fields such as platformId, gameId,
 * discount, balance, minAmount and serviceInfo, and the submit methods read them later. A
 * platformId of "100" selects the goods form, "200" selects the goods-order path for games, and
 * any other value is treated as an account recharge. The Alipay SDK result comes back through
 * payResultHandler, and other pay results come back through onActivityResult.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.AmountUtils;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.DaggerChargeDetailComponent;
import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.db2.DownloadListener;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.SubPackageDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeSearchGmaeResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.GetPayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.presenter.RechargePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeAccountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeGameAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeSearchAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.GetAccountPopup;
import com.dalsalor.guardian.mvp.ui.dialog.LoginRegisterDialog;
import com.dalsalor.guardian.mvp.ui.dialog.RechargeReadPopup;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.heepay.plugin.api.HeepayPlugin;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ChargeDetailActivity extends com.jess.arms.base.BaseActivity<RechargePresenter>
        implements ChargeDetailContract.ChargeDetailView {
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;

    @BindView(R.id.et_td_userremark)
    EditText mEtTdUserremark;
    @BindView(R.id.et_td_rolename)
    EditText mEtTdRolename;
    @BindView(R.id.et_td_server)
    EditText mEtTdServer;
    /**
     * Account typed by the user. Each change runs accountWatcher, which schedules a debounced
     * server lookup of matching accounts.
     */
    @BindView(R.id.et_pay_account)
    EditText mEtPayAccount;
    /**
     * Recharge amount in yuan. amountWatcher turns it into payAmount, and the submit methods send
     * its raw text as the order amount.
     */
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    /**
     * Second password for paying with platform coins. It is shown only when payType is 2 and is
     * cleared by resetForm.
     */
    @BindView(R.id.et_secret_password)
    EditText mEtSecretPassword;
    @BindView(R.id.rcv_recent_game)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_platform_icon)
    RoundImageView mPlatformIconImg;
    @BindView(R.id.tv_platform_name)
    TextView mPlatfromNameTv;
    @BindView(R.id.tv_platform_tips)
    TextView mTvPlatformTips;
    @BindView(R.id.iv_zfb_check)
    ImageView mIvZfbCheck;
    @BindView(R.id.iv_wx_check)
    ImageView mivWxCheck;
    @BindView(R.id.iv_ptb_check)
    ImageView mIvPtbCheck;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.iv_ptb)
    ImageView mIvPtb;
    /**
     * Shows how much the discount saves; amountWatcher and showDiscount fill it with the
     * recharge_economize format string.
     */
    @BindView(R.id.tv_recharge_economize)
    TextView mEconomizeTv;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    /**
     * Holds the discount figure for account recharges or the unit price for goods, depending on
     * which path last wrote mStockTv's label.
     */
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    /**
     * Amount actually payable after the discount, or price times quantity for goods, always shown
     * with a "元" suffix.
     */
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.layout_right_title)
    LinearLayout mRightLayout;
    @BindView(R.id.recharge_game_name_layout)
    AutoRelativeLayout mGameNameLayout;
    /**
     * Game name used both for display and as the search keyword for btn_edit_search.
     */
    @BindView(R.id.tv_game_name)
    EditText mGameNameEd;
    @BindView(R.id.btn_edit_search)
    ImageView mSearchImg;
    /**
     * Extra-fields tip; its visibility always moves together with the password, server, role,
     * remark and QQ fields.
     */
    @BindView(R.id.tv_recharge_platfrom_tipe)
    TextView mPlatfromTipeTv;
    //充值商品
    @BindView(R.id.et_goods_remark) EditText mGoodsReamrkEd;//备注
    @BindView(R.id.tv_stock) TextView mStockTv;//价格/折扣标签
    @BindView(R.id.et_goods_number) EditText mGoodsNumberEd;//购买数量
    @BindView(R.id.et_goods_qq) EditText mGoodsQQEd;//qq
    @BindView(R.id.et_goods_name) EditText mGoodsNameEd;//商品名称
    @BindView(R.id.et_goods_game) EditText mGoodsGameEd;//游戏名称
    @BindView(R.id.et_goods_rolename) EditText mGoodsRoleNameEd;//角色名
    @BindView(R.id.et_goods_service) EditText mGoodsServiceEd;//区服

    @BindView(R.id.et_pay_td_password)
    EditText mEtPayTDPassword; //密码
    /**
     * QQ number for the account-recharge path; it is read into qq only for platforms that need the
     * extra fields.
     */
    @BindView(R.id.et_td_qq)
    EditText mEtTdQQ;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.rl_ptb)
    RelativeLayout mRlPtb;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlwx;
    @BindView(R.id.recharge_help_layout)
    AutoRelativeLayout mHelpLayout;
    @BindView(R.id.game_ed_layout)
    AutoLinearLayout mGameEdLayout;
    @BindView(R.id.goods_ed_layout)
    AutoLinearLayout mGoodsEdLayout;
    @BindView(R.id.recharge_service_img)
    ImageView mServiceImg;
    @BindView(R.id.tv_first_discount)
    TextView mtvFirstDiscount;
    @BindView(R.id.tv_refill_discount)
    TextView mtvRefillDiscount;
    @BindView(R.id.rl_tips)
    RelativeLayout mrlTips;
    @BindView(R.id.rl_discount)
    RelativeLayout mRlDiscount;
    /**
     * Hidden by showDiscount once a per-account discount arrives, because mRlDiscount then takes
     * over the display.
     */
    @BindView(R.id.rl_show_discount)
    RelativeLayout mRlShowDiscount;/* 显示首充、续充折扣信息 */
    @BindView(R.id.recharge_read_layout)
    AutoRelativeLayout mReadLayout;
    @BindView(R.id.recharge_read_layout2)
    AutoRelativeLayout mReadLayout2;
    @BindView(R.id.charge_content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.tv_question)
    TextView mQuestionTv;
    private int payType = 1;//支付类型 1、支付宝 2、平台币 3、微信
    /**
     * Goods id sent with goods orders. For platform "200" it is copied from gameId in initData,
     * and recent orders set it from their goodsid.
     */
    private String goodsId;
    private String platformId;
    private String gameName;
    private String platformName;
    private String gameIcon;
    private String platformIcon;
    /**
     * password, server, roleName and userRemark are filled from the form only when pay is pressed,
     * and are passed straight into every order request.
     */
    private String password;
    private String server;
    private String roleName;
    private String userRemark;
    private String qq;
    private String goodsQq;
    /**
     * Goods stock as text. On pay it is parsed with Integer.parseInt and compared against the
     * entered quantity.
     */
    private String stock;
    private String gameId;
    private ChargeGameAdapter recentGameAdapter;
    /**
     * Platform-coin balance as text. Its "0.00" default lets Float.valueOf succeed in the balance
     * checks before showBalance has replaced it.
     */
    private String balance = "0.00";
    /**
     * Formatted payable amount written by amountWatcher. submitGoodsRecharge sends it as the order
     * amount instead of the raw field text.
     */
    private String payAmount;
    /**
     * Multiplier applied to the entered figure. For accounts it is a fraction of full price (0.8
     * turns 100 into 80); for goods it is the unit price, so a quantity of 3 at price 5 gives 15.
     */
    private float discount = 1.0f;
    /**
     * Account name as the server knows it, picked from the lookup result. It can differ from the
     * raw text in mEtPayAccount.
     */
    private String selectedAccount;
    private List<Platform> platforms;
    private PlatformManager platformManager;
    private SubPackageManager subPackageManager;
    private DownloadTaskManager downloadTaskManager;
    /**
     * channelId and channelName travel with orders and discount queries. channel is only stored
     * here and never read by the submit methods.
     */
    private String channel, channelId, channelName;
    private View accountPopupView, searchPopupView;
    private PopupWindow accountPopup, searchPopup;
    private RecyclerView accountRecycler, searchRecycler;
    private ChargeAccountAdapter accountAdapter;
    private ChargeSearchAdapter searchAdapter;
    /**
     * Written by accountWatcher and not read anywhere else; the debounce relies on mainHandler
     * instead.
     */
    private long lastAccountInputTime;//最后账号输入时间
    private UserServiceResult.DataBean serviceInfo;
    /**
     * When true, onResume calls initData again and showRecentGames fills the form from the first
     * recent order. Opening order history sets it, while pay and help clicks clear it.
     */
    private boolean needsReload = false;//need reload
    private zhy.com.highlight.HighLight highlightHelper;
    /**
     * Created on the main thread during construction, so accountQueryTask runs on the UI thread
     * and can read mEtPayAccount directly.
     */
    private Handler mainHandler = new Handler();
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private LoginRegisterDialog loginDialog;
    /**
     * Start of the 5-second window in which further pay clicks are ignored. It is stamped only
     * once validation has passed.
     */
    private long lastPayClickTime = 0;
    private long lastSearchClickTime = 0;
    private String gameType = "2";//游戏类型，1为商品，2为游戏
    private int minAmount = 0;//充值的最小金额
    /**
     * One-decimal format used for savings and discount text; for example 6.5 becomes "6.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Amount handed in through the "money" extra. showBalance writes it into mEtAmount after
     * resetForm has cleared the field, so the pre-fill survives the balance refresh.
     */
    private int money = 0;

    /**
     * Loads the platform table from the local database and fills the form from the launching
     * Intent. It runs from initData(Bundle) and again from onResume while needsReload is true.
     */
    private void initData() {
        platformManager = new PlatformManager();
        platforms = platformManager.loadAll();
        subPackageManager = new SubPackageManager();
        downloadTaskManager = new DownloadTaskManager();
        Intent intent = getIntent();
        // The Intent is applied when it carries a pid or no platform has been chosen yet, so a
        // reload without a pid keeps a platform picked inside the screen.
        if (!TextUtils.isEmpty(intent.getStringExtra("pid")) || TextUtils.isEmpty(platformId)) {
            platformId = intent.getStringExtra("pid");
            gameName = intent.getStringExtra("gameName");
            platformName = intent.getStringExtra("platformName");
            this.channel = intent.getStringExtra("channel");
            // Platform "100" marks a goods purchase. The goods form replaces the game form,
            // gameType becomes "1", and the stock tip is shown.
            if ("100".equals(platformId)) {
                String first = intent.getStringExtra("goodsmoney");
                this.goodsId = intent.getStringExtra("goodsId");
                this.stock = intent.getStringExtra("stock");
                this.server = intent.getStringExtra("server");
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("库存数量为：" + stock);
                gameType = "1";//1为商品，2为游戏
                if (!TextUtils.isEmpty(first)) {
                    mGoodsEdLayout.setVisibility(View.VISIBLE);
                    mGameEdLayout.setVisibility(View.GONE);
                    mRlDiscount.setVisibility(View.VISIBLE);//折扣
                    mStockTv.setText("价格:");//库存改为价格
                    mTvFirst.setText(first);//将首充改为价格
                    try {
                        // For goods, discount holds the unit price; with "goodsmoney" 5 and a
                        // quantity of 2 the payable amount is 10. A price that does not parse
                        // leaves discount unchanged and only prints the error.
                        discount = Float.valueOf(first);
                        if (!TextUtils.isEmpty(mGoodsNumberEd.getText().toString())) {
                            payAmount = AmountUtils.formatMoney(Float.valueOf(mGoodsNumberEd.getText().toString()) * discount);
                            mTvAmount.setText(payAmount + "元");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mGoodsServiceEd.setText(server);
                mGoodsGameEd.setText(gameName);
                mGoodsNameEd.setText(platformName);
            } else {
                // This check uses a goodsId that may be left from an earlier run, since the
                // Intent's goodsId is read only in the goods branch.
                if (!TextUtils.isEmpty(this.goodsId)) {
                    mGoodsEdLayout.setVisibility(View.GONE);
                    mGameEdLayout.setVisibility(View.VISIBLE);
                }
                gameType = "2";//游戏
                this.gameId = intent.getStringExtra("gameId");

                String firstDiscount = intent.getStringExtra("firstDiscount");
                String refillDiscount = intent.getStringExtra("refillDiscount");

                // An "order_type" launch keeps pay disabled until showRechargeStatus reports the
                // game can be recharged after fetchBalanceDetail.
                if ("order_type".equals(intent.getStringExtra("type"))) {
                    mBtnPay.setEnabled(false);
                    mPresenter.fetchBalanceDetail(gameId, platformId);
                }

                // For platform "200" the game id also serves as the goods id sent by
                // submitGameRecharge.
                if ("200".equals(this.platformId)) {
                    this.goodsId = this.gameId;
                }

                LogUtils.d("","gameId==="+gameId);

                //显示首充、续充折扣信息
                if (!TextUtils.isEmpty(firstDiscount) && !TextUtils.isEmpty(refillDiscount)) {
                    // "10.0折" means full price, so if either discount is full price the banner is
                    // hidden.
                    if (firstDiscount.equals("10.0折") || refillDiscount.equals("10.0折")) {
                        //不打折时不显示折扣
                        mRlShowDiscount.setVisibility(View.GONE);
                    } else {
                        //显示折扣信息
                        mRlShowDiscount.setVisibility(View.VISIBLE);
                        mtvFirstDiscount.setText(firstDiscount);
                        mtvRefillDiscount.setText(refillDiscount);
                    }
                } else {
                    mRlShowDiscount.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(platformId)) {
                    // These platform ids need the account password, server, role, remark and QQ;
                    // the pay handler later checks that they were filled.
                    if (platformId.equals("1") || platformId.equals("8") || platformId.equals("12") || platformId.equals("10") || platformId.equals("13") || platformId.equals("11") ) {
                        mEtPayTDPassword.setVisibility(View.VISIBLE);
                        mEtTdRolename.setVisibility(View.VISIBLE);
                        mEtTdServer.setVisibility(View.VISIBLE);
                        mEtTdUserremark.setVisibility(View.VISIBLE);
                        mPlatfromTipeTv.setVisibility(View.VISIBLE);
                        mEtTdQQ.setVisibility(View.VISIBLE);
                    } else {
                        mEtPayTDPassword.setVisibility(View.GONE);
                        mEtTdRolename.setVisibility(View.GONE);
                        mEtTdServer.setVisibility(View.GONE);
                        mEtTdUserremark.setVisibility(View.GONE);
                        mPlatfromTipeTv.setVisibility(View.GONE);
                        mEtTdQQ.setVisibility(View.GONE);
                    }
                    updateHelpVisibility();
                }

                // If the Intent lacks a game id, platform id or game name, needsReload lets the
                // recent-order list supply them.
                if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(platformId) || TextUtils.isEmpty(gameName)) {
                    needsReload = true;
                } else {
                    needsReload = false;
                    // There is no break, so if several platforms share the id, the icon of the
                    // last match is used.
                    for (int i = 0; i < platforms.size(); i++) {
                        if (platformId.equals(platforms.get(i).getId())) {
                            platformIcon = platforms.get(i).getIcon();
                        }
                    }
                    if (!TextUtils.isEmpty(platformIcon)) {
                        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this,
                                GlideImageConfig.builder()
                                        .url(platformIcon)
                                        .cacheStrategy(3)
                                        .imageView(mPlatformIconImg)
                                        .build());
                    }
                    mGameNameEd.setText(gameName);
                    mPlatfromNameTv.setText(platformName);

                }
            }
            String accountText = intent.getStringExtra("account");
            if (accountText != null) {
                // Setting the text fires accountWatcher, which schedules an account lookup 2
                // seconds later.
                mEtPayAccount.setText(accountText);
            }
            // Missing "money" extra yields 0, which showBalance treats as no pre-fill.
            money = intent.getIntExtra("money",0);

            LogUtils.getInstance();
            LogUtils.d("111", "goodsId==" + goodsId + ",pid==" + platformId + ",gameName==" + gameName + ",platformName==" + platformName
                    + ",stock=" + stock + ",accountText==" + accountText);
            LogUtils.getInstance();
            LogUtils.d("","inData===========");
        }

    }

    private void showGuideHighlight() {
        // Builds a spotlight over the game-name row with the tips_recharge_game_name layout and a
        // rectangular light shape. It is used only on the first visit, as tracked by the
        // "first_game_recharge" preference.
        highlightHelper = new zhy.com.highlight.HighLight(this)
                .addHighLight(R.id.recharge_game_name_layout, R.layout.tips_recharge_game_name
                        , new zhy.com.highlight.position.OnBaseCallback() {
                            @Override
                            public void getPosition(float x, float y, RectF rectF, zhy.com.highlight.HighLight.MarginInfo info) {
                                info.leftMargin = 0f;
                                // The tip gets no left margin and a bottom margin of the
                                // highlighted rect's height plus its y position, the callback's
                                // offset and 10.
                                info.bottomMargin = rectF.height() + y + offset + 10f;
                            }
                        },
                        new zhy.com.highlight.shape.RectLightShape());
    }

    /**
     * URL-encodes one query value for the web pay links. String.valueOf turns a null into the text
     * "null" before encoding, and UTF-8 is always available, so the checked exception is only
     * rethrown unchecked.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the help entry only for the listed platform ids. INVISIBLE rather than GONE keeps the
     * row's space so the layout does not shift when platforms change.
     */
    private void updateHelpVisibility() {
        LogUtils.getInstance();
        LogUtils.d("showRechargeHelp=============", "");
        if ("14".equals(platformId) || "6".equals(platformId) || "5".equals(platformId) || "9".equals(platformId) || "3".equals(platformId) || "4".equals(platformId)) {
            mHelpLayout.setVisibility(View.VISIBLE);
        } else {
            mHelpLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 领取账号弹窗
     * @param type 账号密码列表type
     */
    private void showCopyAccountPopup(String type,String account,String password) {
        // Builds a centered modal popup after loadPayAccount succeeds. It offers to claim account
        // credentials, download the game, or type an account by hand, and its wording depends on
        // platformName.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_get_account_copy, null);
        TextView jumpDownTV = (TextView) contentView.findViewById(R.id.pop_get_account_tv);
        TextView downloadTV = (TextView) contentView.findViewById(R.id.pop_download_game_tv);
        TextView tips3Tv = (TextView) contentView.findViewById(R.id.tv_tips3_values);
        TextView tips4Tv = (TextView) contentView.findViewById(R.id.tv_tips4_values);
        TextView serviceTV = (TextView) contentView.findViewById(R.id.pop_set_account_tv);

        // Type "3" means there is no account to claim, so only the download and manual-entry
        // choices remain.
        if (type.equals("3")) {//不显示领取账号
            jumpDownTV.setVisibility(View.GONE);
        } else {
            jumpDownTV.setVisibility(View.VISIBLE);
        }

        // Picks the word for the platform's in-game currency used in both tip lines; unlisted
        // platform names fall back to "游戏币".
        String currencyFormat3;//流通货币
        switch (this.platformName) {
            case "果盘":{
                currencyFormat3 = "果币卡";
                break;
            }
            case "快用（渠道）":
            case "快用（推广）":{
                currencyFormat3 = "红包";
                break;
            }
            case "TT":{
                currencyFormat3 = "代金券";
                break;
            }
            case "当乐": {
                currencyFormat3 = "代金券";
                break;
            }
            case "游戏Fan": {
                currencyFormat3 = "专用饭团";
                break;
            }
            default:{
                currencyFormat3 = "游戏币";
                break;
            }
        }

        // Both tips are formatted from the same string_recharge_pop_tip3 resource. The first takes
        // platform name plus currency, the second only the currency.
        String tip3String = String.format(getResources().getString(R.string.string_recharge_pop_tip3),
                platformName + currencyFormat3);
        String tip4String = String.format(getResources().getString(R.string.string_recharge_pop_tip3),
                currencyFormat3);
        tips3Tv.setText(tip3String);
        tips4Tv.setText(tip4String);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background drawable is what lets the PopupWindow close on an outside touch on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置背景半透明
        WindowUtils.setBackgroundAlpha(ChargeDetailActivity.this, 0.5f);// 控制背景颜色的变化，值介于0-1之间
        popupWindow.showAtLocation(mContentLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ChargeDetailActivity.this, 1.0f);
            }
        });
        //查看账号密码
        jumpDownTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Type "1" carries the credentials in the response and shows them at once. Any
                // other type asks the server for a pay account when logged in, which leads through
                // showPayAccount to showGameAccount.
                if (type.equals("1")) {//直接显示用户名密码
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                        GetAccountPopup.getInstance().showAccountInfo(ChargeDetailActivity.this, account, password);
                    }
                }else if (GuardianApplication.isLoggedIn()) {//代申领用户名密码
                    mPresenter.fetchPayAccount(GuardianApplication.getUserData().getId(), platformId,
                            gameId);
                }
            }
        });
        //下载游戏
        downloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goods (gameType "1") have no package, so the popup stays open and only a toast
                // is shown.
                if (gameType.equals("1")) {
                    Toasty.info(ChargeDetailActivity.this, "商品无法下载").show();
                } else {
                    downloadSubPackage();
                    popupWindow.dismiss();
                }
            }
        });
        //不用领取账号，直接输入使用
        serviceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Clearing the account makes accountWatcher cancel any pending lookup and skip
                // scheduling a new one.
                mEtPayAccount.setText("");
            }
        });
    }

    @Override
    public void showDiscount(AccountDiscountResult.Data data) {
        mRlShowDiscount.setVisibility(View.GONE);
        mRlDiscount.setVisibility(View.VISIBLE);
        mStockTv.setText("折扣:");
        // The server sends a fraction; times 10 gives the displayed zhe figure, so 0.85 is shown
        // as 8.5.
        mTvFirst.setText(AmountUtils.formatDiscount(Float.valueOf(Float.valueOf(data.getDiscount()) * 10)));
        try {
            discount = Float.valueOf(data.getDiscount());
            if (!TextUtils.isEmpty(mEtAmount.getText().toString())) {
                Float a;//充值金额
                Float b;//折后金额
                Float c;//节省的金额
                // Worked case: amount 100 with discount 0.8 gives a payable 80 and a saving of 20,
                // shown as "20.0" by decimalFormat.
                a = Float.valueOf(mEtAmount.getText().toString());
                b = a * discount;
                c = a - b;
                mTvAmount.setText(AmountUtils.formatMoney(b) + "元");
                String economizeStr = String.format(getResources().getString(R.string.recharge_economize),
                        decimalFormat.format(c));
                mEconomizeTv.setText(economizeStr);
                mEconomizeTv.setVisibility(View.VISIBLE);
            } else {
                mEconomizeTv.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //根据平台进行下面文字提示
        switch (mPlatfromNameTv.getText().toString()) {
            case "果盘":{
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("果盘果币卡30日内有效");
                break;
            }
            case "快用（渠道）":
            case "快用（推广）":{
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("快用红包15天内有效");
                break;
            }
            case "TT": {
                mrlTips.setVisibility(View.VISIBLE);
                if (data.getIsFirst() == 0) {
                    mTvPlatformTips.setText("TT续充券30日内有效");

                } else {
                    mTvPlatformTips.setText("TT首充券仅限当日使用");
                }
                break;
            }
            case "游戏Fan": {
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("游戏fan饭团永久有效");
                break;
            }
            case "当乐": {
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("当乐乐豆永久有效");
                break;
            }
            default: {
                mrlTips.setVisibility(View.GONE);
            }
        }
        // These platforms use minAmount from showMinAmount; all others use the customer-service
        // minimum if serviceInfo has loaded. A minimum of 0 or less drops the number from the
        // hint.
        if (platformId.equals("1") || platformId.equals("8") || platformId.equals("11") || platformId.equals("12") || platformId.equals("13")) {
            if (minAmount > 0) {
                mEtAmount.setHint("请输入充值金额(大于等于" + minAmount + ")");
            }else {
                mEtAmount.setHint("请输入充值金额");
            }
        } else {
            if (serviceInfo != null && serviceInfo.getMin_charge() > 0) {
                mEtAmount.setHint("请输入充值金额(大于等于" + serviceInfo.getMin_charge() + ")");
            }else {
                mEtAmount.setHint("请输入充值金额");
            }
        }
    }

    /**
     * 显示提示内容并可联系客服的弹窗
     */
    private void showNoDownloadPopup(String message) {
        // Centered modal popup that shows a server message about a missing download and offers a
        // customer-service contact.
        View layoutView = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView cancelTV = (TextView) layoutView.findViewById(R.id.pop_download_cancel_tv);
        TextView serviceTV = (TextView) layoutView.findViewById(R.id.pop_download_service_tv);
        TextView contentTV = (TextView) layoutView.findViewById(R.id.pop_content_tv);

        final PopupWindow popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentTV.setText(message);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置背景半透明
        WindowUtils.setBackgroundAlpha(ChargeDetailActivity.this, 0.5f);// 控制背景颜色的变化，值介于0-1之间
        popupWindow.showAtLocation(mContentLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ChargeDetailActivity.this, 1.0f);
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        serviceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Uses the cached customer-service info if showUserService has delivered it.
                // Otherwise it asks for it again and tells the user the data is not ready.
                UserServiceResult.DataBean data = serviceInfo;
                if (data != null) {
                    ServicePopup.getInstance().showService(ChargeDetailActivity.this, data);
                } else {
                    mPresenter.loadUserService();
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showGameAccount(GameAccountResult.Account account) {
        if (account != null) {
            GetAccountPopup.getInstance().showAccountInfo(ChargeDetailActivity.this,
                    account.getAccount(), account.getPassword());
        }
    }

    @Override
    public void showPayAccount(PayAccountResult.Data data, String msg) {
        if (data != null) {
            mPresenter.fetchGameAccount(GuardianApplication.getUserData().getId(), "" + data.getGaid(), gameId);
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        if (dataBean != null) {
            serviceInfo = dataBean;
        }
    }

    @Override
    public void showGameItem(String gameServer, GamesItem item) {
    }

    @Override
    public void showAccountList(List<ChargeAccountResult.Account> list) {
        if (list.size() > 0) {
            if (list.size() == 1) {
                selectedAccount = list.get(0).getAccount();
                channelId = list.get(0).getChannel();
                channelName = list.get(0).getChannelname();
                if ("200".equals(platformId)) {
                    submitGameRecharge();
                } else {
                    submitAccountRecharge();
                }

            } else {
                showAccountPopup(list, true);
            }
        } else {
            showMessage("该账号不存在");
        }
    }
    /*显示备选账号列表*/
    private void showAccountPopup(List<ChargeAccountResult.Account> result, boolean shouldCharge) {
        accountPopupView = LayoutInflater.from(this).inflate(R.layout.charge_account_popup, null);
        accountRecycler = (RecyclerView) accountPopupView.findViewById(R.id.rcv_account_popup);
        accountAdapter = new ChargeAccountAdapter(this, R.layout.rcv_account_item, result);
        accountRecycler.setAdapter(accountAdapter);
        accountRecycler.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                selectedAccount = ((ChargeAccountResult.Account) adapter.getData().get(position)).getAccount();
                channelId = ((ChargeAccountResult.Account) adapter.getData().get(position)).getChannel();
                channelName = ((ChargeAccountResult.Account) adapter.getData().get(position)).getChannelname();
                if (shouldCharge) {
                    if ("200".equals(platformId)) {
                        submitGameRecharge();
                    } else {
                        submitAccountRecharge();
                    }
                } else {
                    mPresenter.queryDiscount(gameId, platformId, selectedAccount, channelId);
                }
                // The picker is dismissed after the charge or discount request has been sent, so a
                // slow request does not keep it open.
                accountPopup.dismiss();
            }
        });
        accountPopup = new PopupWindow(accountPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accountPopup.setAnimationStyle(R.style.Animation);
        accountPopup.setTouchable(true);
        // Outside touches do not close the picker, so the user has to pick an account before
        // continuing.
        accountPopup.setOutsideTouchable(false);
        accountPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        accountPopup.showAtLocation(mBtnPay, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAccountList(List<ChargeAccountResult.Account> list, boolean shouldCharge) {
        if (list.size() > 0) {
            if (list.size() == 1) {
                selectedAccount = list.get(0).getAccount();
                channelId = list.get(0).getChannel();
                channelName = list.get(0).getChannelname();

                mPresenter.queryDiscount(gameId, platformId, selectedAccount, channelId);

            } else {
                if (!shouldCharge) {
                    showAccountPopup(list, shouldCharge);
                }
            }
        } else {
            showMessage("该账号不存在");
        }
    }

    @Override
    public void showSearchResults(List<ChargeSearchGmaeResult.DataBeanX.DataBean> list, boolean isShowSearchTips) {
        if (list != null && list.size() > 0) {
            searchPopupView = LayoutInflater.from(this).inflate(R.layout.popup_search_game, null);
            searchRecycler = (RecyclerView) searchPopupView.findViewById(R.id.search_game_pop_rcv);
            searchAdapter = new ChargeSearchAdapter(this, R.layout.popup_recharge_search_game, list);
            searchRecycler.setAdapter(searchAdapter);
            searchRecycler.setLayoutManager(new LinearLayoutManager(this));
            searchPopup = new PopupWindow(searchPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            if (searchPopup.isShowing()) {
                searchPopup.dismiss();
            }
            searchPopup.setAnimationStyle(R.style.Animation);
            searchPopup.setTouchable(true);
            searchPopup.setOutsideTouchable(true);
            searchPopup.setBackgroundDrawable(new BitmapDrawable());
            searchPopup.showAsDropDown(mGameNameLayout, 0, 0);
            searchAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the list captured by this call rather than the adapter, so it
                    // depends on the adapter keeping the same order.
                    gameName = list.get(position).getGamename();
                    gameId = list.get(position).getGameid();
                    platformId = list.get(position).getPlatformid();
                    platformIcon = list.get(position).getPlatform_icon();
                    platformName = list.get(position).getPlatformname();
                    mGameNameEd.setText(gameName);
                    mPlatfromNameTv.setText(platformName);
                    if (!TextUtils.isEmpty(platformIcon)) {
                        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(ChargeDetailActivity.this,
                                GlideImageConfig.builder()
                                        .url(platformIcon)
                                        .cacheStrategy(3)
                                        .imageView(mPlatformIconImg)
                                        .build());
                    }
                    if (searchPopup.isShowing()) {
                        searchPopup.dismiss();
                    }
                    // Reloads balance, minimum amount and recharge status for the newly picked
                    // game.
                    mPresenter.fetchBalanceDetail(gameId, platformId);
                    //未输入账号时，显示列表中的折扣信息
                    if (TextUtils.isEmpty(mEtPayAccount.getText().toString().trim())) {
                        mRlShowDiscount.setVisibility(View.VISIBLE);
                        mRlDiscount.setVisibility(View.GONE);
                        //更新折扣信息
                        Double frist_discount = Double.parseDouble(list.get(position).getFrist_discount())*10;
                        Double refill_discount = Double.parseDouble(list.get(position).getRefill_discount())*10;
                        mtvFirstDiscount.setText(decimalFormat.format(frist_discount) + "折");
                        mtvRefillDiscount.setText(decimalFormat.format(refill_discount) + "折");
                    } else {
                        mRlShowDiscount.setVisibility(View.GONE);
                        mRlDiscount.setVisibility(View.VISIBLE);
                        mPresenter.queryDiscount(gameId, platformId, selectedAccount, channelId);
                    }

                    updateHelpVisibility();
                }
            });
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(),message).show();
    }



    /**
     * Places an account-recharge order for the current payType and includes the typed account as
     * inputaccount. Alipay and WeChat can each go through a web page or an SDK order, as the
     * AppConstants flags decide, and platform coins need enough balance and the second password.
     */
    public void submitAccountRecharge() {
        LogUtils.getInstance();
        LogUtils.d("", "mAccount==" + selectedAccount + ",mEtPayAccount==" + mEtPayAccount.getText().toString());
        if (payType == 1) {
            // Mode 2 builds a web page link from the same fields as the SDK order, each passed
            // through encodeParam, and opens it in WebFullActivity.
            if (AppConstants.alipayPayType == 2) {
                //web充值
                String userid = GuardianApplication.getUserData().getId();
                String url = "https://app.recharge.example/index/recharge/rechargeali?" +
                        "pid=" + encodeParam(platformId) +
                        "&cid=" + encodeParam(AppUtils.getCid()) +
                        "&os=1" +
                        "&appuserid=" + encodeParam(userid) +
                        "&account=" + encodeParam(mEtPayAccount.getText().toString()) +
                        "&amount=" + encodeParam(mEtAmount.getText().toString()) +
                        "&pfgameid=" + encodeParam(gameId) +
                        "&channel=" + encodeParam(channelId) +
                        "&channelName=" + encodeParam(channelName) +
                        "&pfgamename=" + encodeParam(gameName) +
                        "&password=" + encodeParam(password) +
                        "&server=" + encodeParam(server) +
                        "&rolename=" + encodeParam(roleName) +
                        "&userremark=" + encodeParam(userRemark) +
                        "&inputaccount=" + encodeParam(mEtPayAccount.getText().toString()) +
                        "&wap=1";
                Intent intent = new Intent(this, WebFullActivity.class);
                intent.putExtra("url", url);
                launchActivity(intent);
            } else {
                mPresenter.createOrder(platformId, selectedAccount, mEtAmount.getText().toString(), gameId,
                        channelId, channelName, gameName, password, server, roleName, userRemark, mEtPayAccount.getText().toString(), qq);
            }

        } else if (payType == 2) {
            try {

                // Balance check on the discounted amount: 100 at 0.9 costs 90, so a balance of
                // "80" is refused. A non-numeric amount or balance lands in the catch block and
                // shows the invalid-amount message.
                if (Float.valueOf(mEtAmount.getText().toString()) * discount > Float.valueOf(balance)) {
                    showMessage("平台币余额不足");
                } else {
                    //交易二次密码
                    mPresenter.createOrderWithSecurity(platformId, selectedAccount, mEtAmount.getText().toString(), gameId,
                            channelId, channelName, gameName, password, mEtSecretPassword.getText().toString(), server, roleName, userRemark, mEtPayAccount.getText().toString(), qq
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("请输入正确的金额");
            }
        } else if (payType == 3) {
            //微信支付
            if (AppConstants.wechatPayType == 2) {//web支付
                mPresenter.createWebOrder(platformId, selectedAccount, mEtAmount.getText().toString(), gameId,
                        channelId, channelName, gameName, password, server, roleName, userRemark, mEtPayAccount.getText().toString(), qq);
            } else {
                mPresenter.createWechatOrder(platformId, selectedAccount, mEtAmount.getText().toString(), gameId,
                        channelId, channelName, gameName, password, server, roleName, userRemark, mEtPayAccount.getText().toString(), qq
                );
            }
        }
    }

    /**
     * Order path for platform "200". The platform is fixed to "200", goodsId is sent as both game
     * id and goods id, the channel and role fields are empty, and the goods quantity is "0".
     */
    public void submitGameRecharge() {
        LogUtils.getInstance();
        LogUtils.d("", "goodsId==" + goodsId);
        if (payType == 1) {
            if (AppConstants.alipayPayType == 2) {
                //web充值
                String userid = GuardianApplication.getUserData().getId();

                String url = "https://app.recharge.example/index/recharge/rechargeali?" +
                        "pid=" + 200 +
                        "&cid=" + encodeParam(AppUtils.getCid()) +
                        "&os=1" +
                        "&appuserid=" + encodeParam(userid) +
                        "&account=" + encodeParam(mEtPayAccount.getText().toString()) +
                        "&amount=" + encodeParam(mEtAmount.getText().toString()) +
                        "&pfgameid=" + encodeParam(goodsId) +
                        "&channel=" +
                        "&channelName=" +
                        "&pfgamename=" + encodeParam(gameName) +
                        "&password=" +
                        "&server=" +
                        "&rolename=" +
                        "&userremark=" +
                        "&inputaccount=" + encodeParam(mEtPayAccount.getText().toString()) +
                        "&qq=" +
                        "&goodsnumber="+0+
                        "&goodsid=" + encodeParam(goodsId) +
                        "&wap=1";

                LogUtils.d("", "url==" + url);
                Intent intent = new Intent(this, WebFullActivity.class);
                intent.putExtra("url", url);
                launchActivity(intent);
            } else {
                mPresenter.createGoodsOrder("200", mEtPayAccount.getText().toString(), mEtAmount.getText().toString(), goodsId, "", "", gameName, "","","","", mEtPayAccount.getText().toString(), "",
                        "0", goodsId);
            }

        } else if (payType == 2) {
            try {

                // The same discounted-amount balance check as for account recharges, using the
                // amount field.
                if (Float.valueOf(mEtAmount.getText().toString()) * discount > Float.valueOf(balance)) {
                    showMessage("平台币余额不足");
                } else {
                    mPresenter.createGoodsOrderWithSecurity("200", mEtPayAccount.getText().toString(), mEtAmount.getText().toString(), goodsId, "", "", gameName, "",mEtSecretPassword.getText().toString(),
                            "","", "", mEtPayAccount.getText().toString(), "",
                            "0", goodsId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("请输入正确的金额");
            }
        } else if (payType == 3) {
            //微信支付
            if (AppConstants.wechatPayType == 2) {//web支付
                mPresenter.createWebGoodsOrder("200", mEtPayAccount.getText().toString(), mEtAmount.getText().toString(), goodsId,
                        "", "", gameName, "", "", "", "", mEtPayAccount.getText().toString(), "",
                        "0", goodsId);
            } else {
                mPresenter.createWechatGoodsOrder("200", mEtPayAccount.getText().toString(), mEtAmount.getText().toString(), goodsId,
                        "", "", gameName, "","","", "", mEtPayAccount.getText().toString(), "",
                        "0", goodsId);
            }
        }
    }

    /**
     * Order path for goods (platform "100"). The account is fixed to "1", the amount is payAmount
     * (price times quantity) rather than the typed text, and quantity and QQ come from the goods
     * form.
     */
    public void submitGoodsRecharge() {
        LogUtils.getInstance();
        LogUtils.d("", "goodsId==" + goodsId);
        if (payType == 1) {
            if (AppConstants.alipayPayType == 2) {
                //web充值
                String userid = GuardianApplication.getUserData().getId();
                String url = "https://app.recharge.example/index/recharge/rechargeali?" +
                        "pid=" + 100 +
                        "&cid=" + encodeParam(AppUtils.getCid()) +
                        "&os=1" +
                        "&appuserid=" + encodeParam(userid) +
                        "&account=" + 1  +
                        "&amount=" + encodeParam(payAmount) +
                        "&pfgameid=" + 0 +
                        "&channel=" +
                        "&channelName=" +
                        "&pfgamename=" + encodeParam(gameName) +
                        "&password=" + encodeParam(password) +
                        "&server=" + encodeParam(server)+
                        "&rolename=" + encodeParam(roleName)+
                        "&userremark=" + encodeParam(userRemark) +
                        "&inputaccount=" + 1 +
                        "&qq=" + encodeParam(mGoodsQQEd.getText().toString()) +
                        "&goodsnumber="+encodeParam(mGoodsNumberEd.getText().toString())+
                        "&goodsid=" + encodeParam(goodsId) +
                        "&wap=1";
                Intent intent = new Intent(this, WebFullActivity.class);
                intent.putExtra("url", url);
                launchActivity(intent);
            } else {
                mPresenter.createGoodsOrder("100", "1", payAmount, "0",
                        "", "", gameName, password,server,roleName,userRemark,"1",mGoodsQQEd.getText().toString(),mGoodsNumberEd.getText().toString(),goodsId);
            }

        } else if (payType == 2) {
            try {

                // Here discount holds the unit price, so a quantity of 3 at price 5 costs 15 and
                // is compared against balance.
                if (Float.valueOf(mGoodsNumberEd.getText().toString()) * discount > Float.valueOf(balance)) {
                    showMessage("平台币余额不足");
                } else {
                    //交易二次密码
                    mPresenter.createGoodsOrderWithSecurity("100", "1", payAmount, "0",
                            "", "", gameName,password,mEtSecretPassword.getText().toString(),server,roleName,userRemark,"1",mGoodsQQEd.getText().toString(),mGoodsNumberEd.getText().toString(),goodsId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("请输入正确的金额");
            }
        } else if (payType == 3) {
            //微信支付
            if (AppConstants.wechatPayType == 2) {//web支付
                mPresenter.createWebGoodsOrder("100", "1", payAmount, "0",
                        "", "", gameName,password,server,roleName,userRemark,"1",mGoodsQQEd.getText().toString(),mGoodsNumberEd.getText().toString(),goodsId);
            } else {
                mPresenter.createWechatGoodsOrder("100", "1", payAmount, "0",
                        "", "", gameName, password,server,roleName,userRemark,"1",mGoodsQQEd.getText().toString(),mGoodsNumberEd.getText().toString(),goodsId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDownloadTip(String message) {
        if (!TextUtils.isEmpty(message)) {
            showNoDownloadPopup(message);
        }
    }

    @Override
    public void loadPayAccount() {
        if (GuardianApplication.isLoggedIn()) {

            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                    .getPayAccount(AppUtils.getCid() + "", "1", gameId, platformId, GuardianApplication.getUserData().getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetPayAccountResult>() {
                        @Override
                        public void accept(GetPayAccountResult result) throws Exception {
                            if (result.getCode() == 0) {
                                showCopyAccountPopup(result.getData().getType()
                                        , result.getData().getAccount(), result.getData().getPassword());
                            } else {
                                showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });


        }
    }

    /**
     * Runs a chain of CommonService calls: the class game id first, then the sub-package URL. When
     * a URL comes back it records and queues the download; otherwise it asks for a sub-package to
     * be prepared and stores a local record. Every path that succeeds opens MyDownloadActivity.
     */
    public void downloadSubPackage() {
        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                .getClassGameid(AppUtils.getCid() + "", platformId, gameId, "1", "", "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult stringBaseResult) throws Exception {
                        // classGameId is kept in a final local so both nested callbacks can record
                        // it on the stored task or package.
                        final String classGameId = stringBaseResult.getData();
                        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                                .getSubPackageUrl(AppUtils.getCid() + "", gameId, platformId, "1")
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<SubPackageResult>() {
                                               @Override
                                               public void accept(@NonNull SubPackageResult subPackageResult) throws Exception {
                                                   if (subPackageResult.getCode() == 0) {
                                                       String api = subPackageResult.getData();
                                                       if (!TextUtils.isEmpty(api)) {
                                                           // The APK file name is the MD5 of the URL, so the
                                                           // same URL always maps to the same file in
                                                           // apkDirectory; the task id is derived from URL and
                                                           // path by FileDownloadUtils.
                                                           final String path = AppConstants.apkDirectory +
                                                                   File.separator + DownloadTask2.md5(api) + ".apk";
                                                           final long taskId = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(api, path);
                                                           DownloadTask task = new DownloadTask();
                                                           task.setCreateTime(System.currentTimeMillis());
                                                           task.setId(taskId);
                                                           task.setUrl(api);
                                                           task.setIcon(gameIcon);
                                                           task.setPath(path);
                                                           task.setGameId(classGameId);

                                                           task.setIsGame("2");
                                                           DownloadInfoResult.DownloadInfo item = new DownloadInfoResult.DownloadInfo();
                                                           item.setPfgamename(gameName);
                                                           item.setPlatformname(platformName);
                                                           Log.e("pid", platformId);
                                                           item.setPlatformid(platformId);
                                                           item.setPfgameid(Integer.valueOf(gameId));
                                                           item.setUserid(AppUtils.getCid() + "");
                                                           // The task stores the game and platform details as
                                                           // the text form of a DownloadInfo, and the downloads
                                                           // screen later reads them back from the database.
                                                           task.setExtra(item.toString());
                                                           task.setStatus(6);
                                                           // The record is written before the download is
                                                           // queued, so MyDownloadActivity can list it as soon
                                                           // as it opens.
                                                           downloadTaskManager.insertOrReplace(task);

                                                           Log.e("service", api);
                                                           DownloadTask2 downloadTask = new DownloadTask2(api);
                                                           downloadTask.setListener(downloadCallback);
                                                           DownloadManager.getInstance(AppUtils.getContext()).enqueue(downloadTask);
                                                           Intent intent = new Intent(ChargeDetailActivity.this, MyDownloadActivity.class);
                                                           ChargeDetailActivity.this.launchActivity(intent);
                                                       } else {
                                                           Log.e("sub", subPackageResult.getMsg());
                                                       }
                                                   } else {
                                                       ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                                                               .getSubPackage(AppUtils.getCid() + "", gameId + "", platformId + "", gameName, "1")
                                                               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                               .observeOn(AndroidSchedulers.mainThread())
                                                               .subscribe(new Consumer<SubPackageResult>() {
                                                                              @Override
                                                                              public void accept(SubPackageResult subPackageResult1) throws Exception {
                                                                                  // Inserts a placeholder SubPackage with an empty URL
                                                                                  // only when none exists for this user, platform and
                                                                                  // game, which keeps repeated taps from making
                                                                                  // duplicate rows.
                                                                                  if (subPackageResult1.getCode() == 0) {

                                                                                      List<SubPackage> result = subPackageManager.getQueryBuilder().
                                                                                              where(SubPackageDao.Properties.Userid.eq(Integer.valueOf(AppUtils.getCid()))
                                                                                                      , SubPackageDao.Properties.Platformid.eq(platformId)
                                                                                                      , SubPackageDao.Properties.Pfgameid.eq(gameId)).list();
                                                                                      if (result.size() == 0) {
                                                                                          SubPackage subPackage = new SubPackage();
                                                                                          subPackage.setDownload_url("");
                                                                                          subPackage.setPfgameid(gameId);
                                                                                          subPackage.setPlatformid(platformId);
                                                                                          subPackage.setPfgamename(gameName);
                                                                                          subPackage.setPlatformname(platformName);
                                                                                          DownloadInfoResult.DownloadInfo item = new DownloadInfoResult.DownloadInfo();
                                                                                          item.setPfgamename(gameName);
                                                                                          item.setPlatformname(platformName);
                                                                                          Log.e("pid", platformId);
                                                                                          item.setPlatformid(platformId);
                                                                                          item.setPfgameid(Integer.valueOf(gameId));
                                                                                          item.setUserid(AppUtils.getCid() + "");
                                                                                          subPackage.setExtra(item.toString());
                                                                                          Log.e("item", item.toString());
                                                                                          subPackage.setUserid(AppUtils.getCid() + "");
                                                                                          subPackage.setDownload_time(System.currentTimeMillis());
                                                                                          subPackage.setIcon(gameIcon);
                                                                                          subPackage.setGameId(classGameId);
                                                                                          subPackageManager.insert(subPackage);
                                                                                          Intent intent = new Intent(ChargeDetailActivity.this, MyDownloadActivity.class);
                                                                                          ChargeDetailActivity.this.launchActivity(intent);
                                                                                      } else {

                                                                                          Intent intent = new Intent(ChargeDetailActivity.this, MyDownloadActivity.class);
                                                                                          ChargeDetailActivity.this.launchActivity(intent);
                                                                                      }
                                                                                  } else {
                                                                                      Log.e("xxx", subPackageResult1.getMsg());
                                                                                  }
                                                                              }
                                                                          }, new Consumer<Throwable>() {
                                                                              @Override
                                                                              public void accept(Throwable throwable) throws Exception {
                                                                                  throwable.printStackTrace();
                                                                              }
                                                                          }

                                                               );

                                                   }
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                            // Network failures in the URL step or in the first
                                            // step both show "网络异常"; failures in the fallback step
                                            // are only printed.
                                            @Override
                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                                Toasty.info(ChargeDetailActivity.this, "网络异常").show();
                                            }
                                        });


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toasty.info(ChargeDetailActivity.this, "网络异常").show();
                    }
                });
    }

    //可充值状态通知
    @Override
    public void showRechargeStatus(String status) {
        // Pay is enabled only when the status reads "可以充值"; any other status leaves the button in
        // its current state.
        if ("可以充值".equals(status)) {
            mBtnPay.setEnabled(true);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showDownloadStatus(String downloadStatus) {

    }

    @Override
    public void showBalance(String balanceValue) {
        balance = balanceValue;
        resetForm();
        if (money != 0){
            mEtAmount.setText(money + "");
        }
        mTvAccount.setText(balanceValue);
    }

    @Override
    public void showMinAmount(String minAmount) {
        if (!TextUtils.isEmpty(minAmount)) {
            this.minAmount = Integer.parseInt(minAmount);
            if (platformId.equals("1") || platformId.equals("8") || platformId.equals("11")  || platformId.equals("12") || platformId.equals("13")) {
                if (this.minAmount > 0) {
                    mEtAmount.setHint("请输入充值金额(大于等于" + this.minAmount + ")");
                }else {
                    mEtAmount.setHint("请输入充值金额");
                }
            } else {
                if (serviceInfo != null && serviceInfo.getMin_charge() > 0) {
                    mEtAmount.setHint("请输入充值金额(大于等于" + serviceInfo.getMin_charge() + ")");
                }else {
                    mEtAmount.setHint("请输入充值金额");
                }
            }
        }
    }

    @Override
    public void showStock(String stock) {
        this.stock = stock;
        mrlTips.setVisibility(View.VISIBLE);
        mTvPlatformTips.setText("库存数量为" + stock);
        mStockTv.setText("价格:");//库存改为价格
    }

    public void resetForm() {
        // Clears the second password, amount and account password and hides the keyboard. Clearing
        // the amount also fires amountWatcher, which ignores empty text.
        mEtSecretPassword.setText("");

        mEtAmount.setText("");
        mEtPayTDPassword.setText("");
        ScreenUtils2.hideSoftInput((Context) this);

    }

    @Override
    public void showPayError(String message) {
        mBtnPay.setEnabled(false);
        showMessage(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityUtils.setup(this);
        mTitle.setText("游戏充值");
        mRightLayout.setVisibility(View.VISIBLE);
        mEtPayAccount.addTextChangedListener(accountWatcher);
        mEtAmount.addTextChangedListener(amountWatcher);
        // The amount watcher is shared with the goods quantity field, so both recompute payAmount
        // with the same discount.
        mGoodsNumberEd.addTextChangedListener(amountWatcher);
        mPlatfromNameTv.addTextChangedListener(platformWatcher);

        // The preference defaults to true and is set to false right away, so the guide appears
        // only on the first visit.
        if (PreferenceUtils.getBoolean(this,
                "first_game_recharge", true)) {
            showGuideHighlight();
            PreferenceUtils.putBoolean(this,
                    "first_game_recharge", false);
        }
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new Intent lets a later initData run read its extras, since initData reads
        // getIntent().
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!GuardianApplication.isLoggedIn()) {
            loginDialog = new LoginRegisterDialog(this, R.style.dialog_custom,
                    new LoginRegisterDialog.LoginRegisterListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean isRegiste) {
                            if (isRegiste) {

                                Intent intent = new Intent(ChargeDetailActivity.this, RegisterActivity.class);
                                intent.putExtra("operate", "to_charge_detail");
                                ChargeDetailActivity.this.startActivity(intent);
                            } else {

                                Intent intent = new Intent(ChargeDetailActivity.this, LoginActivity.class);
                                intent.putExtra("operate", "to_charge_detail");
                                ChargeDetailActivity.this.startActivity(intent);
                            }
                        }
                    });
            // Pressing back on the login dialog closes the dialog and this screen through
            // keyListener.
            loginDialog.setOnKeyListener(keyListener);
            loginDialog.show();
        } else {
            // initData runs before loadRecentGames so the form state is in place when
            // showRecentGames decides whether to fill from the first order.
            if (needsReload) {
                initData();
            }
            mPresenter.loadRecentGames();
            mPresenter.loadUserService();
            mPresenter.loadPayAccounts();
            mPresenter.refreshBalance();
        }
        if (!TextUtils.isEmpty(mEtPayAccount.getText().toString())
                && !TextUtils.isEmpty(gameId)) {
            mPresenter.loadChargeAccount(
                    mEtPayAccount.getText().toString(),
                    platformId,
                    gameId,
                    true
            );
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent attentionIntent) {
        super.onActivityResult(requestCode, resultCode, attentionIntent);
        //支付页面返回处理
        if (resultCode == 4128) {
            // Assumes the returned Intent carries extras, since this result code is only handled
            // through them.
            String result = attentionIntent.getExtras().getString("respCode");
            String errorMsg = attentionIntent.getExtras().getString("respMessage");
            if (!TextUtils.isEmpty(result)) {
                if (("01".equals(result))) {
                    resetForm();
                    Intent intent = new Intent(this, OrderHistoryActivity.class);
                    intent.putExtra("select", 1);
                    launchActivity(intent);
                    Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                }

                if (("00".equals(result))) {
                    Toast.makeText(getApplicationContext(), "处理中...", Toast.LENGTH_SHORT).show();
                }

                if (("-1".equals(result))) {
                    Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Debounced account lookup. It runs only when the text has at least 6 characters and a
     * presenter exists, and calls loadChargeAccount with shouldCharge false.
     */
    private Runnable accountQueryTask = new Runnable() {
        @Override
        public void run() {
            if (mEtPayAccount != null && mEtPayAccount.getText().toString().length() >= 6 && mPresenter != null) {
                mPresenter.loadChargeAccount(mEtPayAccount.getText().toString(), platformId, gameId, false);
            }
        }
    };
    /**
     * Shows the extra recharge fields by the displayed platform name rather than platformId, so
     * every code path that sets mPlatfromNameTv also updates them.
     */
    private TextWatcher platformWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().equals("小米") || s.toString().equals("九游") || s.toString().equals("百度") || s.toString().equals("爱游戏") || s.toString().equals("360") || s.toString().equals("九游-BT")) {
                mEtPayTDPassword.setVisibility(View.VISIBLE);
                mEtTdRolename.setVisibility(View.VISIBLE);
                mEtTdServer.setVisibility(View.VISIBLE);
                mEtTdUserremark.setVisibility(View.VISIBLE);
                mPlatfromTipeTv.setVisibility(View.VISIBLE);
                mEtTdQQ.setVisibility(View.VISIBLE);
            } else {
                mEtPayTDPassword.setVisibility(View.GONE);
                mEtTdRolename.setVisibility(View.GONE);
                mEtTdServer.setVisibility(View.GONE);
                mEtTdUserremark.setVisibility(View.GONE);
                mPlatfromTipeTv.setVisibility(View.GONE);
                mEtTdQQ.setVisibility(View.GONE);
            }
        }
    };
    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            lastAccountInputTime = System.currentTimeMillis();
            if (accountQueryTask != null) {
                mainHandler.removeCallbacks(accountQueryTask);
            }
            // 输入停止2秒后再查询账号
            if (!TextUtils.isEmpty(mEtPayAccount.getText().toString().trim())) {
                mainHandler.postDelayed(accountQueryTask, 2000);
            }
        }
    };
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                try {
                    Float a;//充值金额
                    Float b;//折后金额
                    Float c;//节省的金额
                    a = Float.valueOf(s.toString());
                    payAmount = AmountUtils.formatMoney(a * discount);
                    mTvAmount.setText(payAmount + "元");
                    //商品不显示节省金额
                    if (!"100".equals(platformId)) {
                        b = a * discount;
                        c = a - b;
                        String economizeString = String.format(getResources().getString(R.string.recharge_economize),
                                decimalFormat.format(c));

                        mEconomizeTv.setText(economizeString);
                        mEconomizeTv.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (accountWatcher != null && mEtPayAccount != null) {
            mEtPayAccount.removeTextChangedListener(accountWatcher);
        }
        if (amountWatcher != null && mEtAmount != null) {
            mEtAmount.removeTextChangedListener(amountWatcher);
        }
        if (platformWatcher != null && mPlatfromNameTv != null) {
            mPlatfromNameTv.removeTextChangedListener(platformWatcher);
        }
        if (amountWatcher != null && mEtAmount != null) {
            mGoodsNumberEd.removeTextChangedListener(amountWatcher);
        }
    }

    /**
     * Created on the main thread, so it turns the Alipay result from the worker thread into UI
     * updates. Success clears the form and opens the first order-history tab.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the result map from payV2, which PayResult parses into status and result
            // text.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                resetForm();
                Intent intent = new Intent(ChargeDetailActivity.this, OrderHistoryActivity.class);
                intent.putExtra("select", 1);
                ChargeDetailActivity.this.launchActivity(intent);
                Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
            }

        }

    };

    @Override
    public void startAlipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showWechatPay(final WechatResult.Params params) {
        new com.tbruyelle.rxpermissions2.RxPermissions(ChargeDetailActivity.this).request(new String[]{"android.permission.READ_PHONE_STATE"}).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //同意后的跳转，
                    HeepayPlugin.pay(ChargeDetailActivity.this,
                            params.getTokenId() + "," + params.getAgentId() + "," + params.getOrderId() + ",30");
                } else {
                    Toasty.info(ChargeDetailActivity.this, "请前往应用设置APP权限").show();
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @OnClick({R.id.rl_zfb, R.id.btn_pay, R.id.recharge_read_layout2, R.id.rl_wx, R.id.rl_ptb, R.id.layout_right_title, R.id.btn_edit_search, R.id.top_back_btn, R.id.recharge_help_layout, R.id.recharge_read_layout,R.id.tv_question, R.id.recharge_service_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zfb:
                // Picking a pay method moves the check mark, and only platform coins (payType 2)
                // show the second-password field.
                payType = 1;
                mIvPtbCheck.setVisibility(View.INVISIBLE);//平台币
                mivWxCheck.setVisibility(View.INVISIBLE);//微信
                mIvZfbCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.rl_wx:
                payType = 3;
                mIvPtbCheck.setVisibility(View.INVISIBLE);//平台币
                mIvZfbCheck.setVisibility(View.INVISIBLE);//支付宝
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
                needsReload = false;
                // Pay is ignored within 5 seconds of the last accepted attempt. A failed
                // validation does not stamp the time, so the user can correct the input and retry
                // at once.
                if (System.currentTimeMillis() - lastPayClickTime > 5000) {
                    LogUtils.d("", "pid==" + platformId);
                    // Goods need server, role, QQ and a quantity between 1 and the stock; the
                    // amount comes from payAmount, so no account lookup is done.
                    if ("100".equals(platformId)) {//商品
                        server = mGoodsServiceEd.getText().toString().trim();
                        if (TextUtils.isEmpty(server)) {
                            showMessage("请输入区服");
                            return;
                        }
                        roleName = mGoodsRoleNameEd.getText().toString().trim();
                        if (TextUtils.isEmpty(roleName)) {
                            showMessage("请输入角色名");
                            return;
                        }
                        goodsQq = mGoodsQQEd.getText().toString().trim();
                        if (TextUtils.isEmpty(goodsQq)) {
                            showMessage("请输入QQ号码");
                            return;
                        }
                        if (TextUtils.isEmpty(mGoodsNumberEd.getText().toString().trim())) {
                            showMessage("请输入购买数量");
                            return;

                        }
                        // parseInt throws on non-numeric text or on a stock value that does not
                        // parse, and this handler does not catch it.
                        int iNumber = Integer.parseInt(mGoodsNumberEd.getText().toString());
                        if (iNumber < 1) {
                            showMessage("输入购买数量不能小于1");
                            return;
                        }
                        if (iNumber > Integer.parseInt(stock)) {
                            showMessage("输入购买数量不能大于库存数量");
                            return;
                        }
                        userRemark = mGoodsReamrkEd.getText().toString();
                        lastPayClickTime = System.currentTimeMillis();
                        submitGoodsRecharge();
                        return;
                    }
                    if (!TextUtils.isEmpty(platformId)) {
                        // Same platform group as in initData. These need an account password,
                        // server and role, while remark and QQ are optional; other platforms send
                        // all five as empty strings.
                        if (platformId.equals("1") || platformId.equals("8")  || platformId.equals("12") || platformId.equals("10") || platformId.equals("13") || platformId.equals("11")) {
                            password = mEtPayTDPassword.getText().toString().trim();
                            if (TextUtils.isEmpty(password)) {
                                showMessage("请输入充值账号的密码");
                                return;
                            }
                            server = mEtTdServer.getText().toString().trim();
                            if (TextUtils.isEmpty(server)) {
                                showMessage("请输入区服");
                                return;
                            }
                            roleName = mEtTdRolename.getText().toString().trim();
                            if (TextUtils.isEmpty(roleName)) {
                                showMessage("请输入角色名");
                                return;
                            }
                            userRemark = mEtTdUserremark.getText().toString().trim();
                            if (TextUtils.isEmpty(userRemark)) {
                                userRemark = "";
                            }
                            qq = mEtTdQQ.getText().toString().trim();
                        } else {
                            password = "";
                            server = "";
                            roleName = "";
                            userRemark = "";
                            qq = "";
                        }
                    }
                    if (TextUtils.isEmpty(mEtAmount.getText().toString().trim())) {
                        showMessage("请输入金额");
                        return;
                    }

                    try {
                        float money = Float.valueOf(mEtAmount.getText().toString().trim());

                        // Platforms 1, 8, 11, 12 and 13 use minAmount; others use the service
                        // minimum if loaded. An amount that does not parse is only printed, and
                        // the flow still goes on to the account lookup.
                        if (platformId.equals("1") || platformId.equals("8") || platformId.equals("11") || platformId.equals("12") || platformId.equals("13")) {
                            if (money < this.minAmount) {
                                showMessage("充值的金额必须大于等于" + this.minAmount);
                                return;
                            }
                        } else {
                            if (serviceInfo !=  null && money < serviceInfo.getMin_charge()) {
                                showMessage("充值的金额必须大于" + serviceInfo.getMin_charge());
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    lastPayClickTime = System.currentTimeMillis();
                    // The order is not created here: fetchChargeAccount returns through
                    // showAccountList, which picks the account and calls the submit method.
                    mPresenter.fetchChargeAccount(mEtPayAccount.getText().toString(), platformId, gameId);
                } else {
                    LogUtils.getInstance();
                    LogUtils.d("", "return==========");
                }
                break;
            case R.id.btn_edit_search:
                // Search clicks share the same 5-second throttle pattern, and an empty name sends
                // no request.
                if (System.currentTimeMillis() - lastSearchClickTime > 5000) {
                    lastSearchClickTime = System.currentTimeMillis();
                    gameName = mGameNameEd.getText().toString().trim();
                    Statistics.trackClick(this, 14, gameName);
                    if (!TextUtils.isEmpty(gameName)) {
                        mPresenter.searchGames(gameName, "", false, false);
                    }
                } else {
                    LogUtils.getInstance();
                    LogUtils.d("", "return==========");
                }
                break;
            case R.id.recharge_read_layout2:
                Statistics.trackClick(this, 16);
                RechargeReadPopup.getInstance().showRechargeRead(this);
                break;
            case R.id.recharge_help_layout:
                Statistics.trackClick(this, 15);
                needsReload = false;
                if (!TextUtils.isEmpty(platformId)) {
                    Intent intent = new Intent(this, OrderHelpActivity.class);
                    intent.putExtra("platformId", platformId);
                    launchActivity(intent);
                }
                break;
            case R.id.recharge_read_layout:
                Statistics.trackClick(this, 16);
                RechargeReadPopup.getInstance().showRechargeRead(this);
                break;
            case R.id.tv_question:
                //常见问题
                Statistics.trackClick(this, 17);
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://app.recharge.example/Index/Index/commonproblem");
                launchActivity(intent);
                break;
            case R.id.recharge_service_img:
                if (serviceInfo != null) {
                    ServicePopup.getInstance().showService(this, serviceInfo);
                } else {
                    mPresenter.loadUserService();
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.layout_right_title:
                Statistics.trackClick(this, 18);
                // Setting needsReload means that coming back from history refills the form from
                // the newest recent order.
                needsReload = true;
                launchActivity(new Intent(this, OrderHistoryActivity.class));
                break;
        }
    }

    @Override
    public void showRecentGames(List<GamesItem> result) {
        LogUtils.getInstance();
        LogUtils.d("xx", "showRecentGames");
        if (recentGameAdapter == null) {
            recentGameAdapter = new ChargeGameAdapter(ChargeDetailActivity.this, R.layout.rcv_charge_recent_game_item, new ArrayList<>(), platforms);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(ChargeDetailActivity.this, LinearLayout.HORIZONTAL, false));
            mRecyclerView.setAdapter(recentGameAdapter);
            recentGameAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    GamesItem gamesItem = (GamesItem) adapter.getData().get(position);
                    // Order type decides the form: "2" is an account recharge, "3" a game package,
                    // goods type "3" goes to platform "200", and anything else is goods under
                    // platform "100".
                    gameName = gamesItem.order.getPfgamename();
                    //游戏类型，1为商品，2为游戏
                    gameType = gamesItem.order.getType();
                    Log.e("xxx",gameType);

                    channel = gamesItem.order.getChannel();
                    gameIcon = gamesItem.order.getGameicon();//游戏图标
                    // Resets the discount to full price so an old account discount or goods price
                    // is not applied to the new pick before the server answers.
                    discount = 1f;
                    HashMap<String, String> pamamsMap = new HashMap<>();
                    pamamsMap.put("platformid", gamesItem.order.getPlatformid());
                    pamamsMap.put("gameid", gamesItem.order.getGameid());
                    pamamsMap.put("gamename", gameName);
                    Statistics.trackClick(ChargeDetailActivity.this, 19, pamamsMap);
                    if ("2".equals(gamesItem.order.getType())) {
                        mPlatformIconImg.setVisibility(View.VISIBLE);
                        mGameNameEd.setText(gamesItem.order.getPfgamename());
                        mGameEdLayout.setVisibility(View.VISIBLE);
                        mGoodsEdLayout.setVisibility(View.GONE);
                        gameId = gamesItem.order.getGameid();
                        mEtPayAccount.setText(gamesItem.order.getInput_account());
                        channelId = gamesItem.order.getChannel();
                        platformId = gamesItem.order.getPlatformid();
                        // There is no break in this loop, so the last platform with a matching id
                        // supplies the name and icon.
                        for (int i = 0; i < platforms.size(); i++) {
                            if (gamesItem.order.getPlatformid().equals(platforms.get(i).getId())) {
                                platformName = platforms.get(i).getName();
                                platformIcon = platforms.get(i).getIcon();
                            }
                        }
                        if (!TextUtils.isEmpty(platformIcon)) {
                            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(ChargeDetailActivity.this,
                                    GlideImageConfig.builder()
                                            .url(platformIcon)
                                            .cacheStrategy(3)
                                            .imageView(mPlatformIconImg)
                                            .build());
                        }
                        mPlatfromNameTv.setText(platformName);
                        selectedAccount = gamesItem.order.getAccount();
                        String itemServer = TextUtils.isEmpty(gamesItem.order.getServer()) ? "" : gamesItem.order.getServer();
                        String itemRoleName = TextUtils.isEmpty(gamesItem.order.getRolename()) ? "" : gamesItem.order.getRolename();
                        String itemRemark = TextUtils.isEmpty(gamesItem.order.getUser_remark()) ? "" : gamesItem.order.getUser_remark();
                        mEtTdServer.setText(itemServer);
                        mEtTdRolename.setText(itemRoleName);
                        mEtTdUserremark.setText(itemRemark);
                        channelName = gamesItem.order.getChannelname();
                        //更新折扣信息
                        mPresenter.queryDiscount(gameId, platformId, selectedAccount, channelId);
                        mPresenter.fetchBalanceDetail(gameId, platformId);
                        // Pay stays off until the balance fetch reports that recharge is possible
                        // through showRechargeStatus.
                        mBtnPay.setEnabled(false);
                        switch (platformName) {
                            case "果盘":{
                                mrlTips.setVisibility(View.VISIBLE);//平台提示显示
                                mTvPlatformTips.setText("果盘果币卡30日内有效");
                                break;
                            }
                            case "快用（渠道）":
                            case "快用（推广）":{
                                mrlTips.setVisibility(View.VISIBLE);//平台提示显示
                                mTvPlatformTips.setText("快用红包15天内有效");
                                break;
                            }
                            case "TT": {
                                mrlTips.setVisibility(View.VISIBLE);//平台提示显示
                                mTvPlatformTips.setText("TT续充券30日内有效");
                                break;
                            }
                            case "游戏Fan": {
                                mrlTips.setVisibility(View.VISIBLE);//平台提示显示
                                mTvPlatformTips.setText("游戏fan饭团永久有效");
                                break;
                            }
                            case "当乐": {
                                mrlTips.setVisibility(View.VISIBLE);//平台提示显示
                                mTvPlatformTips.setText("当乐乐豆永久有效");
                                break;
                            }
                            default: {
                                mrlTips.setVisibility(View.GONE);//平台提示隐藏
                            }
                        }
                    } else if ("3".equals(gamesItem.order.getType())) {//游戏分包的显示
                        mPlatformIconImg.setVisibility(View.VISIBLE);
                        mGameEdLayout.setVisibility(View.VISIBLE);
                        mGoodsEdLayout.setVisibility(View.GONE);
                        mrlTips.setVisibility(View.GONE);//提示隐藏
                        mTvPlatformTips.setText("");
                        mStockTv.setText("折扣:");
                        mTvFirst.setText("");
                        mTvAmount.setText("");
                        mEconomizeTv.setText("");
                        mGameNameEd.setText(gamesItem.order.getPfgamename());
                        gameName = gamesItem.order.getPfgamename();
                        gameId = gamesItem.order.getGameid();
                        platformId = gamesItem.order.getPlatformid();
                        for (int i = 0; i < platforms.size(); i++) {
                            if (gamesItem.order.getPlatformid().equals(platforms.get(i).getId())) {
                                platformName = platforms.get(i).getName();
                                platformIcon = platforms.get(i).getIcon();
                                if (!TextUtils.isEmpty(platformIcon)) {
                                    ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(ChargeDetailActivity.this,
                                            GlideImageConfig.builder()
                                                    .url(platformIcon)
                                                    .cacheStrategy(3)
                                                    .imageView(mPlatformIconImg)
                                                    .build());
                                }
                                LogUtils.getInstance();
                                LogUtils.e("xxx", platformName);
                                break;
                            }
                        }



                        String itemServer = TextUtils.isEmpty(gamesItem.order.getServer()) ? "" : gamesItem.order.getServer();
                        String itemRoleName = TextUtils.isEmpty(gamesItem.order.getRolename()) ? "" : gamesItem.order.getRolename();
                        String itemRemark = TextUtils.isEmpty(gamesItem.order.getUser_remark()) ? "" : gamesItem.order.getUser_remark();

                        mEtTdServer.setText(itemServer);
                        mEtTdRolename.setText(itemRoleName);
                        mEtTdUserremark.setText(itemRemark);

                        mPlatfromNameTv.setText(platformName);

                        LogUtils.getInstance();
                        LogUtils.e("gameName", gameName);
                        LogUtils.getInstance();
                        LogUtils.e("pid", platformId);
                        LogUtils.getInstance();
                        LogUtils.e("platformName", platformName);
                        mEtPayAccount.setText("");
                        if (platformId.equals("1") || platformId.equals("8") ||platformId.equals("11") || platformId.equals("12") || platformId.equals("13")) {
                            if (minAmount > 0) {
                                mEtAmount.setHint("请输入充值金额(大于等于" + minAmount + ")");
                            }else {
                                mEtAmount.setHint("请输入充值金额");
                            }
                        } else {
                            if (serviceInfo != null && serviceInfo.getMin_charge() > 0) {
                                mEtAmount.setHint("请输入充值金额(大于等于" + serviceInfo.getMin_charge() + ")");
                            }else {
                                mEtAmount.setHint("请输入充值金额");
                            }
                        }
                    } else if ("3".equals(gamesItem.order.getGoodstype())) {
                        mGameNameEd.setText(gamesItem.order.getPfgamename());
                        mGameEdLayout.setVisibility(View.VISIBLE);
                        mGoodsEdLayout.setVisibility(View.GONE);
                        gameId = gamesItem.order.getGameid();
                        mEtPayAccount.setText(gamesItem.order.getInput_account());
                        channelId = gamesItem.order.getChannel();
                        platformId = "200";
                        goodsId = gamesItem.order.getGoodsid();
                        mPlatformIconImg.setVisibility(View.GONE);

                        mPlatfromNameTv.setText(gamesItem.order.getPlatformname());
                        selectedAccount = gamesItem.order.getAccount();
                        channelName = gamesItem.order.getChannelname();
                        mPresenter.queryDiscount(gameId, platformId, selectedAccount, channelId);
                        mPresenter.fetchBalanceDetail(gameId, platformId);
                        mBtnPay.setEnabled(false);
                    } else {
                        mGoodsGameEd.setText(gamesItem.order.getPfgamename());
                        // Goods orders need no status check, so pay is enabled right away and
                        // getGoodsInfo refreshes the stock through showStock.
                        mBtnPay.setEnabled(true);
                        mPresenter.getGoodsInfo(gamesItem.order.getGoodsid());
                        goodsId = gamesItem.order.getGoodsid();
                        stock = gamesItem.order.getStock();
                        mGoodsNameEd.setText(gamesItem.order.getGoodsname());
                        mGoodsServiceEd.setText(gamesItem.order.getServer());
                        mGoodsRoleNameEd.setText(gamesItem.order.getRolename());
                        mGoodsReamrkEd.setText(gamesItem.order.getUser_remark());
                        mGoodsQQEd.setText(gamesItem.order.getQq());
                        mGoodsEdLayout.setVisibility(View.VISIBLE);
                        mGameEdLayout.setVisibility(View.GONE);
                        mRlDiscount.setVisibility(View.VISIBLE);
                        platformId = "100";
                        mTvFirst.setText(gamesItem.order.getGoodsmoney());
                        try {
                            // As in initData, discount becomes the unit price, and a quantity
                            // already typed is priced at once.
                            discount = Float.valueOf(gamesItem.order.getGoodsmoney());
                            if (!TextUtils.isEmpty(mGoodsNumberEd.getText().toString())) {
                                Float a = Float.valueOf(mGoodsNumberEd.getText().toString());
                                payAmount = AmountUtils.formatMoney(a * discount);
                                mTvAmount.setText(payAmount + "元");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    updateHelpVisibility();
                }
            });
            // The adapter is attached to the RecyclerView before setEmptyView, so the empty view
            // has a parent to inflate into.
            recentGameAdapter.bindToRecyclerView(mRecyclerView);
            recentGameAdapter.setEmptyView(R.layout.rcv_recent_pay_empty_view);

        }

        recentGameAdapter.setNewData(result);

        // With no orders, the empty view is hidden unless the screen is waiting to fill from
        // history.
        if (recentGameAdapter.getData().size() == 0) {
            if (!needsReload) {
                recentGameAdapter.getEmptyView().setVisibility(View.GONE);
            }
        } else {
            // Auto-fills from the newest order. The branches match the click handler, but a
            // type-"2" order here does not disable pay or refetch the balance.
            if (needsReload) {
                GamesItem item = recentGameAdapter.getData().get(0);
                LogUtils.getInstance();
                LogUtils.d("", "gamename==" + item.order.getPfgamename());
                LogUtils.getInstance();
                LogUtils.e("xxx", "" + ("3".equals("" + item.order.getType())));
                gameName = item.order.getPfgamename();
                if ("2".equals("" + item.order.getType())) {
                    mGameNameEd.setText(item.order.getPfgamename());
                    mGameEdLayout.setVisibility(View.VISIBLE);
                    mGoodsEdLayout.setVisibility(View.GONE);
                    gameId = item.order.getGameid();
                    mEtPayAccount.setText(item.order.getInput_account());
                    channelId = item.order.getChannel();
                    String itemServer = TextUtils.isEmpty(item.order.getServer()) ? "" : item.order.getServer();
                    String itemRoleName = TextUtils.isEmpty(item.order.getRolename()) ? "" : item.order.getRolename();
                    String itemRemark = TextUtils.isEmpty(item.order.getUser_remark()) ? "" : item.order.getUser_remark();
                    mEtTdServer.setText(itemServer);
                    mEtTdRolename.setText(itemRoleName);
                    mEtTdUserremark.setText(itemRemark);
                    platformId = item.order.getPlatformid();
                    // Unlike the click handler, this loop stops at the first platform whose id
                    // matches.
                    for (int i = 0; i < platforms.size(); i++) {
                        LogUtils.getInstance();
                        LogUtils.e("xxx", "" + item.order.getPlatformid());
                        LogUtils.getInstance();
                        LogUtils.e("xxx", "" + platforms.get(i).getId());
                        LogUtils.getInstance();
                        LogUtils.e("xxx", "-------------------");
                        if (item.order.getPlatformid().equals(platforms.get(i).getId())) {
                            platformName = platforms.get(i).getName();
                            platformIcon = platforms.get(i).getIcon();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(platformIcon)) {
                        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this,
                                GlideImageConfig.builder()
                                        .url(platformIcon)
                                        .cacheStrategy(3)
                                        .imageView(mPlatformIconImg)
                                        .build());
                    }
                    channel = item.order.getChannelname();
                    mPlatfromNameTv.setText(platformName);
                    selectedAccount = item.order.getAccount();
                    channelName = item.order.getChannelname();
                    mPresenter.queryDiscount(gameId, platformId, selectedAccount, channelId);
                } else {
                    if ("3".equals("" + item.order.getType())) {//游戏分包
                        LogUtils.getInstance();
                        LogUtils.e("xxxxx", "isDownload");
                        mGameNameEd.setText(item.order.getPfgamename());
                        gameName = item.order.getPfgamename();
                        gameId = item.order.getGameid() + "";
                        platformId = item.order.getPlatformid() + "";
                        for (int i = 0; i < platforms.size(); i++) {
                            if (item.order.getPlatformid().equals(platforms.get(i).getId())) {
                                platformName = platforms.get(i).getName();
                                platformIcon = platforms.get(i).getIcon();
                                LogUtils.getInstance();
                                LogUtils.e("xxx", platformIcon);
                                if (!TextUtils.isEmpty(platformIcon)) {
                                    ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this,
                                            GlideImageConfig.builder()
                                                    .url(platformIcon)
                                                    .cacheStrategy(3)
                                                    .imageView(mPlatformIconImg)
                                                    .build());
                                }
                                break;
                            }
                        }
                        mPlatfromNameTv.setText(platformName);
                        LogUtils.getInstance();
                        LogUtils.e("gameName", gameName);
                        LogUtils.getInstance();
                        LogUtils.e("pid", platformId);
                        LogUtils.getInstance();
                        LogUtils.e("platformName", platformName);
                        mEtPayAccount.setText("");

                    } else if ("200".equals(item.order.getPlatformid())) {
                        mGameNameEd.setText(item.order.getPfgamename());
                        mGameEdLayout.setVisibility(View.VISIBLE);
                        mGoodsEdLayout.setVisibility(View.GONE);
                        gameId = item.order.getGameid();
                        mEtPayAccount.setText(item.order.getInput_account());
                        channelId = item.order.getChannel();
                        goodsId = item.order.getGoodsid();
                        platformId = "200";
                        channel = item.order.getChannelname();
                        mPlatfromNameTv.setText(item.order.getPlatformname());
                        selectedAccount = item.order.getAccount();
                        channelName = item.order.getChannelname();
                        mPresenter.queryDiscount(gameId, platformId, selectedAccount, channelId);
                    } else {
                        platformId = "100";
                        mGoodsGameEd.setText(item.order.getPfgamename());
                        mBtnPay.setEnabled(true);
                        mPresenter.getGoodsInfo(item.order.getGoodsid());
                        mGoodsServiceEd.setText(item.order.getServer());
                        goodsId = item.order.getGoodsid();
                        stock = item.order.getStock();
                        mGoodsNameEd.setText(item.order.getGoodsname());
                        mGoodsServiceEd.setText(item.order.getServer());
                        mGoodsRoleNameEd.setText(item.order.getRolename());
                        mGoodsReamrkEd.setText(item.order.getUser_remark());
                        mGoodsQQEd.setText(item.order.getQq());
                        mGoodsEdLayout.setVisibility(View.VISIBLE);
                        mGameEdLayout.setVisibility(View.GONE);
                        mRlDiscount.setVisibility(View.VISIBLE);

                        mTvFirst.setText(item.order.getGoodsmoney());
                        try {
                            discount = Float.valueOf(item.order.getGoodsmoney());
                            if (!TextUtils.isEmpty(mGoodsNumberEd.getText().toString())) {
                                Float a = Float.valueOf(mGoodsNumberEd.getText().toString());
                                payAmount = AmountUtils.formatMoney(a * discount);
                                mTvAmount.setText(payAmount + "元");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                updateHelpVisibility();
            }
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_charge_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerChargeDetailComponent
                .builder()
                .appComponent(appComponent)
                .chargeDetailModule(new ChargeDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * Listener attached to queued sub-package downloads. Only completion is handled: it posts the
     * file's absolute path on the EventBus under the "download_task_install" tag, so an install
     * handler elsewhere can pick it up.
     */
    DownloadListener downloadCallback = new DownloadListener() {
        @Override
        public void onProgress(String path, long progress, long fileSize) {

        }

        @Override
        public void onComplete(String path, File file) {
            LogUtils.getInstance();
            LogUtils.d("", "filish==========================");
            //进入游戏安装
            EventBus.getDefault().post(file.getAbsolutePath(), "download_task_install");
        }

        @Override
        public void onCancel(String path) {

        }

        @Override
        public void onFail(String path, int errCode, String errMsg) {

        }


    };

    /**
     * Key handling for the login dialog. The first press of back closes both the dialog and this
     * screen and returns false. Every other key returns true, so the dialog ignores it.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                loginDialog.dismiss();
                finish();
                return false;
            }
            return true;
        }
    };

}
