/*
 * Loads the game detail screen's data: each load method sends one request through mModel on the io
 * scheduler and handles the reply on the Android main thread. Every subscription is added to
 * mDisposables, and onDestroy clears that container before the base-class teardown runs. Login
 * state and the user id come from GuardianApplication. loadGameDetail sends the id "0" when no one
 * is logged in, while loadShareLink and loadGameAccount make no request at all without a login.
 * Network failures end in fixed messages, and each error consumer checks mRootView for null before
 * using it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the game detail screen: each load method sends one request through mModel and hands the
 * outcome to mRootView. Every response treats code 0 as success, and any other code is reported to the
 * view, usually with the server's message.
 */
public class GamePresenter extends com.jess.arms.mvp.BasePresenter<GameDetailContract.GameContract,GameDetailContract.GameView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    /**
     * Read by loadShareLink to get the current activity for the login intent. onDestroy sets it to
     * null, so loadShareLink has to run before that.
     */
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Holds every subscription started by the load methods. CompositeDisposable.clear disposes the
     * contents but, unlike dispose, leaves the container able to take new subscriptions.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Model and view go to the base-class constructor, and the methods below reach them as mModel
     * and mRootView. The other four values are kept in fields.
     */
    public GamePresenter(GameDetailContract.GameContract model,GameDetailContract.GameView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application,ImageLoader imageLoader,com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed first, so none of their consumers runs once this presenter
        // is torn down.
        mDisposables.clear();
        super.onDestroy();
        // The injected references are dropped only after the base teardown. From here on
        // appManager is null, so loadShareLink must not be called.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载用户服务信息
     * @param userId  用户ID
     */
    public void loadUserService(String userId) {
        // TextUtils.isEmpty is true for null and for an empty string, so either one skips the
        // request and the view gets no callback at all.
        if (!TextUtils.isEmpty(userId))
        {
            mDisposables.add(mModel.getUserService(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult result) throws Exception {
                            // Code 0 passes getData to showUserService as it is, null included.
                            // Any other code shows the server's msg.
                            if (result.getCode() == 0)
                            {
                                mRootView.showUserService(result.getData());
                            }else
                            {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A late error can arrive after the view is gone, hence the
                                    // null check before the fixed network message. This request is
                                    // not retried, unlike loadGameDetail.
                                    if (mRootView != null)
                                    {
                                        mRootView.showMessage("网络异常");
                                    }
                                }
                            }
                    ));
        }

    }

    /**
     * 获取游戏详情
     * @param gameId  游戏ID
     * @param platform 平台
     */
    public void loadGameDetail(String gameId,String platform)
    {
        //通过是否登录判断id值
        String id;
        // The logged-in user's id is sent. Otherwise the literal "0" is sent, so the request
        // always carries some id.
        if (GuardianApplication.isLoggedIn())
        {
            id = GuardianApplication.getUserData().getId();
        }else
        {
            id = "0";
        }
        // The channel id becomes a string by concatenation with "". RetryWithDelay(2, 0)
        // resubscribes after a failure up to two more times with no delay, so the error consumer
        // runs only when the third attempt in a row fails.
        mDisposables.add(mModel.getGameDetail(AppUtils.getChannelId()+"",gameId,platform, id,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(
                        new Consumer<GameDetailResult>() {
                            @Override
                            public void accept(GameDetailResult result) throws Exception {
                                if (result.getCode() == 0)
                                {
                                    // A code-0 reply with null data gets the same no-detail state
                                    // as a failed load, not a message.
                                    if (result.getData() != null)
                                    {
                                        mRootView.showGameDetail(result.getData());
                                    }else
                                    {
                                        mRootView.showNoDetail();
                                    }

                                }else
                                {
                                    mRootView.showMessage(result.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Once the retries run out, the view shows the no-detail state
                                // instead of the network message the other loaders use.
                                throwable.printStackTrace();
                                if (mRootView != null)
                                {
                                    mRootView.showNoDetail();
                                }
                            }
                        }
                ));

    }

    /**
     * 获取游戏版本
     * @param gameId   游戏id
     * @param platform 平台
     */
    public void loadDownloadInfo(String gameId,String platform,String version)
    {

        // Unlike loadGameDetail, no channel id is sent here. version is passed straight to the
        // model.
        mDisposables.add(mModel.getDownloadInfo(gameId,platform,version,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(
                        new Consumer<DownloadInfoResult>() {
                            @Override
                            public void accept(DownloadInfoResult result) throws Exception {
                                if (result.getCode() == 0)
                                {
                                    List<DownloadInfoResult.DownloadInfo> infos = result.getData();
                                    //移除状态等于0的版本
                                    List<DownloadInfoResult.DownloadInfo> results = new ArrayList<>();
                                    // Order is kept and an empty result is still shown. Statuses
                                    // [1, 0, 2] give the two-item list [1, 2], and [0, 0] gives an
                                    // empty list passed to showDownloadInfo.
                                    for (int i = 0;i<infos.size();i++)
                                    {
                                        if (infos.get(i).getStatus() != 0)
                                        {
                                            results.add(infos.get(i));
                                        }
                                    }
                                    mRootView.showDownloadInfo(results);
                                }else
                                {
                                    mRootView.showMessage(result.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (mRootView != null)
                                {
                                    mRootView.showMessage("网络异常");
                                }
                            }
                        }
                ));

    }

    /**
     * Sharing needs a logged-in user. Without one, no request is made, and an intent for
     * LoginActivity built from appManager.getCurrentActivity() is handed to UiUtils.startActivity instead.
     */
    public void loadShareLink()
    {
        if (!GuardianApplication.isLoggedIn()){
            Intent intents = new Intent(appManager.getCurrentActivity(),LoginActivity.class);
            com.jess.arms.utils.UiUtils.startActivity(intents);
        }else{
            // The channel id and the user id vary per call, while the two "1" arguments are fixed.
            String id = GuardianApplication.getUserData().getId();
            mDisposables.add(mModel.getShareLink(AppUtils.getChannelId()+"",
                    "1",
                    id,
                    "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<BaseResult>() {
                                @Override
                                public void accept(BaseResult result) throws Exception {
                                    if (result.getCode() == 0)
                                    {
                                        // A code-0 reply with null data is dropped silently.
                                        // Non-null data leads to showShareLink, which gets the
                                        // whole result rather than only its data.
                                        if (result.getData() != null)
                                        {
                                            mRootView.showShareLink(result);
                                        }
                                    }else
                                    {
                                        // A non-zero code gets a fixed toast rather than the
                                        // server's msg, and the request is not repeated.
                                        mRootView.showToast("正在获取分享链接");
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    if (mRootView != null)
                                    {
                                        mRootView.showToast("网络异常");
                                    }
                                }
                            }
                    ));
        }
    }

    /**
     * 获取游戏折扣信息
     * @param gameId
     * @param platform
     */
    public void loadDiscount(String gameId,String platform)
    {
        // Arguments go channel id, gameId, platform. On code 0 the data goes to showDiscount as
        // returned, null included.
        mDisposables.add(mModel.getDiscount(AppUtils.getChannelId()+"",gameId,platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<DiscountResult>() {
                            @Override
                            public void accept(DiscountResult result) throws Exception {
                                if (result.getCode() == 0)
                                {
                                    mRootView.showDiscount(result.getData());
                                }else
                                {
                                    mRootView.showMessage(result.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (mRootView != null)
                                {
                                    mRootView.showMessage("网络异常");
                                }
                            }
                        }
                ));
    }

    /**
     * 获取游戏账号信息
     * @param gameId
     * @param platform
     */
    public void loadGameAccount(String gameId,String platform)
    {
        // Logged-out users get a prompt and no request is sent. getUserData is read only on the
        // logged-in branch.
        if (!GuardianApplication.isLoggedIn())
        {
            mRootView.showMessage("请先登录");
        }else
        {
            String userId = GuardianApplication.getUserData().getId();
            // Argument order is userId, platform, gameId, so platform comes before gameId here. On
            // success the whole result, not only its data, goes to showGameAccount.
            mDisposables.add(mModel.getGameAccount(userId,platform,gameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<GameAccountResult>() {
                                @Override
                                public void accept(GameAccountResult result) throws Exception {
                                    if (result.getCode() == 0)
                                    {
                                        mRootView.showGameAccount(result);
                                    }else
                                    {
                                        mRootView.showMessage(result.getMsg());
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    if (mRootView != null)
                                    {
                                        mRootView.showMessage("网络异常");
                                    }

                                }
                            }
                    ));
        }

    }

    /**
     * Every outcome is reported as a toast: the data on success, the server's msg on a non-zero
     * code, and a fixed network message on error. A code-0 reply with null data shows nothing.
     * Arguments go channel id, platform, gameId, which is the reverse of loadDiscount's gameId,
     * platform order.
     */
    public void loadGameGift(String gameId,String platform)
    {

        mDisposables.add(mModel.getGameGift(AppUtils.getChannelId()+"",platform,gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResult>() {
                            @Override
                            public void accept(BaseResult result) throws Exception {
                                if (result.getCode() == 0)
                                {
                                    if (result.getData() != null)
                                    {
                                        mRootView.showToast(result.getData());
                                    }
                                }else
                                {
                                    mRootView.showToast(result.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (mRootView != null)
                                {
                                    mRootView.showToast("网络异常");
                                }
                            }
                        }
                ));
    }
}
