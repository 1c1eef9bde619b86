/*
 * Defines the contract for the gift list. The model loads a user's gifts for a game and takes a
 * boolean flag. The view shows them with that flag, an empty state and a refresh-done signal.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;

import java.util.List;

public interface MyGiftContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showGifts(List<MyGiftResult.DataBeanX.DataBean> data, boolean isLoaded);

        void onRefreshDone();
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 礼包列表
        io.reactivex.Observable<MyGiftResult> loadMyGifts(String userId, String gameId, boolean isLoaded);
    }
}
