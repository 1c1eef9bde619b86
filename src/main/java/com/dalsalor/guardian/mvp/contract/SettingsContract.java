/*
 * Defines the contract for the settings screen. The model loads settings, notices,
 * customer-service info, the newest version and pay types. It saves settings in three forms, a
 * single string, a pair and a group of system, wifi and push values, and it logs out. The view has
 * a show method for each result and separate message, error and toast displays.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

public interface SettingsContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showResult(BaseResult result);

        void showNotice(NewNotice.Data data);

        void showUserService(UserServiceResult.DataBean data);

        void showVersion(VersionResult data);

        void showMessage(String message);

        /**
         * The boolean tells the view whether to remove a shortcut as part of logging out.
         */
        void showLoggedOut(boolean removeShortcut);

        void showError(String message);

        void showToastMessage(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 设置项
        io.reactivex.Observable<BaseResult> loadSettings();

        // 公告
        io.reactivex.Observable<NewNotice> loadNotice(String userId, String token);

        // 在线客服
        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        // 最新版本
        io.reactivex.Observable<VersionResult> loadVersion(String userId, String token, int code);

        // 同步设置
        io.reactivex.Observable<BaseResult> saveSetting(String userId, String token, String setting);

        // 同步设置
        io.reactivex.Observable<BaseResult> saveSettingPair(String context, String auto, String userId, String token);

        // 意见反馈 /系统设置
        io.reactivex.Observable<BaseResult> saveSettingGroup(String userId, String token, String system, String wifi, String push);

        // 注销清除
        io.reactivex.Observable<BaseResult> logout();

        /**
         * The refresh value is an int rather than a boolean.
         */
        io.reactivex.Observable<PayTypeResult> loadPayTypes(String userId, String token, int refresh);
    }
}
