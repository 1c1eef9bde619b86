package com.dalsalor.guardian.mvp.contract;

public interface CommentsContract {

    interface CommentView extends com.dalsalor.guardian.mvp.contract.allcomment.CommentView {
        // 没有更多评论
        void g_();

        void a(String message);

        @Override
        default void showEmpty() {
            g_();
        }

        @Override
        default void showError(String message) {
            a(message);
        }

        @Override
        default void onLikeSuccess(String message) {
            showMessage(message);
        }
    }
}
