package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.password.PasswordModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public class PasswordModel extends com.jess.arms.d.a_2 implements PasswordModelContract {
    private com.google.gson.d mGson;
    private Application mApplication;

    public PasswordModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public io.reactivex.k<BaseResult> requestVerifyCode(String phoneNumber) {
        return a.a(CommonService.class).getVerifyCode(phoneNumber, "2", "" + AppUtils.getUserId(), "1");
    }

    @Override
    public io.reactivex.k<BaseResult> resetPassword2(String phoneNumber, String verifyCode, String password, String password2) {
        return a.a(CommonService.class).resetPassword(phoneNumber, verifyCode, password, password2, "" + AppUtils.getUserId());
    }

    @Override
    public void e_() {
        super.e_();
        this.mGson = null;
        this.mApplication = null;
    }
}
