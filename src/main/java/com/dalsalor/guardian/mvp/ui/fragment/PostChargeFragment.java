/*
 * Collects a recharge order for a game (account, amount, password, server, role name, QQ and
 * remark) and shows the discounted price for it. Order data arrives in setData as a Message.
 * fillOrderData copies it into fields, writes it into the edit texts 100 ms later, and passes the
 * game ids to the presenter and the host activity. A pause in typing the account schedules a
 * lookup, and presenter callbacks supply fixed amounts, a minimum amount and a discount; the
 * amount watcher recomputes price and saving from that discount. isPayable validates the form and
 * getPayMessage packs it, and both read views that exist only between onCreateView and
 * onDestroyView.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AmountUtils;
import com.dalsalor.guardian.di.component.ComponentBuilder;
import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.mvp.model.AmountListResult;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamePayMessage;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GameAccountPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by ChargeDetailReWriteActivity, because fillOrderData, onAccountsLoaded and
 * onClick cast getActivity() to it to pass ids, account lists and fixed amounts up.
 */
public class PostChargeFragment extends BasePayFragment implements View.OnClickListener {

    @BindView(R.id.et_pay_account)
    EditText mEtPayAccount;

    @BindView(R.id.rl_show_discount)
    RelativeLayout mRlShowDiscount;

    @BindView(R.id.tv_refill_discount)
    TextView mtvRefillDiscount;

    @BindView(R.id.tv_first_discount)
    TextView mtvFirstDiscount;

    @BindView(R.id.rl_tips)
    RelativeLayout mrlTips;

