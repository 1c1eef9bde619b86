/*
 * Uploads a user icon: the file is wrapped as a multipart part and sent through
 * CommonService.appUsericonEdit, with the Observable returned for the caller to subscribe to.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoModel extends com.jess.arms.mvp.BaseModel implements AccountContract.Model {
    private com.google.gson.Gson mGson;
    private Application mApplication;

    public UserInfoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The part is named "icon" and keeps the file's own name, so photos/a.png uploads as a.png;
     * OkHttp reads the file contents only when the request body is written, so an unreadable file
     * fails during sending rather than in this method.
     */
    @Override
    public io.reactivex.Observable<BaseResult> uploadIcon(String userId, File file) {
        //创建 RequestBody，封装 File 对象
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建 MultipartBody.Part
        MultipartBody.Part iconBodyPart = MultipartBody.Part.createFormData("icon", file.getName(), requestFile);

        // The caller's userId is sent first and the current user id from AppUtils third, so the
        // request carries both.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appUsericonEdit(userId, iconBodyPart, "" + AppUtils.getUserId(), "1");
    }

    /**
     * Calls super.onDestroy() first, then clears the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
