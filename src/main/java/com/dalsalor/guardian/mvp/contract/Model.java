/*
 * Supplies the two FriendGameContract.Model requests as defaults. loadDefaultGame and
 * addGameFriend each forward every argument to fetchDefaultGame or sendFriendReply, and an
 * implementation must supply those two.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;

import java.util.List;

/**
 * Model of the reply-to-a-post screen (FriendReplyModel).
 */
public interface Model extends FriendGameContract.Model {
    io.reactivex.Observable<FriendDefaultGameResult> fetchDefaultGame(String uid);

    io.reactivex.Observable<BaseResult> sendFriendReply(String uid, String friends_id, String context, String game_id, String type, List<String> files, String device);

    @Override
    default io.reactivex.Observable<FriendDefaultGameResult> loadDefaultGame(String uid) {
        return fetchDefaultGame(uid);
    }

    @Override
    default io.reactivex.Observable<BaseResult> addGameFriend(String uid, String friendsId, String content, String gameId, String type, List<String> files, String device) {
        // friendsId and content fill friends_id and context, and the file list is passed as the
        // same reference, not copied.
        return sendFriendReply(uid, friendsId, content, gameId, type, files, device);
    }
}
