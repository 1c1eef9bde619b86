package com.dalsalor.guardian.mvp.contract.password;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

/**
 * Model of the forgotten-password screen.
 */
public interface PasswordModelContract extends com.jess.arms.mvp.IModel {
    // 验证码
    io.reactivex.Observable<BaseResult> requestVerifyCode(String phoneNumber);

    // 重置密码
    io.reactivex.Observable<BaseResult> resetPassword2(String cid, String phone, String password, String code);
}
