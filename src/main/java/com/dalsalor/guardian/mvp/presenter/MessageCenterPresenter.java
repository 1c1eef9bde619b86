/*
 * Presenter that, through the MessageCenterContract model, loads the logged-in user's messages by
 * type and sends a request to mark all of them read. Requests run on the io scheduler and deliver
 * on the main thread, and a code of 0 means success. A guest asking for messages is sent to
 * LoginActivity through the view instead of making a request. The error handler, Application,
 * ImageLoader and AppManager are held from construction and cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Description: 消息
 * ================================================
 */
public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.Model, MessageCenterContract.View2> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    private ImageLoader mImageLoader;

    private AppManager mAppManager;

    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.View2 rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The read flag is never sent to the server; it is only handed back to showMessages with the
     * results. The type string is passed through unchanged.
     */
    public void queryMessages(String type, boolean read) {
        if (!GuardianApplication.isLoggedIn()) {
            // The current activity from mAppManager is the Intent context, and the view's
            // launchActivity starts the login screen.
            mRootView.launchActivity(new Intent(mAppManager.getCurrentActivity(), LoginActivity.class));
        }else {
            String id = GuardianApplication.getUserData().getId();
            mModel.loadMessageCenter(AppUtils.getAppId()+"",id, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MessageCenterResult>() {
                        @Override
                        public void accept(MessageCenterResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // The nested list must be non-null and non-empty to reach
                                // showMessages. A null outer data, a null list or an empty list
                                // all show the empty state; for example, a code-0 reply with zero
                                // messages calls showEmpty. Non-zero codes update nothing.
                                if (result.getData() != null && result.getData().getData() != null
                                        && result.getData().getData().size() != 0) {
                                    mRootView.showMessages(result.getData().getData(), read);
                                }else {
                                    mRootView.showEmpty();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error is printed, and "网络异常" is shown only while a view is
                            // present.
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * 全部已读
     */
    public void markAllRead() {
        // The user id is read without a login check, so this call needs a logged-in user. The
        // reply is ignored and errors are only printed, so the view is not refreshed here.
        String id = GuardianApplication.getUserData().getId();
        mModel.markMessageRead(AppUtils.getAppId()+"", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

}
