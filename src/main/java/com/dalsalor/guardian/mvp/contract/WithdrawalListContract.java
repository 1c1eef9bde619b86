/*
 * Declares the withdrawal record list. The model loads one page with a refresh flag. The view's
 * defaults forward records, load errors, network errors and empty results to the screen's own
 * callbacks.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;

import java.util.List;

public interface WithdrawalListContract {

    interface WithdrawalListView extends com.jess.arms.mvp.IView {
        void showHint(String message);

        void showRecords(List<WithdrawalItem> items, boolean isRefresh, String count, String total, String success);

        void onNetworkError();

        void finishRefreshAndLoad();

        default void showWithdrawals(List<WithdrawalItem> items, boolean isRefresh, String count, String total, String success) {
            // count, total and success travel as Strings next to the items and are not parsed
            // here.
            showRecords(items, isRefresh, count, total, success);
        }

        default void showLoadError(String message) {
            showHint(message);
        }

        default void showNetworkError() {
            // A network error reaches onNetworkError with no message.
            onNetworkError();
        }

        default void showEmpty() {
            // An empty result calls only finishRefreshAndLoad, so no other empty state comes from
            // this method.
            finishRefreshAndLoad();
        }
    }

    interface WithdrawalListModel extends com.jess.arms.mvp.IModel {
        // 提现记录
        io.reactivex.Observable<WithdrawalsListResult> getWithdrawals(String appuserid, String page, boolean refresh);
    }
}
