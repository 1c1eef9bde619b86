/*
 * Validates a new payment password pair and, if it passes, sends the user id and the RSA-encrypted
 * password through the model. The request runs on an io thread and its result is handled on the
 * Android main thread. Validation failures and the final outcome go to mRootView. On a zero result
 * code, the cached user data is marked as having a payment password and written back to
 * preferences under the "user" key, and only then is the view told of success.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaUtils;
import com.dalsalor.guardian.mvp.contract.ChangePayPwdContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Presenter for the payment password change screen. The injected fields are held only until onDestroy()
 * clears them.
 */
public class ChangePayPwdPresenter extends com.jess.arms.mvp.BasePresenter<ChangePayPwdContract.Model, ChangePayPwdContract.View> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ChangePayPwdPresenter(ChangePayPwdContract.Model model, ChangePayPwdContract.View rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application, ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 销毁时释放持有的引用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 修改支付密码
     */
    public void changePayPwd(String id, String pwd, String pwd2) {
        // The checks run in order and only the first failure is shown. For example, id "42" with
        // pwd "12345" has length 5, which is below 6, so it stops at the second branch and pwd2 is
        // never examined.
        if(TextUtils.isEmpty(id)){
            mRootView.showMessage("获取用户ID失败");
        }else if(TextUtils.isEmpty(pwd) || pwd.length() < 6 ){
            mRootView.showMessage("请输入6-16位密码");
        }else if(TextUtils.isEmpty(pwd2) || pwd2.length() < 6 ){
            mRootView.showMessage("请再次输入6-16位密码");
        }else if(!pwd.equals(pwd2)) {
            mRootView.showMessage("请确认输入的密码一致");
        }else{
            // Only pwd is encrypted and sent, because pwd2 served only for the match check. The
            // inline string is the key argument that RsaUtils.encrypt receives.
            mModel.changePayPwd(id, RsaUtils.encrypt(pwd,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB"))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<BaseResult>(){
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // If the code is zero but getUserData() returns null, nothing is saved
                            // and the view receives no success callback.
                            if (baseResult.getCode() == 0) {
                                UserDataBean userDataBean = GuardianApplication.getUserData();
                                if(userDataBean != null) {
                                    // setPaypwd("1") changes only the in-memory bean. The next
                                    // line stores the bean's toString() form under "user" in
                                    // preferences.
                                    userDataBean.setPaypwd("1");
                                    PreferenceUtils.put(AppUtils.getContext(), "user", userDataBean.toString());
                                    mRootView.showChangeSuccess();
                                }
                            } else {
                                // A nonzero code shows the server's own message as a toast, not
                                // through showMessage.
                                mRootView.showToastMessage(baseResult.getMsg());
                            }
                        }

                    }, new io.reactivex.functions.Consumer<Throwable>(){
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // Only this error path checks mRootView for null before using it.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }

                    });
        }
    }

}
