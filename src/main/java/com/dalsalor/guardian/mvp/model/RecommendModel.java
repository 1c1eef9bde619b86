package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The games tab: one page of games of a type.
 */
public class RecommendModel extends BaseModel implements RecommendContract.HomeContract {

    public RecommendModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<RecommentResult> getRecommend(String cid, String page, String type, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHomeData(cid, page, "1", type);
    }
}
