/*
 * Pairs a view that shows a default game, a result string and a success signal with a model that
 * has two calls. One loads a default game by user id. The other posts a reply with friend id,
 * content, game, type, a file list and a device string. Both model calls return Observables.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;

import java.util.List;

public interface FriendGameContract {

    interface View extends com.jess.arms.mvp.IView {
        void showDefaultGame(FriendDefaultGameResult.DefaultGame defaultGame);

        void showResult(String result);

        void showSuccess();
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 默认游戏
        io.reactivex.Observable<FriendDefaultGameResult> loadDefaultGame(String uid);

        // 回复
        io.reactivex.Observable<BaseResult> addGameFriend(String uid, String friendsId, String content, String gameId, String type, List<String> files, String device);
    }
}
