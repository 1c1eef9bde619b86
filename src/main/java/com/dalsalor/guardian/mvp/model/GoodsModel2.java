/*
 * Builds the requests behind the goods-detail screen: user service, goods detail list, product
 * name and goods server data. Each method obtains CommonService from the repository manager and
 * returns the Observable untouched, so the request runs only when subscribed. Only loadUserService
 * adds an AppUtils value; the other three send their ids plus a fixed "1". Held references are
 * released in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GoodsDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GoodsModel2 extends BaseModel implements GoodsDetailContract.Model {
    private Gson gson;
    private Application application;


    /**
     * Builds the same request as GameModel2.loadUserService: userId, "1", then getServiceParam().
     */
    @Override
    public Observable<UserServiceResult> loadUserService(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils.getServiceParam());
    }

    /**
     * productId, page and game_id go to goodsSeverList in order, then "1".
     */
    @Override
    public Observable<GoodsDetailResult> loadGoodsDetail(String productId, String page, String game_id, boolean flag) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).goodsSeverList(productId, page, game_id,"1");
    }

    /**
     * Sends only productId and "1".
     */
    @Override
    public Observable<ProductNameResult> loadProductName(String productId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsInfo(productId,"1");
    }

    /**
     * Sends only goodsId and "1".
     */
    @Override
    public Observable<GoodsServerResult> loadGoodsServer(String goodsId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsServer(goodsId,"1");
    }


    public GoodsModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base cleanup runs first, then the Gson and Application references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
