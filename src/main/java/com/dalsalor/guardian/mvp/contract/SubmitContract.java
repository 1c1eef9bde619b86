package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public interface SubmitContract {

    interface View2 extends com.jess.arms.d.e {

        void showResult(BaseResult data);
    }

    interface Model extends com.jess.arms.d.c {
        /**
         * code and action are plain strings, so one call serves every action.
         */
        io.reactivex.k<BaseResult> submitRequest(String userId, String token, String code, String action);
    }
}
