/*
 * Sends a new avatar file to the model and reports the outcome to the view. uploadIcon runs the
 * model call on an IO thread and delivers the answer on the main thread. Code 0 passes the
 * returned data to updateIcon, any other code shows msg, and a thrown error shows a network
 * message. The constructor keeps the error handler, application, image loader and app manager, and
 * onDestroy drops them after the base class tears down.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Uploads the user's avatar for the account screen.
 */
public class AccountPresenter extends BasePresenter<AccountContract.Model, AccountContract.AccountView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public AccountPresenter(AccountContract.Model model, AccountContract.AccountView rootView, RxErrorHandler errorHandler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are cleared so the presenter no longer
        // holds the Application or the managers.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 上传头像, 成功时 data 是新头像的地址
     */
    public void uploadIcon(String userId, File file) {
        // subscribeOn moves the upload off the main thread, and observeOn brings both consumers
        // back to it so they can touch views.
        mModel.uploadIcon(userId, file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Code 0 counts as success, and data is taken as the new icon address.
                        if (baseResult.getCode() == 0) {
                            mRootView.updateIcon(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view is checked first because it may already be detached when a late
                        // error arrives.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
