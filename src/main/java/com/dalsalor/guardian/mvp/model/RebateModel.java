/*
 * Requests a page of rebate entries for a game and type from CommonService and returns the
 * Retrofit Observable for the caller to subscribe. gson and application are released in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class RebateModel extends BaseModel implements RebateContract.Model {
    private Gson gson;
    private Application application;


    /**
     * The fixed "1" is the second argument, between page and game_id.
     */
    @Override
    public Observable<RebateListResult> loadRebates(String page, String game_id, String type_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateList( page,"1", game_id, type_id);
    }

    public RebateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Runs the base cleanup, then clears both references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
