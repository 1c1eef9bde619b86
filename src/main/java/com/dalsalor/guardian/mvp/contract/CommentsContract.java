/*
 * Gives the shared comment view a default onLikeSuccess that shows the message through
 * showMessage.
 */
package com.dalsalor.guardian.mvp.contract;

public interface CommentsContract {

    interface CommentView extends com.dalsalor.guardian.mvp.contract.allcomment.CommentView {
        @Override
        default void onLikeSuccess(String message) {
            showMessage(message);
        }
    }
}
