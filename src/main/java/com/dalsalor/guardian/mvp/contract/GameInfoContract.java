/*
 * Adapts the game detail view to a screen that shows share, download and discount data in dialogs
 * and popups. Four default methods send the detail callbacks on, so an implementer writes
 * showNoMaterial, showShareDialog, showDownloadPopup and showDiscountPopup instead.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;

import java.util.List;

public interface GameInfoContract {

    interface GameView extends GameDetailContract.GameView {
        void showNoMaterial();

        void showShareDialog(BaseResult result);

        void showDownloadPopup(List<DownloadInfoResult.DownloadInfo> downloadInfos);

        void showDiscountPopup(List<DiscountResult.Discount> discounts);

        @Override
        default void showNoDetail() {
            showNoMaterial();
        }

        @Override
        default void showShareLink(BaseResult result) {
            showShareDialog(result);
        }

        @Override
        default void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfos) {
            // The download list is passed to the popup as the same list reference.
            showDownloadPopup(downloadInfos);
        }

        @Override
        default void showDiscount(List<DiscountResult.Discount> discounts) {
            showDiscountPopup(discounts);
        }
    }
}
