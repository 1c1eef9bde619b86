package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.PostCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Shares setUpvote and getAllGameComment with GameCommentModel but maps its own parameters onto
 * them.
 */
public class PostCommentModel extends a_2 implements PostCommentContract.Model {
    private d gson;
    private Application application;

    public PostCommentModel(f repositoryManager,d gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<BaseResult> upvote(String commentid, String qa) {
        return a.a(CommonService.class).setUpvote(commentid,qa,AppUtils.getUserId()+"","1");
    }

    @Override
    public k<AllGameCommentResult> fetchGameComments(String activityid, String state, String offset, String limit, String naid) {
        // activityid, state and offset fill the first three slots and limit the fourth. naid goes
        // seventh, the slot where GameCommentModel sends limit.
        return a.a(CommonService.class).getAllGameComment(activityid,state,offset,limit,AppUtils.getUserId()+"","1",naid);
    }


    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
