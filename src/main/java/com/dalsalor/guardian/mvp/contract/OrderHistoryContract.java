/*
 * Defines the contract for the application history. The model loads customer-service info and the
 * paged history. The view shows each result, an empty state, messages and a refresh-done signal.
 * By default, toast text is dropped unless an implementer overrides showToast.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

public interface OrderHistoryContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showUserService(UserServiceResult.DataBean data);

        void showOrders(List<OrderHistoryResult.DataBeanX.DataBean> data, boolean isLoaded);

        void showMessage(String message);

        void onRefreshDone();

        default void showToast(String message) {
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 在线客服
        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        // 申请记录
        io.reactivex.Observable<OrderHistoryResult> loadOrderHistory(String userId, int page, String pageSize, boolean isLoaded);
    }
}
