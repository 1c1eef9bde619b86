package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

import io.reactivex.k;

/**
 * Login request.
 */
public class LoginModel extends com.jess.arms.d.a_2 implements LoginContract.Model {

    private com.google.gson.d gson;
    private Application application;

    public LoginModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<LoginResult> login(String account, String password, String type) {
        // The timestamp is fixed when login() is called, not at subscription. The account,
        // password and type are passed through unchanged.
        return a.a(CommonService.class).userLogin(account, password, type,""+ AppUtils.getTimestamp());
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
