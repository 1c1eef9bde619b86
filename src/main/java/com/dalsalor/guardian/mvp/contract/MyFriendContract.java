/*
 * Defines the contract for a user's forum posts. The model loads posts by user, game and type, and
 * it can like or delete a post by its topic id. Each call returns an Observable. The view shows
 * the posts with a flag and a refresh-done signal. View is an empty alias of View2.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;

import java.util.List;

public interface MyFriendContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showForums(List<MyFriendContentResult.Result.Forum> data, boolean isLoaded);

        void onRefreshDone();
    }

    interface View extends View2 {}

    interface Model extends com.jess.arms.mvp.IModel {
        // 我的圈子
        io.reactivex.Observable<MyFriendContentResult> loadMyFriendContent(String userId, String gameId, String type);

        // 点赞
        io.reactivex.Observable<BaseResult> likeForum(String userId, String topicid);

        // 删除帖子
        io.reactivex.Observable<BaseResult> deleteForum(String userId, String topicid);
    }
}
