/*
 * Implements the WeChat-bind contract by calling CommonService balance and recharge endpoints.
 * unbindWechat calls getAppBalance, bindWechat calls recharge, loadWechatParams calls
 * rechargeWechat and checkWechatBind calls rechargeWechatWap. Every call starts with the user id,
 * the client parameter as a String and "1", then adds its own extra values. The Observables are
 * returned unsubscribed, so nothing is sent until the caller subscribes.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.WechatBindContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class RechargeModel extends BaseModel implements WechatBindContract.Model {
    private Gson gson;
    private Application application;

    /**
     * Sends only userId, the client parameter string and "1" to getAppBalance.
     */
    @Override
    public Observable<BaseResult> unbindWechat(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(userId,AppUtils.getClientParam()+"","1");
    }

    /**
     * Adds act and url after the common user, client and "1" prefix.
     */
    @Override
    public Observable<BaseResult> bindWechat(String userId,String act,String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).recharge(userId,AppUtils.getClientParam()+"","1",act,url);
    }

    /**
     * Same prefix, then act and gameId; the result is parsed as WechatResult rather than
     * BaseResult.
     */
    @Override
    public Observable<WechatResult> loadWechatParams(String userId, String act, String gameId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rechargeWechat(userId,AppUtils.getClientParam()+"","1",act,gameId);
    }

    /**
     * Same prefix with act and url, plus a second "1" at the end that the other three calls do not
     * send.
     */
    @Override
    public Observable<BaseResult> checkWechatBind( String uid,String act,String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rechargeWechatWap( uid,AppUtils.getClientParam()+"","1",act,url,"1");

    }

    public RechargeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Drops the Gson and Application references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
