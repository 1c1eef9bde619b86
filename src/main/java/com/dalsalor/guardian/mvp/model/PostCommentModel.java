/*
 * Supplies the comment list and upvote calls for this screen through CommonService, obtained from
 * the repository manager on each call. The current user id from AppUtils and a fixed "1" are added
 * to the caller's values, and the endpoint's Observable is returned as is.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.PostCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PostCommentModel extends BaseModel implements PostCommentContract.Model {
    private Gson gson;
    private Application application;

    public PostCommentModel(IRepositoryManager repositoryManager,Gson gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> upvote(String commentid, String qa) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(commentid,qa,AppUtils.getUserId()+"","1");
    }

    @Override
    public Observable<AllGameCommentResult> fetchGameComments(String activityid, String state, String offset, String limit, String naid) {
        // Uses the same endpoint as GameCommentModel, but the slots differ: offset and limit fill
        // the third and fourth places, and naid goes last, after the user id and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(activityid,state,offset,limit,AppUtils.getUserId()+"","1",naid);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
