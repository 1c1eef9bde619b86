/*
 * Wraps the two CommonService calls of a password reset: requesting a verification code for a
 * phone number and submitting the new password with that code. Both return the service Observable
 * without subscribing.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.password.PasswordModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public class PasswordModel extends com.jess.arms.mvp.BaseModel implements PasswordModelContract {
    private com.google.gson.Gson mGson;
    private Application mApplication;

    public PasswordModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public io.reactivex.Observable<BaseResult> requestVerifyCode(String phoneNumber) {
        // The fixed "2" follows the phone number, then come the current user id and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phoneNumber, "2", "" + AppUtils.getUserId(), "1");
    }

    @Override
    public io.reactivex.Observable<BaseResult> resetPassword2(String phoneNumber, String verifyCode, String password, String password2) {
        // Both password fields are forwarded unchanged and nothing is compared locally; the
        // current user id is appended last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).resetPassword(phoneNumber, verifyCode, password, password2, "" + AppUtils.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
