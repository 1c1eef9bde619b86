package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.comment.CommentModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public class CommentModel extends com.jess.arms.d.a_2 implements CommentModelContract {
    private com.google.gson.d mGson;
    private Application mApplication;

    public CommentModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * isupvote is forwarded unchanged, and this method appends the current user id and "1".
     */
    @Override
    public io.reactivex.k<BaseResult> upvoteComment(String commentId, String isupvote) {
        return a.a(CommonService.class).setUpvote(commentId, isupvote, "" + AppUtils.getUserId(), "1");
    }

    /**
     * The argument order differs from this method's own: the user id and "1" sit between label and
     * pageSize.
     */
    @Override
    public io.reactivex.k<AllGameCommentResult> loadComments(String gameId, String operate, String pageNo, String label, String pageSize) {
        return a.a(CommonService.class).getAllGameComment(gameId, operate, pageNo
                , label, "" + AppUtils.getUserId(), "1", pageSize);
    }

    /**
     * Calls super.e_() first, then clears the Gson and Application references.
     */
    @Override
    public void e_() {
        super.e_();
        this.mGson = null;
        this.mApplication = null;
    }
}
