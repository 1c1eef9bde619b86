package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public interface UserServiceContract {

    interface View2 extends com.jess.arms.d.e {

        void showUserService(UserServiceResult.DataBean data);

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.d.c {
        // 获取详情界面"在线客服"
        io.reactivex.k<UserServiceResult> loadUserService(String userId);
    }
}
