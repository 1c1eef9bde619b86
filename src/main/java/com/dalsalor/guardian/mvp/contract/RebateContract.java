/*
 * Defines the contract for the rebate list. The model loads rebates by user, game and cdkey id.
 * The view shows the list with a flag, an empty state and messages. View is an empty alias of
 * View2, and RebateView re-exposes the view interface from the rebate package under this contract.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RebateListResult;

import java.util.List;

public interface RebateContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showRebates(List<RebateListResult.DataBeanX.DataBean> data, boolean isLoaded);

        void showMessage(String message);
    }

    interface View extends View2 {
    }

    // 申请福利
    interface RebateView extends com.dalsalor.guardian.mvp.contract.rebate.RebateView {
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 返利列表
        io.reactivex.Observable<RebateListResult> loadRebates(String userId, String gameId, String cdkeyid);
    }
}
