/*
 * Wraps three CommonService endpoints about game types and forum lists and returns each Observable
 * without subscribing. The methods differ in where a user id comes from: loadGameTypes uses
 * AppUtils, selectGameType uses its caller's argument, and loadForumList sends none.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.gametype.GameTypeModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;

public class GameTypeModel extends com.jess.arms.mvp.BaseModel implements GameTypeModelContract {
    private com.google.gson.Gson mGson;
    private Application mApplication;

    public GameTypeModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public io.reactivex.Observable<GameTypeResult> loadGameTypes(String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameType("1", type, "" + AppUtils.getUserId());
    }

    @Override
    public io.reactivex.Observable<BaseResult> selectGameType(String userId, String gametypeId, String operate) {
        // The userId argument is passed as is, so the caller decides whose selection is changed;
        // "1" sits between gametypeId and operate.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userSelGameType(userId, gametypeId, "1", operate);
    }

    @Override
    public io.reactivex.Observable<FriendsResult> loadForumList(String labelId, String page, String sort, boolean hot, String isPost, String operate, String pageSize) {
        // The constant "1" is inserted after sort; labelId, page, sort, isPost, operate and
        // pageSize keep their relative order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(labelId, page, sort, "1", isPost, operate, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
