/*
 * Wraps two CommonService endpoints for comments: upvoting one comment and paging through a game's
 * comments. Each call gets the Retrofit service from the repository manager and returns its
 * Observable without subscribing, so the caller picks schedulers and the request runs only when
 * subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.comment.CommentModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public class CommentModel extends com.jess.arms.mvp.BaseModel implements CommentModelContract {
    private com.google.gson.Gson mGson;
    private Application mApplication;

    public CommentModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public io.reactivex.Observable<BaseResult> upvoteComment(String commentId, String isupvote) {
        // The current user id is turned into a string by concatenation (a user id of 42 becomes
        // "42") and sent after isupvote, followed by the constant "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(commentId, isupvote, "" + AppUtils.getUserId(), "1");
    }

    @Override
    public io.reactivex.Observable<AllGameCommentResult> loadComments(String gameId, String operate, String pageNo, String label, String pageSize) {
        // Arguments go out in the service's order: gameId, operate, pageNo, label, user id, "1",
        // then pageSize last, which is not this method's parameter order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gameId, operate, pageNo
                , label, "" + AppUtils.getUserId(), "1", pageSize);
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
