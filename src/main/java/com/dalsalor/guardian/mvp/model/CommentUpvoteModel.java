/*
 * Comment data for a game: one call sends an upvote and another fetches a page of comments. Both
 * get the CommonService Retrofit interface from the repository manager and return its Observable
 * as it is.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.comment.CommentModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CommentUpvoteModel extends BaseModel implements CommentModel {

    private Gson gson;
    private Application application;

    public CommentUpvoteModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<BaseResult> setUpvote3(String id, String uid) {

        // After the caller's id and uid, the request carries the client id as text and then the
        // fixed string "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(id, uid, "" + AppUtils.getClientId(), "1");
    }

    /**
     * 获取评论列表
     */
    @Override
    public Observable<AllGameCommentResult> getAllGameComment2(String id, String sort, String page, String pagesize, String fuid) {
        // page and pagesize are passed as strings without any check. The client id and "1" come
        // before fuid, which goes last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(id, sort, page, pagesize, "" + AppUtils.getClientId(), "1", fuid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
