/*
 * Backs the third-party login contract with two CommonService calls: a login-state check through
 * getVerifyCode and a login or sign-up through register. Both return the Retrofit Observable, so
 * the request runs only on subscription. gson and application are kept only until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.ThirdPartyLoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class RegisterModel extends BaseModel implements ThirdPartyLoginContract.Model {
    private Gson gson;
    private Application application;

    /**
     * Sends uid, "1", the client parameter string and another "1" to getVerifyCode.
     */
    @Override
    public Observable<BaseResult> loadLoginState(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(uid,"1", AppUtils.getClientParam()+"","1");

    }

    /**
     * The five caller values pass in order with "1" appended. Unlike loadLoginState, no client
     * parameter is sent, and passWord is forwarded unchanged.
     */
    @Override
    public Observable<LoginResult> thirdPartyLogin(String userName, String passWord, String password_status, String qq_id, String badge) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).register(userName, passWord,password_status,qq_id,badge,"1");
    }

    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Base cleanup, then the held references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
