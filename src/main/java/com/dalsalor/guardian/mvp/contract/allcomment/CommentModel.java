package com.dalsalor.guardian.mvp.contract.allcomment;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import io.reactivex.Observable;

/**
 * Model of a game's comments as AllCommentPresenter calls it.
 */
public interface CommentModel extends com.jess.arms.mvp.IModel {
    // 评论列表
    Observable<AllGameCommentResult> getComments(String gameId, String userId, String page, String type, String forumId);

    // 点赞
    Observable<BaseResult> likeComment(String userId, String commentId);
}
