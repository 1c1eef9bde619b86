/*
 * Lets the user enter a game account and a recharge amount, and shows the discounted price and the
 * saving. The host passes data through setData, where a Message with what 0 carries a GamesItem
 * order and what 1 carries user-service limits. fillOrderInfo copies the order into fields and
 * fills the inputs. Account typing is debounced before mPresenter.chargeAccount runs, and the
 * presenter answers through showAccounts, showDiscount and showFixedAmounts. The amount watcher
 * turns each amount into a price using the discount those callbacks set. The host calls isPayable
 * and then getPayMessage to build the order.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AmountUtils;
import com.dalsalor.guardian.di.component.ChargeComponent;
import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.mvp.contract.charge.ChargeView;
import com.dalsalor.guardian.mvp.model.FixedAmountResult;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamePayMessage;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GameAccountPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DiscountChargeFragment extends BasePayFragment implements View.OnClickListener,ChargeView {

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

    /**
     * The order-level first and refill discount strings; fillOrderInfo and hideLoading render both
     * panels only when neither is null.
     */
    private String firstDiscount = "";
    private String refillDiscount = "";

    /**
     * The price multiplier set by showDiscount, for example 0.8. fillOrderInfo resets it to null,
     * and while it is null amountWatcher computes no price.
     */
    private Float discount;

    /**
     * One decimal place, so a value of 8.5 prints as "8.5" and 20 prints as "20.0".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    private GamesItem gamesItem = null;

    /**
     * Fields copied from the order. platformId is replaced by "200" whenever goodsId is set and
     * not "0".
     */
    private String platformId,gameId,input_account, gameName, goodsId,platformName,gameIcon;
    private UserServiceResult.DataBean userService;
    private String account;
    private String channel;
    private String channelName;
    /**
     * Holds the last discounted price string computed by amountWatcher.
     */
    public String amount;
    /**
     * Runs the debounced account query. onDestroyView clears it together with delayHandler.
     */
    private Handler mainHandler = new Handler();

    private int minCharge;
    private boolean hasFixedAmounts = false;

    /**
     * When this list is non-empty, the amount field is not focusable and a tap opens the list
     * through onClick.
     */
    private List<String> fixedAmounts = new ArrayList<>();

    /**
     * Does nothing until a GamesItem has arrived. It resets the account discount, shows the
     * order's first and refill discounts, tells the host activity the platform and game, then
     * fills both inputs after a delay.
     */
    private void fillOrderInfo() {
        if (gamesItem != null) {
            discount = null;
            platformId = gamesItem.order.getPlatformid();
            gameName = gamesItem.order.getPfgamename();
            input_account = gamesItem.order.getInput_account();
            gameId = gamesItem.order.getGameid();
            firstDiscount = gamesItem.order.getFrist_discount();
            refillDiscount = gamesItem.order.getRefill_discount();
            gameIcon = gamesItem.order.getGameicon();
            goodsId = gamesItem.order.getGoodsid();
            platformName = gamesItem.order.getPlatformname();


            // A goods id other than "0" switches to platform "200"; getPayMessage applies the same
            // rule.
            if(!TextUtils.isEmpty(goodsId) && !goodsId.equals("0")){
                platformId = "200";
            }

            mrlTips.setVisibility(View.INVISIBLE);

            // Example: a firstDiscount of "0.85" times 10 gives 8.5, which shows as "8.5折". If
            // either string fails to parse, the catch leaves both panels as they were.
            if (firstDiscount != null && refillDiscount != null) {
                try {
                    Double firstPercentage = Double.parseDouble(firstDiscount) * 10;
                    Double refillPercentage = Double.parseDouble(refillDiscount) * 10;
                    mRlShowDiscount.setVisibility(View.VISIBLE);
                    mRlDiscount.setVisibility(View.GONE);
                    mtvFirstDiscount.setText(decimalFormat.format(firstPercentage) + "折");
                    mtvRefillDiscount.setText(decimalFormat.format(refillPercentage) + "折");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            ((ChargeDetailReWriteActivity) getActivity()).onGameSelected(platformId,gameId);

            // Runs 100 ms later on delayHandler. It reads gamesItem at run time, so a newer item
            // set in the meantime wins, and onDestroyView removes it if the views go away first.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An order amount fills the field and drops focus; otherwise the field is
                    // emptied and focused. Setting the text fires amountWatcher.
                    if (!TextUtils.isEmpty(gamesItem.order.money)) {
                        mEtAmount.setText(gamesItem.order.money);
                        mEtAmount.clearFocus();
                    } else {

                        mEtAmount.setText("");
                        mEtAmount.requestFocus();
                        mEtAmount.setCursorVisible(true);
                        mEtAmount.findFocus();
                        Log.e("request", "mEtAmount");
                    }

                    // The account field's focus request runs second, so when both values are empty
                    // the account field ends up focused. Setting the text fires accountWatcher,
                    // which schedules a query.
                    if (TextUtils.isEmpty(gamesItem.order.getInput_account())) {
                        mEtPayAccount.setText("");
                        mEtPayAccount.requestFocus();
                        mEtPayAccount.setCursorVisible(true);
                        mEtPayAccount.findFocus();
                        Log.e("request", "mEtPayAccount");
                    } else {
                        mEtPayAccount.setText(gamesItem.order.getInput_account());
                        mEtPayAccount.clearFocus();
                    }
                }
            }, 100);

        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmetn_discount_charge, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removes pending fill and query runnables before the views are unbound, so none of them
        // runs against null views.
        delayHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initPlatforms();
        // The results come back through showAccounts.
        mPresenter.loadAccountList();

        // The watchers are attached before fillOrderInfo, so the text it fills triggers the price
        // computation and the account query.
        mEtPayAccount.addTextChangedListener(accountWatcher);
        mEtAmount.addTextChangedListener(amountWatcher);

        mEtAmount.setOnClickListener(this);

        // Covers a GamesItem that setData delivered before the views existed.
        if (gamesItem != null) {
            fillOrderInfo();
        }
    }

    private Handler delayHandler = new Handler();

    @Override
    public void showFixedAmounts(FixedAmountResult amountList) {
        // Only code 0 is handled; any other code leaves the list and the field unchanged.
        if(amountList.getCode() == 0){
            if(amountList.getData() != null && amountList.getData().size() > 0){

                fixedAmounts.clear();

                // Sets the first fixed amount, which fires amountWatcher. The field then stops
                // taking focus, so the user must pick from the list.
                mEtAmount.setText(amountList.getData().get(0));

                fixedAmounts.addAll(amountList.getData());
                mEtAmount.setFocusable(false);
                mEtAmount.setFocusableInTouchMode(false);
            }else{
                // An empty list makes the field editable again and clears the stored amounts.
                mEtAmount.setFocusableInTouchMode(true);
                mEtAmount.setFocusable(true);
                mEtAmount.requestFocus();

                fixedAmounts.clear();
            }
        }

    }

    @Override
    public void showDiscount(AccountDiscountResult.Data discount) {
        // Swaps the order-level discount panel for the account-specific one.
        mRlShowDiscount.setVisibility(View.GONE);
        mRlDiscount.setVisibility(View.VISIBLE);
        mStockTv.setText("折扣:");
        // Example: a discount of "0.8" passes 8.0 to formatDiscount.
        mTvFirst.setText(AmountUtils.formatDiscount((Float.valueOf(discount.getDiscount()) * 10)));
        try {
            this.discount = Float.valueOf(discount.getDiscount());

            // Reprices the amount already entered. For 100 with 0.8, the price is 80 and the
            // saving is 20, shown as "20.0".
            if (!TextUtils.isEmpty(mEtAmount.getText().toString())) {
                Float amount = Float.valueOf(mEtAmount.getText().toString());
                Float discountPrice = amount * this.discount;
                Float economizeDecimal = amount - discountPrice;
                mTvAmount.setText(AmountUtils.formatAmount(discountPrice) + "元");
                String economizeStr = String.format(getResources().getString(R.string.recharge_economize), decimalFormat.format(economizeDecimal));
                mEconomizeTv.setText(economizeStr);
                mEconomizeTv.setVisibility(View.VISIBLE);
            } else {
                mEconomizeTv.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){e.printStackTrace();
        }
        // An isFirst value of 1 selects the first-payment wording in showPlatformTips.
        showPlatformTips(platformName,discount.getIsFirst() == 1);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injection supplies mPresenter, which initData and the watchers use.
        ChargeComponent.builder()
                .appComponent(appComponent)
                .chargeModule(new ChargeModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object data) {
        // data must be a Message; any other type throws ClassCastException.
        Message message = (Message)data;

        if(platforms == null){
            initPlatforms();
        }

        switch (message.what){
            case 0:
                //游戏数据
                gamesItem = (GamesItem) message.obj;

                // A null view means the views are not bound yet, and initData fills them later.
                if (mEtPayAccount != null) {
                    fillOrderInfo();
                }
                break;
            case 1:
                userService = (UserServiceResult.DataBean) message.obj;

                // The hint shows the minimum only when it is above 0.
                if(null != userService && null != mEtAmount){
                    if(userService.getMin_charge() > 0){
                        mEtAmount.setHint("请输入充值金额(大于等于"+userService.getMin_charge()+")");
                    }else{
                        mEtAmount.setHint("请输入充值金额");
                    }
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        es.dmoral.toasty.Toasty.info(getActivity(),msg).show();
    }

    @Override
    public void startPayment(String account, String channelId, String channelName) {
        // Stores the chosen account and channel, then binds them to the current game and platform.
        this.account = account;
        this.channel = channelId;
        this.channelName = channelName;

        mPresenter.bindGameAccount(gameId, platformId, this.account, this.channel);
    }

    @Override
    public void showSnackbar(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void onGameNameChanged(String gameName) {
    }

    //界面下的账号监听
    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
           // Each edit cancels any pending query and reschedules it 1500 ms later, so a query runs
           // only after typing pauses. Empty text schedules nothing.
           lastInputTime = System.currentTimeMillis();

            if(accountQueryTask != null){
                mainHandler.removeCallbacks(accountQueryTask);
            }

            String account = mEtPayAccount.getText().toString().trim();

            if (!TextUtils.isEmpty(account)) {
                mainHandler.postDelayed(accountQueryTask, 1500);
            }
        }
    };

    private Runnable accountQueryTask = new Runnable() {
        @Override
        public void run() {
            // Text shorter than 6 characters is not queried. The old price and saving are cleared
            // before the presenter answers.
            if(mEtPayAccount != null && mEtPayAccount.getText().toString().length() >= 6){
                if(mPresenter != null){
                    mEconomizeTv.setVisibility(View.INVISIBLE);
                    mTvAmount.setText("");
                    mPresenter.chargeAccount(mEtPayAccount.getText().toString(), platformId, gameId, false);
                }
            }
        }
    };


    //界面下输入金额的回调
    @Override
    public void showMessage(String message) {

        // Setting the text, for example an amount picked from the fixed list, fires amountWatcher.
        mEtAmount.setText(message);
    }

    //数量监听
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: an amount of 50 with a discount of 0.9 gives "45" (as AmountUtils formats
            // it) and a saving of "5.0". The saving line is skipped for platform "100". Empty text
            // or a missing discount clears both views.
            if (!TextUtils.isEmpty(s.toString()) && discount != null) {
                try {
                    // Text such as "." fails to parse and is caught, which leaves the previous
                    // price shown.
                    Float amount = Float.valueOf(s.toString());
                    DiscountChargeFragment.this.amount = AmountUtils.formatAmount(amount * discount);
                    mTvAmount.setText(DiscountChargeFragment.this.amount + "元");
                    if (!"100".equals(platformId)) {
                        Float discountPrice = amount * discount;
                        Float economizeDecimal = amount - discountPrice;
                        String economizeStr = String.format(getResources().getString(R.string.recharge_economize), decimalFormat.format(economizeDecimal));
                        mEconomizeTv.setText(economizeStr);
                        mEconomizeTv.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){e.printStackTrace();
                }
            } else {
                mEconomizeTv.setVisibility(View.INVISIBLE);
                mTvAmount.setText("");
            }
        }
    };

    @Override
    public void showAccounts(List<ChargeAccountResult.Account> accounts, boolean isLoadMore) {

        // A single account is stored and bound, except on platform "100". Several accounts open
        // the host's list only for the first page. An empty list shows a toast.
        if (accounts.size() > 0) {

            if (accounts.size() == 1) {
                account = accounts.get(0).getAccount();
                channel = accounts.get(0).getChannel();
                channelName = accounts.get(0).getChannelname();
                if(!platformId.equals("100")){
                    mPresenter.bindGameAccount(gameId, platformId, this.account, this.channel);
                }
            } else {
                if (!isLoadMore) {
                    ((ChargeDetailReWriteActivity) getActivity()).showAccountList(accounts, false);
                }
            }
        } else {
            showToast("该账号不存在");
        }
    }

    @Override
    public void setMinCharge(String min_charge) {
        // Returns early on an empty value or an unknown platform, leaving the hint as it was.
        if(TextUtils.isEmpty(min_charge)){
            return;
        }
        if(TextUtils.isEmpty(platformId)){
            return;
        }

        minCharge = Integer.parseInt(min_charge);

        // These five platform ids use the minimum passed in here; all others use userService's
        // minimum.
        if(platformId.equals("1") || platformId.equals("8") || platformId.equals("11") ||
                platformId.equals("12") || platformId.equals("13")){

            if(minCharge > 0){
                mEtAmount.setHint("请输入充值金额(大于等于" + minCharge + ")");
            }else{
                mEtAmount.setHint("请输入充值金额");
            }

        }else{
            if(null != userService && userService.getMin_charge() > 0){
                mEtAmount.setHint("请输入充值金额(大于等于"+userService.getMin_charge()+")");
            }else{
                mEtAmount.setHint("请输入充值金额");
            }
        }
    }

    @Override
    public boolean isPayable() {
        // Blank input is refused with a toast.
        if (TextUtils.isEmpty(mEtAmount.getText().toString().trim())) {
            showToast("请输入金额");
            return false;
        } else {
            try {
                // The amount must be a number of at least 1 and at least userService's minimum,
                // when that is known. Text that doesn't parse is refused.
                float money = Float.valueOf(mEtAmount.getText().toString().trim());
                // Examples: "0.5" is refused, and with a minimum of 10, "5" is refused.
                if (money < 1) {
                    showToast("输入的金额有误，请重新输入");
                    return false;
                } else if(userService != null && money < userService.getMin_charge()){
                    showToast("充值的金额必须大于"+userService.getMin_charge());
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("输入的金额有误，请重新输入");
                return false;
            }
        }
        return true;
    }

    @Override
    public GamePayMessage getPayMessage() {

        // Built from the current text of both inputs and the fields that fillOrderInfo copied.
        GamePayMessage gamePayMessage = new GamePayMessage();

        gamePayMessage.setAccount(mEtPayAccount.getText().toString().trim());
        gamePayMessage.setGameid(gameId);
        gamePayMessage.setPid(platformId);
        gamePayMessage.setGamename(gameName);
        gamePayMessage.setGameIcon(gameIcon);
        gamePayMessage.setAmount(mEtAmount.getText().toString().trim());
        gamePayMessage.setGoodsid(goodsId);

        // The discount is attached only after showDiscount has set it.
        if(null != discount){
            gamePayMessage.setDiscount(discount);
        }

        gamePayMessage.setPlatformname(platformName);

        // Goods orders are sent as type "2" with goodsId as the game id and pid "200"; all other
        // orders are type "1".
        if(!TextUtils.isEmpty(goodsId) && !goodsId.equals("0")){
            gamePayMessage.setGameType("2");
            gamePayMessage.setGameid(goodsId);
            gamePayMessage.setPid("200");
        }else{
            gamePayMessage.setGameType("1");
        }

        return gamePayMessage;
    }

    //输入框清空
    @Override
    public void refreshPayment() {
        // Clearing the text fires accountWatcher, which schedules no query for empty text.
        mEtPayAccount.setText("");
        mEtPayAccount.requestFocus();
    }

    @Override
    public void showPaymentError(String account) {
        Log.e("xxx","setAccount ");
        if (mEtPayAccount != null) {
            // Setting a non-empty account reschedules the debounced query through accountWatcher.
            mEtPayAccount.setText(account);
        }

    }

    @Override
    public void hideLoading() {


        // Restores the order-level discount panel and clears the price. The saving line is left
        // untouched.
        if (firstDiscount != null && refillDiscount != null) {
            try {
                Double firstPercentage = Double.parseDouble(firstDiscount) * 10;
                Double refillPercentage = Double.parseDouble(refillDiscount) * 10;
                mRlShowDiscount.setVisibility(View.VISIBLE);
                mRlDiscount.setVisibility(View.GONE);
                mtvFirstDiscount.setText(decimalFormat.format(firstPercentage) + "折");
                mtvRefillDiscount.setText(decimalFormat.format(refillPercentage) + "折");
            }catch (Exception e){e.printStackTrace();
            }
        }
        mTvAmount.setText("");

    }

    /**
     * A recognised platform name shows the tips row with a fixed text, and one name picks between
     * two texts by isFirstPayment. Any other name hides the row.
     */
    public void showPlatformTips(String platformName, boolean isFirstPayment) {

        switch (platformName) {
            case "游戏Fan":
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("游戏fan饭团永久有效");
                break;
            case "快用（渠道）":
            case "快用（推广）":
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("快用红包15天内有效");
                break;
            case "当乐":
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("当乐乐豆永久有效");
                break;
            case "TT":
                mrlTips.setVisibility(View.VISIBLE);
                if (!isFirstPayment) {
                    mTvPlatformTips.setText("TT续充券30日内有效");
                } else {
                    mTvPlatformTips.setText("TT首充券仅限当日使用");
                }
                break;
            case "果盘":
                mrlTips.setVisibility(View.VISIBLE);
                mTvPlatformTips.setText("果盘果币卡30日内有效");
                break;
            default:
                mrlTips.setVisibility(View.GONE);
                break;
        }
    }

    private long lastInputTime;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_amount:

                // With fixed amounts, the host shows them as a list. Otherwise the tap only logs
                // and the field stays free to edit.
                if(fixedAmounts.size() > 0){
                    Log.e("xxxx","显示固定金额");
                    ((ChargeDetailReWriteActivity)getActivity()).showAmountList(fixedAmounts);
                }else{
                    Log.e("xxxx","可以任意输入金额");
                }

                break;

        }
    }
}
