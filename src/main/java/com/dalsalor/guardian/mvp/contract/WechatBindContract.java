/*
 * Defines the contract for WeChat binding. The model loads WeChat parameters, binds with a code, a
 * head image URL and a nickname, unbinds by user id, and checks the binding. The view gets the
 * parameters, messages and separate bind and unbind texts. View is an empty alias of View2.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;

public interface WechatBindContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showWechatParams(WechatResult.Params data);

        void showMessage(String message);

        void showBindSuccess(String bindSuccess);

        void showUnbindSuccess(String unbindSuccess);

        // 网页支付
        default void showWebPage(android.content.Intent intent) {
            // Forwards the intent to the launchActivity method inherited from the framework's
            // IView, so overriding launchActivity also changes this behaviour.
            launchActivity(intent);
        }
    }

    interface View extends View2 {
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 解绑微信
        io.reactivex.Observable<BaseResult> unbindWechat(String userId);

        // 绑定微信
        io.reactivex.Observable<BaseResult> bindWechat(String code, String headUrl, String nickName);

        // 微信号
        io.reactivex.Observable<WechatResult> loadWechatParams(String userId, String token, String gameId);

        // 检查
        io.reactivex.Observable<BaseResult> checkWechatBind(String reason, String userId, String token);
    }
}
