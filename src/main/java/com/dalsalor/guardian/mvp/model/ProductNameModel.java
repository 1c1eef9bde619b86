/*
 * Fetches a game's goods by gid, and the customer-service entry, through CommonService from the
 * repository manager. Both methods return the Observable for the caller to subscribe.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * A private-server game: its goods and the customer-service entry.
 */
public class ProductNameModel extends BaseModel implements ProductNameContract.Model {

    public ProductNameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserServiceResult> loadUserService(String cid) {
        // Same request as OrderListModel.loadUserService: cid, the fixed "1" and the stored token
        // as a string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppUtils.getToken() + "");
    }

    @Override
    public Observable<ProductNameResult> loadProductName(String gid) {
        // The goods lookup sends only gid and the fixed "1", with no token and no user id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsInfo(gid, "1");
    }
}
