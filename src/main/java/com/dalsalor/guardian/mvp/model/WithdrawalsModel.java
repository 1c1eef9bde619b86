/*
 * Loads the balance and submits a withdrawal to an Alipay account through CommonService. Each
 * method returns the Observable for the caller to subscribe.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.WithdrawContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Withdrawing earnings to Alipay, and the balance.
 */
public class WithdrawalsModel extends BaseModel implements WithdrawContract.WithdrawModel {

    public WithdrawalsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> loadBalance(String appuserid) {
        // Identical to UploadFriendsModel.getBalance: appuserid, the stored user id as a string,
        // and the fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(appuserid, AppUtils.getUserId() + "", "1");
    }

    @Override
    public Observable<BaseResult> withdraw(String cid, String phone, String appuserid, String money, String alipayname, String nickname, String paypwd) {
        // All seven caller values pass unchanged in this order, followed by the fixed "1". money
        // is a String, so no amount check happens here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appwithdrawals(cid, phone, appuserid, money, alipayname, nickname, paypwd, "1");
    }
}
