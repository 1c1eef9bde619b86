/*
 * Defines the contract for the user-grade screen. The model loads one grade record using a user
 * id, a token and a game id. The view receives its DataBean, an empty state or a message.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;

public interface MyGradeContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showGrade(MyGradeResult.DataBean data);

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 我的等级
        io.reactivex.Observable<MyGradeResult> loadMyGrade(String userId, String token, String gameId);
    }
}
