/*
 * Validates user input for a recharge screen, sends order, account, balance, search and download
 * requests through the contract model, and reports each outcome to the view. Every request is
 * subscribed on the IO scheduler and observed on the Android main thread, except the first step of
 * the sub-package download, which stays on IO until a nested request switches back. The pay entry
 * points read a game-type string and global pay-type flags from AppConstants. From these they
 * choose between creating an order through the model, opening a recharge URL built here, or
 * opening a web-order page. Successful security-code payments refresh the cached balance and open
 * the order history, and download flows record a task or sub-package locally and then open the
 * download list.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.db2.DownloadListener;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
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
import com.dalsalor.guardian.mvp.model.entity.GamePayMessage;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.PayAccountResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.jess.arms.base.App;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Holds no per-request state besides the injected collaborators and one flag. Each public method
 * starts its own independent subscription, so two overlapping calls send two requests.
 */
public class RechargePresenter extends BasePresenter<ChargeDetailContract.Model, ChargeDetailContract.ChargeDetailView> {

    /**
     * Injected collaborators, kept for the presenter's lifetime and released in onDestroy.
     */
    private RxErrorHandler rxErrorHandler;
    /**
     * Cast to App in downloadSubPackage to reach the Retrofit repository manager directly,
     * alongside the calls that go through mModel.
     */
    private Application application;
    private ImageLoader imageLoader;
    /**
     * Supplies the top activity used as the Context for every Intent this presenter builds.
     */
    private AppManager appManager;
    /**
     * Reset to false whenever a search response arrives in searchGames.
     */
    private boolean loading = false;

    /**
     * The model and view go to BasePresenter, which exposes them as mModel and mRootView. The
     * remaining arguments are stored here.
     */
    public RechargePresenter(ChargeDetailContract.Model model, ChargeDetailContract.ChargeDetailView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Builds the GET URL for the recharge page when the first payment method is not in order mode.
     * Each user-supplied value goes through Uri.encode, which percent-escapes reserved characters,
     * so an account such as "a&b" is sent as "a%26b" and cannot split into an extra parameter. The
     * account parameter carries the package account, while inputaccount carries the account the
     * user typed.
     */
    private String buildRechargeUrl(GamePayMessage message) {
        StringBuilder sb = new StringBuilder();
        // Only the base address and path go into the StringBuilder. The query string is appended
        // below by plain concatenation.
        sb.append("https://recharge.example").append("/index/recharge/rechargeali");
        // getId() is called on getUserData(), so a logged-in user is a precondition. pay checks
        // login before reaching this.
        String userId = GuardianApplication.getUserData().getId();
        // Parameter order is pid, cid from AppUtils.getUserId(), os=1, appuserid, then the order
        // fields, ending with wap=1. cid, os and wap are appended as-is, without Uri.encode.
        return sb.toString()
                + "?pid=" + Uri.encode(message.getPid())
                + "&cid=" + AppUtils.getUserId()
                + "&os=1"
                + "&appuserid=" + Uri.encode(userId)
                + "&account=" + Uri.encode(message.getPackageAccount())
                + "&amount=" + Uri.encode(message.getAmount())
                + "&pfgameid=" + Uri.encode(message.getGameid())
                + "&channel=" + Uri.encode(message.getPackageChannel())
                + "&channelName=" + Uri.encode(message.getPackageChannelName())
                + "&pfgamename=" + Uri.encode(message.getGamename())
                + "&password=" + Uri.encode(message.getPassword())
                + "&server=" + Uri.encode(message.getServer())
                + "&rolename=" + Uri.encode(message.getRolename())
                + "&userremark=" + Uri.encode(message.getUserremark())
                + "&inputaccount=" + Uri.encode(message.getAccount())
                + "&wap=" + 1;
    }

    /**
     * Goods variant of buildRechargeUrl. Both account and inputaccount come from getAccount(), and
     * pfgameid is fixed to 0. channel and channelName are sent empty, and qq, goodsnumber and
     * goodsid are added before wap. For example, a goods number of 3 yields "&goodsnumber=3".
     */
    private String buildGoodsRechargeUrl(GamePayMessage message) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://recharge.example").append("/index/recharge/rechargeali");
        String userId = GuardianApplication.getUserData().getId();
        // The "+ 0" and "+ """ pieces render as "pfgameid=0&channel=&channelName=", so the query
        // keeps the same parameter names as the recharge URL.
        return sb.toString()
                + "?pid=" + Uri.encode(message.getPid())
                + "&cid=" + AppUtils.getUserId()
                + "&os=1"
                + "&appuserid=" + Uri.encode(userId)
                + "&account=" + Uri.encode(message.getAccount())
                + "&amount=" + Uri.encode(message.getAmount())
                + "&pfgameid=" + 0
                + "&channel=" + ""
                + "&channelName=" + ""
                + "&pfgamename=" + Uri.encode(message.getGamename())
                + "&password=" + Uri.encode(message.getPassword())
                + "&server=" + Uri.encode(message.getServer())
                + "&rolename=" + Uri.encode(message.getRolename())
                + "&userremark=" + Uri.encode(message.getUserremark())
                + "&inputaccount=" + Uri.encode(message.getAccount())
                + "&qq=" + Uri.encode(message.getQq())
                + "&goodsnumber=" + message.getGoodsNumber()
                + "&goodsid=" + Uri.encode(message.getGoodsid())
                + "&wap=" + 1;
    }

