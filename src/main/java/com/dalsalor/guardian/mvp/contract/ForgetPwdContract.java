/*
 * Declares one view whose only added callback is startCountDown.
 */
package com.dalsalor.guardian.mvp.contract;

public interface ForgetPwdContract {

    interface ForgetPwdView extends com.jess.arms.mvp.IView {
        // 验证码已发送, 开始倒计时
        void startCountDown();
    }
}
