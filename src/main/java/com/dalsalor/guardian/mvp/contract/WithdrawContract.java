/*
 * Declares the withdraw view and a model with two requests, both returning BaseResult Observables.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public interface WithdrawContract {

    interface WithdrawView extends com.jess.arms.mvp.IView {
        /**
         * The balance is shown as the String the caller passes.
         */
        void showBalance(String balance);

        void showError(String message);

        void onWithdrawSuccess();
    }

    /**
     * Every withdraw field is a String taken as given, so checking amounts and formats is left to
     * the caller.
     */
    interface WithdrawModel extends com.jess.arms.mvp.IModel {
        // 余额
        io.reactivex.Observable<BaseResult> loadBalance(String appuserid);

        // 提现
        io.reactivex.Observable<BaseResult> withdraw(String cid, String phone, String appuserid, String money, String alipayname, String nickname, String paypwd);
    }
}
