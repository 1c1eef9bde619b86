/*
 * Requests the share link for the my-share page through CommonService and returns the Observable
 * for the caller to subscribe.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * My share page: the share link.
 */
public class RewardModel extends BaseModel implements SubmitContract.Model {

    public RewardModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> submitRequest(String cid, String os, String appuserid, String sharetype) {
        // Forwards all four arguments unchanged. ProfitModel.getProfit issues the identical
        // getShareLink request, so a change here may belong in both.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(cid, os, appuserid, sharetype);
    }
}
