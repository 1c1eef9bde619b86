/*
 * Declares the pay-password change through alias defaults. On the model, changePayPwd forwards to
 * setUserPaypwd2. On the view, showChangeSuccess forwards to onPaySetSuccess and showToastMessage
 * forwards to showError. Implementers write only the abstract methods, and callers may use either
 * name.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public interface ChangePayPwdContract {

    interface View extends com.jess.arms.mvp.IView {
        void onPaySetSuccess();

        void showError(String message);

        default void showChangeSuccess() {
            onPaySetSuccess();
        }

        default void showToastMessage(String message) {
            showError(message);
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 设置支付密码
        io.reactivex.Observable<BaseResult> setUserPaypwd2(String userId, String pwd);

        default io.reactivex.Observable<BaseResult> changePayPwd(String userId, String pwd) {
            return setUserPaypwd2(userId, pwd);
        }
    }
}
