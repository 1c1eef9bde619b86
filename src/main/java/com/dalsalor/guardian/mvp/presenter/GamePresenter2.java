/*
 * Drives a game screen's view from network results: each public request method takes a device
 * token or the logged-in user's id, asks the model for an Observable, and sends a code-0 result to
 * a matching show method on the view. In every method except requestPlatforms, any other code goes
 * to showMessage with the server's text. Failures reach a second consumer that, depending on the
 * method, prints the stack trace, shows a fixed message or shows the load-failed state.
 * requestPlatforms also replaces the locally stored platform list, and requestGameAccount will not
 * start without a login. The get-prefixed methods at the end only forward to the request methods.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Presenter for the game screen's download list, more-games pages, user service, discount,
 * platform list and game accounts. Every request subscribes on Schedulers.io() and delivers
 * its result on the Android main thread.
 */
public class GamePresenter2 extends com.jess.arms.mvp.BasePresenter<PlatformContract.Model, PlatformContract.View2> {
    /**
     * Held from construction until onDestroy() sets it and the three fields below to null.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler;
    private Application application;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;

    /**
     * Model and view go up to BasePresenter, which is where the mModel and mRootView used by every
     * request come from; the other four arguments are only stored.
     */
    public GamePresenter2(PlatformContract.Model model, PlatformContract.View2 view, me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the superclass onDestroy() first, then sets the four injected references to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestDownloadList(String platformId, String gameId) {
        // Concatenating with an empty string turns whatever getDeviceId() returns into a String
        // token; every request method except requestGameAccount builds its token this way.
        String token = "" + AppUtils.getDeviceId();
        // The fourth argument is fixed at true here, while requestMoreGames passes its caller's
        // loadMore in the same position.
        mModel.getDownloadInfo(token, platformId, gameId, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            List<DownloadInfoResult.DownloadInfo> data = result.getData();
                            // A new list is built so the view gets only the filtered entries:
                            // statuses [0, 2, 0, 1] give a two-element list holding the entries
                            // with status 2 and 1, and an all-zero response gives an empty list
                            // that is still passed to showDownloadInfo.
                            List<DownloadInfoResult.DownloadInfo> list = new ArrayList<>();
                            // only entries with a non-zero status are shown
                            for (int i = 0; i < data.size(); i++) {
                                int type = data.get(i).getStatus();
                                if (type != 0) {
                                    list.add(data.get(i));
                                }
                            }
                            mRootView.showDownloadInfo(list);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The error handler checks mRootView for null before showing its fixed text.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * loadMore is final so the anonymous consumer can read it; it goes to the model and comes back
     * unchanged to showMoreGames.
     */
    public void requestMoreGames(String platformId, String gameId, final boolean loadMore) {
        String token = "" + AppUtils.getDeviceId();
        mModel.getMoreGames(token, platformId, gameId, loadMore)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MoreGameResult>() {
                    @Override
                    public void accept(MoreGameResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The list sits two levels down, in the data of the data; an empty
                            // page calls showNoMoreData instead of showMoreGames, whatever
                            // loadMore is.
                            if (result.getData().getData().size() > 0) {
                                mRootView.showMoreGames(result.getData(), loadMore);
                            } else {
                                mRootView.showNoMoreData();
                            }
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other error handlers here, this one shows the load-failed
                        // state rather than a message, and does so before printing the stack
                        // trace.
                        if (mRootView != null) {
                            mRootView.showLoadFailed();
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The device token is the only input; a failure shows the fixed message without printing a
     * stack trace.
     */
    public void requestUserService() {
        String token = "" + AppUtils.getDeviceId();
        mModel.getUserService(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult userServiceResult) throws Exception {
                        if (userServiceResult.getCode() == 0) {
                            mRootView.showUserService(userServiceResult.getData());
                        } else {
                            mRootView.showMessage(userServiceResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    public void requestDiscount(String gameId, String gameAccount) {
        String token = "" + AppUtils.getDeviceId();
        // gameAccount goes to the model as given, next to the token and gameId; on code 0 only the
        // result's data reaches showDiscount.
        mModel.getDiscount(token, gameId, gameAccount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showDiscount(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    public void requestPlatforms() {
        // A fresh PlatformManager is made per call and captured by the success consumer, which
        // writes to it later on the main thread.
        final PlatformManager platformManager = new PlatformManager();
        // The stored platforms are wiped synchronously on the calling thread before the request is
        // subscribed, so after a failure or a non-zero code the store stays empty until a later
        // successful call.
        platformManager.deleteAll();
        String token = "" + AppUtils.getDeviceId();
        mModel.getPlatforms(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult result) throws Exception {
                        // A non-zero code is ignored: no message is shown and nothing is stored.
                        if (result.getCode() == 0) {
                            // The view is updated before the same data is written to the store, so
                            // the list is already on screen if insertList throws.
                            mRootView.showPlatforms(result.getData());
                            platformManager.insertList(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure is only logged; the view is not told.
                        throwable.printStackTrace();
                    }
                });
    }

    public void requestGameAccount(String gameId, String platformId) {

        // Checked before any request: without a login the view gets a fixed prompt and the model
        // is never called.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // The user id, not the device token, identifies the caller here; the model receives it
        // first, then platformId, then gameId.
        String userId = GuardianApplication.getUserData().getId();
        mModel.getGameAccounts(userId, platformId, gameId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameAccountResult>() {
                    @Override
                    public void accept(GameAccountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The whole result object, not just its data, goes to showGameAccount.
                            mRootView.showGameAccount(result);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    // The names MoreGameActivity calls.
    public void getPlatforms() {
        // Same effect as requestPlatforms, including clearing the stored platforms before the
        // request.
        requestPlatforms();
    }

    public void getMoreGames(String key, String page, boolean refresh) {
        // key, page and refresh are passed on, in that order, as requestMoreGames' platformId,
        // gameId and loadMore.
        requestMoreGames(key, page, refresh);
    }

    public void getDiscounts(String gameId, String platformId) {
        // The second argument is passed on as requestDiscount's gameAccount.
        requestDiscount(gameId, platformId);
    }

    public void getDownloadInfo(String gameId, String platformId) {
        // The first argument becomes requestDownloadList's platformId and the second its gameId.
        requestDownloadList(gameId, platformId);
    }

    public void getGameAccount(String pfgameid, String gaid) {
        // pfgameid becomes requestGameAccount's gameId and gaid its platformId.
        requestGameAccount(pfgameid, gaid);
    }

    public void getUserService() {
        requestUserService();
    }
}
