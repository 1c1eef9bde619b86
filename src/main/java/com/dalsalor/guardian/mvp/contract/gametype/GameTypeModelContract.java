package com.dalsalor.guardian.mvp.contract.gametype;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;

import io.reactivex.Observable;

/**
 * Model of the forum tab: the game types a user can pick and the forum feed.
 */
public interface GameTypeModelContract extends com.jess.arms.mvp.IModel {
    // 游戏类型
    Observable<GameTypeResult> loadGameTypes(String appuserid);

    // 保存喜欢的类型
    Observable<BaseResult> selectGameType(String cid, String appuserid, String gametype);

    // 圈子列表
    Observable<FriendsResult> loadForumList(String cid, String appuserid, String page, boolean isRefresh, String keyword, String articleType, String gamearr);
}
