/*
 * Turns one GamesItem order into a goods purchase form and the form's contents into a
 * GamePayMessage. fillOrderInfo copies the order's ids and names into fields, asks the presenter
 * to load the goods, fills the text inputs 100 ms later and writes the price, quantity, total and
 * optional coin-count summary. A listener on the AmountView keeps goodsNumber, the total and the
 * coin count in step with the chosen quantity. Before payment, isPayable checks the inputs one at
 * a time and getPayMessage reads them. setAccountVisibility decides whether the account and
 * password inputs are shown and thus whether isPayable checks them.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerChargeComponent;
import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.mvp.model.AmountListResult;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamePayMessage;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.dialog.RechargeReadPopup;
import com.dalsalor.guardian.mvp.ui.widget.AmountView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * Goods purchase form filled from a GamesItem order. It builds the GamePayMessage sent for
 * payment. The order can arrive through setData(Object) before or after the views are bound.
 */
public class GoodsChargeFragment extends BasePayFragment implements View.OnClickListener {

    @BindView(R.id.et_goods_account)
    EditText mEtGoodsAccount;
    @BindView(R.id.et_goods_password)
    EditText mEtGoodsPassword;
    @BindView(R.id.et_goods_service)
    EditText mEtGoodsService;
    @BindView(R.id.et_goods_rolename)
    EditText mEtGoodsRolename;
    @BindView(R.id.et_goods_qq)
    EditText mEtGoodsQq;
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_goods_remark)
    EditText mEtGoodsRemark;
    @BindView(R.id.tv_goods_tips)
    TextView mTvGoodsTips;

    @BindView(R.id.recharge_read_layout2)
    AutoRelativeLayout mRechargeReadLayout2;


    @BindView(R.id.tv_goods_name_final)
    TextView mTvGoodsNameFinal;
    @BindView(R.id.tv_goods_price_final)
    TextView mTvGoodsPriceFinal;
    @BindView(R.id.tv_goods_number_final)
    TextView mTvGoodsNumberFinal;
    @BindView(R.id.tv_goods_sum_final)
    TextView mTvGoodsSumFinal;


    @BindView(R.id.goods_ed_layout)
    AutoLinearLayout mGoodsEdLayout;

    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.recharge_read2_img)
    ImageView mRechargeRead2Img;

    @BindView(R.id.tv_goods_place)
    TextView mTvGoodsPlace;
    @BindView(R.id.tv_goods_coin_number_final)
    TextView mTvGoodsCoinNumberFinal;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;


    /**
     * Quantity chosen in the AmountView; reset to 1 each time an order is filled and multiplied by
     * goodsPrice for the total.
     */
    private int goodsNumber = 1;
    private String firstDiscount = "";
    private String refillDiscount = "";

    /**
     * The order on display; the AmountView listener reads this field on every change, so a later
     * setData replaces the order the listener uses.
     */
    private GamesItem gamesItem;
    /**
     * These copies of order fields are what getPayMessage sends; they stay null until an order has
     * been filled.
     */
    private String platformId;
    private String gameId;
    private String inputAccount;
    private String goodsId = "0";
    private String goodsName = "";
    private String platformGameName;
    /**
     * Unit price parsed from the order's goodsmoney; if parsing fails it keeps its previous value,
     * 1 at first.
     */
    private float goodsPrice = 1;
    private String goodsType = "1";
    private String channelId;
    private String channelName;
    /**
     * Created on the thread that builds the fragment; its pending callbacks are removed in
     * onDestroyView.
     */
    private Handler handler = new Handler();

    private UserServiceResult.DataBean serviceData;
    Unbinder unbinder;


    /**
     * Both exchange_money and exchange_ratio must be above zero; only then is the coin line shown,
     * which also keeps the divisor in the coin calculation positive.
     */
    private boolean isExchangeable(RecentPayGame.Order order){
        if(order.getExchange_money() > 0 && order.getExchange_ratio() > 0){
            return true;
        }
        return false;
    }

    /**
     * Expects the views to be bound. initData(Bundle) and setData(Object) only call it when they are.
     */
    private void fillOrderInfo() {
        if (gamesItem != null) {
            platformId = gamesItem.order.getPlatformid();
            platformGameName = gamesItem.order.getPfgamename();
            inputAccount = gamesItem.order.getInput_account();
            gameId = gamesItem.order.getGameid();
            goodsId = gamesItem.order.getGoodsid();
            goodsName = gamesItem.order.getGoodsname();
            goodsType = gamesItem.order.getGoodstype();
            channelId = gamesItem.order.getChannel();
            channelName = gamesItem.order.getChannelname();
            // The goods request goes out while the remaining order fields are still being copied;
            // the presenter is given the whole GamesItem.
            mPresenter.loadGoods(goodsId, gamesItem);
            firstDiscount = gamesItem.order.getFrist_discount();
            refillDiscount = gamesItem.order.getRefill_discount();

            // The inputs are filled 100 ms later through the handler. Each empty field is cleared
            // and asks for focus; because the checks run in a fixed order, the last empty one in
            // that order keeps focus, so an empty account field always ends up focused.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(gamesItem.order.getQq())) {
                        mEtGoodsQq.setText("");
                        mEtGoodsQq.requestFocus();
                        mEtGoodsQq.setCursorVisible(true);
                        mEtGoodsQq.findFocus();
                    } else {
                        mEtGoodsQq.setText(gamesItem.order.getQq());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getUser_remark())) {
                        mEtGoodsRemark.setText("");
                        mEtGoodsRemark.requestFocus();
                        mEtGoodsRemark.setCursorVisible(true);
                        mEtGoodsRemark.findFocus();
                    } else {
                        mEtGoodsRemark.setText(gamesItem.order.getUser_remark());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getRolename())) {
                        mEtGoodsRolename.setText("");
                        mEtGoodsRolename.requestFocus();
                        mEtGoodsRolename.setCursorVisible(true);
                        mEtGoodsRolename.findFocus();
                    } else {
                        mEtGoodsRolename.setText(gamesItem.order.getRolename());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getServer())) {
                        mEtGoodsService.setText("");
                        mEtGoodsService.requestFocus();
                        mEtGoodsService.setCursorVisible(true);
                        mEtGoodsService.findFocus();
                    } else {
                        mEtGoodsService.setText(gamesItem.order.getServer());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getGoodsname())) {
                        mEtGoodsName.setText("");
                        mEtGoodsName.requestFocus();
                        mEtGoodsName.setCursorVisible(true);
                        mEtGoodsName.findFocus();
                    } else {
                        mEtGoodsName.setText(gamesItem.order.getGoodsname());
                    }

                    if (TextUtils.isEmpty(gamesItem.order.getPassword())) {
                        mEtGoodsPassword.setText("");
                        mEtGoodsPassword.requestFocus();
                        mEtGoodsPassword.setCursorVisible(true);
                        mEtGoodsPassword.findFocus();
                    } else {
                        mEtGoodsPassword.setText(gamesItem.order.getPassword());
                    }
                    if (TextUtils.isEmpty(gamesItem.order.getInput_account())) {
                        mEtGoodsAccount.setText("");
                        mEtGoodsAccount.requestFocus();
                        mEtGoodsAccount.setCursorVisible(true);
                        mEtGoodsAccount.findFocus();
                    } else {
                        mEtGoodsAccount.setText(gamesItem.order.getInput_account());
                    }
                }
            }, 100);


            // When the order has no stock value the label shows "0".
            mTvGoodsTips.setText("库存数量为：" +
                    (TextUtils.isEmpty(gamesItem.order.getStock()) ? "0" : gamesItem.order.getStock()));


            // goods_storage stays 0 if either parse fails; goodsPrice is parsed first, so a bad
            // stock string still leaves the new price in place.
            int goods_storage = 0;
            try {
                goodsPrice = Float.valueOf(gamesItem.order.getGoodsmoney());
                goods_storage = Integer.valueOf(gamesItem.order.getStock());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(isExchangeable(gamesItem.order)){
                mTvGoodsPlace.setVisibility(View.VISIBLE);
                mTvGoodsCoinNumberFinal.setVisibility(View.VISIBLE);
                // Rate line such as 10, 100 and a unit giving "10元 = 100" followed by the unit.
                String text = gamesItem.order.getExchange_money() + "元 = " + gamesItem.order.getExchange_ratio() + gamesItem.order.getExchange_unit();
                mTvGoodsPlace.setText(text);
                try {
                    Float goodsMoney = Float.valueOf(gamesItem.order.getGoodsmoney());
                    int exchangeMoney = Integer.valueOf(gamesItem.order.getExchange_money()) ;
                    int exchangeRatio = Integer.valueOf(gamesItem.order.getExchange_ratio());

                    // Coin count for one item is price divided by exchange money times ratio,
                    // rounded: goodsmoney 2.5, exchange money 10, ratio 100 gives 2.5 / 10 * 100 =
                    // 25.
                    int exchangePrice = Math.round(goodsMoney/ exchangeMoney * exchangeRatio);

                    String coinText = "  ( "+gamesItem.order.getExchange_unit()+"数量：" + exchangePrice+" ) ";
                    mTvGoodsCoinNumberFinal.setText(coinText);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                mTvGoodsPlace.setVisibility(View.GONE);
                mTvGoodsCoinNumberFinal.setVisibility(View.GONE);
            }




            mTvGoodsNameFinal.setText(gamesItem.order.getGoodsname());
            mTvGoodsPriceFinal.setText(gamesItem.order.getGoodsmoney());
            // A newly filled order always starts at quantity 1, matching the summary texts set
            // just below.
            goodsNumber = 1;
            mTvGoodsNumberFinal.setText("1");
            mTvGoodsSumFinal.setText(gamesItem.order.getGoodsmoney() + "元");
            mAmountView.setGoods_storage(goods_storage);
            mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

                @Override
                public void onAmountChange(View view, int amount) {
                    goodsNumber = amount;
                    mTvGoodsNumberFinal.setText("" + amount);
                    // Total is the float product with the currency suffix, e.g. price 1.5 and
                    // amount 3 show "4.5元".
                    mTvGoodsSumFinal.setText(goodsPrice * amount + "元");
                    if(isExchangeable(gamesItem.order)){
                        try {
                            Float goodsMoney = Float.valueOf(gamesItem.order.getGoodsmoney());
                            int exchangeMoney = Integer.valueOf(gamesItem.order.getExchange_money()) ;
                            int exchangeRatio = Integer.valueOf(gamesItem.order.getExchange_ratio());

                            // Same formula as for one item, scaled by the quantity: price 2.5,
                            // exchange money 10, ratio 100 and amount 3 give 75.
                            int exchangePrice = Math.round(goodsMoney/ exchangeMoney * exchangeRatio *amount);

                            String coinText = "  ( "+gamesItem.order.getExchange_unit()+"数量：" + exchangePrice+" ) ";
                            mTvGoodsCoinNumberFinal.setText(coinText);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                }
            });




            hideLoading();

        }

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmetn_goods_charge, container, false);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Platforms are set up before loadData. If setData(Object) delivered an order before the views
        // existed, it is filled in here.
        initPlatforms();
        mPresenter.loadData();
        if (gamesItem != null) {
            fillOrderInfo();
        }

    }

    @Override
    public void showAmountList(AmountListResult name) {

    }

    @Override
    public void showDiscount(AccountDiscountResult.Data data) {

    }


    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerChargeComponent.builder()
                .appComponent(appComponent)
                .chargeModule(new ChargeModule(this))
                .build()
                .inject(this);
    }

    // what 0: selected game order, what 1: service data
    @Override
    public void setData(Object o) {
        // what 0 and 1 are the only cases handled; other values are ignored. platforms is set up
        // here when initData(Bundle) has not yet done so.
        Message msg = (Message) o;
        if (platforms == null)
                initPlatforms();
        switch (msg.what) {
            case 0:
                // For what 0, msg.obj must be a GamesItem; the cast fails otherwise.
                gamesItem = (GamesItem) msg.obj;
                // The field is null until ButterKnife binds the views and again after unbind.
                // initData(Bundle) fills the form for an order that arrived earlier.
                if (mEtGoodsName != null) {
                    fillOrderInfo();
                }
                break;
            case 1:
                serviceData = (UserServiceResult.DataBean) msg.obj;
                break;
        }
    }

    @Override
    public void showToast(String message) {
        es.dmoral.toasty.Toasty.error(getActivity(), message).show();
    }

    @Override
    public void startPayment(String payChannelId, String userId, String userName) {


    }

    @Override
    public void showAccounts(List<ChargeAccountResult.Account> result, boolean isRefresh) {

    }


    @Override
    public void showPayPrompt(String result) {
    }

    @Override
    public boolean isPayable() {
        // Checks run in this order and stop at the first failure, showing one toast: account and
        // password only while visible, then server, role name and QQ or WeChat (all trimmed), then
        // an empty quantity.
        if (mEtGoodsAccount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtGoodsAccount.getText().toString())) {
            showToast("请输入游戏登录账号");
        } else if (mEtGoodsPassword.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtGoodsPassword.getText().toString())) {
            showToast("请输入游戏登录密码");
        } else if (TextUtils.isEmpty(mEtGoodsService.getText().toString().trim())) {
            showToast("请输入区服");
        } else if (TextUtils.isEmpty(mEtGoodsRolename.getText().toString().trim())) {
            showToast("请输入角色名");
        } else if (TextUtils.isEmpty(mEtGoodsQq.getText().toString().trim())) {
            showToast("请输入QQ或微信号码");
        } else if (mAmountView.isEmpty()) {
            showToast("请输入购买数量");
        }
        else {
            try {
                // Rejects a total of zero or below, e.g. an order whose goodsmoney parsed to 0
                // gives 0 * quantity = 0.
                float price = goodsPrice * goodsNumber;
                if (price <= 0) {
                    showToast("输入的金额有误，请重新输入");
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A quantity below 1 is rejected even with a positive price; true is returned only
            // after every check passes.
            if (mAmountView.getAmount() < 1) {
                showToast("输入购买数量不能小于1");
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    public GamePayMessage getPayMessage() {
        GamePayMessage msg = new GamePayMessage();
        // A blank or hidden account or password is sent as "1", while the other blank text fields
        // are sent as empty strings.
        msg.setAccount(TextUtils.isEmpty(mEtGoodsAccount.getText().toString().trim()) ? "1" : mEtGoodsAccount.getText().toString().trim());
        msg.setGameid(gameId);
        msg.setPid(platformId);
        msg.setGamename(platformGameName);
        msg.setGoodsname(mEtGoodsName.getText().toString().trim());
        // Amount is the float total turned into text, e.g. price 1.5 and quantity 2 give "3.0".
        msg.setAmount("" + goodsPrice * goodsNumber);
        msg.setGoodsid(goodsId);
        msg.setPlatformname("");
        msg.setGoodsNumber(goodsNumber);
        msg.setPassword(TextUtils.isEmpty(mEtGoodsPassword.getText().toString().trim()) ? "1" : mEtGoodsPassword.getText().toString().trim());
        msg.setServer(TextUtils.isEmpty(mEtGoodsService.getText().toString().trim()) ? "" : mEtGoodsService.getText().toString().trim());
        msg.setQq(TextUtils.isEmpty(mEtGoodsQq.getText().toString().trim()) ? "" : mEtGoodsQq.getText().toString().trim());
        msg.setRolename(TextUtils.isEmpty(mEtGoodsRolename.getText().toString().trim()) ? "" : mEtGoodsRolename.getText().toString().trim());
        msg.setUserremark(TextUtils.isEmpty(mEtGoodsRemark.getText().toString().trim()) ? "" : mEtGoodsRemark.getText().toString().trim());
        msg.setGameType("0");
        return msg;
    }

    @Override
    public void setAccountVisibility(String game_type) {
        // game_type must not be null; only "2" shows the account and password inputs, and
        // isPayable checks them only while they are visible.
        if (game_type.equals("2")) {
            mEtGoodsAccount.setVisibility(View.VISIBLE);
            mEtGoodsPassword.setVisibility(View.VISIBLE);
        } else {
            mEtGoodsAccount.setVisibility(View.GONE);
            mEtGoodsPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPayment() {

    }

    @Override
    public void showPaymentError(String msg) {
        if (mEtGoodsAccount != null) {
            mEtGoodsAccount.setText(msg);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by super.onCreateView; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending delayed form filling is removed before unbinding, so that Runnable cannot run
        // against view fields that unbind clears.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @OnClick({R.id.recharge_read_layout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_read_layout2:
                // Records the click, then opens the recharge notice popup.
                Statistics.trackClick(getActivity(), 16);
                RechargeReadPopup.getInstance().showRechargeRead(getActivity());
                break;
        }
    }

    @Override
    public void killMyself() {

    }
}
