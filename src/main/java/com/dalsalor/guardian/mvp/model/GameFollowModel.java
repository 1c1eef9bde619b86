/*
 * Handles the followed-games list through CommonService: loading a page of followed games and
 * changing a game's follow state. Each method obtains the service from the repository manager and
 * returns its Observable unchanged. onDestroy clears the stored Gson and Application after the
 * base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameFollowModel extends BaseModel implements FollowGameContract.Model {

    private Gson gson;
    private Application application;

    public GameFollowModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<FollowGameListResult> loadFollowGames(String gameId, String page) {
        // The caller's gameId is sent third, after "1" and the current user id from AppUtils, with
        // page last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).myGameFollowList("1", AppUtils.getUserId() + "",
                gameId, page);
    }

    @Override
    public Observable<BaseResult> cancelFollowGame(String userId, String gameId, String page) {
        // No AppUtils lookup happens here: the caller's userId is sent as given, and "1" sits
        // between gameId and page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameFollowChange(userId, gameId, "1", page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
