/*
 * Drives the home and classify screens. Each public method asks the model for one kind of data
 * (download info, games, platforms, discounts, categories, game account, user service or a share
 * link), subscribes on an IO thread and hands the result to the view on the main thread. A
 * response with code 0 counts as success; other codes usually show the server message, and
 * failures usually show a generic network-error text. Six of the eight requests retry on error,
 * while the game-account and share calls, which need a logged-in user, check the shared login
 * state first. Only download-info subscriptions are tracked, and onDestroy disposes them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HomePresenter2 extends BasePresenter<HomeContract.GameListContract, HomeContract.ClassifyView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Holds only the subscriptions started by getDownloadInfo, so they can be disposed together
     * when the presenter is destroyed.
     */
    private final CompositeDisposable downloadDisposables = new CompositeDisposable();

    public HomePresenter2(HomeContract.GameListContract model, HomeContract.ClassifyView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clearing first disposes any pending download-info request so its callback cannot reach the
     * view after teardown; clear, unlike dispose, leaves the container usable.
     */
    @Override
    public void onDestroy() {
        downloadDisposables.clear();
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * The result list is filtered before the view sees it; for example, entries with statuses 0, 2
     * and 1 reach the view as two entries. A non-zero code shows the server message instead.
     */
    public void getDownloadInfo(String game_id, String platform_id) {
        downloadDisposables.add(mModel.getDownloadInfo("" + AppUtils.getAppId(), game_id, platform_id, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            List<DownloadInfoResult.DownloadInfo> originalList = result.getData();
                            List<DownloadInfoResult.DownloadInfo> data = new ArrayList<>();
                            //只保留状态不为0的下载信息
                            for (int i = 0; i < originalList.size(); i++) {
                                if ((originalList.get(i).getStatus() != 0)) {
                                    data.add(originalList.get(i));
                                }
                            }
                            mRootView.showDownloadInfo(data);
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
                }));

    }

    /**
     * Empty or null category filters are sent as "0", while keyword and game_status go out
     * unchanged. isRefresh is passed to both the model and the view, so the view can tell
     * appending from replacing.
     */
    public void getPlatformGames(String keyword, String information_class, String platform_class, String game_status, boolean isRefresh) {
        if (TextUtils.isEmpty(information_class)) {
            information_class = "0";
        }
        if (TextUtils.isEmpty(platform_class)) {
            platform_class = "0";
        }
        mModel.getPlatformGames(keyword, information_class, platform_class, game_status, isRefresh)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformGameResult>() {
                    @Override
                    public void accept(PlatformGameResult platformGameResult) throws Exception {
                        // A non-zero code makes no view call at all, unlike most other requests
                        // here.
                        if (platformGameResult.getCode() == 0) {
                            LogUtils logUtils=LogUtils.init();
                            // Logs the number of games received under a fixed tag before the view
                            // is updated.
                            logUtils.d("devtag","数据：====="+platformGameResult.getData().getData().size());



                            // An empty page shows the no-data state instead of passing an empty
                            // list, so the view must handle both calls whether refreshing or
                            // appending.
                            if (platformGameResult.getData().getData().size() > 0) {
                                mRootView.showPlatformGames(platformGameResult.getData().getData(), isRefresh);
                            } else {
                                mRootView.showNoData();
                            }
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

    /**
     * The local platform table is emptied synchronously before the request starts, and rows are
     * written back only after a code-0 response, so the table stays empty until a later call
     * succeeds. Failures are only printed, with no view call.
     */
    public void getPlatforms() {
        final PlatformManager platformManager = new PlatformManager();
        platformManager.deleteAll();

        mModel.getPlatforms("" + AppUtils.getAppId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showPlatforms(result.getData());

                            //在数据库中存一份
                            platformManager.insertList(result.getData());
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
     * Fetches discounts for one game on one platform, passing the app id first; after the retries
     * are used up, errors show the network-error text.
     */
    public void getDiscount(String platform_id, String game_id) {
        mModel.getDiscount("" + AppUtils.getAppId(), platform_id, game_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult discountResult) throws Exception {
                        if (discountResult.getCode() == 0) {
                            mRootView.showDiscount(discountResult.getData());
                        } else {
                            mRootView.showMessage(discountResult.getMsg());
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

    /**
     * A code-0 response with an empty list makes no view call, so the view keeps whatever it
     * showed before. Errors use a dedicated category-error callback rather than a message.
     */
    public void getCategories() {
        mModel.getCategories()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CategoryResult>() {
                    @Override
                    public void accept(CategoryResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData().size() > 0) {
                                mRootView.showCategories(result.getData());
                            }

                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showCategoryError();
                        }
                    }
                });

    }

    /**
     * When no user is logged in it shows a login prompt message without opening the login screen.
     * The model receives the game id before the platform id. On success the whole result, not just
     * its data, goes to the view, and this request is not retried.
     */
    public void getGameAccount(String platform_id, String game_id) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String user_id = GuardianApplication.getUserData().getId();
        mModel.getGameAccount(user_id, game_id, platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameAccountResult>() {
                    @Override
                    public void accept(GameAccountResult result) throws Exception {
                        if (result.getCode() == 0) {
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

    /**
     * Fetches user-service data for the app id; errors show the network-error text without
     * printing the stack trace.
     */
    public void getUserService() {
        mModel.getUserService("" + AppUtils.getAppId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserService(result.getData());

                        } else {
                            mRootView.showMessage(result.getMsg());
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


    /**
     * A logged-out user is sent to LoginActivity through the utility starter, using the manager's
     * current activity, so this needs appManager to still be set.
     */
    public void share(){
        if (!GuardianApplication.isLoggedIn()) {
            //需要先登录
            com.jess.arms.utils.UiUtils.startActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));

            return;
        }
        String user_id = GuardianApplication.getUserData().getId();


        // The two literal "1" arguments are passed as given, and share requests are not retried.
        mModel.share("" + AppUtils.getAppId(),"1",user_id,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 0 with null data makes no view call; any other code shows the
                        // "fetching share link" text rather than the server message.
                        if (result.getCode() == 0) {
                            if(result.getData()!=null){
                                mRootView.showShareResult(result);
                            }

                        } else {
                            mRootView.showShareMessage("正在获取分享链接");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Share failures go through the share-message callback rather than
                        // showMessage.
                        if (mRootView != null) {
                            mRootView.showShareMessage("网络异常");
                        }
                    }
                });


    }


    // The names ClassifyFragment calls.
    public void getGames(String keyword, String information_class, String platform_class, String game_status, boolean isRefresh) {
        // Delegates unchanged, so the empty-filter defaults of getPlatformGames apply here too.
        getPlatformGames(keyword, information_class, platform_class, game_status, isRefresh);
    }

    public void getDiscounts(String gameId, String platformId) {
        getDiscount(gameId, platformId);
    }
}
