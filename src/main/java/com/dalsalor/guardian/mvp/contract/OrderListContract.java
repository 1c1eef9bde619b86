/*
 * Defines the contract for the order list. It has the same shape as the history contract and uses
 * the same OrderHistoryResult beans, but the list loader and view method have their own names. The
 * view also has an empty state, messages, customer-service info and a refresh-done signal.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

public interface OrderListContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showUserService(UserServiceResult.DataBean data);

        void showOrderList(List<OrderHistoryResult.DataBeanX.DataBean> data, boolean isLoaded);

        void showMessage(String message);

        void onRefreshDone();
    }

    interface Model extends com.jess.arms.mvp.IModel {

        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        /**
         * As in the history contract, the page is an int and the size a string.
         */
        io.reactivex.Observable<OrderHistoryResult> loadOrderList(String userId, int page, String pageSize, boolean isLoaded);
    }
}
