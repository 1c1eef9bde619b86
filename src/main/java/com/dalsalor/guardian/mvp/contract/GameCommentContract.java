/*
 * Lets a game comment screen use the shared comment contracts. The view's defaults send shared
 * callbacks to this screen's own methods. The model's defaults pass the names presenters call on
 * to the two requests an implementation must supply.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import java.util.List;

import io.reactivex.Observable;

public interface GameCommentContract {

    interface GameCommentView extends com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView {
        void showSuccessToast(String message);

        @Override
        void showComments(List<AllGameCommentResult.Result.Comment> comments, boolean isRefresh);

        void showNetworkError();

        @Override
        void hideLoading();

        /**
         * Error text goes out through showSuccessToast, the same method that shows success
         * messages, so this screen has no separate error path.
         */
        @Override
        default void showError(String message) {
            showSuccessToast(message);
        }

        // 没有更多评论
        @Override
        default void showNoMoreData() {
            hideLoading();
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<BaseResult> upvote(String commentid, String qa);

        Observable<AllGameCommentResult> fetchGameComments(String gameid, String type, String page, String limit);

        // 评论列表
        default Observable<AllGameCommentResult> getComments(String gameId, String userId, String page, String forumId) {
            // Arguments are passed by position, not by name: gameId, userId, page and forumId fill
            // gameid, type, page and limit.
            return fetchGameComments(gameId, userId, page, forumId);
        }

        // 点赞
        default Observable<BaseResult> likeComment(String userId, String commentId) {
            // This also maps by position: userId fills commentid and commentId fills qa.
            return upvote(userId, commentId);
        }
    }
}
