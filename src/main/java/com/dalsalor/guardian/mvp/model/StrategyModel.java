/*
 * Fetches a game's strategy list through CommonService, obtained from the repository manager on
 * each call, and returns the endpoint's Observable. Gson and application are kept until onDestroy
 * clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class StrategyModel extends BaseModel implements StrategyContract.Model {
    private Gson gson;
    private Application application;

    public StrategyModel(IRepositoryManager repositoryManager,Gson gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GameStrategyResult> fetchStrategyList(String limit, String page, String gameid) {
        // The endpoint order is limit, a fixed "1", page, gameid, so the caller's page moves from
        // the second position to the third.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameStrategyList(limit,"1",page,gameid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
