package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Builds the home-page request and keeps no cached data of its own.
 */
public class HomeModel extends a_2 implements HomeContract.Model{
    private d gson;
    private Application application;
  
    public HomeModel(f repositoryManager,d gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<RecommentResult> fetchHomeData(String bannerpage, String pagesize, String subjectid, boolean cache) {
        // The fixed "1" sits between pagesize and subjectid, so the order must match getHomeData
        // exactly.
        return a.a(CommonService.class).getHomeData(bannerpage,pagesize,"1",subjectid);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
