/*
 * Defines the contract for the followed-games list. The model loads a user's followed games for a
 * game id and can cancel one follow. The view receives the game list with a flag and is told when
 * a refresh finishes. View is an empty alias of View2.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;

import java.util.List;

public interface FollowGameContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showFollowGames(List<FollowGameListResult.Result.GameMessage> data, boolean isLoaded);

        void onRefreshDone();
    }

    interface View extends View2 {}

    interface Model extends com.jess.arms.mvp.IModel {
        // 关注游戏列表
        io.reactivex.Observable<FollowGameListResult> loadFollowGames(String userId, String gameId);

        // 取消关注游戏
        io.reactivex.Observable<BaseResult> cancelFollowGame(String userId, String followid, String gameId);
    }
}
