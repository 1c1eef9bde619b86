/*
 * Defines the contract for the goods detail screen. The model has four loaders: customer-service
 * info, goods details, product name and selectable servers. The view has a show method for each
 * result, plus an empty state and messages. Single-object results reach the view as their
 * DataBean, and list results as lists.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

public interface GoodsDetailContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        /**
         * Receives the inner DataBean of ProductNameResult rather than the whole response.
         */
        void showProductName(ProductNameResult.DataBean data);

        void showUserService(UserServiceResult.DataBean data);

        void showMessage(String message);

        void showGoodsServers(List<GoodsServerResult.DataBean> data);

        void showGoodsDetails(List<GoodsDetailResult.DataBeanX.DataBean> data, boolean isLoaded);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 在线客服
        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        // 商品详情
        io.reactivex.Observable<GoodsDetailResult> loadGoodsDetail(String userId, String token, String productId, boolean isLoaded);

        // 商品名称
        io.reactivex.Observable<ProductNameResult> loadProductName(String productId);

        // 可选区服
        io.reactivex.Observable<GoodsServerResult> loadGoodsServer(String serviceGroup);

    }
}
