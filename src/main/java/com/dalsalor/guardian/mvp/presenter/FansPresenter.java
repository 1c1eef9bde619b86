/*
 * Each public method first checks GuardianApplication.isLoggedIn(); when no one is logged in it
 * shows a fixed message and does not call the model. Otherwise the logged-in user's id from
 * getUserData() is used as the acting user. Requests run on the io scheduler and results are
 * handled on the main thread, with code 0 meaning success. No retry is set, so a single failure
 * goes straight to the error consumer, which prints the stack trace and shows a fixed network
 * message. Follow and unfollow differ only in the model call they make.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the logged-in user's fans and follows or unfollows users for that user. The extra
 * references are cleared in onDestroy().
 */
public class FansPresenter extends BasePresenter<FansContract.Model, FansContract.View2> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    /**
     * Model and view are passed to BasePresenter, which keeps them as mModel and mRootView for the
     * methods below.
     */
    public FansPresenter(FansContract.Model model, FansContract.View2 view,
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
     * Loads one page of the logged-in user's fans. page is final because the success callback
     * compares it with "1" to choose the flag for showFans().
     */
    public void getFans(final String page){
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }

        // Reached only after the login check; getUserData() is used here without its own null
        // check.
        String userId = GuardianApplication.getUserData().getId();
        mModel.loadFans(userId, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansListResult>() {
                    @Override
                    public void accept(FansListResult fansListResult) throws Exception {
                        if(fansListResult.getCode() == 0){
                            // A null data object or an empty list ends the refresh state through
                            // onRefreshDone(), whether or not total is 0.
                            if(null != fansListResult.getData() && fansListResult.getData().getData().size() >0){
                                // page must be non-null because equals is called on it. The match
                                // is on the exact text, so page "1" calls showFans(list, false),
                                // while "2" or even "01" calls showFans(list, true).
                                if(page.equals("1")){
                                    mRootView.showFans(fansListResult.getData().getData(), false);
                                }else{
                                    mRootView.showFans(fansListResult.getData().getData(), true);
                                }
                            }else{
                               if(null != fansListResult.getData() && fansListResult.getData().getTotal()==0){
                                   mRootView.onRefreshDone();
                               }else{
                                   mRootView.onRefreshDone();
                               }
                            }
                        } else {
                            // A non-zero code shows the server's msg; the refresh state is not
                            // ended on this path.
                            mRootView.showMessage(fansListResult.getMsg());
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
     * Makes the logged-in user follow userId. The login check comes first, then the check for an
     * empty or null userId; each of these ends with a message and sends no request. On code 0 the
     * response data is shown, otherwise the server's msg.
     */
    public void followUser(String userId) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }

        String selfUserId = GuardianApplication.getUserData().getId();

        mModel.followFan(selfUserId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure is printed and reported to the user.
                        throwable.printStackTrace();
                        if (null != mRootView) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Works like followUser but calls unfollowFan. It has the same checks in the same order, and
     * the same messages for an empty id, success data, server msg and network failure.
     */
    public void unfollowUser(String userId) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }

        String selfUserId = GuardianApplication.getUserData().getId();

        mModel.unfollowFan(selfUserId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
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
