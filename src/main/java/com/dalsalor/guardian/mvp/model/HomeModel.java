/*
 * Fetches home page data through CommonService, obtained from the repository manager on each call,
 * and returns the endpoint's Observable. Gson and application are held until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements RecommendContract.HomeContract{
    private Gson gson;
    private Application application;
  
    public HomeModel(IRepositoryManager repositoryManager,Gson gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<RecommentResult> fetchHomeData(String bannerpage, String pagesize, String subjectid, boolean cache) {
        // A fixed "1" is inserted between pagesize and subjectid, so the endpoint receives
        // bannerpage, pagesize, "1", subjectid in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHomeData(bannerpage,pagesize,"1",subjectid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
