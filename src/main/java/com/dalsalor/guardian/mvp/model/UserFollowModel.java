/*
 * Supplies follow, unfollow, thumbs-up and forum list calls, implementing FriendsModel. Each
 * method obtains CommonService from the repository manager and returns its Observable. The three
 * user actions add the current user id from AppUtils, and every call adds a fixed "1", whose
 * position varies from endpoint to endpoint.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class UserFollowModel extends BaseModel implements com.dalsalor.guardian.mvp.contract.friends.FriendsModel {
    private Gson gson;
    private Application application;

    public UserFollowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> followUser(String specialid, String specialtype) {
        // userFollow and cancelUserFollow take their arguments in the same order: "1", then the
        // user id, then the target id and type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getUserId() + "", specialid, specialtype);
    }

    @Override
    public Observable<BaseResult> thumbUp(String specialid, String specialtype, String action) {
        // Here the user id comes first and "1" sits third, between specialid and specialtype,
        // followed by action.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppUtils.getUserId() + "", specialid, "1", specialtype, action);
    }

    @Override
    public Observable<FriendsResult> fetchForumList(String type, String keywords, String
            from_page, boolean ellipsize, String subjectid, String page, String size) {
        // The fixed "1" takes the fourth slot, after from_page and before subjectid.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(type, keywords, from_page, "1", subjectid, page, size);
    }

    @Override
    public Observable<BaseResult> cancelFollow(String specialid, String specialtype) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils.getUserId() + "", specialid, specialtype);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
