/*
 * Declares the top-up screen contract. It holds the view callbacks used by RechargePresenter and
 * the model that fetches account, discount, balance, stock and game data and creates orders. The
 * model takes every field as a String and returns every response as an RxJava Observable. The view
 * mixes abstract methods, which each screen must implement, with default chains. Each chain passes
 * a callback from one name to the next and ends in an empty body, so a screen overrides whichever
 * name it uses.
 */
package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeSearchGmaeResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.PayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;

import java.util.List;

import io.reactivex.Observable;

public interface ChargeDetailContract {

    /**
     * RechargePresenter's callbacks. The two top-up screens name some of them their own way: such a
     * callback passes on to the newer screen's name, then to the older screen's, so each screen
     * receives it under the name it overrides.
     */
    interface ChargeDetailView extends com.jess.arms.mvp.IView {
        /**
         * An Activity or Fragment already has a public startActivity(Intent), which satisfies this
         * method without extra code.
         */
        void startActivity(Intent intent);

        void showDiscount(AccountDiscountResult.Data data);

        void showGameAccount(GameAccountResult.Account account);

        void showPayAccount(PayAccountResult.Data data, String password);

        void showUserService(UserServiceResult.DataBean dataBean);

        /**
         * This two-argument form is abstract and must be implemented. The one-argument
         * showAccountList further down is a separate optional method and never reaches this one.
         */
        void showAccountList(List<ChargeAccountResult.Account> list, boolean directPay);

        void showSearchResults(List<ChargeSearchGmaeResult.DataBeanX.DataBean> list, boolean loadMore);

        void showRecentGames(List<GamesItem> items);

        /**
         * Alias for showPayAccount; the data and the password pass through unchanged.
         */
        default void showPayAccounts(PayAccountResult.Data data, String password) {
            showPayAccount(data, password);
        }

        /**
         * The two-argument showChargeAccount reaches the abstract showAccountList(list, directPay)
         * directly.
         */
        default void showChargeAccount(List<ChargeAccountResult.Account> list, boolean directPay) {
            showAccountList(list, directPay);
        }

        /**
         * The one-argument form takes another path: onAccountsLoaded, then showAccountList(list),
         * whose body is empty. Without an override, a call with three accounts ends with nothing
         * shown.
         */
        default void showChargeAccount(List<ChargeAccountResult.Account> list) {
            onAccountsLoaded(list);
        }

        default void onAccountsLoaded(List<ChargeAccountResult.Account> list) {
            showAccountList(list);
        }

        default void showAccountList(List<ChargeAccountResult.Account> list) {
        }

        // 支付宝订单信息
        default void showOrderResult(String orderInfo) {
            // The order string goes from showOrderResult through payByAlipay to startAlipayPay
            // unchanged. A screen that overrides any link receives it there.
            payByAlipay(orderInfo);
        }

        default void payByAlipay(String orderInfo) {
            startAlipayPay(orderInfo);
        }

        /**
         * This is the empty tail of the chain. Unless some link is overridden, the order info is
         * dropped here.
         */
        default void startAlipayPay(String orderInfo) {
        }

        default void showWechatPay(WechatResult.Params params) {
            // The WeChat parameters pass straight to startWechatPay, whose default body is empty.
            startWechatPay(params);
        }

        default void startWechatPay(WechatResult.Params params) {
        }

        default void showOrderError(String message) {
            // The error text goes to onPayError and then to the empty showPayError. An override of
            // onPayError that does not call on stops the chain there.
            onPayError(message);
        }

        default void onPayError(String message) {
            showPayError(message);
        }

        default void showPayError(String message) {
        }

        default void showPaySuccess(String result) {
            // There is one link before the empty onPayingDone, so a screen overriding either
            // method gets the result string.
            onPayingDone(result);
        }

        default void onPayingDone(String result) {
        }

        /**
         * The URL passes unchanged to openWebPage, which does nothing by default.
         */
        default void openUrl(String url) {
            openWebPage(url);
        }

        default void openWebPage(String url) {
        }

        /**
         * The balance string is forwarded to showAccount, whose default body is empty.
         */
        default void showBalance(String balance) {
            showAccount(balance);
        }

        default void showAccount(String balance) {
        }

        // 商品库存
        default void showGoodsInfo(String stock) {
            // The stock value goes as a String to showStock, with no parsing here.
            showStock(stock);
        }

        default void showStock(String stock) {
        }

        // 商品类型
        default void showGameAccounts(String type, GamesItem item) {
            // The type and the item travel together through onGameAccountsLoaded to showGameItem,
            // which is empty by default.
            onGameAccountsLoaded(type, item);
        }

        default void onGameAccountsLoaded(String type, GamesItem item) {
            showGameItem(type, item);
        }

