/*
 * Defines the contract for goods. The model loads the servers offered for a game and the paged
 * goods details for a product. Each result reaches the view as a list through the matching show
 * method, and the view also has an empty state and message display.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;

import java.util.List;

public interface GoodsContract {
    interface View2 extends com.jess.arms.mvp.IView {

        void showGoodsServers(List<GoodsServerResult.DataBean> data);

        void showGoodsDetails(List<GoodsDetailResult.DataBeanX.DataBean> data, boolean isLoaded);

        void showEmpty();

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        io.reactivex.Observable<GoodsServerResult> loadGoodsServer(String gameId);
        /**
         * The boolean is passed along with the request, and its use lies in the implementation.
         */
        io.reactivex.Observable<GoodsDetailResult> loadGoodsDetail(String userId, String token, String productId, boolean isLoaded);

    }
}
