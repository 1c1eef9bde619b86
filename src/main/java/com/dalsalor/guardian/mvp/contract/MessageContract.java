/*
 * Defines the contract for the message list. The model loads paged messages, and getMessages is
 * only another name for loadMessages. In View, both the no-more-data case and the empty case end
 * in stopLoading unless an implementer overrides them. A View implementer must therefore supply
 * stopLoading even if it never calls it directly.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;

import java.util.List;

public interface MessageContract {

    interface View2 extends com.jess.arms.mvp.IView {
        void showEmpty();

        void showMessage(String message);

        void showMessages(List<MessageResult.MessageData.Message> data, boolean isLoaded);
    }

    interface View extends View2 {
        void stopLoading();

        default void showNoMoreData() {
            stopLoading();
        }

        /**
         * This overrides View2's abstract showEmpty, so View implementers are not forced to write
         * an empty-state method. An empty result then only stops loading.
         */
        @Override
        default void showEmpty() {
            stopLoading();
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 消息列表
        io.reactivex.Observable<MessageResult> loadMessages(String userId, String token, String pageNum);

        /**
         * The arguments pass through unchanged, so both names reach the same request.
         */
        default io.reactivex.Observable<MessageResult> getMessages(String userId, String token, String pageNum) {
            return loadMessages(userId, token, pageNum);
        }
    }
}
