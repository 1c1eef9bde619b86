/*
 * Defines the contract for the message center. The model loads a paged message list with a user id
 * and a token, and it can mark one message as read by id. The view shows the list with a flag, an
 * empty state and messages. View adds a toast method.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;

import java.util.List;

public interface MessageCenterContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showMessage(String message);

        void showMessages(List<MessageCenterResult.MessageResult.Message> data, boolean isLoaded);
    }

    interface View extends View2 {
        void showToast(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 消息列表
        io.reactivex.Observable<MessageCenterResult> loadMessageCenter(String userId, String token, String pageNum);

        // 标记已读
        io.reactivex.Observable<BaseResult> markMessageRead(String userId, String id);
    }
}