        default void showGameItem(String type, GamesItem item) {
        }

        // 是否可以充值
        default void showBalanceDetail(String status) {
            // The status string goes to setPayButtonEnabled and then to showRechargeStatus. It is
            // forwarded as is, so interpreting it is up to the screen.
            setPayButtonEnabled(status);
        }

        default void setPayButtonEnabled(String status) {
            showRechargeStatus(status);
        }

        default void showRechargeStatus(String status) {
        }

        /**
         * The message goes to showPaymentError and then to showDownloadTip. Overriding
         * showPaymentError without calling on leaves showDownloadTip unreached.
         */
        default void showBalanceError(String message) {
            showPaymentError(message);
        }

        default void showPaymentError(String message) {
            showDownloadTip(message);
        }

        default void showDownloadTip(String message) {
        }

        // 最低充值金额
        default void showPayAccountData(String minAmount) {
            // The minimum amount arrives as a String and is forwarded to showMinAmount.
            showMinAmount(minAmount);
        }

        default void showMinAmount(String minAmount) {
        }

        /**
         * The failure carries no data; it only triggers showInvalidToast.
         */
        default void showChargeAccountFailed() {
            showInvalidToast();
        }

        default void showInvalidToast() {
        }

        /**
         * showNoMore ends in onRefreshDone, so an end-of-list signal and a finished refresh share
         * one handler unless a screen overrides showNoMore itself.
         */
        default void showNoMore() {
            onRefreshDone();
        }

        default void onRefreshDone() {
        }

        /**
         * From here on the defaults are lone hooks with empty bodies. Nothing in this interface
         * calls them, so each has an effect only when a screen overrides it.
         */
        default void showEmpty() {
        }

        default void showToast(String message) {
        }

        default void clearPaymentState(String result) {
        }

        default void showDownloadStatus(String downloadStatus) {
        }

        default void showFixedAmounts(com.dalsalor.guardian.mvp.model.FixedAmountResult amounts) {
        }

        default void fetchPayAccount() {
        }

        default void loadPayAccount() {
        }
    }

    /**
     * Because these calls take long runs of plain strings, the compiler cannot catch two swapped
     * arguments. Callers must keep the declared order.
     */
    interface Model extends com.jess.arms.mvp.IModel {
        Observable<ChargeAccountResult> getChargeAccount(String cid, String os, String playAccount, String pid, String gameid);

        Observable<AccountDiscountResult> getDiscount(String cid, String gameid, String pid, String playaccount, String channel);

        /**
         * The base order has sixteen fields, and the other order calls vary it. WithSecurity
         * inserts paypassword right after password. Goods appends goodsnumber and goodsid. Web
         * appends wap last. The Wechat forms return WechatResult instead of BaseResult.
         */
        Observable<BaseResult> createOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq);

        Observable<BaseResult> createOrderWithSecurity(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String paypassword, String server, String rolename, String userremark, String inputaccount, String qq);

        Observable<BaseResult> createGoodsOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid);

        /**
         * This is one of the two longest signatures, with nineteen strings; paypassword sits after
         * password and the goods fields come last.
         */
        Observable<BaseResult> createGoodsOrderWithSecurity(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String paypassword, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid);

        Observable<WechatResult> createWechatOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq);

        Observable<WechatResult> createWechatGoodsOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid);

        Observable<BaseResult> createWebOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String wap);

        /**
         * Also nineteen strings: the sixteen base fields, then goodsnumber, goodsid and finally
         * wap.
         */
        Observable<BaseResult> createWebGoodsOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid, String wap);

        // 余额
        Observable<BaseResult> getBalance(String appuserid);

        // 游戏是否可以充值
        Observable<BaseResult> getBalanceDetail(String cid, String gameid, String pid);

        Observable<GameAccountResult> getGameAccount(String appuserid, String gaid, String pfgameid, String cid);

        // 商品是否需要登录
        Observable<BaseResult> getGameAccounts(String goodsid);

        // 商品库存
        Observable<BaseResult> getGoodsInfo(String goodsid);

        Observable<PayAccountResult> getPayAccount(String cid, String appuserid, String pid, String pfgameid);

        // 最低充值金额
        Observable<BaseResult> getPayAccounts(String cid);

        Observable<RecentPayGame> getRecentGames(String appuserid, String cid, String gamearr);

        Observable<BaseResult> getSubPackageInfo(String cid, String pid, String gameid, String os, String appuserid, String versionCode);

        Observable<UserServiceResult> getUserService(String cid);

        Observable<ChargeSearchGmaeResult> searchGames(String cid, String gamename, String page);

        // 固定充值金额
        Observable<com.dalsalor.guardian.mvp.model.FixedAmountResult> getFixedAmounts(String pfgameid, String pid);
    }
}
