package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Builds the VIP list request without keeping any results between calls.
 */
public class VipModel extends a_2 implements VipContract.Model {
    private d gson;
    private Application application;
  
    public VipModel(f repositoryManager,d gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<VipResult> fetchVip(String pagesize, String coupon, String page) {
        // The order must match getVip: fixed "1", user id, then pagesize, coupon and page. Every
        // value is a String, so a swap still compiles.
        return a.a(CommonService.class).getVip("1",AppUtils.getUserId()+"",pagesize,coupon,page);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
