package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;

import java.util.List;

public interface MessageContract {

    interface View2 extends com.jess.arms.mvp.IView {
        void showEmpty();

        void showMessage(String message);

        void showMessages(List<MessageResult.MessageData.Message> data, boolean isLoaded);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 消息列表
        io.reactivex.Observable<MessageResult> loadMessages(String userId, String token, String pageNum);
    }
}
