package com.dalsalor.guardian.mvp.contract.friends;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;

import io.reactivex.Observable;

/**
 * Model of the forum search as FriendsPresenter2 calls it.
 */
public interface FriendsModel extends com.jess.arms.mvp.IModel {
    // 圈子列表
    Observable<FriendsResult> getFriendsList(String cid, String appuserid, String page, boolean isRefresh, String keyword, String articleType, String gamearr);

    // 点赞
    Observable<BaseResult> addFriend(String appuserid, String objid, String type);

    // 关注
    Observable<BaseResult> followUser(String appuserid, String frienduid);

    // 取消关注
    Observable<BaseResult> unfollowUser(String appuserid, String frienduid);
}
