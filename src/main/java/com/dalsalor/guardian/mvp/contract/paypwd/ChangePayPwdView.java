package com.dalsalor.guardian.mvp.contract.paypwd;

/**
 * View of the change-pay-password screen.
 */
public interface ChangePayPwdView extends com.jess.arms.mvp.IView {
    // 验证码已发送, 开始倒计时
    void startCountDown();

    void onChangeSuccess();
}
