package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;

import java.util.List;

public interface FriendsContract {

    interface View2 extends com.jess.arms.mvp.IView {
        void showEmpty();

        void showMessage(String message);

        void showFriends(List<FriendsResult.DataBeanX.DataBean> data, boolean isLoaded);

        /**
         * Takes no arguments, so the view learns only that the list changed, not which friend
         * changed.
         */
        void onFriendChanged();

    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 好友列表
        io.reactivex.Observable<FriendsResult> loadFriends(String userId, String token, String gameId, boolean isLoaded, String type, String pageNum, String pageSize);

        // 添加好友
        io.reactivex.Observable<BaseResult> addFriend(String userId, String token, String toUserId);

        // 删除好友
        io.reactivex.Observable<BaseResult> deleteFriend(String userId, String friendId);

        // 拉黑好友
        io.reactivex.Observable<BaseResult> blockFriend(String userId, String friendId);
    }
}
