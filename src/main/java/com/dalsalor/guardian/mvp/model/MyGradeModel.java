/*
 * Loads the user's VIP grade with one getAppVipInfo request.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * My VIP grade.
 */
public class MyGradeModel extends BaseModel implements MyGradeContract.Model {

    /**
     * The repository manager is passed to BaseModel for use as mRepositoryManager.
     */
    public MyGradeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<MyGradeResult> loadMyGrade(String cid, String os, String appuserid) {
        // Adds no constant or AppUtils value: cid, os and appuserid go to getAppVipInfo exactly as
        // received.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppVipInfo(cid, os, appuserid);
    }
}
