/*
 * Defines the contract for game search. The model searches games by keyword with a user id and a
 * token. It also offers the platform, discount, download, customer-service and game-account
 * loaders, with the same parameter lists as PlatformContract. The view has a show method for each
 * result, plus an empty state, messages and a separate tip.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

public interface SearchGameContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showUserService(UserServiceResult.DataBean data);

        void showGameAccount(GameAccountResult data);

        /**
         * Receives a flat list of GameInfo with no paging flag, unlike most other list views here.
         */
        void showSearchResults(List<SearchGameResult.GameInfo> data);

        void showMessage(String message);

        void showPlatforms(List<Platform> platforms);

        void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloads);

        void showDiscounts(List<DiscountResult.Discount> discounts);

        void showTip(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 平台分区
        io.reactivex.Observable<PlatformResult> loadPlatforms(String platform);

        // 代金券
        io.reactivex.Observable<DiscountResult> loadDiscounts(String userId, String token, String gameId);

        // 下载信息
        io.reactivex.Observable<DownloadInfoResult> loadDownloadInfo(String userId, String token, String gameId, boolean simulated);

        // 获取详情界面"在线客服"
        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        // 取号
        io.reactivex.Observable<GameAccountResult> loadGameAccount(String userId, String token, String gameId);

        // 搜索游戏
        io.reactivex.Observable<SearchGameResult> searchGames(String userId, String token, String keyWord);
    }
}
