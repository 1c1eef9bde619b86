package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RebateListResult;

import java.util.List;

public interface RebateContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showRebates(List<RebateListResult.DataBeanX.DataBean> data, boolean isLoaded);

        void showMessage(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 返利列表
        io.reactivex.Observable<RebateListResult> loadRebates(String userId, String gameId, String cdkeyid);
    }
}
