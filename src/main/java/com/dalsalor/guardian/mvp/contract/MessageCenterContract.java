package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;

import java.util.List;

public interface MessageCenterContract {

    interface View2 extends com.jess.arms.d.e {

        void showEmpty();

        void showMessage(String message);

        void showMessages(List<MessageCenterResult.MessageResult.Message> data, boolean isLoaded);
    }

    interface Model extends com.jess.arms.d.c {
        // 消息列表
        io.reactivex.k<MessageCenterResult> loadMessageCenter(String userId, String token, String pageNum);

        // 标记已读
        io.reactivex.k<BaseResult> markMessageRead(String userId, String id);
    }
}
