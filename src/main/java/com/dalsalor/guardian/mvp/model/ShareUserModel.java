/*
 * Fetches, through CommonService, the count of users who registered through the user's share link
 * and a paged list of them. Both calls take cid, os and appuserid straight from the caller.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The users invited through my share link, and their count.
 */
public class ShareUserModel extends BaseModel implements ShareUserContract.Model {

    public ShareUserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<ShareEarningsResult> loadShareEarnings(String cid, String os, String appuserid) {
        // The total comes from getRegistTotal, typed as ShareEarningsResult.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRegistTotal(cid, os, appuserid);
    }

    @Override
    public Observable<ShareUserListResult> loadShareUsers(String cid, String os, String appuserid, String page, boolean isLoaded) {
        // Only cid, os, appuserid and the page string reach getRegistList. Paging follows the
        // caller's page value.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRegistList(cid, os, appuserid, page);
    }
}
