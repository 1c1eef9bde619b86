/*
 * Loads a user's comment messages through the shared CommonService Retrofit interface.
 * loadMessages forwards its three arguments plus the current user id and returns the resulting
 * Observable unchanged. onDestroy runs the base cleanup first, then drops the stored Gson and
 * Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CommentMessageModel extends BaseModel implements MessageContract.Model {

    private Gson gson;
    private Application application;

    public CommentMessageModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<MessageResult> loadMessages(String userId, String type, String page) {
        // The service is obtained from the repository manager on every call; the value from
        // AppUtils.getUserId() is turned into text by concatenation and sent fourth, after userId,
        // type and page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommentMessage(userId, type, page,
                AppUtils.getUserId() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
