package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public interface SubmitContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showResult(BaseResult data);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        /**
         * code and action are plain strings, so one call serves every action.
         */
        io.reactivex.Observable<BaseResult> submitRequest(String userId, String token, String code, String action);
    }
}
