package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class FansModel extends a_2 implements FansContract.Model {

    private Gson gson;
    private Application application;

    public FansModel(f repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<FansListResult> loadFans(String sourceId, String page) {
        // Here the fixed "1" comes first and the current user's id second, ahead of sourceId and
        // page.
        return a.a(CommonService.class).getMyFansList("1", AppUtils.getUserId() + "",
                sourceId, page);
    }

    @Override
    public Observable<BaseResult> followFan(String sourceId, String userId) {
        // followFan and unfollowFan send identical argument lists. Only the CommonService endpoint
        // differs.
        return a.a(CommonService.class).userFollow("1", AppUtils.getUserId() + "",
                sourceId, userId);
    }

    @Override
    public Observable<BaseResult> unfollowFan(String sourceId, String userId) {
        return a.a(CommonService.class).cancelUserFollow("1", AppUtils.getUserId() + "",
                sourceId, userId);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
