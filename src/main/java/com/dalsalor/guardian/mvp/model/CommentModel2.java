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

    @Override
    public Observable<BaseResult> setUpvote2(String game_id, String comment_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(game_id,comment_id,AppUtils.getClientParam()+"","1");
    }

    @Override
    public Observable<ReplyCommentResult> fetchReplyComment(String page, String post_id, String comment_id,String game_id,String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReplyComment(page, post_id,comment_id,game_id,user_id,"1");
    }

    @Override
    public Observable<BaseResult> commitComment2(String game_id, String user_id, String fast_content, String contact, String uid, String score, String ip, String attr, String version, String modal, String system, String role_name) {
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(game_id,user_id,fast_content,contact,uid,score,ip,attr,version,modal,system,role_name,AppUtils.getClientParam()+"");

    }


    public CommentModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
