/*
 * Defines the contract for login. The model logs in with a phone, a password and a push id, and it
 * returns an Observable of LoginResult. The view receives the whole result on success or a
 * message. View adds a toast method.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;

public interface LoginContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showLoginSuccess(LoginResult loginResult);

        void showMessage(String message);
    }

    interface View extends View2 {
        void showToast(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 登录
        io.reactivex.Observable<LoginResult> login(String phone, String password, String pushId);
    }
}
