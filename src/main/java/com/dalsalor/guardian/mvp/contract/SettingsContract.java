package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

public interface SettingsContract {

    interface View2 extends com.jess.arms.d.e {

        void showEmpty();

        void showResult(BaseResult result);

        void showNotice(NewNotice.Data data);

        void showUserService(UserServiceResult.DataBean data);

        void showVersion(VersionResult data);

        void showMessage(String message);

        /**
         * removeShortcut tells the view whether to also remove the shortcut after logging out.
         */
        void showLoggedOut(boolean removeShortcut);

        void showError(String message);
    }

    interface Model extends com.jess.arms.d.c {
        // 设置项
        io.reactivex.k<BaseResult> loadSettings();

        // 公告
        io.reactivex.k<NewNotice> loadNotice(String userId, String token);

        // 在线客服
        io.reactivex.k<UserServiceResult> loadUserService(String userId);

        // 最新版本
        io.reactivex.k<VersionResult> loadVersion(String userId, String token, int code);

        // 同步设置
        io.reactivex.k<BaseResult> saveSetting(String userId, String token, String setting);

        // 同步设置
        io.reactivex.k<BaseResult> saveSettingPair(String context, String auto, String userId, String token);

        // 意见反馈 /系统设置
        io.reactivex.k<BaseResult> saveSettingGroup(String userId, String token, String system, String wifi, String push);

        // 注销清除
        io.reactivex.k<BaseResult> logout();

        io.reactivex.k<PayTypeResult> loadPayTypes(String userId, String token, int refresh);
    }
}
