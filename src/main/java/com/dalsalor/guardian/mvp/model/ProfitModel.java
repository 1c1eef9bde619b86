/*
 * Fetches the share link, the commission rates and the custom sub-app check for the share-to-earn
 * page. Every value sent comes from the caller, and nothing is read from AppUtils.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProfitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The share-to-earn page: the share link, the commission rates and whether the user has a custom sub-app.
 */
public class ProfitModel extends BaseModel implements ProfitContract.Model {

    public ProfitModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> getProfit(String cid, String os, String appuserid, String sharetype) {
        // Forwards the four arguments unchanged to getShareLink, which is the same call
        // RewardModel.submitRequest makes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(cid, os, appuserid, sharetype);
    }

    @Override
    public Observable<ShareProfitResult> getShareProfit(String cid, String os) {
        // The commission rates depend on cid and os only, not on the user.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommisionInfo(cid, os);
    }

    @Override
    public Observable<BaseResult> getUserInfo(String cid, String os, String appuserid, String phone, String versionCode) {
        // Calls isCustomSubApp, forwarding phone and versionCode as given. The answer arrives as a
        // plain BaseResult.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isCustomSubApp(cid, os, appuserid, phone, versionCode);
    }
}
