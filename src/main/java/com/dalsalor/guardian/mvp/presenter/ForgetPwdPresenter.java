/*
 * Two steps share the same phone validation. sendVerifyCode asks the model to text a code and
 * starts the view's countdown on success; resetPassword sends the phone, the new password and that
 * code. The checks are an if-else chain, so only the first failing check is reported and nothing
 * is sent. Requests run on the io scheduler with results on the main thread; code 0 is success,
 * other codes show the server's msg, and exceptions show a network message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.RegexUtils;
import com.dalsalor.guardian.mvp.contract.ForgetPwdContract;
import com.dalsalor.guardian.mvp.contract.password.PasswordModelContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Resets a forgotten login password with a code sent to the phone.
 */
public class ForgetPwdPresenter extends BasePresenter<PasswordModelContract, ForgetPwdContract.ForgetPwdView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ForgetPwdPresenter(PasswordModelContract model, ForgetPwdContract.ForgetPwdView rootView, RxErrorHandler errorHandler,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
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

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone) {
        // TextUtils.isEmpty is true for both null and "", so an empty field never reaches the
        // mobile-number regex.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("电话号码不能为空");
        } else if (!RegexUtils.isValidMobile(phone)) {
            mRootView.showMessage("非法号码，请重新输入");
        } else {
            mModel.requestVerifyCode(phone).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // The countdown starts only after the server accepts, so a
                                // rejected number or a network error does not start it.
                                mRootView.startCountDown();
                                mRootView.showMessage("发送验证码成功");
                            } else {
                                mRootView.showMessage(result.getMsg());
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
     * 重置密码, 成功后关闭页面
     */
    public void resetPassword(String phone, String password, String code) {
        // Order decides which message appears. For example, an empty phone together with a bad
        // password reports only the phone.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("电话号码不能为空");
        } else if (!RegexUtils.isValidMobile(phone)) {
            mRootView.showMessage("非法号码，请重新输入");
        } else if (!RegexUtils.isValidPassword(password)) {
            // The message states 6 to 16 letters, digits or underscores; if the rule in
            // RegexUtils.isValidPassword changes, this text has to change with it.
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
        } else if (TextUtils.isEmpty(code)) {
            // The code is only checked for being non-empty here; the server decides whether it
            // matches.
            mRootView.showMessage("验证码不能为空");
        } else {
            // AppUtils.getUserId() is turned into a String by concatenation with "". No login
            // check is made first, since this flow is used while logged out.
            mModel.resetPassword2(AppUtils.getUserId() + "", phone, password, code).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.showMessage("重置密码成功");
                                // The screen closes only after success; on any failure it stays
                                // open so the input can be corrected.
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(result.getMsg());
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
}
