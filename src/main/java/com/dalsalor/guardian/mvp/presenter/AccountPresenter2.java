/*
 * Loads the signed-in user's account list for a given status and passes it to the view, or opens
 * the login screen when nobody is logged in. The model's request runs on the RxJava io scheduler,
 * and its result comes back on the Android main thread. There it becomes exactly one of three view
 * calls: showAccounts, showEmpty or showMessage. Each subscription is added to
 * mAccountDisposables, which onDestroy clears so that a pending result does not reach the view
 * afterwards.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * 〈一句话功能简述〉我的账号实现层
 * <p>
 */
public class AccountPresenter2 extends com.jess.arms.mvp.BasePresenter<MyAccountContract.Model, MyAccountContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler iErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Holds every subscription that requestAccountList starts. clear() disposes them all but
     * leaves the container usable for later adds.
     */
    private final io.reactivex.disposables.CompositeDisposable mAccountDisposables =
            new io.reactivex.disposables.CompositeDisposable();

    /**
     * The base class keeps model and rootView; the methods below reach them as mModel and
     * mRootView.
     */
    public AccountPresenter2(MyAccountContract.Model model,
                             MyAccountContract.View2 rootView,
                             me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler,
                             Application application,
                             ImageLoader imageLoader,
                             com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.iErrorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAccountDisposables.clear();
        this.iErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * status goes straight to the model. loadMore does not change the request and is only
     * forwarded to showAccounts.
     */
    public void requestAccountList(String status, final boolean loadMore) {
        if (!GuardianApplication.isLoggedIn()){
            // The current activity from appManager is the Intent's context, so this branch needs
            // appManager, which onDestroy sets to null.
            Intent intent = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            mRootView.launchActivity(intent);
        }
        else {
            // The user id is read only after the login check has passed.
            String mUser = GuardianApplication.getUserData().getId();
            mAccountDisposables.add(mModel.loadMyAccounts(mUser, status).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new io.reactivex.functions.Consumer<MyAccountResult>() {
                        @Override
                        public void accept(MyAccountResult myaccountResult) throws Exception {
                            // Code 0 means success. Any other code shows the server's own text
                            // from getMsg.
                            if (myaccountResult.getCode() == 0) {
                                // The checks short-circuit from left to right, so the inner list
                                // is read only when both wrappers exist. A null data, a null list
                                // and a list of size 0 all lead to the empty state.
                                if (myaccountResult.getData()==null
                                        || myaccountResult.getData().getData()==null
                                        || myaccountResult.getData().getData().size()==0) {
                                    mRootView.showEmpty();
                                } else {
                                    mRootView.showAccounts(myaccountResult.getData().getData(), loadMore);
                                }
                            } else {
                                mRootView.showMessage(myaccountResult.getMsg());
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // The error handler shows a fixed text and skips it when mRootView is null.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    }));

        }

    }

}
