/*
 * Validates a phone number and password, then sends a login request through the model with the
 * encrypted password and the device id, and reports the outcome to the view. The request runs on
 * the io scheduler and its result is delivered on the Android main thread. On success the user
 * data is saved to preferences under the key "user" and three EventBus events are posted before
 * the view hears of it. A nonzero code or a failed request ends in a message on the view instead.
 * The fields set by the constructor are cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.RegexUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaUtils;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View2> {

    private RxErrorHandler rxErrorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    public LoginPresenter(LoginContract.Model model, LoginContract.View2 rootView, RxErrorHandler rxErrorHandler,
                          Application application, ImageLoader imageLoader, AppManager appManager) {
        // BasePresenter keeps the model and view, and this class reaches them as mModel and
        // mRootView in login().
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the four fields are nulled so the presenter
        // stops referencing them.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The checks run in this order and stop at the first failure: empty number, invalid mobile
     * format, then password format. Each failure shows a message through mRootView.showMessage and sends no
     * request.
     */
    public void login(String username, String pwd)
    {
        if (TextUtils.isEmpty(username))
        {
            mRootView.showMessage("电话号码不能为空");
            return;
        }
        if (!RegexUtils.isMobile(username))
        {
            mRootView.showMessage("非法号码，请重新输入");
            return;
        }
        if (!RegexUtils.isPassword(pwd))
        {
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
            return;
        }

        LogUtils.init();

        // the password is sent RSA-encrypted with the server's public key
        mModel.login(username, RsaUtils.encrypt(pwd, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB"), "" + AppUtils.getDeviceId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Exception {
                        LogUtils.init();
                        LogUtils.d("code", loginResult.getCode() + "");
                        // Code 0 is the only value treated as success; any other code shows
                        // whatever message the server put in getMsg().
                        if (loginResult.getCode() == 0) {
                            // The saved form is the result of getData().toString(), so readers of
                            // the "user" key depend on that format.
                            PreferenceUtils.putString(AppUtils.getContext(), "user", loginResult.getData().toString());
                            // notify the rest of the app about the new login
                            EventBus.getDefault().post(loginResult.getData(), "login_result_data");
                            // The payload strings on these two posts are fixed, so only the tags
                            // tell subscribers what happened.
                            EventBus.getDefault().post("", "upload_install_games");
                            EventBus.getDefault().post("post all game", "post_all_download_record");
                            // The view is told of success only after the data is saved and all
                            // three events are posted.
                            mRootView.showLoginSuccess(loginResult);
                        }
                        else
                        {
                            mRootView.showMessage(loginResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Every failure shows the same fixed message. Only this path checks mRootView
                        // for null.
                        if (mRootView != null)
                        mRootView.showMessage("网络异常");
                    }
                });
    }
}
