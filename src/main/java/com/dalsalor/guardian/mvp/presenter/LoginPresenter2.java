/*
 * Handles phone-number login with a verification code. sendVerificationCode and login validate
 * input on the calling thread, then call the contract model on the io scheduler and handle the
 * result on the Android main thread. A successful login saves the user data as a string
 * preference, posts three EventBus events and then informs the view. Login reads the shared static
 * AppConstants.subcid and first calls AppUtils.fetchSubId() when it is 0. Neither request is kept
 * in a disposable.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.RegexUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaUtils;
import com.dalsalor.guardian.mvp.contract.ThirdPartyLoginContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.simple.eventbus.EventBus;

/**
 * 登录界面的presenter
 */
public class LoginPresenter2 extends com.jess.arms.mvp.BasePresenter<ThirdPartyLoginContract.Model, ThirdPartyLoginContract.View2> {

    /**
     * The class itself never reads these four fields. They are kept only so that onDestroy() can clear
     * them.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    /**
     * model and rootView go to the base class; the other four arguments are stored only to be
     * released again in onDestroy().
     */
    public LoginPresenter2(ThirdPartyLoginContract.Model model, ThirdPartyLoginContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

    }

    // 销毁时释放持有的引用
    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are nulled.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    public void sendVerificationCode(String mobile) {
        // Emptiness is checked before format, so a null or empty number never reaches RegexUtils.
        // Here the model's loadLoginState is the call that carries the number.
        if (TextUtils.isEmpty(mobile)) {
            mRootView.showMessage("电话号码不能为空");
        } else if (!RegexUtils.isValidMobile(mobile)) {
            mRootView.showMessage("非法号码，请重新输入");
        } else {
            mModel.loadLoginState(mobile)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // A non-zero code shows the result's data as a toast, where the other
                            // handlers show msg.
                            if (result.getCode() == 0) {
                                // The view is told the code was sent before the success toast
                                // appears.
                                mRootView.onCodeSent();

                                mRootView.showToastMessage("发送验证码成功");
                            } else {
                                mRootView.showToastMessage(result.getData());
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
    }


    /**
     * 登录请求
     *
     * @param username
     * @param password
     */
    public void login(String username, final String pn, final String password, String captcha) {
        // Checks stop at the first failure, in this order: empty number, invalid number, password
        // rejected by isValidPassword, empty pn, empty captcha. Of these, only the pn failure
        // appears as a toast.
        if (TextUtils.isEmpty(username)) {
            mRootView.showMessage("电话号码不能为空");
        } else if (!RegexUtils.isValidMobile(username)) {
            mRootView.showMessage("非法号码，请重新输入");
        } else if (!RegexUtils.isValidPassword(password)) {
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
        } else if (TextUtils.isEmpty(pn)) {
            mRootView.showToastMessage("非法包体");
        } else if (TextUtils.isEmpty(captcha)) {
            mRootView.showMessage("验证码不能为空");
        } else {
            // A subcid of 0 triggers fetchSubId(), but the request below reads subcid right
            // afterwards and sends it as a decimal string, e.g. 0 is sent as "0".
            if (AppConstants.subcid == 0) {
                LogUtils.getInstance();
                LogUtils.log("xxx", "再次获取subid");
                AppUtils.fetchSubId();
            }
            // The password goes through RsaUtils.encrypt with the literal string argument before
            // it reaches the model; username, pn and captcha are sent as given.
            mModel.thirdPartyLogin(username, pn, RsaUtils.encrypt(password, "MIGfMA0GCSdEHFh7SVQUBKWZP6MNWFMJsPNAiAW4FBdio24WXPN79vVGKShtQALU\nQTRwjQkK6sHntyX/kNrBIrO93xYQZP+udKFOlSabsWvz9hltQsf32vu2aYb/KJ4b\nwbB7/AqVrSTHg2r8bR1KnoNwX7equre2JK0lw4HVCWzgqddl+IjvLRDImNp22c89\nFw4lITMz2iH+QdjbEEZSODBL"), captcha, AppConstants.subcid + "").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LoginResult>() {
                        @Override
                        public void accept(LoginResult result) throws Exception {
                            // On success the data's toString() is stored under the "user"
                            // preference key. Then three events are posted in order, matched by
                            // tag: the user data as login_result_data, an empty string as
                            // upload_install_games, and a fixed text as post_all_download_record.
                            if (result.getCode() == 0) {
                                // 存入用户信息
                                PreferenceUtils.putString(AppUtils.getContext(), "user", result.getData().toString());

                                // 将用户数据发出
                                EventBus.getDefault().post(result.getData(), "login_result_data");
                                //上传安装的游戏
                                EventBus.getDefault().post("", "upload_install_games");
                                //发送要更新下载信息的消息
                                EventBus.getDefault().post("post all game", "post_all_download_record");
                                // The view learns of success only after the preference is written
                                // and all three events are posted.
                                mRootView.showLoginSuccess(result);
                            } else {
                                // A non-zero code leaves the stored preference untouched and posts
                                // no events.
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The failure is printed and shown as a fixed message, and the null
                            // check skips that message when no view is set.
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

}
