/*
 * Drives a WechatBindContract model for a payment screen. Four request methods each read the
 * current user's id from GuardianApplication, call one model method with it, and handle the result
 * on the Android main thread. Code 0 hands the result's data to a view callback, while errors show
 * a fixed message. refreshBalance also writes the returned data into the stored user data and
 * persists it, and openWebPage turns the returned data into an Intent for WebFullActivity. No
 * subscription is kept, so onDestroy only drops the injected references.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.contract.WechatBindContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PaymentPresenter extends BasePresenter<WechatBindContract.Model, WechatBindContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public PaymentPresenter(WechatBindContract.Model model, WechatBindContract.View2 rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadRechargeOrder(String fee) {
        // Precondition shared by all four request methods: GuardianApplication.getUserData() must
        // be non-null, since getId() is called on it before any request is made.
        String userId = GuardianApplication.getUserData().getId();
        // The fixed "0" first argument, the user id and the fee go to the model's bindWechat. On
        // code 0 the data goes to showBindSuccess.
        mModel.bindWechat("0", userId, fee).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showBindSuccess(result.getData());
                        } else {
                            // On a non-zero code this passes getMsg() to
                            // showMessage.
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    public void refreshBalance() {
        String userId = GuardianApplication.getUserData().getId();
        // Only the user id is sent. On code 0 the returned data is used as the new balance.
        mModel.unbindWechat(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // User data is read again inside the callback. When it is null, the
                            // balance update and save are skipped, but showUnbindSuccess still
                            // runs.
                            UserDataBean userData = GuardianApplication.getUserData();
                            if (userData != null) {
                                userData.setBalance(result.getData());
                                // Saves the whole user object under the key "user" as its
                                // toString() output, so anything that reads this preference back
                                // depends on that string format.
                                PreferenceUtils.putString(AppUtils.getAppContext(), "user", userData.toString());
                            }
                            mRootView.showUnbindSuccess(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    public void loadWechatPay(String orderid) {
        String userId = GuardianApplication.getUserData().getId();
        // The "0" argument, the user id and the order id go to loadWechatParams. On code 0 the
        // data goes to showWechatParams.
        mModel.loadWechatParams("0", userId, orderid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WechatResult>() {
            @Override
            public void accept(WechatResult result) throws Exception {
                if (result.getCode() == 0) {
                    mRootView.showWechatParams(result.getData());
                } else {
                    // Unlike the other methods, a non-zero code shows the fixed message instead of
                    // the server's getMsg().
                    mRootView.showMessage("网络异常");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (mRootView != null)
                    mRootView.showMessage("网络异常");
            }
        });
    }

    public void openWebPage(String orderId) {
        String userId = GuardianApplication.getUserData().getId();
        mModel.checkWechatBind("0", userId, orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                // Needs both code 0 and non-null data. For example, code 0 with null data falls
                // through to the fixed message.
                if (result.getCode() == 0 && result.getData() != null) {
                    // The current activity from appManager is the Intent's context. The presenter
                    // hands the Intent to the view and does not start it itself.
                    Intent intent = new Intent(appManager.getCurrentActivity(), WebFullActivity.class);
                    // The returned data string is placed under the extra key "url".
                    intent.putExtra("url", result.getData());
                    mRootView.showWebPage(intent);
                } else {
                    mRootView.showMessage("网络异常");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (mRootView != null)
                    mRootView.showMessage("网络异常");
            }
        });
    }
}
