/*
 * Defines the contract for the product-name screen. The model loads customer-service info and a
 * product name keyed by a game id. The view shows each result's DataBean or a message.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public interface ProductNameContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showProductName(ProductNameResult.DataBean data);

        void showUserService(UserServiceResult.DataBean data);

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {

        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        io.reactivex.Observable<ProductNameResult> loadProductName(String gameId);
    }
}
