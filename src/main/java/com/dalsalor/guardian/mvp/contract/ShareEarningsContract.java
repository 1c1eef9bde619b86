/*
 * Defines the contract for share earnings. The model loads the earnings summary across games and a
 * paged list for one game and cdkey id. The view shows the summary, the list with a flag, an empty
 * state, messages and a refresh-done signal.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;

import java.util.List;

public interface ShareEarningsContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showShareEarningsList(List<ShareEarningsListResult.DataBeanX.DataBean> data, boolean isLoaded);

        void showShareEarnings(ShareEarningsResult data);

        void showMessage(String message);

        void onRefreshDone();

        /**
         * By default errors go through showMessage, so they look the same as ordinary messages
         * unless an implementer overrides this.
         */
        default void showError(String message) {
            showMessage(message);
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 获取所有游戏邀请收益记录
        io.reactivex.Observable<ShareEarningsResult> loadShareEarnings(String userId, String token, String gameId);

        // 获取单一游戏邀请收益记录
        io.reactivex.Observable<ShareEarningsListResult> loadShareEarningsList(String userId, String token, String gameId, String cdkeyId, boolean isLoaded);
    }
}
