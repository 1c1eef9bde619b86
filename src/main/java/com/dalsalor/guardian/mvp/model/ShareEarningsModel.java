/*
 * Loads share-earnings data from CommonService: a total for a user and game, and a paged list of
 * entries. Both methods obtain the service from the repository manager and pass the caller's
 * values straight through, with no AppUtils lookup. onDestroy clears the stored Gson and
 * Application after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ShareEarningsModel extends BaseModel implements ShareEarningsContract.Model {

    private Gson gson;
    private Application application;

    public ShareEarningsModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<ShareEarningsResult> loadShareEarnings(String userId, String gameId, String type) {
        // userId, gameId and type are forwarded unchanged and in the same order to
        // getTotalCommision.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTotalCommision(userId, gameId, type);
    }

    @Override
    public Observable<ShareEarningsListResult> loadShareEarningsList(String userId, String gameId, String page,
                                                            String type, boolean loadCache) {
        // getCommisionList receives userId, gameId, page and type in that order; the boolean
        // parameter is not part of the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommisionList(userId, gameId, page, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
