/*
 * Fetches user service data for a token supplied by the caller and shows it, or the server's
 * message on a non-zero code. A null or zero-length token makes requestUserService return without
 * doing anything. Each subscription goes into mDisposables, which onDestroy() clears so consumers
 * of requests still running are not called afterwards.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class UserServicePresenter extends com.jess.arms.mvp.BasePresenter<UserServiceContract.Model, UserServiceContract.View> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler;
    private Application application;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;
    /**
     * Collects every subscription made by requestUserService; clear() disposes them but, unlike
     * dispose(), leaves the container usable for new additions.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public UserServicePresenter(UserServiceContract.Model model, UserServiceContract.View view
            , me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler, Application application
            , ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs the superclass onDestroy() first, then sets the four injected references to null.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        // Runs after super.onDestroy(); any request still in flight is disposed and neither
        // consumer will run for it.
        mDisposables.clear();
    }

    public void requestUserService(String token) {
        // TextUtils.isEmpty treats null and zero-length alike, so either one returns without a
        // request and without telling the view.
        if (!TextUtils.isEmpty(token)) {
            // subscribe with two consumers returns a Disposable, which is what gets added here.
            mDisposables.add(mModel.getUserService(token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                    }));
        }

    }

}
