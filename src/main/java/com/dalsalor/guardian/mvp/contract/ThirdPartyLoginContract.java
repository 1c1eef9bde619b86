package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

public interface ThirdPartyLoginContract {

    interface View2 extends com.jess.arms.d.e {

        void showEmpty();

        void showLoginSuccess(LoginResult data);

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.d.c {
        // 三方登录
        io.reactivex.k<LoginResult> thirdPartyLogin(String username, String nickname, String openid, String usertype, String pushId);

        // 登录状态
        io.reactivex.k<BaseResult> loadLoginState(String moblie);
    }
}
