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
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class GoodsModel2 extends a_2 implements GoodsDetailContract.Model {
    private Gson gson;
    private Application application;


    @Override
    public Observable<UserServiceResult> loadUserService(String userId) {
        return a.a(CommonService.class).getUserService(userId, "1", AppUtils.getServiceParam());
    }

    @Override
    public Observable<GoodsDetailResult> loadGoodsDetail(String productId, String page, String game_id, boolean flag) {
        return a.a(CommonService.class).goodsSeverList(productId, page, game_id,"1");
    }

    @Override
    public Observable<ProductNameResult> loadProductName(String productId) {
        return a.a(CommonService.class).getGoodsInfo(productId,"1");
    }

    @Override
    public Observable<GoodsServerResult> loadGoodsServer(String goodsId) {
        return a.a(CommonService.class).getGoodsServer(goodsId,"1");
    }


    public GoodsModel2(f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
