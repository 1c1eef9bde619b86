/*
 * Fills the allcomment CommentModel's two requests with defaults over getAllGameComment2 and
 * setUpvote3, so an implementation supplies only those two.
 */
package com.dalsalor.guardian.mvp.contract.comment;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import io.reactivex.Observable;

public interface CommentModel extends com.dalsalor.guardian.mvp.contract.allcomment.CommentModel {
    Observable<BaseResult> setUpvote3(String id, String uid);

    Observable<AllGameCommentResult> getAllGameComment2(String id, String sort, String page, String pagesize, String fuid);

    @Override
    default Observable<AllGameCommentResult> getComments(String gameId, String userId, String page, String type, String forumId) {
        // gameId, userId, page, type and forumId fill id, sort, page, pagesize and fuid, in order.
        return getAllGameComment2(gameId, userId, page, type, forumId);
    }

    @Override
    default Observable<BaseResult> likeComment(String userId, String commentId) {
        // userId and commentId become id and uid.
        return setUpvote3(userId, commentId);
    }
}
