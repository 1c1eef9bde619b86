/*
 * Defines the contract for the invited-user list. The model loads the earnings summary and a paged
 * list of invited users. The view shows both, with an empty state, messages and a refresh-done
 * signal.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;

import java.util.List;

public interface ShareUserContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showShareEarnings(ShareEarningsResult data);

        void showMessage(String message);

        void showShareUsers(List<ShareUserListResult.DataBeanX.DataBean> data, boolean isLoaded);

        void onRefreshDone();
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 获取所有游戏邀请收益记录
        io.reactivex.Observable<ShareEarningsResult> loadShareEarnings(String userId, String token, String gameId);

        // 获取好友邀请明细列表
        io.reactivex.Observable<ShareUserListResult> loadShareUsers(String userId, String token, String cdkeyId, String gameId, boolean isLoaded);
    }
}
