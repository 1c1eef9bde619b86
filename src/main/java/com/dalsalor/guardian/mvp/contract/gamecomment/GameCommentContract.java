package com.dalsalor.guardian.mvp.contract.gamecomment;

import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;

import io.reactivex.Observable;

/**
 * Model of GameCommentPresenter, which serves two screens: the game-comment list (comments and
 * likes, the requests of GameCommentContract.Model that GameCommentModel sends) and the comment
 * summary tab (the score, GameCommentModel3). GameCommentModel3 extends GameCommentModel, so it
 * answers both.
 */
public interface GameCommentContract extends com.dalsalor.guardian.mvp.contract.GameCommentContract.Model {
    // 评论概况
    default Observable<GameCommentResult> getGameComments(String gameId, String userId) {
        return getCommentInfo2(gameId, userId);
    }

    Observable<GameCommentResult> getCommentInfo2(String gameId, String userId);
}
