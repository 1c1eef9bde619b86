/*
 * Defines the contract for the hot-strategy list. The model loads posts for a user and a game and
 * takes a boolean flag. The view shows the list with that flag, an empty state, messages and a
 * refresh-done signal. View adds a toast method to View2.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;

import java.util.List;

public interface HotCommentContract {

    interface View2 extends com.jess.arms.mvp.IView {
        void showEmpty();

        void showMessage(String message);

        void showHotComments(List<HotCommentResult.DataBeanX.DataBean> data, boolean isLoaded);

        void onRefreshDone();
    }

    interface View extends View2 {
        /**
         * This is separate from showMessage, so an implementer must supply both.
         */
        void showToast(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 热门攻略
        io.reactivex.Observable<HotCommentResult> loadHotComments(String userId, String gameId, boolean isLoaded);
    }
}
