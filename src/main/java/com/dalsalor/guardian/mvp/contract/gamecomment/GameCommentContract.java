package com.dalsalor.guardian.mvp.contract.gamecomment;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;

import io.reactivex.Observable;

/**
 * Model of GameCommentPresenter, which serves two screens: the game-comment list (comments and
 * likes, GameCommentModel) and the comment summary tab (the score, GameCommentModel3). Each model
 * answers its own screen's requests; the other screen's requests are not its own.
 */
public interface GameCommentContract extends com.jess.arms.mvp.IModel {
    // 评论概况
    default Observable<GameCommentResult> getGameComments(String gameId, String userId) {
        return getCommentInfo2(gameId, userId);
    }

    default Observable<GameCommentResult> getCommentInfo2(String gameId, String userId) {
        throw new UnsupportedOperationException("getCommentInfo2");
    }

    // 评论列表
    default Observable<AllGameCommentResult> getComments(String gameId, String userId, String page, String forumId) {
        throw new UnsupportedOperationException("getComments");
    }

    // 点赞
    default Observable<BaseResult> likeComment(String userId, String commentId) {
        throw new UnsupportedOperationException("likeComment");
    }
}
