package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class GameCommentModel2 extends a_2 implements AllGameCommentContract.BaseModel {

    private Gson gson;
    private Application application;

    public GameCommentModel2(f repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<BaseResult> upvoteComment(String userId, String commentId) {
        // The caller's userId and the current user's id from AppUtils are both sent, and the two
        // may differ.
        return a.a(CommonService.class).setUpvote(userId, commentId, AppUtils.getUserId() + "", "1");
    }

    @Override
    public Observable<AllGameCommentResult> fetchAllGameComments(String gameId, String page, String sortId, String pageSize, String source) {
        return a.a(CommonService.class)
                .getAllGameComment(gameId, page, sortId, pageSize, AppUtils.getUserId() + "", "1", source);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
