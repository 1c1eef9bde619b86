/*
 * Sends CommentContract.View2's reply callbacks to the reply screen. The one-argument showReplies
 * shows the parent comment, and the two-argument form shows a page of replies. A published comment
 * reloads the first page, and a failed reply is reported as a network error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;

public interface ReplyCommentContract {

    interface CommentView extends CommentContract.View2 {
        void reloadFirstPage();

        void showParentComment(ReplyCommentResult result);

        void showComments(ReplyCommentResult result, boolean isLoadMore);

        void showNetworkError();

        @Override
        default void showReplies(ReplyCommentResult result) {
            // The two showReplies overloads differ only in argument count, and that count decides
            // whether the result is the parent comment or a reply page.
            showParentComment(result);
        }

        @Override
        default void showReplies(ReplyCommentResult result, boolean refresh) {
            // refresh is passed unchanged as showComments' isLoadMore.
            showComments(result, refresh);
        }

        @Override
        default void onCommentPublished() {
            reloadFirstPage();
        }

        @Override
        default void showReplyFailed() {
            showNetworkError();
        }
    }
}
