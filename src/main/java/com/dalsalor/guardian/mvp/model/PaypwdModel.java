/*
 * Sends a request to set a user's payment password through CommonService and returns the Retrofit
 * Observable without subscribing. The model keeps gson and application only until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.ChangePayPwdContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PaypwdModel extends BaseModel implements ChangePayPwdContract.Model {
    private Gson gson;
    private Application application;

    /**
     * userId and pwd are passed as given, with no change in this method, followed by the client
     * parameter string and "1".
     */
    @Override
    public Observable<BaseResult> setUserPaypwd2(String userId,String pwd) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUserPaypwd(userId,pwd,AppUtils.getClientParam()+"","1");
    }

    public PaypwdModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Clears held references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
