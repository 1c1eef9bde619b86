/*
 * Defines the contract for password reset. The model sends a mobile number and a code and returns
 * a BaseResult. The view has an empty state, a message and a separate hint display.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public interface ResetPasswordContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showMessage(String message);

        void showHint(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 重置密码
        io.reactivex.Observable<BaseResult> resetPassword(String mobile, String code);
    }
}
