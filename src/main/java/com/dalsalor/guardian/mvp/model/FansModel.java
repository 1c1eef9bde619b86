/*
 * Wraps three fan-related CommonService requests as Observables: loading a page of fans, following
 * a user and cancelling a follow. Each method obtains the service from the repository manager and
 * puts the literal "1" and the current user id from AppUtils ahead of the caller's arguments.
 * onDestroy clears the two stored references after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class FansModel extends BaseModel implements FansContract.Model {

    private Gson gson;
    private Application application;

    public FansModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<FansListResult> loadFans(String sourceId, String page) {
        // Argument order sent to the service is "1", current user id as text, sourceId, then page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyFansList("1", AppUtils.getUserId() + "",
                sourceId, page);
    }

    @Override
    public Observable<BaseResult> followFan(String sourceId, String userId) {
        // followFan and unfollowFan send identical argument lists and differ only in which service
        // method, userFollow or cancelUserFollow, is called.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getUserId() + "",
                sourceId, userId);
    }

    @Override
    public Observable<BaseResult> unfollowFan(String sourceId, String userId) {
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
