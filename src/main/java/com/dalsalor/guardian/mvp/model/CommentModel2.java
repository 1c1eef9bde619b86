/*
 * Builds the network requests for upvoting comments, loading reply threads and posting comments.
 * Each method gets the CommonService Retrofit interface from the inherited repository manager and
 * returns its Observable unchanged. No per-request state is kept; gson and application are only
 * held from construction until onDestroy clears them. A Retrofit Observable does nothing until
 * subscribed, so no request goes out when these methods return.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CommentModel2 extends BaseModel implements CommentContract.Model {
    private Gson gson;
    private Application application;

    /**
     * Sends both ids, then the client parameter turned into a String by concatenating with "",
     * then a fixed "1" as the last argument.
     */
    @Override
    public Observable<BaseResult> setUpvote2(String appuserid, String commentid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(appuserid,commentid,AppUtils.getClientParam()+"","1");
    }

    /**
     * The five caller values pass through in declared order with "1" appended. page is already a
     * String, so the caller formats paging values.
     */
    @Override
    public Observable<ReplyCommentResult> fetchReplyComment(String id, String parentid, String appuserid,String userid,String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReplyComment(id, parentid,appuserid,userid,page,"1");
    }

    /**
     * All twelve caller values reach the service in declared order. The only thing added is the
     * client parameter string at the end.
     */
    @Override
    public Observable<BaseResult> commitComment2(String appuserid, String gameid, String userid, String gamename, String score, String content, String type, String parentid, String rebate, String gameaccount, String status, String platformid) {
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(appuserid,gameid,userid,gamename,score,content,type,parentid,rebate,gameaccount,status,platformid,AppUtils.getClientParam()+"");

    }


    public CommentModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Runs the base cleanup first, then drops both references so a destroyed model no longer holds
     * the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
