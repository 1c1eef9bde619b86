/*
 * Loads one page of the user's claimed game accounts through a single CommonService request.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * My claimed game accounts.
 */
public class MyAccountModel extends BaseModel implements MyAccountContract.Model {

    /**
     * Keeps only the repository manager, as BaseModel's mRepositoryManager.
     */
    public MyAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<MyAccountResult> loadMyAccounts(String appuserid, String page) {
        // Besides appuserid and page, sends the AppUtils user id as text and the constant "1", in
        // that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyAccount(appuserid, page, AppUtils.getUserId() + "", "1");
    }
}
