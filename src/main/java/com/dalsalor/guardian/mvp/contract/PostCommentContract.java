/*
 * Implements PostComment's two model requests as defaults, so an implementation writes only upvote
 * and fetchGameComments.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import io.reactivex.Observable;

public interface PostCommentContract {

    interface Model extends PostComment.PostCommentContract {
        Observable<BaseResult> upvote(String commentid, String qa);

        Observable<AllGameCommentResult> fetchGameComments(String activityid, String state, String offset, String limit, String naid);

        @Override
        default Observable<BaseResult> likeComment(String userId, String commentId) {
            // userId and commentId fill commentid and qa.
            return upvote(userId, commentId);
        }

        @Override
        default Observable<AllGameCommentResult> loadCommentList(String gameId, String userId, String page, String type, String forumId) {
            // All five arguments keep their order: gameId, userId, page, type and forumId become
            // activityid, state, offset, limit and naid.
            return fetchGameComments(gameId, userId, page, type, forumId);
        }
    }
}
