/*
 * Fetches the customer-service information for the buy screen with one CommonService request.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.BuyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The buy screen: the customer-service entry.
 */
public class BuyModel extends BaseModel implements BuyContract.DefaultModel {

    /**
     * The repository manager is handed to BaseModel, which exposes it as mRepositoryManager for
     * the request below.
     */
    public BuyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserServiceResult> getUserService(String cid) {
        // Sends the fixed value "1" and the token from AppUtils; concatenating with "" turns a
        // null token into the text "null".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppUtils.getToken() + "");
    }
}
