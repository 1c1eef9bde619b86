package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public interface ResetPasswordContract {

    interface View2 extends com.jess.arms.d.e {

        void showEmpty();

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.d.c {
        // 重置密码
        io.reactivex.k<BaseResult> resetPassword(String mobile, String code);
    }
}
