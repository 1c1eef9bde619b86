/*
 * Drives the charge screen: each public request method validates its inputs where needed, calls
 * one ChargeContract method through mModel, and routes the outcome to a ChargeView method on
 * mRootView. Validation failures and some server errors become toasts, while most network errors
 * are only printed. The last five methods are aliases that forward to queryGameAccount,
 * loadAccountList, queryAccountInfo and bindGameAccount, so behaviour changes belong in those.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.charge.ChargeContract;
import com.dalsalor.guardian.mvp.contract.charge.ChargeView;
import com.dalsalor.guardian.mvp.model.AmountListResult;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for game account lookup, binding and charging. Each request runs on the io scheduler
 * and delivers its result on the Android main thread, so the callbacks reach mRootView on the main
 * thread.
 */
public class GameAccountPresenter extends com.jess.arms.mvp.BasePresenter<ChargeContract, ChargeView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public GameAccountPresenter(
            ChargeContract model, ChargeView bookCaseView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // BasePresenter keeps the model and view; the request methods reach them as mModel and
        // mRootView.
        super(model, bookCaseView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Calls super.onDestroy() first, then drops the references held here. After this returns, all four
     * fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * A code of 0 hands the data to showGameAccount. Any other code passes the server message to
     * mRootView.showToast. Network failures are printed and reported to mRootView.showToast.
     */
    public void queryGameAccount(String gameId, GamesItem joinGame) {
        mModel.getGameAccount(gameId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {

                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showGameAccount(result.getData());
                        } else {
                            mRootView.showToast(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The failure may arrive after the view has been detached, so the toast is
                        // skipped when mRootView is null; the stack trace is printed either way.
                        if (mRootView != null)
                            mRootView.showToast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Does nothing when either id is null or empty, and shows no toast. Otherwise it asks for the
     * amount list with the current user id, "1" and AppConstants.appId as strings ahead of the two
     * ids, and hands the whole AmountListResult to showAmountList without checking its code; a
     * failure is only printed.
     */
    public void queryAccountInfo(String gameId, String platformId) {
        if (!TextUtils.isEmpty(gameId) &&!TextUtils.isEmpty(platformId)){
            mModel.getAmountList("" + AppUtils.getUserId(), "1", "" + AppConstants.appId, gameId, platformId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AmountListResult>() {
                        @Override
                        public void accept(AmountListResult amountList) throws Exception {
                            mRootView.showAmountList(amountList);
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
     * Validation stops at the first empty field and passes that field's message to mRootView.showToast. Only
     * code 0 reaches showDiscount; other codes and failures show nothing. account is not checked
     * and may be empty.
     */
    public void bindGameAccount(String gameId, String platformId, String username, String account) {

        // 平台 id 为 "100" 时不发起请求
        if ("100".equals(platformId)) {
            // Because this check comes before validation, platformId "100" returns silently even
            // when gameId or username is empty.
            return;
        }

        if (TextUtils.isEmpty(gameId)) {
            mRootView.showToast("游戏id不能为空");
            return;
        }

        // Each check returns on failure, so gameId "7" with platformId "" and username "" yields
        // only the platform toast. A null platformId also lands here, since "100".equals(null) is
        // false.
        if (TextUtils.isEmpty(platformId)) {
            mRootView.showToast("平台id不能为空");
            return;
        }

        if (TextUtils.isEmpty(username)) {
            mRootView.showToast("绑定账号不能为空");
            return;
        }

        // The current user id is put in front; the four caller values follow in the order
        // received.
        mModel.bindGameAccount("" + AppUtils.getUserId(), gameId, platformId, username, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountDiscountResult>() {

                    @Override
                    public void accept(AccountDiscountResult result) throws Exception {
                        // getData() is read only on code 0, so showDiscount never receives data
                        // from a non-zero response.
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

    /**
     * Checks run in a different order than in bindGameAccount: account, then platformId, then
     * gameId, each with its own toast. isYmKe is final so the anonymous consumer can capture it,
     * and it reaches showChargeResult unchanged. Non-zero codes and failures show nothing.
     */
    public void chargeAccount(String account, String platformId, String gameId, final boolean isYmKe) {

        if (TextUtils.isEmpty(account)) {
            mRootView.showToast("账号不能为空");
            return;
        }

        if (TextUtils.isEmpty(platformId)) {
            mRootView.showToast("平台id不能为空");
            return;
        }

        if (TextUtils.isEmpty(gameId)) {
            mRootView.showToast("游戏id不能为空");
            return;
        }


        // Sent as user id, "1", then account, platformId and gameId in signature order.
        mModel.chargeAccount("" + AppUtils.getUserId(), "1", account, platformId, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChargeAccountResult>() {

                    @Override
                    public void accept(ChargeAccountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showChargeResult(result.getData(), isYmKe);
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
     * Uses the same code handling as queryGameAccount: 0 shows the list, and anything else passes
     * the message to mRootView.showToast.
     */
    public void loadAccountList() {
        mModel.getAccountList("" + AppUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {

                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showAccountList(result.getData());
                        } else {
                            mRootView.showToast(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike queryGameAccount, a network failure here shows no toast; only the
                        // stack trace is printed.
                        throwable.printStackTrace();
                    }
                });
    }

    // The pay fragments' names for the calls above.
    public void loadGoods(String goodsId, GamesItem item) {
        // goodsId becomes queryGameAccount's gameId and item its joinGame.
        queryGameAccount(goodsId, item);
    }

    /**
     * loadData and loadInitialData are identical: both just refresh the account list.
     */
    public void loadData() {
        loadAccountList();
    }

    public void loadInitialData() {
        loadAccountList();
    }

    /**
     * The same empty-id rule applies: nothing is requested unless both ids are non-empty.
     */
    public void loadAmountInfo(String gameId, String platformId) {
        queryAccountInfo(gameId, platformId);
    }

    public void loadAccountDiscount(String gameId, String platformId, String username, String account) {
        // Arguments are forwarded in the same order, so the "100" platform shortcut and the field
        // checks of bindGameAccount apply.
        bindGameAccount(gameId, platformId, username, account);
    }
}
