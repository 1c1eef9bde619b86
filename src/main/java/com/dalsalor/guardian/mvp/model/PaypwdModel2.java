/*
 * Handles payment password changes. requestVerifyCode asks the server for a verification code for
 * a phone number. editPaypwd sends the old and new payment passwords together with a verification
 * code. Both return CommonService's Observable directly.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.paypwd.PaypwdContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PaypwdModel2 extends BaseModel implements PaypwdContract {

    private Gson gson;
    private Application application;

    public PaypwdModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> requestVerifyCode(String phone) {

        // After the phone number, the request carries the fixed string "3", then the client id as
        // text and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phone, "3", "" + AppUtils.getClientId(), "1");
    }

    @Override
    public Observable<BaseResult> editPaypwd(String uid, String paypwdPwd, String newPaypwd, String verificationCode) {
        // The four caller values keep their declared order and are followed by the client id and
        // "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userPaypwdEdit(uid, paypwdPwd, newPaypwd, verificationCode, "" + AppUtils.getClientId(), "1");
    }

    @Override
    public void onDestroy() {
        // Parent teardown first, then the stored Gson and Application are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
