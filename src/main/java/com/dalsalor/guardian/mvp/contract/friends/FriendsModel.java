package com.dalsalor.guardian.mvp.contract.friends;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;

import io.reactivex.Observable;

/**
 * Model of the forum search as FriendsPresenter2 calls it; UserFollowModel implements it.
 */
public interface FriendsModel extends com.jess.arms.mvp.IModel {
    // 关注: appuserid, frienduid
    Observable<BaseResult> followUser(String appuserid, String frienduid);

    // 点赞: appuserid, objid, type
    Observable<BaseResult> thumbUp(String appuserid, String objid, String type);

    // 圈子列表: cid, appuserid, page, isRefresh, keyword, article_type, gamearr
    Observable<FriendsResult> fetchForumList(String cid, String appuserid, String page, boolean isRefresh, String keyword, String articleType, String gamearr);

    // 取消关注: appuserid, frienduid
    Observable<BaseResult> cancelFollow(String appuserid, String frienduid);

    default Observable<FriendsResult> getFriendsList(String cid, String appuserid, String page, boolean isRefresh, String keyword, String articleType, String gamearr) {
        return fetchForumList(cid, appuserid, page, isRefresh, keyword, articleType, gamearr);
    }

    default Observable<BaseResult> addFriend(String appuserid, String objid, String type) {
        return thumbUp(appuserid, objid, type);
    }

    default Observable<BaseResult> unfollowUser(String appuserid, String frienduid) {
        return cancelFollow(appuserid, frienduid);
    }
}
