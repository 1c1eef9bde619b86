/*
 * Defines the contract for the fan list. The model loads a user's fans for a game, and it can
 * follow or unfollow one fan. Each of these calls returns an RxJava Observable. The view receives
 * the fan list with a flag and is told when a refresh has finished. View only re-declares View2,
 * so either name can be implemented.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;

import java.util.List;

public interface FansContract {

    interface View2 extends com.jess.arms.mvp.IView {

        /**
         * The boolean comes with each list delivery, and its meaning is left to the presenter and
         * the view.
         */
        void showFans(List<FansListResult.DataBeanX.DataBean> data, boolean isLoaded);

        void onRefreshDone();
    }

    interface View extends View2 {}

    interface Model extends com.jess.arms.mvp.IModel {
        // 粉丝列表
        io.reactivex.Observable<FansListResult> loadFans(String userId, String gameId);

        // 关注旧的粉丝
        io.reactivex.Observable<BaseResult> followFan(String userId, String followid);

        // 取消关注旧粉丝
        io.reactivex.Observable<BaseResult> unfollowFan(String userId, String followid);
    }
}
