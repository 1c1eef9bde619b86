package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public interface UserServiceContract {

    // 我的下载
    interface View extends View2 {
    }

    interface View2 extends com.jess.arms.mvp.IView {

        void showUserService(UserServiceResult.DataBean data);

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 获取详情界面"在线客服"
        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        default io.reactivex.Observable<UserServiceResult> getUserService(String cid) {
            return loadUserService(cid);
        }
    }
}
