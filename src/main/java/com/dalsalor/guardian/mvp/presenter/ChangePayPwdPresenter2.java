/*
 * Drives the pay-password change: sendCode checks the phone and asks the model for a verification
 * code, and changePayPassword checks the form and submits the new password. Each method validates
 * in a fixed order and shows the first failing message without calling the model. Requests run on
 * an IO thread and answer on the main thread, where code 0 counts as success and any other code
 * shows the server's msg. The new password leaves only as the output of RsaUtils.encrypt with the
 * key text written inline.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.RegexUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaUtils;
import com.dalsalor.guardian.mvp.contract.paypwd.ChangePayPwdView;
import com.dalsalor.guardian.mvp.contract.paypwd.PaypwdContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Changes the pay password with a code sent to the phone. The new password is sent encrypted with
 * the same key as when it is first set.
 */
public class ChangePayPwdPresenter2 extends BasePresenter<PaypwdContract, ChangePayPwdView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ChangePayPwdPresenter2(PaypwdContract model, ChangePayPwdView rootView, RxErrorHandler errorHandler,
                                  Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared, so the presenter holds nothing
        // app-wide after the screen is gone.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 发送验证码
     */
    public void sendCode(String phone) {
        // An empty or null phone is caught here, so isValidMobile only ever sees non-empty text.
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
                            // On code 0 the countdown starts first and the success message
                            // follows; any other code leaves the countdown alone and shows the
                            // server's msg.
                            if (result.getCode() == 0) {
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
                            // The view may have been detached before a late error arrives, so it
                            // is checked before use.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * 修改支付密码
     */
    public void changePayPassword(String id, String pwd, String pwd2, String phone, String code) {
        // Checks run top to bottom and the first failure wins; for example, an empty id is
        // reported even if every other field is empty too.
        if (TextUtils.isEmpty(id)) {
            mRootView.showMessage("获取用户ID失败");
        } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            mRootView.showMessage("请输入6-16位密码");
        } else if (!pwd.equals(pwd2)) {
            mRootView.showMessage("请确认输入的密码一致");
        } else if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("电话号码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            mRootView.showMessage("验证码不能为空");
        } else {
            // Only pwd is encrypted before sending, while id, phone and code go as given. pwd2 is
            // never sent; it only serves the match check above.
            mModel.editPaypwd(id, RsaUtils.encrypt(pwd,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB"),
                    phone, code).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // onChangeSuccess runs only for code 0; other codes show the
                                // server's msg and leave the screen as it is.
                                mRootView.onChangeSuccess();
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
