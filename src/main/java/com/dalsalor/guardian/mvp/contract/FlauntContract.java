/*
 * Adapts the shared comment view for FlauntView. showEmpty forwards to showLoadFailure, while
 * errors and like successes both go to showMessage. That leaves showLoadFailure as the only new
 * method to implement.
 */
package com.dalsalor.guardian.mvp.contract;

public interface FlauntContract {

    interface FlauntView extends com.dalsalor.guardian.mvp.contract.allcomment.CommentView {
        // 没有更多评论
        void showLoadFailure();

        @Override
        default void showEmpty() {
            showLoadFailure();
        }

        @Override
        default void showError(String message) {
            showMessage(message);
        }

        @Override
        default void onLikeSuccess(String message) {
            showMessage(message);
        }
    }
}
