/*
 * Defines the contract for third-party login. The model logs in with an external identity and a
 * push id, and it checks the login state for a mobile number. The view shows the LoginResult or a
 * message. Its defaults show a sent code as the empty state and send toasts through showMessage.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

public interface ThirdPartyLoginContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showLoginSuccess(LoginResult data);

        void showMessage(String message);

        /**
         * Unless overridden, a sent code produces only the empty state and no confirmation text.
         */
        default void onCodeSent() {
            showEmpty();
        }

        default void showToastMessage(String message) {
            showMessage(message);
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 三方登录
        io.reactivex.Observable<LoginResult> thirdPartyLogin(String username, String nickname, String openid, String usertype, String pushId);

        // 登录状态
        io.reactivex.Observable<BaseResult> loadLoginState(String moblie);
    }
}
