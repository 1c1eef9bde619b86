/*
 * Adapts HomeContract.ClassifyView to the classify tab. Seven of the parent's callbacks get
 * defaults, and each forwards its arguments unchanged to a new abstract method. Since the parent
 * names are now satisfied, the tab implements only the seven new methods.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;

import java.util.List;

public interface ClassifyContract {

    /**
     * The classify tab's view: HomePresenter2's callbacks reach it under its own names.
     */
    interface ClassifyView extends HomeContract.ClassifyView {
        void showResult(BaseResult result);

        void showGames(List<PlatformGameResult.PlatformData.GameMessage> games, boolean isRefresh);

        void showToast(String message);

        void onLoadError();

        void showDownloadList(List<DownloadInfoResult.DownloadInfo> downloadInfos);

        void showDiscountList(List<DiscountResult.Discount> discounts);

        // 没有更多数据
        void showEndOfList();

        /**
         * Share messages and general toasts both land in showToast, so one implementation serves
         * both.
         */
        @Override
        default void showShareMessage(String message) {
            showToast(message);
        }

        @Override
        default void showShareResult(BaseResult result) {
            showResult(result);
        }

        @Override
        default void showPlatformGames(List<PlatformGameResult.PlatformData.GameMessage> games, boolean isRefresh) {
            showGames(games, isRefresh);
        }

        /**
         * The parent's error callback carries no message, so onLoadError has no cause to show.
         */
        @Override
        default void showCategoryError() {
            onLoadError();
        }

        @Override
        default void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfos) {
            showDownloadList(downloadInfos);
        }

        @Override
        default void showDiscount(List<DiscountResult.Discount> discounts) {
            showDiscountList(discounts);
        }

        /**
         * A no-data call is treated here as reaching the end of the list.
         */
        @Override
        default void showNoData() {
            showEndOfList();
        }
    }
}
