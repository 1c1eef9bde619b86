/*
 * Implements the login contract's model by sending the account, password and login type to
 * CommonService's userLogin along with a timestamp read at call time. onDestroy releases the
 * injected Gson and Application.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

import io.reactivex.Observable;

public class LoginModel extends com.jess.arms.mvp.BaseModel implements LoginContract.Model {

    private com.google.gson.Gson gson;
    private Application application;

    public LoginModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<LoginResult> login(String account, String password, String type) {
        // Each call reads AppUtils.getTimestamp anew, so a retried login carries its own timestamp
        // rather than the first attempt's.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userLogin(account, password, type,""+ AppUtils.getTimestamp());
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the two references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
