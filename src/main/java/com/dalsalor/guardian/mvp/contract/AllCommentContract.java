package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.contract.base.BaseView;

public interface AllCommentContract {

    interface CommentView2 extends BaseView {
        // 没有更多评论
        void a_();

        void b();

        void a(String message);

        @Override
        default void showEmpty() {
            a_();
        }

        @Override
        default void onRefreshDone() {
            b();
        }

        @Override
        default void showError(String message) {
            a(message);
        }
    }
}
