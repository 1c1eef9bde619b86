/*
 * Both public methods require GuardianApplication.isLoggedIn(); otherwise they show a fixed
 * message and send nothing. When logged in, they read the acting user id from getUserData().
 * followGame() sends the channel id from AppUtils, the user id and the game id to the model's
 * cancelFollowGame call, and getFollowGameList() loads a page of followed games. Results are
 * handled on the main thread with code 0 as success. Any thrown error prints its stack trace and
 * shows a fixed network message, with no retry.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Follows games and lists the games the logged-in user follows. The extra references are cleared
 * in onDestroy().
 */
public class FollowGamePresenter extends BasePresenter<FollowGameContract.Model, FollowGameContract.View2> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    public FollowGamePresenter(FollowGameContract.Model model, FollowGameContract.View2 view,
                               RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
                               AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }
    /**
     * The base onDestroy() runs first, then the extra references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * On code 0 the response data is shown only when it is non-null, so a success with null data
     * shows nothing. A non-zero code shows the server's msg.
     */
    public void followGame(final String gameId){
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }

        String userId = GuardianApplication.getUserData().getId();

        // String concatenation turns the result of getChannelId() into text before it is sent; for
        // example, 7 becomes "7".
        mModel.cancelFollowGame("" + AppUtils.getChannelId(), userId, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result.getCode() == 0){
                            if(null != result.getData()){
                                mRootView.showMessage( result.getData());
                            }

                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (null != mRootView) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Loads one page of followed games. A non-empty list goes to showFollowGames together with
     * isRefresh. A null data object or an empty list calls onRefreshDone(), whether or not this
     * was a refresh.
     */
    public void getFollowGameList(String page, final boolean isRefresh){
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }

        String userId = GuardianApplication.getUserData().getId();

        // observeOn comes before subscribeOn here, but subscribeOn affects the subscription
        // wherever it sits in the chain. The request still runs on io, and results still arrive on
        // the main thread.
        mModel.loadFollowGames(userId, page).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FollowGameListResult>() {
                    @Override
                    public void accept(FollowGameListResult result) throws Exception {
                        if(result.getCode() == 0){
                            if(null != result.getData() && result.getData().getData().size() > 0){
                                mRootView.showFollowGames(result.getData().getData(), isRefresh);
                            }else{
                                mRootView.onRefreshDone();
                            }
                        } else {
                            // A non-zero code shows the server's msg and leaves the refresh state
                            // as it is.
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (null != mRootView) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
