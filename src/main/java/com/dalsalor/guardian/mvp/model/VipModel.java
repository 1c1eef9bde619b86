/*
 * Fetches VIP data through CommonService, obtained from the repository manager on each call,
 * adding a fixed "1" and the current user id from AppUtils ahead of the caller's paging and coupon
 * values.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class VipModel extends BaseModel implements VipContract.Model {
    private Gson gson;
    private Application application;
  
    public VipModel(IRepositoryManager repositoryManager,Gson gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<VipResult> fetchVip(String pagesize, String coupon, String page) {
        // The caller's order is kept: pagesize, coupon and page follow "1" and the user id, which
        // concatenation turns into text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVip("1",AppUtils.getUserId()+"",pagesize,coupon,page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
