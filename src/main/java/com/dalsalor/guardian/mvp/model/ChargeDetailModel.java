/*
 * Turns each top-up screen request into one call on the CommonService Retrofit interface, obtained
 * from the repository manager on every call, and returns that Observable without mapping, except
 * in getFixedAmounts. Many calls add the constant "1" or values read from AppUtils and
 * AppConstants, so callers pass only what the screen knows. The model's method names differ from
 * the endpoint names. Orders come in several variants: plain, with a pay password, for goods
 * (adding goods number and id), Wechat ones that reply with WechatResult, and ones carrying a wap
 * value.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeSearchGmaeResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The top-up screens: games, accounts, discounts, balance and the orders for each way to pay.
 */
public class ChargeDetailModel extends BaseModel implements ChargeDetailContract.Model {

    /**
     * Hands the repository manager to BaseModel, which keeps it as mRepositoryManager; every
     * method below reads it.
     */
    public ChargeDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    /**
     * Passes all five arguments to getUserAccount unchanged and in order, adding nothing.
     */
    @Override
    public Observable<ChargeAccountResult> getChargeAccount(String cid, String os, String playAccount, String pid, String gameid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserAccount(cid, os, playAccount, pid, gameid);
    }

    /**
     * Adds "1" after channel as a sixth argument to getDiscount.
     */
    @Override
    public Observable<AccountDiscountResult> getDiscount(String cid, String gameid, String pid, String playaccount, String channel) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscount(cid, gameid, pid, playaccount, channel, "1");
    }

    /**
     * Order without a pay password: the sixteen arguments go to getZfbOrder in the same order, and
     * the other order methods build on this same field list.
     */
    @Override
    public Observable<BaseResult> createOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getZfbOrder(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, server, rolename, userremark, inputaccount, qq);
    }

    /**
     * Same as createOrder plus paypassword, which sits between password and server both here and
     * in getPtbOrder.
     */
    @Override
    public Observable<BaseResult> createOrderWithSecurity(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String paypassword, String server, String rolename, String userremark, String inputaccount, String qq) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPtbOrder(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, paypassword, server, rolename, userremark, inputaccount, qq);
    }

    /**
     * Goods order: createOrder's fields followed by goodsnumber and goodsid, forwarded to
     * getGoodsZfbOrder.
     */
    @Override
    public Observable<BaseResult> createGoodsOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsZfbOrder(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, server, rolename, userremark, inputaccount, qq, goodsnumber, goodsid);
    }

    /**
     * Goods order with a pay password; the parameter order matches getGoodsPtbOrder exactly, so
     * adding or moving a field means changing both.
     */
    @Override
    public Observable<BaseResult> createGoodsOrderWithSecurity(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String paypassword, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsPtbOrder(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, paypassword, server, rolename, userremark, inputaccount, qq, goodsnumber, goodsid);
    }

    /**
     * Same fields as createOrder, but the reply is parsed as WechatResult rather than BaseResult.
     */
    @Override
    public Observable<WechatResult> createWechatOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWechatOrder(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, server, rolename, userremark, inputaccount, qq);
    }

    /**
     * Goods variant of createWechatOrder, also typed WechatResult.
     */
    @Override
    public Observable<WechatResult> createWechatGoodsOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsWechatOrder(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, server, rolename, userremark, inputaccount, qq, goodsnumber, goodsid);
    }

    /**
     * Adds wap as the last field and sends the order to getWechatWap, which replies with a
     * BaseResult.
     */
    @Override
    public Observable<BaseResult> createWebOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String wap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWechatWap(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, server, rolename, userremark, inputaccount, qq, wap);
    }

    /**
     * Goods variant of createWebOrder: goodsnumber and goodsid come before wap, the same order
     * getGoodsWechatOrderWap takes.
     */
    @Override
    public Observable<BaseResult> createWebGoodsOrder(String cid, String pid, String os, String appuserid, String account, String amount, String pfgameid, String channel, String channelName, String pfgamename, String password, String server, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid, String wap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsWechatOrderWap(cid, pid, os, appuserid, account, amount, pfgameid, channel, channelName, pfgamename, password, server, rolename, userremark, inputaccount, qq, goodsnumber, goodsid, wap);
    }

    /**
     * Sends appuserid together with the user id from AppUtils and "1"; concatenating with "" gives
     * "null" when that id is null.
     */
    @Override
    public Observable<BaseResult> getBalance(String appuserid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(appuserid, AppUtils.getUserId() + "", "1");
    }

    /**
     * Goes to checkGamePayType with "1" inserted second, between cid and gameid.
     */
    @Override
    public Observable<BaseResult> getBalanceDetail(String cid, String gameid, String pid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkGamePayType(cid, "1", gameid, pid);
    }

    /**
     * Forwards the four ids to getGameAccount and appends "1".
     */
    @Override
    public Observable<GameAccountResult> getGameAccount(String appuserid, String gaid, String pfgameid, String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(appuserid, gaid, pfgameid, cid, "1");
    }

    /**
     * Takes only goodsid; for checkGoodsIslogin, the client id from AppUtils, "1" and
     * AppConstants.CHANNEL are added before it.
     */
    @Override
    public Observable<BaseResult> getGameAccounts(String goodsid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkGoodsIslogin(AppUtils.getClientId() + "", "1", AppConstants.CHANNEL + "", goodsid);
    }

    /**
     * Asks getGoodsStock for goodsid, with "1" appended.
     */
    @Override
    public Observable<BaseResult> getGoodsInfo(String goodsid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsStock(goodsid, "1");
    }

    /**
     * getPayGameaccount receives cid, then "1", then the remaining three arguments.
     */
    @Override
    public Observable<PayAccountResult> getPayAccount(String cid, String appuserid, String pid, String pfgameid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPayGameaccount(cid, "1", appuserid, pid, pfgameid);
    }

    /**
     * Sends cid and "1" to getMinimumLading.
     */
    @Override
    public Observable<BaseResult> getPayAccounts(String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMinimumLading(cid, "1");
    }

    /**
     * getRecentPayGames takes "1" between cid and gamearr.
     */
    @Override
    public Observable<RecentPayGame> getRecentGames(String appuserid, String cid, String gamearr) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecentPayGames(appuserid, cid, "1", gamearr);
    }

    /**
     * Forwards all six arguments to getClassGameid with nothing added.
     */
    @Override
    public Observable<BaseResult> getSubPackageInfo(String cid, String pid, String gameid, String os, String appuserid, String versionCode) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getClassGameid(cid, pid, gameid, os, appuserid, versionCode);
    }

    /**
     * Same request as BuyModel.getUserService: cid, "1" and the token from AppUtils.
     */
    @Override
    public Observable<UserServiceResult> getUserService(String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppUtils.getToken() + "");
    }

    /**
     * In getGameNameDropList the search text goes second and "1" third, before page.
     */
    @Override
    public Observable<ChargeSearchGmaeResult> searchGames(String cid, String gamename, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameNameDropList(cid, gamename, "1", page);
    }

    /**
     * The only method that transforms the reply: each AmountListResult is wrapped in a
     * FixedAmountResult, which copies code and takes the amounts list itself as its data.
     * getGameDenomination gets the AppUtils user id, "1", the two ids and AppConstants.appId, and
     * each id that is not already a String is turned into text by concatenation.
     */
    @Override
    public Observable<FixedAmountResult> getFixedAmounts(String pfgameid, String pid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDenomination(AppUtils.getUserId() + "", "1", pfgameid, pid, AppConstants.appId + "").map(FixedAmountResult::new);
    }
}
