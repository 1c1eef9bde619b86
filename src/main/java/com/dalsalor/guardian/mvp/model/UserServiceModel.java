package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class UserServiceModel extends BaseModel implements UserServiceContract.Model{

    private Gson gson;
    private Application application;

    public UserServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserServiceResult> loadUserService(String gameId) {
        // This request has the same shape as GameInfoModel.loadUserService. The token is taken at
        // call time, so it reflects the login state when the request is built.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserService(gameId, "1", AppUtils.getToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
