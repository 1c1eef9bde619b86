/*
 * Loads a game's gift list and claims a single gift for the logged-in user. Model calls run on an
 * IO thread, and results reach the view on the main thread. The list can be fetched while logged
 * out using uid "0", but a claim returns with no request and no message when nobody is logged in.
 * Code 0 counts as success. Other codes show the server's msg, and stream errors show a fixed
 * network message if the view is still attached.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.Gift;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ClassName: GiftPresenter
 * ================================================
 */
public class GiftPresenter extends BasePresenter<Gift.GiftContract,Gift.GiftView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public GiftPresenter(Gift.GiftContract model, Gift.GiftView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 得到礼包列表
     * @param gameId
     */
    public void getGiftList(String gameId){
        // A null or empty gameId ends the call here with a message and no request.
        if (TextUtils.isEmpty(gameId)){
            mRootView.showMessage("获取游戏id失败");
            return;
        }
        // uid stays "0" when logged out. The logged-in branch reads getUserData() without a null
        // check, so it depends on isLoggedIn() being true only when user data exists.
        String uid = "0";
        if (GuardianApplication.isLoggedIn()) {
            uid = GuardianApplication.getUserData().getId();
        }
        mModel.loadGiftList(gameId,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftResult>() {
                    @Override
                    public void accept(GiftResult giftDetailItem) throws Exception {
                        if (giftDetailItem.getCode() == 0){
                            // Both branches call showGifts. An empty reply list is replaced by a
                            // new empty ArrayList, so the view always receives a list.
                            if (giftDetailItem.getData().size() > 0){
                                mRootView.showGifts(giftDetailItem.getData());
                            }else {
                                mRootView.showGifts(new ArrayList<>());
                            }
                        }else {
                            // Non-zero codes show the server's own msg, not a fixed text.
                            mRootView.showMessage(giftDetailItem.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 领取礼包
     * @param giftId
     */
    public void receiveGift(String giftId){
        // A null or empty giftId stops the claim with a message before the login check.
        if (TextUtils.isEmpty(giftId)){
            mRootView.showMessage("获取礼包id失败");
            return;
        }
        // Claiming needs a user. When logged out, the method returns before any request and
        // without telling the view.
        String uid = null;
        if (GuardianApplication.isLoggedIn()) {
            uid = GuardianApplication.getUserData().getId();
        }else {
            return;
        }
        mModel.receiveGift(uid,giftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseMesgResult>() {
                    @Override
                    public void accept(BaseMesgResult result) throws Exception {
                        // On success the view first receives the whole reply through
                        // showReceiveResult and then showReceived, always in that order.
                        if (result.getCode() == 0){
                            //领取成功
                            mRootView.showReceiveResult(result);
                            mRootView.showReceived();
                        }else {
                            // A server refusal goes to showReceiveError with the server's msg,
                            // which is separate from the generic showMessage used for stream
                            // errors.
                            mRootView.showReceiveError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

}
