/*
 * Defines the contract for the follow list. The model loads the users someone follows for a game
 * and can follow or unfollow a user, each call returning an Observable. The view gets the list
 * with a flag and a refresh-done callback. View is an empty alias of View2.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;

import java.util.List;

public interface FollowContract {

    interface View2 extends com.jess.arms.mvp.IView {
        /**
         * The data is the nested Follow type of FollowListResult, not the whole response.
         */
        void showFollows(List<FollowListResult.Result.Follow> data, boolean isLoaded);

        void onRefreshDone();
    }

    interface View extends View2 {}

    interface Model extends com.jess.arms.mvp.IModel {
        // 关注列表
        io.reactivex.Observable<FollowListResult> loadFollows(String userId, String gameId);

        // 关注用户
        io.reactivex.Observable<BaseResult> followUser(String userId, String followid);

        // 取消关注
        io.reactivex.Observable<BaseResult> unfollowUser(String userId, String followid);
    }
}
