/*
 * Declares the strategy list view and its one-request model. The view's defaults rename presenter
 * callbacks to showStrategies, onFirstVisible and reloadParent.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;

import java.util.List;

public interface GameStrategyContract {

    interface GameStrategyView extends com.jess.arms.mvp.IView {
        void showStrategies(List<GameStrategyResult.DataBeanX.DataBean> strategies, boolean refresh, int lastPage);

        // 没有更多攻略
        void onFirstVisible();

        void reloadParent();

        default void showStrategy(List<GameStrategyResult.DataBeanX.DataBean> strategies, boolean refresh, int lastPage) {
            // refresh and lastPage are handed on exactly as received.
            showStrategies(strategies, refresh, lastPage);
        }

        default void showEmpty() {
            // An empty result is reported through onFirstVisible.
            onFirstVisible();
        }

        default void clearData() {
            // Clearing the data is done only by calling reloadParent.
            reloadParent();
        }
    }

    interface StrategyContract extends com.jess.arms.mvp.IModel {
        // 攻略列表
        io.reactivex.Observable<GameStrategyResult> getStrategy(String cid, String gameid, String page);
    }
}
