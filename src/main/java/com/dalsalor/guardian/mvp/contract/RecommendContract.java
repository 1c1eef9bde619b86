/*
 * Declares the recommended games view and home model. getRecommend is a default over
 * fetchHomeData, the one request an implementation must supply.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RecommentResult;

import java.util.List;

public interface RecommendContract {

    interface GameView extends com.jess.arms.mvp.IView {
        void showRecommend(List<RecommentResult.Data.Game> games, boolean refresh, int pageTotal);

        void onLoadError();

        void showNoData();
    }

    interface HomeContract extends com.jess.arms.mvp.IModel {
        io.reactivex.Observable<RecommentResult> fetchHomeData(String bannerpage, String pagesize, String subjectid, boolean cache);

        // 游戏列表
        default io.reactivex.Observable<RecommentResult> getRecommend(String cid, String page, String type, boolean refresh) {
            // cid, page, type and refresh become bannerpage, pagesize, subjectid and cache, by
            // position.
            return fetchHomeData(cid, page, type, refresh);
        }
    }
}
