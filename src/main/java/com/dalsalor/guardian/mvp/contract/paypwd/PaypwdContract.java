package com.dalsalor.guardian.mvp.contract.paypwd;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

/**
 * Model of the change-pay-password screen.
 */
public interface PaypwdContract extends com.jess.arms.mvp.IModel {
    // 验证码
    io.reactivex.Observable<BaseResult> requestVerifyCode(String phone);

    // 修改支付密码
    io.reactivex.Observable<BaseResult> editPaypwd(String uid, String newPaypwd, String phone, String code);
}
