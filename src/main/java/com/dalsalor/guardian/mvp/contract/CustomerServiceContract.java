/*
 * Declares a splash view that reports errors as text and a model that fetches customer-service
 * info by id as an RxJava Observable.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public interface CustomerServiceContract {

    interface SplashView extends com.jess.arms.mvp.IView {
        void showError(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 客服信息
        io.reactivex.Observable<UserServiceResult> getCustomerService(String id);
    }
}
