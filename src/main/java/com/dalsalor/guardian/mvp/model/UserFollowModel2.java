/*
 * Wraps the user-follow requests of CommonService as Observables: loading a page of followed
 * users, following a user and cancelling a follow. Each method obtains the service from the
 * repository manager and sends the literal "1" and the current user id from AppUtils ahead of the
 * caller's two arguments. onDestroy clears the stored Gson and Application after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class UserFollowModel2 extends BaseModel implements FollowContract.Model {

    private Gson gson;
    private Application application;

    public UserFollowModel2(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<FollowListResult> loadFollows(String sourceId, String page) {
        // The service receives "1", the current user id as text, sourceId and page, in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserFollowList("1", AppUtils.getUserId() + "",
                sourceId, page);
    }

    @Override
    public Observable<BaseResult> followUser(String sourceId, String userId) {
        // The same leading pair is followed by sourceId, then the target userId supplied by the
        // caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getUserId() + "",
                sourceId, userId);
    }

    @Override
    public Observable<BaseResult> unfollowUser(String sourceId, String userId) {
        // The argument list matches followUser exactly; only the service method differs,
        // cancelUserFollow instead of userFollow.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils.getUserId() + "",
                sourceId, userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
