package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Builds comment upvote and comment-list requests, reading the user id again for each request.
 */
public class GameCommentModel extends a_2 implements GameCommentContract.Model {
    private d gson;
    private Application application;
  
    public GameCommentModel(f repositoryManager,d gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<BaseResult> upvote(String commentid, String qa) {
        return a.a(CommonService.class).setUpvote(commentid,qa,AppUtils.getUserId()+"","1");
    }

    @Override
    public k<AllGameCommentResult> fetchGameComments(String gameid, String type, String page, String limit) {
        // The fourth argument is fixed at "0" and limit goes last, whereas PostCommentModel passes
        // its own limit fourth. The order must match getAllGameComment.
        return a.a(CommonService.class).getAllGameComment(gameid,type,page,"0",AppUtils.getUserId()+"","1",limit);
    }


    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
