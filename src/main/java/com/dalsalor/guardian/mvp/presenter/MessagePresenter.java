/*
 * Loads messages of a given type for the logged-in user and hands them to the view. Without a
 * login, requestMessages builds an Intent for LoginActivity from appManager's current activity and
 * has the view launch it instead of calling the model. With a login it sends the user id, device
 * token and message type to the model and, on code 0, shows either the list or the no-more-data
 * state. Results arrive on the main thread after the request runs on the io scheduler.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MessagePresenter extends com.jess.arms.mvp.BasePresenter<MessageContract.Model, MessageContract.View> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler;
    private Application application;
    /**
     * Supplies the current activity used as the Intent's context when a login is needed.
     */
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;

    /**
     * Model and view go to BasePresenter as mModel and mRootView; the rest are kept in fields.
     */
    public MessagePresenter(MessageContract.Model model, MessageContract.View view
            , me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler, Application application
            , ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Sets appManager to null along with the others. requestMessages reads appManager when no user
     * is logged in, so a call after onDestroy() that reaches that branch throws NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestMessages(String messageType, final boolean loadMore) {
        if (!GuardianApplication.isLoggedIn()) {
            // No request is made on this path and loadMore is ignored.
            Intent intent = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            mRootView.launchActivity(intent);
            return;
        }
        String userId = GuardianApplication.getUserData().getId();
        // Concatenation with an empty string yields a String token from whatever getDeviceId()
        // returns.
        String token = "" + AppUtils.getDeviceId();

        // loadMore is not sent to the model; it only travels back to showMessages.
        mModel.getMessages(userId, token, messageType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageResult>() {
                    @Override
                    public void accept(MessageResult messageResult) throws Exception {
                        // A non-zero code is dropped silently: neither a message nor the empty
                        // state is shown.
                        if (messageResult.getCode() == 0) {
                            // Each level is checked in order, so a missing data object, a missing
                            // list or an empty list all end in showNoMoreData instead of a
                            // NullPointerException.
                            if (messageResult.getData() == null ||
                                    messageResult.getData().getData() == null ||
                                    messageResult.getData().getData().size() == 0) {
                                mRootView.showNoMoreData();
                            } else {
                                mRootView.showMessages(messageResult.getData().getData(), loadMore);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is logged and shown as a fixed message; the view is not moved
                        // to the no-more-data state.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
