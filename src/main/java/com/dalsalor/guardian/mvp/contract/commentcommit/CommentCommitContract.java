/*
 * Lets an implementation that sends only commitComment3 serve as the shared comment-commit model,
 * because publishComment is a default that forwards to it.
 */
package com.dalsalor.guardian.mvp.contract.commentcommit;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import java.util.List;

import io.reactivex.Observable;

public interface CommentCommitContract extends CommentContract.CommentCommitContract {
    Observable<BaseResult> commitComment3(String gameid, String rating, String game_id, String kid, String version, String server, String character, String content, String communication, String strategy, String account, String type, List<String> photos);

    /**
     * All thirteen arguments, including the photo path list, go to commitComment3 in the order
     * received, with no checks or conversion, and the result Observable is returned as is.
     */
    @Override
    default Observable<BaseResult> publishComment(String userId, String platformId, String appId, String gameName, String gameId, String content, String rating, String picNum, String picPath1, String picPath2, String picPath3, String extra, List<String> paths) {
        return commitComment3(userId, platformId, appId, gameName, gameId, content, rating, picNum, picPath1, picPath2, picPath3, extra, paths);
    }
}
