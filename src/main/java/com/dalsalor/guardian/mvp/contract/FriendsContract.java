/*
 * Defines two views and one model for the friends area. View2 shows friend lists, an empty state
 * and messages, and it is told when a friend changes. FriendsView separately receives friend
 * lists, game categories and a load-complete signal. The model loads paged friends and likes,
 * follows or unfollows other users.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;

import java.util.List;

public interface FriendsContract {

    interface View2 extends com.jess.arms.mvp.IView {
        void showEmpty();

        void showMessage(String message);

        void showFriends(List<FriendsResult.DataBeanX.DataBean> data, boolean isLoaded);

        void onFriendChanged();

        /**
         * Both defaults have empty bodies, so an implementer that doesn't override them discards
         * error and toast text without any effect.
         */
        default void showError(String message) {
        }

        default void showToast(String message) {
        }
    }

    /** The forum tab itself: the game types it offers once. */
    interface FriendsView extends com.jess.arms.mvp.IView {
        /**
         * Its flag is named isRefresh, where View2's list method names its flag isLoaded.
         */
        void showFriendsList(List<FriendsResult.DataBeanX.DataBean> list, boolean isRefresh);

        void showGameTypes(List<GameTypeResult.Category> data);

        void onLoadComplete();
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 好友列表
        io.reactivex.Observable<FriendsResult> loadFriends(String userId, String token, String gameId, boolean isLoaded, String type, String pageNum, String pageSize);

        // 点赞
        io.reactivex.Observable<BaseResult> likePost(String userId, String token, String toUserId);

        // 关注
        io.reactivex.Observable<BaseResult> followUser(String userId, String friendId);

        // 取消关注
        io.reactivex.Observable<BaseResult> unfollowUser(String userId, String friendId);
    }
}
