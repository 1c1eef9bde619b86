/*
 * Supplies the game comment screen's data calls. Each method gets the CommonService Retrofit
 * interface from the repository manager and returns that interface's Observable. It adds the
 * current user id from AppUtils and a fixed "1" to the caller's values. The gson and application
 * references are kept until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameCommentModel extends BaseModel implements GameCommentContract.Model {
    private Gson gson;
    private Application application;
  
    public GameCommentModel(IRepositoryManager repositoryManager,Gson gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> upvote(String commentid, String qa) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(commentid,qa,AppUtils.getUserId()+"","1");
    }

    @Override
    public Observable<AllGameCommentResult> fetchGameComments(String gameid, String type, String page, String limit) {
        // Passes "0" in the fourth slot of getAllGameComment and limit in the last slot;
        // PostCommentModel calls the same endpoint with its own values in those slots.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gameid,type,page,"0",AppUtils.getUserId()+"","1",limit);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
