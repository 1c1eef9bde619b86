/*
 * Wraps seven forum endpoints of CommonService: follow and unfollow, thumbs, reply list, topic
 * detail, closing a quiz and accepting an answer. Each method returns the service's Observable
 * without subscribing, and every one adds the constant "1" and the current user id from AppUtils
 * to what the caller passes.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.forum.ForumInteractionModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;

public class ForumInteractionModel extends com.jess.arms.mvp.BaseModel implements ForumInteractionModelContract {
    private com.google.gson.Gson mGson;
    private Application mApplication;

    public ForumInteractionModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public io.reactivex.Observable<BaseResult> followUser(String followUserId, String isFollow) {
        // followUser and unfollowUser send the same four arguments in the same order; only the
        // endpoint differs (userFollow versus cancelUserFollow).
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", "" + AppUtils.getUserId(), followUserId, isFollow);
    }

    @Override
    public io.reactivex.Observable<BaseResult> likeUser(String topicId, String isThumb, String type) {
        // Unlike the other methods here, the user id comes first and "1" third: user id, topicId,
        // "1", isThumb, type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs("" + AppUtils.getUserId(), topicId, "1", isThumb, type);
    }

    @Override
    public io.reactivex.Observable<FriendsReplyListResult> loadReplyList(String topicId, String page, String pageSize, String sort) {
        // Besides the caller's page and pageSize, two fixed values go out: "2" right after page
        // and "10" right after pageSize, ahead of sort.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReplyList("1", "" + AppUtils.getUserId(), topicId, page, "2", pageSize, "10", sort);
    }

    @Override
    public io.reactivex.Observable<BaseResult> unfollowUser(String followUserId, String isFollow) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", "" + AppUtils.getUserId(), followUserId, isFollow);
    }

    @Override
    public io.reactivex.Observable<ForumDetailResult> loadForumDetail(String topicId, String sort, String page, String operate) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumDetail("1", "" + AppUtils.getUserId(), topicId, sort, page, operate);
    }

    @Override
    public io.reactivex.Observable<BaseResult> closeQuiz2(String isThumb, String type) {
        // No topic id is sent; the request carries only "1", the user id, isThumb and type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).closeQuiz("1", "" + AppUtils.getUserId(), isThumb, type);
    }

    @Override
    public io.reactivex.Observable<BaseResult> markAnswerAccepted(String topicId, String userId, String replyId, String isAccept) {
        // Two user ids travel in this request: the current one from AppUtils and the caller's
        // userId, which follows topicId.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isAccept("1", "" + AppUtils.getUserId(), topicId, userId, replyId, isAccept);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
