/*
 * Sends UserServiceContract.UserServiceView callbacks to the user center's own methods. Service
 * data, balance, awards, a boolean flag and error text each arrive through an override that
 * forwards its argument unchanged.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

public interface UserCenterContract {

    interface View extends UserServiceContract.UserServiceView {
        void setServiceData(UserServiceResult.DataBean serviceData);

        // 余额
        void showUserInfo(String balance);

        void showAwards(List<UserAwardResult.DataBean> awards);

        // 消息红点
        void setMessagePointVisible(boolean visible);

        void showInfoToast(String message);

        @Override
        default void showUserService(UserServiceResult.DataBean serviceData) {
            // Only the DataBean reaches the view, not the wrapping service result.
            setServiceData(serviceData);
        }

        @Override
        default void showBalance(String balance) {
            showUserInfo(balance);
        }

        @Override
        default void showUserAward(List<UserAwardResult.DataBean> awards) {
            showAwards(awards);
        }

        @Override
        default void showVipState(boolean visible) {
            // The vip state flag is passed straight to setMessagePointVisible.
            setMessagePointVisible(visible);
        }

        @Override
        default void showError(String message) {
            // Errors are shown through showInfoToast.
            showInfoToast(message);
        }
    }
}
