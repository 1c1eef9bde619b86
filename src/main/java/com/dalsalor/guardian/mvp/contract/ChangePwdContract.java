/*
 * Declares the login-password change. The model sends the user id, the old password and the new
 * password and returns an Observable of BaseResult. The view gets a success message and a success
 * callback.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public interface ChangePwdContract {

    interface ChangePwdView extends com.jess.arms.mvp.IView {
        void showSuccessMessage(String message);

        void onChangePwdSuccess();
    }

    interface PasswordContract extends com.jess.arms.mvp.IModel {
        // 修改登录密码
        io.reactivex.Observable<BaseResult> editPassword(String uid, String oldpwd, String newpwd);
    }
}
