/*
 * Pairs a view for customer-service data and success messages with a model that fetches that data
 * by id as an Observable. The view's showUserService default forwards to setServiceData, so an
 * implementer only writes setServiceData.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public interface BuyContract {

    interface BuyView extends com.jess.arms.mvp.IView {
        void setServiceData(UserServiceResult.DataBean dataBean);

        void showSuccessMessage(String message);

        default void showUserService(UserServiceResult.DataBean dataBean) {
            setServiceData(dataBean);
        }
    }

    interface DefaultModel extends com.jess.arms.mvp.IModel {
        // 客服信息
        io.reactivex.Observable<UserServiceResult> getUserService(String id);
    }
}
