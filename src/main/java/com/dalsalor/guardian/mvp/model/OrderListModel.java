/*
 * Fetches a page of recharge orders for one status, and the customer-service entry, through
 * CommonService from the repository manager. Each method returns the Observable for the caller to
 * subscribe.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.OrderListContract;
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
public class OrderListModel extends BaseModel implements OrderListContract.Model {

    public OrderListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserServiceResult> loadUserService(String cid) {
        // Adds the fixed "1" and the stored token. The + "" turns the token into a String, so a
        // null token is sent as "null".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppUtils.getToken() + "");
    }

    @Override
    public Observable<OrderHistoryResult> loadOrderList(String appuserid, int status, String page, boolean isLoaded) {
        // After the caller's values, the stored user id goes as a string, then the fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getChargeList(appuserid, status, page, AppUtils.getUserId() + "", "1");
    }
}
