package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.friends.FriendsModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The forum search: posts by keyword, likes and follows.
 */
public class FriendsSearchModel extends BaseModel implements FriendsModel {

    public FriendsSearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<FriendsResult> getFriendsList(String cid, String appuserid, String page, boolean isRefresh, String keyword, String articleType, String gamearr) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(cid, appuserid, page, "1", keyword, articleType, gamearr);
    }

    @Override
    public Observable<BaseResult> addFriend(String appuserid, String objid, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppUtils.getUserId() + "", appuserid, "1", objid, type);
    }

    @Override
    public Observable<BaseResult> followUser(String appuserid, String frienduid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getUserId() + "", appuserid, frienduid);
    }

    @Override
    public Observable<BaseResult> unfollowUser(String appuserid, String frienduid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils.getUserId() + "", appuserid, frienduid);
    }
}
