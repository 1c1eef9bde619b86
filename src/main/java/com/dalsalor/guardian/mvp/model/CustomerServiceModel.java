/*
 * Fetches customer-service information for the splash screen through one CommonService call.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.CustomerServiceContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The splash screen: the customer-service entry with the app switches.
 */
public class CustomerServiceModel extends BaseModel implements CustomerServiceContract.Model {

    /**
     * Only the repository manager is passed on, to BaseModel, which exposes it as
     * mRepositoryManager.
     */
    public CustomerServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserServiceResult> getCustomerService(String cid) {
        // Same request that BuyModel and ChargeDetailModel make: cid, the constant "1" and the
        // AppUtils token, which becomes the text "null" when the token is null.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppUtils.getToken() + "");
    }
}
