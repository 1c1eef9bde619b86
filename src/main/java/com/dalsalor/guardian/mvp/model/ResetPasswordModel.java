/*
 * Changes the user's nickname: resetPassword sends the new nickname to appNicknameEdit, and no
 * password is sent.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.ResetPasswordContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The nickname screen: changes the nickname.
 */
public class ResetPasswordModel extends BaseModel implements ResetPasswordContract.Model {

    public ResetPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> resetPassword(String appuserid, String nickname) {
        // The caller's appuserid and nickname go first, then the stored user id as a string and
        // the fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appNicknameEdit(appuserid, nickname, AppUtils.getUserId() + "", "1");
    }
}
