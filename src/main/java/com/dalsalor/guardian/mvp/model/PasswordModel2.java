/*
 * Sends a login password change through CommonService and returns the service's Observable. Apart
 * from that, the class only holds Gson and Application until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.ChangePwdContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PasswordModel2 extends BaseModel implements ChangePwdContract.PasswordContract {

    private Gson gson;
    private Application application;

    public PasswordModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> editPassword(String uid, String oldpwd, String newpwd) {

        // uid and the old and new passwords are passed as given, followed by the client id as text
        // and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userPasswordEdit(uid, oldpwd, newpwd, "" + AppUtils.getClientId(), "1");
    }

    @Override
    public void onDestroy() {
        // Parent teardown first, then the two held references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
