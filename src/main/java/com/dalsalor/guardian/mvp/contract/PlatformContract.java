/*
 * Defines the contract for a platform's game pages. The model loads platform zones, discounts,
 * paged more-games, customer service, game accounts and download info. The view has a show method
 * for each of these, plus empty, message and refresh-done hooks. The defaults map other call names
 * onto these methods. On the view side, no-more-data becomes the empty state, a failed load only
 * ends the refresh, and showDiscount feeds showDiscounts. On the model side, each get* default
 * calls a load* method with its arguments in the same order, so both names reach the same request.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

public interface PlatformContract {

    interface View2 extends com.jess.arms.mvp.IView {
        void showEmpty();

        void showGameAccount(GameAccountResult data);

        /**
         * Receives the whole DataBeanX of MoreGameResult, not a list.
         */
        void showMoreGames(MoreGameResult.DataBeanX data, boolean isLoaded);

        void showUserService(UserServiceResult.DataBean data);

        void showMessage(String message);

        void showPlatforms(List<Platform> platforms);

        void onRefreshDone();

        void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloads);

        void showDiscounts(List<DiscountResult.Discount> discounts);

        // GamePresenter2 calls these by its own names.
        default void showNoMoreData() {
            showEmpty();
        }

        /**
         * A failed load only ends the refresh, so the user sees no error text unless an
         * implementer overrides this method.
         */
        default void showLoadFailed() {
            onRefreshDone();
        }

        /**
         * This singular name only forwards to the plural method, so an implementer needs to write
         * only showDiscounts.
         */
        default void showDiscount(List<DiscountResult.Discount> discounts) {
            showDiscounts(discounts);
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 平台分区
        io.reactivex.Observable<PlatformResult> loadPlatforms(String platform);

        // 代金券
        io.reactivex.Observable<DiscountResult> loadDiscounts(String userId, String token, String gameId);

        // 更多游戏
        io.reactivex.Observable<MoreGameResult> loadMoreGames(String platform, String gameId, String cdkeyId, boolean isLoaded);

        // 获取详情界面"在线客服"
        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        // 取号
        io.reactivex.Observable<GameAccountResult> loadGameAccount(String userId, String token, String gameId);

        // 下载信息
        io.reactivex.Observable<DownloadInfoResult> loadDownloadInfo(String userId, String token, String gameId, boolean simulated);

        // GamePresenter2 calls these by its own names.
        default io.reactivex.Observable<DownloadInfoResult> getDownloadInfo(String cid, String gameId, String platformId, boolean simulated) {
            return loadDownloadInfo(cid, gameId, platformId, simulated);
        }

        /**
         * The loadMore flag arrives in loadMoreGames as isLoaded.
         */
        default io.reactivex.Observable<MoreGameResult> getMoreGames(String cid, String key, String page, boolean loadMore) {
            return loadMoreGames(cid, key, page, loadMore);
        }

        default io.reactivex.Observable<UserServiceResult> getUserService(String cid) {
            return loadUserService(cid);
        }

        default io.reactivex.Observable<DiscountResult> getDiscount(String cid, String gameId, String platformId) {
            return loadDiscounts(cid, gameId, platformId);
        }

        /**
         * The single argument becomes the platform string of loadPlatforms.
         */
        default io.reactivex.Observable<PlatformResult> getPlatforms(String cid) {
            return loadPlatforms(cid);
        }

        default io.reactivex.Observable<GameAccountResult> getGameAccounts(String userId, String gaid, String pfgameid) {
            return loadGameAccount(userId, gaid, pfgameid);
        }
    }
}
