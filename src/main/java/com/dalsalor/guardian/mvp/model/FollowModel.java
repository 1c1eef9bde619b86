/*
 * Implements the friends contract's model as thin wrappers around CommonService calls for
 * following, unfollowing, liking and listing forum posts. Follow, unfollow and like add a
 * call-time timestamp and a fixed "1" themselves, each in the position its service method expects.
 * The list request forwards the caller's paging and filter arguments. onDestroy drops the injected
 * Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;

import io.reactivex.Observable;

public class FollowModel extends com.jess.arms.mvp.BaseModel implements FriendsContract.Model {

    private com.google.gson.Gson gson;
    private Application application;

    public FollowModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> followUser(String userId, String targetId) {
        // "1" leads and the timestamp follows here, unlike likePost. Keep each order matched to
        // its service signature.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1",""+ AppUtils.getTimestamp(),userId,targetId);
    }

    @Override
    public Observable<BaseResult> likePost(String appversionnum, String userId, String targetId) {
        // The caller supplies the app version number, while the timestamp is taken at call time;
        // the fixed "1" sits between them and the two user ids.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(""+ AppUtils.getTimestamp(),appversionnum,"1",userId,targetId);
    }

    @Override
    public Observable<FriendsResult> loadFriends(String id, String page, String size, boolean isRefresh, String forumid, String orderby, String collection) {
        // Arguments go out in the order id, page, size, the fixed "1", then forumid, orderby and
        // collection.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getForumList(id, page, size, "1", forumid, orderby, collection);
    }

    @Override
    public Observable<BaseResult> unfollowUser(String userId, String targetId) {
        // Same argument layout as followUser.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1",""+AppUtils.getTimestamp(),userId,targetId);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then both held references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
