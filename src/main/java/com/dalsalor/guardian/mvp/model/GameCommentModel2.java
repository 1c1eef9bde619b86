/*
 * Sends game-comment requests to CommonService: upvoting a comment and fetching a page of all
 * comments for a game. Both calls add the current user id from AppUtils and the literal "1" to the
 * caller's arguments. onDestroy clears the stored Gson and Application after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameCommentModel2 extends BaseModel implements AllGameCommentContract.BaseModel {

    private Gson gson;
    private Application application;

    public GameCommentModel2(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<BaseResult> upvoteComment(String userId, String commentId) {
        // userId and commentId come from the caller; the current user id is sent third as text,
        // and "1" goes last, so two user ids travel in one request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(userId, commentId, AppUtils.getUserId() + "", "1");
    }

    @Override
    public Observable<AllGameCommentResult> fetchAllGameComments(String gameId, String page, String sortId, String pageSize, String source) {
        // Arguments reach the service as gameId, page, sortId, pageSize, then the current user id
        // as text, then "1", with source last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAllGameComment(gameId, page, sortId, pageSize, AppUtils.getUserId() + "", "1", source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
