package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;

public interface WechatBindContract {

    interface View2 extends com.jess.arms.d.e {

        void showWechatParams(WechatResult.Params data);

        void showMessage(String message);

        void showBindSuccess(String bindSuccess);

        void showUnbindSuccess(String unbindSuccess);
    }

    interface Model extends com.jess.arms.d.c {
        // 解绑微信
        io.reactivex.k<BaseResult> unbindWechat(String userId);

        // 绑定微信
        io.reactivex.k<BaseResult> bindWechat(String code, String headUrl, String nickName);

        // 微信号
        io.reactivex.k<WechatResult> loadWechatParams(String userId, String token, String gameId);

        // 检查
        io.reactivex.k<BaseResult> checkWechatBind(String reason, String userId, String token);
    }
}
