/*
 * Defines the contract for the account list. The model loads a user's accounts for a game. The
 * view shows them with a flag, an empty state and a message.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;

import java.util.List;

public interface MyAccountContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showAccounts(List<MyAccountResult.Result.Account> data, boolean isLoaded);

        /**
         * The parameter name suggests one use, but the method takes any message string.
         */
        void showMessage(String unbindSuccess);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 我的帐号列表
        io.reactivex.Observable<MyAccountResult> loadMyAccounts(String userId, String gameId);
    }
}
