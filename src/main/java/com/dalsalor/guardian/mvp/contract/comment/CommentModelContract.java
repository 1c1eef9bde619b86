/*
 * Adapts the shared comment model to a model that offers upvoteComment and loadComments. The two
 * default methods forward each shared call to those requests, so an implementation supplies only
 * the two abstract ones.
 */
package com.dalsalor.guardian.mvp.contract.comment;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import io.reactivex.Observable;

public interface CommentModelContract extends com.dalsalor.guardian.mvp.contract.allcomment.CommentModel {
    Observable<BaseResult> upvoteComment(String commentId, String isupvote);

    Observable<AllGameCommentResult> loadComments(String gameId, String operate, String pageNo, String label, String pageSize);

    @Override
    default Observable<AllGameCommentResult> getComments(String gameId, String userId, String page, String type, String forumId) {
        return loadComments(gameId, userId, page, type, forumId);
    }

    /**
     * Forwards both arguments in the order received.
     */
    @Override
    default Observable<BaseResult> likeComment(String userId, String commentId) {
        return upvoteComment(userId, commentId);
    }
}