    @BindView(R.id.tv_platform_tips)
    TextView mTvPlatformTips;
    @BindView(R.id.rl_discount)
    RelativeLayout mRlDiscount;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_stock)
    TextView mStockTv;
    @BindView(R.id.tv_recharge_economize)
    TextView mEconomizeTv;
    @BindView(R.id.et_pay_td_password)
    EditText mEtPayTDPassword;
    @BindView(R.id.et_td_server)
    EditText mEtTdServer;
    @BindView(R.id.et_td_rolename)
    EditText mEtTdRolename;
    @BindView(R.id.et_td_userremark)
    EditText mEtTdUserremark;
    @BindView(R.id.et_td_qq)
    EditText mEtTdQQ;

    /**
     * Price multiplier, since the payable price is amount times discount (0.9 means paying 90%).
     * It is null until showDiscount sets it, and it is reset for each new order.
     */
    private Float discount;
    private String gameId;
    private String gameIcon;
    private String goodsId;
    private String platformId;
    private String platformName;
    private String gameName;
    private String account;
    private String channel;
    private String channelName;
    private String inputAccount;
    /**
     * When both of these are non-empty, fillOrderData and hideLoading show them as tenths with a 折
     * suffix instead of the single discount row.
     */
    private String firstDiscount = "";
    private String refillDiscount = "";
    private UserServiceResult.DataBean userServiceData;
    /**
     * Lowest amount isPayable accepts, set by showMinAmount; at 0 only the at-least-1 check
     * applies.
     */
    private int minAmount = 0;
    public long lastInputTime;
    /**
     * Last price text computed by the amount watcher, without the 元 suffix.
     */
    public String formattedAmount;
    /**
     * One decimal place, so 8.5 formats as "8.5" and 10 as "10.0".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    private GamesItem gameItem = null;
    /**
     * Created with the fragment, so its callbacks run on that thread's looper; it carries both the
     * delayed form fill and the debounced account check.
     */
    private Handler handler = new Handler();
    /**
     * Amounts to choose from; while non-empty, the amount field can't take focus and a tap on it
     * opens this list in the host activity.
     */
    private List<String> fixedAmounts = new ArrayList<>();
    Unbinder unbinder;

    /**
     * 处理收到的消息
     */
    @Override
    public void setData(Object o) {
        // A what of 0 carries a GamesItem order and a what of 1 carries user-service data; any
        // other code only runs the platforms check. The cast assumes o is a Message.
        Message message = (Message) o;
        if (platforms == null) {
            initPlatforms();
        }
        switch (message.what) {
            case 0: {
                gameItem = (GamesItem) message.obj;
                // Views exist only after onCreateView; if they don't yet, initData fills the form
                // from gameItem once they do.
                if (mEtPayAccount != null) {
                    fillOrderData();
                }
                break;
            }
            case 1: {
                userServiceData = (UserServiceResult.DataBean) message.obj;
                break;
            }

        }
    }

    /**
     * 获取支付的基本信息
     */
    private void fillOrderData() {
        if (gameItem != null) {
            // Cleared so that the amount watcher, fired by the delayed setText below, blanks the
            // price until showDiscount supplies this order's discount.
            discount = null;
            platformId = gameItem.order.getPlatformid();
            gameName = gameItem.order.getPfgamename();
            inputAccount = gameItem.order.getInput_account();
            gameId = gameItem.order.getGameid();
            platformName = gameItem.order.getPlatformname();
            firstDiscount = gameItem.order.getFrist_discount();
            refillDiscount = gameItem.order.getRefill_discount();
            gameIcon = gameItem.order.getGameicon();
            goodsId = gameItem.order.getGoodsid();

            // A password typed for an earlier order is wiped here and is never refilled from the
            // order.
            if (!TextUtils.isEmpty(mEtPayTDPassword.getText().toString().trim())) {
                mEtPayTDPassword.setText("");
            }

            // A set goodsId other than "0" changes the ids sent to the presenter and host
            // activity: platformId becomes "200" and gameId becomes goodsId. getPayMessage repeats
            // this test to choose game type "2".
            if (!TextUtils.isEmpty(goodsId) && !goodsId.equals("0")) {
                platformId = "200";
                gameId = goodsId;
            }

            // The field writes run 100 ms later on the handler. Each empty field requests focus in
            // turn, so the last empty one ends up focused, and the account field comes last.
            // Setting the account text also fires accountWatcher, which schedules an account check
            // when the text is non-empty.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may have been destroyed during the delay, in which case unbind has
                    // already set the fields to null.
                    if (mEtAmount == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(gameItem.order.money)) {
                        mEtAmount.setText(gameItem.order.money);
                        mEtAmount.clearFocus();
                    } else {
                        mEtAmount.setText("");
                        mEtAmount.requestFocus();
                        mEtAmount.setCursorVisible(true);
                        mEtAmount.findFocus();
                    }
                    if (TextUtils.isEmpty(gameItem.order.getQq())) {
                        mEtTdQQ.setText("");
                        mEtTdQQ.requestFocus();
                        mEtTdQQ.setCursorVisible(true);
                        mEtTdQQ.findFocus();
                    } else {
                        mEtTdQQ.setText(gameItem.order.getQq());
                        mEtTdQQ.clearFocus();
                    }
                    if (TextUtils.isEmpty(gameItem.order.getUser_remark())) {
                        mEtTdUserremark.setText("");
                        mEtTdUserremark.requestFocus();
                        mEtTdUserremark.setCursorVisible(true);
                        mEtTdUserremark.findFocus();
                    } else {
                        mEtTdUserremark.setText(gameItem.order.getUser_remark());
                        mEtTdUserremark.clearFocus();

                    }
                    if (TextUtils.isEmpty(gameItem.order.getRolename())) {
                        mEtTdRolename.setText("");
                        mEtTdRolename.requestFocus();
                        mEtTdRolename.setCursorVisible(true);
                        mEtTdRolename.findFocus();
                    } else {
                        mEtTdRolename.setText(gameItem.order.getRolename());
                        mEtTdRolename.clearFocus();
                    }
                    if (TextUtils.isEmpty(gameItem.order.getServer())) {
                        mEtTdServer.setText("");
                        mEtTdServer.requestFocus();
                        mEtTdServer.setCursorVisible(true);
                        mEtTdServer.findFocus();
                    } else {
                        mEtTdServer.setText(gameItem.order.getServer());
                        mEtTdServer.clearFocus();
                    }


                    if (TextUtils.isEmpty(mEtPayTDPassword.getText().toString())) {
                        mEtPayTDPassword.setFocusable(true);
                        mEtPayTDPassword.setFocusableInTouchMode(true);
                        mEtPayTDPassword.requestFocus();
                    }
                    if (TextUtils.isEmpty(gameItem.order.getInput_account())) {
                        mEtPayAccount.setText("");
                        mEtPayAccount.setFocusable(true);
                        mEtPayAccount.setFocusableInTouchMode(true);
                        mEtPayAccount.requestFocus();
                        mEtPayAccount.findFocus();
                    } else {
                        mEtPayAccount.setText(gameItem.order.getInput_account());
                        mEtPayAccount.clearFocus();
                    }
                }
            }, 100);

            // Example: "0.9" becomes 9.0 and shows as "9.0折". A value that doesn't parse throws
            // NumberFormatException here.
            if (!TextUtils.isEmpty(firstDiscount) && !TextUtils.isEmpty(refillDiscount)) {
                Double firstNum = Double.parseDouble(firstDiscount) * 10;
                Double refillNum = Double.parseDouble(refillDiscount) * 10;
                mRlShowDiscount.setVisibility(View.VISIBLE);
                mRlDiscount.setVisibility(View.GONE);
                mtvFirstDiscount.setText(decimalFormat.format(firstNum) + "折");
                mtvRefillDiscount.setText(decimalFormat.format(refillNum) + "折");
            }

            // presenter stays null until setupFragmentComponent injects it.
            if (presenter != null) {
                presenter.loadAmountInfo(gameId, platformId);
            }

            ((ChargeDetailReWriteActivity) getActivity()).setGameInfo(platformId, gameId);
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form layout without attaching it to the container.
        return inflater.inflate(R.layout.fragmetn_post_charge, container, false);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires bound views. The watchers are attached before the order fill so that the fill's
        // text writes reach them, and the form is filled here if setData delivered an order before
        // the views existed.
        initPlatforms();

        presenter.loadInitialData();

        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(platformId)) {
            presenter.loadAmountInfo(gameId, platformId);
        }
        mEtPayAccount.addTextChangedListener(accountWatcher);
        mEtAmount.addTextChangedListener(amountWatcher);
        // While fixed amounts are loaded the field can't take focus, so a tap reaches onClick,
        // which shows the list.
        mEtAmount.setOnClickListener(this);

        if (gameItem != null) {
            fillOrderData();
        }
    }

    @Override
    public void onAmountListLoaded(AmountListResult amountList) {
        // Only a code of 0 changes anything. A null or empty list unlocks free typing; a non-empty
        // list clears the typed amount and locks the field, so the value must come from the list.
        if (amountList.getCode() == 0) {
            if (amountList.getAmounts() == null || amountList.getAmounts().size() <= 0) {
                mEtAmount.setFocusableInTouchMode(true);
                mEtAmount.setFocusable(true);
                fixedAmounts.clear();
            } else {
                fixedAmounts.clear();

                // Clearing the text also fires amountWatcher, which blanks the price and saving.
                mEtAmount.setText("");
                fixedAmounts.addAll(amountList.getAmounts());

                mEtAmount.setFocusable(false);
                mEtAmount.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public void showDiscount(AccountDiscountResult.Data discount) {
        // Switches from the first/refill pair to the single discount row. Example: with discount
        // "0.9", 9.0 goes to formatDiscount; with 100 typed, the price is 100 × 0.9 = 90 and the
        // saving is 10, formatted as "10.0" into recharge_economize.
        mRlShowDiscount.setVisibility(View.GONE);
        mRlDiscount.setVisibility(View.VISIBLE);
        mStockTv.setText("折扣:");
        Float fd = Float.valueOf(discount.getDiscount()) * 10;
        mTvFirst.setText(AmountUtils.formatDiscount(fd));
        try {
            // amountWatcher uses the stored discount for later edits. A failure inside this block
            // is logged and leaves the current price text in place.
            this.discount = Float.valueOf(discount.getDiscount());
            if (!TextUtils.isEmpty(mEtAmount.getText().toString())) {
                Float amount = Float.valueOf(mEtAmount.getText().toString());
                Float money = amount * this.discount;
                Float saving = amount - money;
                mTvAmount.setText(AmountUtils.formatAmount(money) + "元");
                String hint = String.format(getResources()
                        .getString(R.string.recharge_economize), decimalFormat.format(saving));
                mEconomizeTv.setText(hint);
                mEconomizeTv.setVisibility(View.VISIBLE);
            } else {
                mEconomizeTv.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a ChargeModule wrapping this fragment and injects this
        // fragment's dependencies.
        ComponentBuilder.builder().appComponent(appComponent).chargeModule(new ChargeModule(this)).build().inject(this);
    }

    @Override
    public void showToast(String message) {
        // The validation messages from isPayable and the account-not-found message all use this
        // error toast.
        Toasty.error(getActivity(), message).show();
    }


    @Override
    public void startPayment(String account, String channel, String channelName) {
        // Stores the chosen account and channel, then requests that account's discount.
        this.account = account;
        this.channel = channel;
        this.channelName = channelName;

        presenter.loadAccountDiscount(gameId, platformId, this.account, this.channel);
    }

    @Override
    public void onAccountsLoaded(List<ChargeAccountResult.Account> accounts, boolean isTyped) {

        // A single account is adopted at once and its discount requested, except when platformId
        // is "100", where no discount is loaded. Several accounts go to the host activity's picker
        // only when isTyped is false, and otherwise nothing happens. An empty list shows a
        // not-found toast.
        if (accounts.size() > 0) {
            if (accounts.size() == 1) {
                account = accounts.get(0).getAccount();
                channel = accounts.get(0).getChannel();
                channelName = accounts.get(0).getChannelname();

                if (!platformId.equals("100")) {
                    presenter.loadAccountDiscount(gameId, platformId, account, channel);
                }
            } else if (!isTyped) {
                ((ChargeDetailReWriteActivity) getActivity())
                        .showAccountList(accounts, false);
            }
        } else {
            showToast("该账号不存在");
        }
    }

    @Override
    public void onAccountHint(String accountHint) {

    }

    @Override
    public void showMinAmount(String amount) {
        // Needs a known platform, and a value that isn't an integer throws NumberFormatException.
        // Example: "50" sets minAmount to 50 with a hint asking for at least 50, while "0" gives
        // the plain hint.
        if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(platformId)) {
            minAmount = Integer.parseInt(amount);
            if (minAmount > 0) {
                mEtAmount.setHint("请输入充值金额(大于等于" + minAmount + ")");
            } else {
                mEtAmount.setHint("请输入充值金额");
            }

        }

    }


    /**
     * 验证是否可支付
     */
    @Override
    public boolean isPayable() {
        // The checks run in order and stop at the first failure, each with a toast: account (only
        // if its field is visible), amount, amount range, password, server, then role name. QQ and
        // remark are optional. Example: with minAmount 50, an amount of 30 fails the minimum
        // check, and 0.5 fails the at-least-1 check first.
        if (mEtPayAccount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtPayAccount.getText().toString())) {
            showToast("请输入登录账号");
            return false;
        } else if (TextUtils.isEmpty(mEtAmount.getText().toString().trim())) {
            showToast("请输入金额");
            return false;
        } else {
            try {
                // Whole and decimal numbers go through the range checks. Text that doesn't parse
                // as a number skips them and moves on to the password, server and role-name checks.
                double amount = Double.parseDouble(mEtAmount.getText().toString().trim());
                if (amount < 1) {
                    showToast("输入的金额有误，请重新输入");
                    return false;
                } else if (amount < minAmount) {
                    showToast("提单的金额必须大于" + minAmount);
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (TextUtils.isEmpty(mEtPayTDPassword.getText().toString().trim())) {
                showToast("请输入充值账号的密码");
                return false;
            } else if (TextUtils.isEmpty(mEtTdServer.getText().toString().trim())) {
                showToast("请输入区服");
                return false;
            } else if (TextUtils.isEmpty(mEtTdRolename.getText().toString().trim())) {
                showToast("请输入角色名");
                return false;
            }

            return true;
        }

    }

    @Override
    public GamePayMessage getPayMessage() {
        // Every text is trimmed and empty text becomes "". setDiscount is called only once a
        // discount is known.
        GamePayMessage msg = new GamePayMessage();
        msg.setAccount(mEtPayAccount.getText().toString().trim());
        msg.setGameid(gameId);
        msg.setPid(platformId);
        msg.setGamename(gameName);
        msg.setGameIcon(gameIcon);
        msg.setAmount(mEtAmount.getText().toString().trim());
        msg.setGoodsid(goodsId);
        if (discount != null) {
            msg.setDiscount(discount);
        }
        msg.setPlatformname(platformName);

        msg.setPassword(TextUtils.isEmpty(mEtPayTDPassword.getText().toString().trim()) ? "" : mEtPayTDPassword.getText().toString().trim());
        msg.setServer(TextUtils.isEmpty(mEtTdServer.getText().toString().trim()) ? "" : mEtTdServer.getText().toString().trim());
        msg.setQq(TextUtils.isEmpty(mEtTdQQ.getText().toString().trim()) ? "" : mEtTdQQ.getText().toString().trim());
        msg.setRolename(TextUtils.isEmpty(mEtTdRolename.getText().toString().trim()) ? "" : mEtTdRolename.getText().toString().trim());
        msg.setUserremark(TextUtils.isEmpty(mEtTdUserremark.getText().toString().trim()) ? "" : mEtTdUserremark.getText().toString().trim());


        // Same goodsId test as fillOrderData: type "2" for orders whose ids were remapped there,
        // "1" otherwise.
        if (!TextUtils.isEmpty(goodsId) && !goodsId.equals("0")) {
            msg.setGameType("2");
        } else {
            msg.setGameType("1");
        }

        return msg;
    }

    @Override
    public void onPayStatus(String status) {

    }

    @Override
    public void refreshPayment() {
        // The cleared text also cancels any pending account check, because accountWatcher removes
        // it and schedules nothing for empty input.
        mEtPayAccount.setText("");
        mEtPayAccount.requestFocus();
    }

    @Override
    public void showPaymentError(String message) {
        // Writes the message into the account field, so accountWatcher schedules a check for it
        // when it is non-empty.
        if (mEtPayAccount != null) {
            mEtPayAccount.setText(message);
        }
    }

    @Override
    public void hideLoading() {
        // Restores the first/refill discount pair that showDiscount may have hidden, and clears
        // the price text.
        if (!TextUtils.isEmpty(firstDiscount) && !TextUtils.isEmpty(refillDiscount)) {
            Double firstNum = Double.parseDouble(firstDiscount) * 10;
            Double refillNum = Double.parseDouble(refillDiscount) * 10;
            mRlShowDiscount.setVisibility(View.VISIBLE);
            mRlDiscount.setVisibility(View.GONE);
            mtvFirstDiscount.setText(decimalFormat.format(firstNum) + "折");
            mtvRefillDiscount.setText(decimalFormat.format(refillNum) + "折");
        }
        mTvAmount.setText("");
    }

    @Override
    public void showMessage(String message) {
        // Writes the message into the amount field, so amountWatcher recomputes or clears the
        // price from it.
        mEtAmount.setText(message);
    }

    /**
     * Looks up the typed account once it has at least 6 characters and ignores shorter input. The
     * price and saving text are cleared before the lookup.
     */
    private Runnable checkAccountRunnable = new Runnable() {

        @Override
        public void run() {
            if (mEtPayAccount != null && mEtPayAccount.getText().toString().length() >= 6) {
                if (presenter != null) {
                    mEconomizeTv.setVisibility(View.INVISIBLE);
                    mTvAmount.setText("");
                    presenter.chargeAccount(
                            mEtPayAccount.getText().toString(),
                            platformId,
                            gameId, false);
                }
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
            // Each change removes any pending check and, for non-empty text, schedules a new one
            // 1500 ms ahead. Keystrokes at 0 ms and 1000 ms therefore give one check at 2500 ms.
            lastInputTime = System.currentTimeMillis();

            // check the account only after typing has paused
            if (checkAccountRunnable != null) {
                handler.removeCallbacks(checkAccountRunnable);
            }
            if (!TextUtils.isEmpty(mEtPayAccount.getText().toString().trim())) {
                handler.postDelayed(checkAccountRunnable, 1500);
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
            // Needs a discount: without one, or with empty text, the price and saving are blanked.
            // Text that isn't a number is caught and logged, leaving the previous output. When
            // platformId is "100" the saving line is skipped, but the price is still shown.
            if (!TextUtils.isEmpty(s.toString()) && discount != null) {
                try {
                    Float amount = Float.valueOf(s.toString());
                    Float money = amount * discount;
                    formattedAmount = AmountUtils.formatAmount(money);
                    mTvAmount.setText(formattedAmount + "元");

                    if (!"100".equals(platformId)) {
                        Float saving = amount - money;
                        String hint = String.format(getResources()
                                .getString(R.string.recharge_economize), decimalFormat.format(saving));
                        mEconomizeTv.setText(hint);
                        mEconomizeTv.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mEconomizeTv.setVisibility(View.INVISIBLE);
                mTvAmount.setText("");
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_amount: {
                // Only the amount field is handled. With fixed amounts the host activity shows the
                // list; without them the tap is only logged, because the field accepts typing.
                if (fixedAmounts.size() > 0) {
                    Log.e("xxxx", "显示固定金额");
                    ((ChargeDetailReWriteActivity) getActivity()).showAmountList(fixedAmounts);
                } else {
                    Log.e("xxxx", "可以任意输入金额");
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields onto the view the base class builds, and keeps unbinder for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets every bound field to null, which is why the delayed handler code checks
        // views for null.
        super.onDestroyView();
        unbinder.unbind();
    }
}