    /**
     * Base cleanup runs first. The injected references are then dropped so the presenter no longer
     * holds the Application, AppManager or image loader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Entry point for the first payment method, steered by AppConstants.alipayPayType. With pay
     * type 1 the order is created through the model, and with any other value the view opens a URL
     * built locally. In both branches, game type "1" selects the recharge form and any other type
     * selects the goods form.
     */
    public void pay(GamePayMessage gamePayMessage) {
        // The login check comes first because both branches read
        // GuardianApplication.getUserData().getId().
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // The flag is read at call time, so changing it between calls switches the path used by
        // the next payment.
        if (AppConstants.alipayPayType == 1) {
            // Recharge orders send the package account as account and the typed account as
            // inputaccount.
            if (gamePayMessage.getGameType().equals("1")) {
                createOrder(gamePayMessage.getPid(),
                        gamePayMessage.getPackageAccount(),
                        gamePayMessage.getAmount(),
                        gamePayMessage.getGameid(),
                        gamePayMessage.getPackageChannel(),
                        gamePayMessage.getPackageChannelName(),
                        gamePayMessage.getGamename(),
                        gamePayMessage.getPassword(),
                        gamePayMessage.getServer(),
                        gamePayMessage.getRolename(),
                        gamePayMessage.getUserremark(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getQq()
                );
            } else {
                // Goods orders pass getAccount() as both account and inputaccount, plus the goods
                // count as a string (2 becomes "2") and the goods id.
                createGoodsOrder(gamePayMessage.getPid(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getAmount(),
                        gamePayMessage.getGameid(),
                        gamePayMessage.getPackageChannel(),
                        gamePayMessage.getPackageChannelName(),
                        gamePayMessage.getGamename(),
                        gamePayMessage.getPassword(),
                        gamePayMessage.getServer(),
                        gamePayMessage.getRolename(),
                        gamePayMessage.getUserremark(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getQq(),
                        gamePayMessage.getGoodsNumber()+"",
                        gamePayMessage.getGoodsid()
                        );
            }
        } else {
            // On this path the presenter sends no request. The built URL is handed to the view,
            // which decides how to open it.
            if (gamePayMessage.getGameType().equals("1")) {
                mRootView.openUrl(buildRechargeUrl(gamePayMessage));
            } else {
                mRootView.openUrl(buildGoodsRechargeUrl(gamePayMessage));
            }
        }
    }

    /**
     * Pays with a security code through the server. Unlike pay, it checks no login itself and
     * always goes through the model. All field validation, including the non-empty security code,
     * happens in the create method it calls.
     */
    public void payWithServer(GamePayMessage gamePayMessage, String securityCode) {
        if (gamePayMessage.getGameType().equals("1")) {
            createOrderWithSecurity(gamePayMessage.getPid(),
                    gamePayMessage.getPackageAccount(),
                    gamePayMessage.getAmount(),
                    gamePayMessage.getGameid(),
                    gamePayMessage.getPackageChannel(),
                    gamePayMessage.getPackageChannelName(),
                    gamePayMessage.getGamename(),
                    gamePayMessage.getPassword(),
                    securityCode,
                    gamePayMessage.getServer(),
                    gamePayMessage.getRolename(),
                    gamePayMessage.getUserremark(),
                    gamePayMessage.getAccount(),
                    gamePayMessage.getQq()
            );
        } else {
            createGoodsOrderWithSecurity(gamePayMessage.getPid(),
                    gamePayMessage.getAccount(),
                    gamePayMessage.getAmount(),
                    gamePayMessage.getGameid(),
                    gamePayMessage.getPackageChannel(),
                    gamePayMessage.getPackageChannelName(),
                    gamePayMessage.getGamename(),
                    gamePayMessage.getPassword(),
                    securityCode,
                    gamePayMessage.getServer(),
                    gamePayMessage.getRolename(),
                    gamePayMessage.getUserremark(),
                    gamePayMessage.getAccount(),
                    gamePayMessage.getQq(),
                    gamePayMessage.getGoodsNumber()+"",
                    gamePayMessage.getGoodsid()
            );
        }
    }

    /**
     * Loads goods details for a non-empty id. Code 0 passes the data to showGoodsInfo, and any
     * other code shows the server's message. Transport errors are only printed, so the view gets
     * no callback for them.
     */
    public void getGoodsInfo(String goodsid) {
        if (TextUtils.isEmpty(goodsid)) {
            mRootView.showMessage("该商品id异常");
            return;
        }
        // This request shape repeats throughout: the request runs on Schedulers.io(), and both
        // consumers run on the main thread so they can update the view directly.
        mModel.getGoodsInfo(goodsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Code 0 is treated as success in each response check in this presenter.
                        if (baseResult.getCode() == 0) {
                            mRootView.showGoodsInfo(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Requests accounts from the given notice URL and hands the data back together with the
     * GamesItem the caller passed, so the view can associate the result with that item. No input
     * is checked here.
     */
    public void loadGameAccounts(String noticeUrl, final GamesItem item) {
        mModel.getGameAccounts(noticeUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showGameAccounts(baseResult.getData(), item);
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // mRootView is checked before use here because a late error may arrive
                        // after the view reference has been released.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Loads one page of balance details for the current user, with category and pageNum passed
     * through unchanged. Success goes to showBalanceDetail and a non-zero code to
     * showBalanceError, which lets the view handle this failure apart from general messages.
     */
    public void fetchBalanceDetail(String category, String pageNum) {
        // AppUtils.getUserId() + "" turns the id into its string form, so 42 becomes "42". Most
        // model calls below send the user id the same way.
        mModel.getBalanceDetail(AppUtils.getUserId() + "", category, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult balanceDetailResult) throws Exception {
                        if (balanceDetailResult.getCode() == 0) {
                            mRootView.showBalanceDetail(balanceDetailResult.getData());
                        } else {
                            mRootView.showBalanceError(balanceDetailResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Looks up charge accounts matching a keyword for a platform and game. The checks run in the
     * order keyword, platformId, gameId, and the first empty one shows its message and stops. A
     * non-zero code and a transport error both call showChargeAccountFailed, so the view gets one
     * failure callback for either cause.
     */
    public void fetchChargeAccount(String keyword, String platformId, String gameId) {
        if (TextUtils.isEmpty(keyword)) {
            mRootView.showMessage("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(platformId)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("游戏id不能为空");
            return;
        }
        // The literal "1" goes in the position after the user id, here and in loadChargeAccount.
        mModel.getChargeAccount(AppUtils.getUserId() + "", "1", keyword, platformId, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChargeAccountResult>() {
                    @Override
                    public void accept(ChargeAccountResult chargeAccountResult) throws Exception {
                        if (chargeAccountResult.getCode() == 0) {
                            mRootView.showChargeAccount(chargeAccountResult.getData());
                        }else{
                            Log.e("xxxx","显示领号");
                             mRootView.showChargeAccountFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showChargeAccountFailed();
                    }
                });
    }



    /**
     * Asks the server for an account discount. Platform id "100" skips the lookup entirely and
     * shows no message. Because the comparison is "100".equals(platformId), a null platformId
     * falls through to the checks and is reported as empty. amount is not checked and may be sent
     * empty.
     */
    public void queryDiscount(String gameId, String platformId, String account, String amount) {
        if(!"100".equals(platformId)){

            if (TextUtils.isEmpty(gameId)) {
                mRootView.showMessage("游戏id不能为空");
                return;
            }
            if (TextUtils.isEmpty(platformId)) {
                mRootView.showMessage("平台id不能为空");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                mRootView.showMessage("绑定账号不能为空");
                return;
            }
            mModel.getDiscount(AppUtils.getUserId() + "", gameId, platformId, account, amount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AccountDiscountResult>() {
                        @Override
                        public void accept(AccountDiscountResult result) throws Exception {
                            // Only a code 0 response updates the view. Other codes and transport
                            // errors leave the displayed discount unchanged.
                            if (result.getCode() == 0) {
                                mRootView.showDiscount(result.getData());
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
     * Creates a recharge order through the model after six required-field checks, in the order
     * pid, account, amount, gameId, gameNicename, inputaccount. gameChannel, channelName,
     * password, server_name, rolename, userremark and qq may be empty. Success passes the data to
     * showOrderResult, and a non-zero code sends the server message to showOrderError.
     */
    public void createOrder(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String server_name, String rolename, String userremark, String inputaccount, String qq) {
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("请输入正确的账号");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(inputaccount)) {
            mRootView.showMessage("请输入账号");
            return;
        }
        // appuserId is the logged-in user's id and is sent next to AppUtils.getUserId(), which
        // goes first. getUserData() must be non-null here.
        String appuserId = GuardianApplication.getUserData().getId();
        // Argument order matters: user id, pid, the literal "1", appuserId, then the order fields
        // exactly as received. Swapping two String arguments would still compile but would send
        // the wrong values.
        mModel.createOrder(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, server_name, rolename, userremark, inputaccount, qq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showOrderResult(baseResult.getData());
                        } else {
                            mRootView.showOrderError(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors show a generic network message rather than going
                        // through showOrderError.
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }



    /**
     * Runs the same checks as createOrder plus a non-empty securityCode, which is checked after
     * gameNicename and before inputaccount. This call completes the payment rather than only
     * returning an order. On success it shows the payment, refreshes the balance and opens
     * OrderHistoryActivity.
     */
    public void createOrderWithSecurity(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String securityCode, String server_name, String rolename, String userremark, String inputaccount, String qq) {
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("请输入正确的账号");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(securityCode)) {
            mRootView.showMessage("请输入安全密码");
            return;
        }
        if (TextUtils.isEmpty(inputaccount)) {
            mRootView.showMessage("请输入账号");
            return;
        }
        String appuserId = GuardianApplication.getUserData().getId();
        mModel.createOrderWithSecurity(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, securityCode, server_name, rolename, userremark, inputaccount, qq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                           mRootView.showPaySuccess(baseResult.getData());
                           // refreshBalance is asynchronous, so the history screen opens without
                           // waiting for the new balance to arrive.
                           refreshBalance();
                            // The top activity from appManager serves as the Intent's Context.
                            // mRootView.startActivity then launches it.
                            Intent intent = new Intent(appManager.getTopActivity(), OrderHistoryActivity.class);
                            mRootView.startActivity(intent);
                        } else {
                            mRootView.showOrderError(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures on the security-code paths show a payment-failed message
                        // instead of the network message used by the order-only methods.
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("支付失败");
                    }
                });
    }

    /**
     * Goods counterpart of createOrder. It requires pid, amount, gameId, gameNicename and goodsid,
     * in that order. account and inputaccount are not checked and may be sent empty, and
     * goodsnumber is sent as given.
     */
    public void createGoodsOrder(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String server_name, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid) {
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(goodsid)) {
            mRootView.showMessage("商品id异常");
            return;
        }
        String appuserId = GuardianApplication.getUserData().getId();
        // goodsnumber and goodsid follow qq, matching the order of the model's parameters.
        mModel.createGoodsOrder(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, server_name, rolename, userremark, inputaccount, qq, goodsnumber, goodsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showOrderResult(baseResult.getData());
                        } else {
                            mRootView.showOrderError(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }



    /**
     * Goods counterpart of createOrderWithSecurity. It checks pid, amount, gameId, gameNicename,
     * securityCode and goodsid in that order. On success it shows the payment, refreshes the
     * balance and opens the order history, the same as the recharge version.
     */
    public void createGoodsOrderWithSecurity(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String securityCode, String server_name, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid) {
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(securityCode)) {
            mRootView.showMessage("请输入安全密码");
            return;
        }
        if (TextUtils.isEmpty(goodsid)) {
            mRootView.showMessage("商品id异常");
            return;
        }
        String appuserId = GuardianApplication.getUserData().getId();
        mModel.createGoodsOrderWithSecurity(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, securityCode, server_name, rolename, userremark, inputaccount, qq, goodsnumber, goodsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showPaySuccess(baseResult.getData());
                            refreshBalance();
                            Intent intent = new Intent(appManager.getTopActivity(), OrderHistoryActivity.class);
                            mRootView.startActivity(intent);
                        } else {
                            mRootView.showOrderError(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("支付失败");
                    }
                });
    }

    /**
     * Sends the same request with the same checks as fetchChargeAccount, but forwards the refresh
     * flag to the view with the data so the view can tell a refresh apart from other loads.
     * Non-zero codes and errors produce no view callback here, unlike fetchChargeAccount.
     */
    public void loadChargeAccount(String keyword, String platformId, String gameId, final boolean refresh) {
        if (TextUtils.isEmpty(keyword)) {
            mRootView.showMessage("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(platformId)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("游戏id不能为空");
            return;
        }
        mModel.getChargeAccount(AppUtils.getUserId() + "", "1", keyword, platformId, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChargeAccountResult>() {
                    @Override
                    public void accept(ChargeAccountResult chargeAccountResult) throws Exception {
                        if (chargeAccountResult.getCode() == 0) {
                            mRootView.showChargeAccount(chargeAccountResult.getData(), refresh);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Searches games by name and recharge type, and uses loadmore and removeFoot to choose how an
     * empty page is handled. With results, the list and loadmore go to showSearchResults. With
     * none, a first page calls showEmpty, a later page calls showNoMore only when removeFoot is
     * true, and otherwise nothing changes. For example, loadmore true with removeFoot false and an
     * empty page gives no callback.
     */
    public void searchGames(String name, String rechargetype, final boolean loadmore, final boolean removeFoot) {
        mModel.searchGames(AppUtils.getUserId() + "", name, rechargetype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChargeSearchGmaeResult>() {
                    @Override
                    public void accept(ChargeSearchGmaeResult searchGmaesResult) throws Exception {
                        // Cleared on every response that arrives, before the result is inspected,
                        // including responses with error codes.
                        loading = false;
                        // The outer data is a wrapper whose own getData() is the list. A null
                        // wrapper is handled like a non-zero code and shows the server message.
                        if (searchGmaesResult.getCode() == 0 && searchGmaesResult.getData() != null) {
                            if (searchGmaesResult.getData().getData().size() > 0) {
                                mRootView.showSearchResults(searchGmaesResult.getData().getData(), loadmore);
                            } else {
                                if (loadmore) {
                                    if (removeFoot) {
                                        mRootView.showNoMore();
                                    }
                                } else {
                                    mRootView.showEmpty();
                                }
                            }
                        } else {
                            mRootView.showMessage(searchGmaesResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the balance for the logged-in user and does nothing when nobody is logged in. On
     * code 0 it writes the balance into the cached UserDataBean, saves that bean's toString()
     * under the "user" preference key, then shows the balance. The view is updated even when the
     * cached bean is null.
     */
    public void refreshBalance() {
        if(GuardianApplication.isLoggedIn()){
            final String userId = GuardianApplication.getUserData().getId();
            mModel.getBalance(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            if(baseResult.getCode() == 0){
                                UserDataBean dataBean = GuardianApplication.getUserData();
                                if(dataBean != null) {
                                    dataBean.setBalance(baseResult.getData());
                                    // Saving right after setBalance keeps the stored user record
                                    // matched to the in-memory one.
                                    PreferenceUtils.save(AppUtils.getContext(),"user",dataBean.toString());
                                }
                                mRootView.showBalance(baseResult.getData());

                            }else{
                                mRootView.showMessage(baseResult.getMsg());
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
     * Entry point for the second payment method, steered by AppConstants.wechatPayType. Value 1
     * creates a WeChat order whose data goes to showWechatPay, and any other value creates a web
     * order whose returned URL opens in WebFullActivity. Game type "1" selects the recharge form
     * and any other type the goods form. No login check happens at this level; only the web order
     * methods check it.
     */
    public void payByPlatform(GamePayMessage gamePayMessage) {

        if (AppConstants.wechatPayType == 1) {
            if (gamePayMessage.getGameType().equals("1")) {
                createWechatOrder(gamePayMessage.getPid(),
                        gamePayMessage.getPackageAccount(),
                        gamePayMessage.getAmount(),
                        gamePayMessage.getGameid(),
                        gamePayMessage.getPackageChannel(),
                        gamePayMessage.getPackageChannelName(),
                        gamePayMessage.getGamename(),
                        gamePayMessage.getPassword(),
                        gamePayMessage.getServer(),
                        gamePayMessage.getRolename(),
                        gamePayMessage.getUserremark(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getQq()
                );
            } else {
                // Goods forms pass getAccount() twice, as account and inputaccount, the same as in
                // pay.
                createWechatGoodsOrder(gamePayMessage.getPid(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getAmount(),
                        gamePayMessage.getGameid(),
                        gamePayMessage.getPackageChannel(),
                        gamePayMessage.getPackageChannelName(),
                        gamePayMessage.getGamename(),
                        gamePayMessage.getPassword(),
                        gamePayMessage.getServer(),
                        gamePayMessage.getRolename(),
                        gamePayMessage.getUserremark(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getQq(),
                        gamePayMessage.getGoodsNumber()+"",
                        gamePayMessage.getGoodsid()
                );
            }
        } else {
            if (gamePayMessage.getGameType().equals("1")) {
                createWebOrder(gamePayMessage.getPid(),
                        gamePayMessage.getPackageAccount(),
                        gamePayMessage.getAmount(),
                        gamePayMessage.getGameid(),
                        gamePayMessage.getPackageChannel(),
                        gamePayMessage.getPackageChannelName(),
                        gamePayMessage.getGamename(),
                        gamePayMessage.getPassword(),
                        gamePayMessage.getServer(),
                        gamePayMessage.getRolename(),
                        gamePayMessage.getUserremark(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getQq()
                );
            } else {
                createWebGoodsOrder(gamePayMessage.getPid(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getAmount(),
                        gamePayMessage.getGameid(),
                        gamePayMessage.getPackageChannel(),
                        gamePayMessage.getPackageChannelName(),
                        gamePayMessage.getGamename(),
                        gamePayMessage.getPassword(),
                        gamePayMessage.getServer(),
                        gamePayMessage.getRolename(),
                        gamePayMessage.getUserremark(),
                        gamePayMessage.getAccount(),
                        gamePayMessage.getQq(),
                        gamePayMessage.getGoodsNumber()+"",
                        gamePayMessage.getGoodsid()
                );
            }
        }
    }

    /**
     * Loads payment accounts for a platform and game. gamename is sent with the request and also
     * passed back to showPayAccounts with the data. A non-zero code shows a fixed failure message
     * rather than the server's own message, and errors are only printed.
     */
    public void fetchPayAccount(String pid, String gameid,final String gamename) {


        mModel.getPayAccount(AppUtils.getUserId() + "", pid, gameid, gamename)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayAccountResult>() {
                    @Override
                    public void accept(PayAccountResult accountResult) throws Exception {
                        if (accountResult.getCode() == 0) {
                            mRootView.showPayAccounts(accountResult.getData(),gamename);
                        } else {
                            mRootView.showMessage("获取账号失败！");

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * WeChat counterpart of createOrder, with the same six checks in the same order. Success
     * passes WechatResult.getData() to showWechatPay, and a non-zero code goes to showOrderError.
     * getUserData() must be non-null because no login check runs on this path.
     */
    public void createWechatOrder(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String server_name, String rolename, String userremark, String inputaccount, String qq) {
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("请输入正确的账号");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(inputaccount)) {
            mRootView.showMessage("请输入账号");
            return;
        }
        String appuserId = GuardianApplication.getUserData().getId();
        mModel.createWechatOrder(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, server_name, rolename, userremark, inputaccount, qq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WechatResult>() {
                    @Override
                    public void accept(WechatResult wechatResult) throws Exception {
                        if (wechatResult.getCode() == 0) {
                            mRootView.showWechatPay(wechatResult.getData());
                        } else {
                            mRootView.showOrderError(wechatResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * WeChat counterpart of createGoodsOrder, with the same five checks ending in goodsid. account
     * and inputaccount are not required. The result handling matches createWechatOrder.
     */
    public void createWechatGoodsOrder(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String server_name, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid) {
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(goodsid)) {
            mRootView.showMessage("商品id异常");
            return;
        }
        String appuserId = GuardianApplication.getUserData().getId();
        mModel.createWechatGoodsOrder(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, server_name, rolename, userremark, inputaccount, qq, goodsnumber, goodsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WechatResult>() {
                    @Override
                    public void accept(WechatResult wechatResult) throws Exception {
                        if (wechatResult.getCode() == 0) {
                            mRootView.showWechatPay(wechatResult.getData());
                        } else {
                            mRootView.showOrderError(wechatResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Loads recently paid games for the logged-in user and wraps each order in a GamesItem, so
     * they can be shown as ordinary list items. Nothing is requested when logged out, and a
     * non-zero code leaves the view unchanged.
     */
    public void loadRecentGames() {
        if(GuardianApplication.isLoggedIn()){
            String userId = GuardianApplication.getUserData().getId();
            // The logged-in user's id and the AppUtils user id are both sent. The third argument
            // is an empty string.
            mModel.getRecentGames(userId, AppUtils.getUserId() + "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2 ,0))
                    .subscribe(new Consumer<RecentPayGame>() {
                        @Override
                        public void accept(RecentPayGame result) throws Exception {
                            if(result.getCode() == 0){
                                List<GamesItem> list = new ArrayList<>();
                                // A null data list still yields an empty list, so the view is told
                                // there are no recent games rather than being left with its
                                // previous contents.
                                if(result.getData() != null) {
                                    for(RecentPayGame.Order order : result.getData()){
                                      GamesItem gameItem = new GamesItem();
                                      // The order is stored on the public field, and every item
                                      // created here gets type 1.
                                      gameItem.order = order;
                                      gameItem.setType(1);
                                      list.add(gameItem);
                                  }
                                }
                                mRootView.showRecentGames(list);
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
     * Resolves and starts a sub-package download through chained requests. getSubPackageInfo
     * returns a game id, then getSubPackageUrl asks for the package URL. With a URL, a
     * DownloadTask row is stored and a DownloadTask2 is enqueued. Otherwise getSubPackage is
     * called and a SubPackage row is recorded if none exists. Each successful end opens
     * MyDownloadActivity, and a null message does nothing.
     */
    public void downloadSubPackage(final GamePayMessage gamePayMessage) {
        if(gamePayMessage != null) {
            final String pid = gamePayMessage.getPid();
            final String pfgameid = gamePayMessage.getGameid();
            // getUserData() must be non-null, because no login check runs on this path.
            String userId = GuardianApplication.getUserData().getId();

            mModel.getSubPackageInfo(AppUtils.getUserId() + "", pid, pfgameid, "1", userId ,AppConstants.SOURCE_TYPE+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // The first response's data is used as the game id without checking
                            // its code. It is stored later on the task or the sub-package row.
                            final String gameId = baseResult.getData();
                            ((App)application).getAppComponent().repositoryManager()
                                    .obtainRetrofitService(CommonService.class)
                                    .getSubPackageUrl(AppUtils.getUserId() + "" ,pfgameid, pid ,"1")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<SubPackageResult>() {
                                        @Override
                                        public void accept(SubPackageResult result) throws Exception {
                                            // Code 0 takes the download branch, and any other code
                                            // takes the request-and-record branch further down.
                                            if(result.getCode() == 0){
                                                // Record the download task, enqueue it and open the download list
                                                String url = result.getData();
                                                // A code 0 response with an empty URL does nothing:
                                                // no record is written, no download starts and no
                                                // screen opens.
                                                if (!TextUtils.isEmpty(url)) {
                                                    // The file name comes from DownloadTask2.md5(url)
                                                    // with an .apk suffix, placed under
                                                    // AppConstants.APK_DIRECTORY.
                                                    String path = AppConstants.APK_DIRECTORY + File.separator + DownloadTask2.md5(url) + ".apk";
                                                    // FileDownloadUtils.generateId derives the id from
                                                    // the URL and path, so repeating the download of the
                                                    // same URL gives the stored task the same id.
                                                    long id = FileDownloadUtils.generateId(url, path);
                                                    final DownloadTask downloadTask = new DownloadTask();
                                                    downloadTask.setCreateTime(System.currentTimeMillis());
                                                    downloadTask.setId(id);
                                                    downloadTask.setUrl(url);
                                                    downloadTask.setIcon(gamePayMessage.getGameIcon());
                                                    downloadTask.setPath(path);
                                                    downloadTask.setGameId(gameId);
                                                    // The "2" flag and status 6 are fixed values written
                                                    // to every task created on this branch.
                                                    downloadTask.setIsGame("2");
                                                    DownloadInfoResult.DownloadInfo info = new DownloadInfoResult.DownloadInfo();
                                                    info.setPfgamename(gamePayMessage.getGamename());
                                                    info.setPlatformname(gamePayMessage.getPlatformname());
                                                    info.setPlatformid(pid);
                                                    // Integer.valueOf requires pfgameid to be a decimal
                                                    // integer string. Otherwise it throws
                                                    // NumberFormatException inside this consumer, which
                                                    // RxJava routes to the error consumer, so no task is
                                                    // saved and no download starts.
                                                    info.setPfgameid(Integer.valueOf(pfgameid));
                                                    info.setUserid(AppUtils.getUserId() + "");
                                                    downloadTask.setExtra(info.toString());
                                                    downloadTask.setStatus(6);
                                                    // The task row is written before the download is
                                                    // enqueued, so the download list already has a
                                                    // record when it opens.
                                                    new DownloadTaskManager().insertOrReplace(downloadTask);

                                                    DownloadTask2 downloadTask2 = new DownloadTask2(url);
                                                    // The cast selects the DownloadListener overload of
                                                    // setListener for the null argument. No progress
                                                    // callbacks come back to this presenter.
                                                    downloadTask2.setListener((DownloadListener) null);
                                                    // enqueue hands the task to the DownloadManager
                                                    // instance obtained with the application context
                                                    // from AppUtils.
                                                    DownloadManager.getInstance(AppUtils.getContext()).enqueue(downloadTask2);
                                                    // This runs on the main thread, because the URL
                                                    // request observes on
                                                    // AndroidSchedulers.mainThread().
                                                    Intent intent = new Intent(appManager.getTopActivity(), MyDownloadActivity.class);
                                                    mRootView.startActivity(intent);

                                                }
                                            }else{
                                                // No package URL: request the sub-package and keep a local record of it
                                                ((App)application).getAppComponent().repositoryManager()
                                                        .obtainRetrofitService(CommonService.class)
                                                        .getSubPackage(AppUtils.getUserId() + "", gamePayMessage.getGameid()+"", pid+"", gamePayMessage.getGamename(),"1")
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<SubPackageResult>() {
                                                            @Override
                                                            public void accept(SubPackageResult result) throws Exception {
                                                                // Only a code 0 response records anything. Other
                                                                // codes and errors write no row and open no screen.
                                                                if(result.getCode() == 0){
                                                                    SubPackageManager manager = new SubPackageManager();
                                                                    // Looks for an existing row for the same user,
                                                                    // platform and game. The conditions passed to where
                                                                    // are combined with AND.
                                                                    List<SubPackage> list = manager.getQueryBuilder().where(SubPackageDao.Properties.Userid.eq(AppUtils.getUserId()), SubPackageDao.Properties.Platformid.eq(pid),SubPackageDao.Properties.Pfgameid.eq(gamePayMessage.getGameid())).list();
                                                                    // A new row is inserted only when none matches, so
                                                                    // repeated taps add no duplicates. Either way the
                                                                    // download list opens.
                                                                    if(list.size() == 0){
                                                                        SubPackage entity = new SubPackage();
                                                                        // download_url is stored empty because this branch
                                                                        // has no URL.
                                                                        entity.setDownload_url("");
                                                                        entity.setPfgameid(gamePayMessage.getGameid());
                                                                        entity.setPlatformid(pid);
                                                                        entity.setPfgamename(gamePayMessage.getGamename());
                                                                        entity.setPlatformname(gamePayMessage.getPlatformname());

                                                                        DownloadInfoResult.DownloadInfo info = new DownloadInfoResult.DownloadInfo();
                                                                        info.setPfgamename(gamePayMessage.getGamename());
                                                                        info.setPlatformname(gamePayMessage.getPlatformname());
                                                                        info.setPlatformid(pid);
                                                                        // Integer.valueOf throws for a non-numeric game id.
                                                                        // That ends this consumer before the insert and
                                                                        // passes the exception to the error consumer.
                                                                        info.setPfgameid(Integer.valueOf(gamePayMessage.getGameid()));
                                                                        info.setUserid(AppUtils.getUserId() + "");
                                                                        entity.setExtra(info.toString());
                                                                        entity.setUserid(AppUtils.getUserId() + "");
                                                                        entity.setDownload_time(System.currentTimeMillis());
                                                                        entity.setIcon(gamePayMessage.getGameIcon());
                                                                        entity.setGameId(gameId);
                                                                        // The row is inserted before the activity starts, so
                                                                        // the list can show it on its first load.
                                                                        manager.insert(entity);
                                                                        Intent intent = new Intent(appManager.getTopActivity(), MyDownloadActivity.class);
                                                                        mRootView.startActivity(intent);
                                                                    }else{
                                                                        Intent intent = new Intent(appManager.getTopActivity(), MyDownloadActivity.class);
                                                                        mRootView.startActivity(intent);
                                                                    }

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
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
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
     * Loads the game account for a platform, game and game name, with the user id last in the
     * model call. Code 0 shows the data and any other code shows a fixed failure message. Errors
     * are only printed.
     */
    public void fetchGameAccount(String pid, String gameid, String gamename) {
        mModel.getGameAccount(pid,gameid,gamename,AppUtils.getUserId()+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameAccountResult>() {
                    @Override
                    public void accept(GameAccountResult gameAccountResult) throws Exception {
                      if(gameAccountResult.getCode() ==0){
                          mRootView.showGameAccount(gameAccountResult.getData());
                      }else{
                          mRootView.showMessage("获取账号失败！");
                      }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
    /**
     * Web counterpart of createOrder. It runs the same six field checks, then a login check, then
     * a model call with an extra trailing "1". A code 0 response with non-null data opens
     * WebFullActivity with that data as the "url" extra. Code 0 with null data, and any non-zero
     * code, produce no callback.
     */
    public void createWebOrder(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String server_name, String rolename, String userremark, String inputaccount, String qq) {
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("请输入正确的账号");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(inputaccount)) {
            mRootView.showMessage("请输入账号");
            return;
        }
        // Login is checked after the field checks, so an empty field is reported even when logged
        // out. createWebGoodsOrder checks login first.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String appuserId = GuardianApplication.getUserData().getId();
        mModel.createWebOrder(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, server_name, rolename, userremark, inputaccount, qq,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult wechatResult) throws Exception {
                        if (wechatResult.getCode() == 0 && wechatResult.getData() != null) {
                            Intent intent = new Intent(appManager.getTopActivity(), WebFullActivity.class);
                            // The response data is passed under the key "url" for WebFullActivity
                            // to load.
                            intent.putExtra("url",wechatResult.getData());
                            mRootView.startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }
    /**
     * Web counterpart of createGoodsOrder. It checks login first, then pid, amount, gameId,
     * gameNicename and goodsid. The trailing "1" and the WebFullActivity handling match
     * createWebOrder.
     */
    public void createWebGoodsOrder(String pid, String account, String amount, String gameId, String gameChannel, String channelName, String gameNicename, String password, String server_name, String rolename, String userremark, String inputaccount, String qq, String goodsnumber, String goodsid) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        if (TextUtils.isEmpty(pid)) {
            mRootView.showMessage("平台id不能为空");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(gameNicename)) {
            mRootView.showMessage("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(goodsid)) {
            mRootView.showMessage("商品id异常");
            return;
        }
        String appuserId = GuardianApplication.getUserData().getId();
        mModel.createWebGoodsOrder(AppUtils.getUserId() + "", pid, "1", appuserId, account, amount, gameId, gameChannel, channelName, gameNicename, password, server_name, rolename, userremark, inputaccount, qq, goodsnumber, goodsid,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult wechatResult) throws Exception {
                        if (wechatResult.getCode() == 0 && wechatResult.getData() != null) {
                            Intent intent = new Intent(appManager.getTopActivity(), WebFullActivity.class);
                            intent.putExtra("url",wechatResult.getData());
                            mRootView.startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Loads the user's service data only when the string form of the user id is non-empty. Only
     * code 0 updates the view, and network errors show a generic message when the view is still
     * present.
     */
    public void loadUserService() {
        String userId = AppUtils.getUserId() + "";
        if (!TextUtils.isEmpty(userId)) {
            mModel.getUserService(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult userServiceResult) throws Exception {
                            if (userServiceResult.getCode() == 0) {
                                mRootView.showUserService(userServiceResult.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if(mRootView != null)
                                mRootView.showMessage("网络异常");
                        }
                    });
        }
    }

    /**
     * Loads payment-account data for the current user. Code 0 goes to showPayAccountData, other
     * codes show the server message, and errors are only printed.
     */
    public void loadPayAccounts() {
        mModel.getPayAccounts(AppUtils.getUserId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showPayAccountData(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Passes its three arguments to fetchGameAccount by position, so appuserid is sent as pid,
     * gaid as gameid and pfgameid as gamename.
     */
    public void payWithAccount(String appuserid, String gaid, String pfgameid) {
        fetchGameAccount(appuserid, gaid, pfgameid);
    }

    // 固定充值金额
    public void loadAccountData(String gameId, String platformId) {
        // The result is handed to showFixedAmounts without checking its code, so the view receives
        // failure responses as well as successes. Errors are only printed and leave the view
        // unchanged.
        mModel.getFixedAmounts(gameId, platformId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.dalsalor.guardian.mvp.model.FixedAmountResult>() {
                    @Override
                    public void accept(com.dalsalor.guardian.mvp.model.FixedAmountResult result) throws Exception {
                        mRootView.showFixedAmounts(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
