/*
 * Serves the order-history screen with two independent CommonService requests: the
 * customer-service entry and one page of recharge orders filtered by status.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Recharge orders of one status (getChargeList) and the customer-service entry.
 */
public class OrderHistoryModel extends BaseModel implements OrderHistoryContract.Model {

    /**
     * Only the repository manager is kept, as BaseModel's mRepositoryManager.
     */
    public OrderHistoryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserServiceResult> loadUserService(String cid) {
        // Same customer-service request as the other models: cid, "1" and the AppUtils token as
        // text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppUtils.getToken() + "");
    }

    @Override
    public Observable<OrderHistoryResult> loadOrderHistory(String appuserid, int status, String page, boolean isLoaded) {
        // status stays an int when passed to getChargeList; the AppUtils user id and "1" are
        // appended after page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getChargeList(appuserid, status, page, AppUtils.getUserId() + "", "1");
    }
}
