package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.WechatBindContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class RechargeModel extends a_2 implements WechatBindContract.Model {
    private Gson gson;
    private Application application;

    @Override
    public Observable<BaseResult> unbindWechat(String userId) {
        return a.a(CommonService.class).getAppBalance(userId,AppUtils.getClientParam()+"","1");
    }

    @Override
    public Observable<BaseResult> bindWechat(String userId,String act,String url) {
        return a.a(CommonService.class).recharge(userId,AppUtils.getClientParam()+"","1",act,url);
    }

    @Override
    public Observable<WechatResult> loadWechatParams(String userId, String act, String gameId) {
        return a.a(CommonService.class).rechargeWechat(userId,AppUtils.getClientParam()+"","1",act,gameId);
    }

    @Override
    public Observable<BaseResult> checkWechatBind( String uid,String act,String url) {
        return a.a(CommonService.class).rechargeWechatWap( uid,AppUtils.getClientParam()+"","1",act,url,"1");

    }

    public RechargeModel(f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
