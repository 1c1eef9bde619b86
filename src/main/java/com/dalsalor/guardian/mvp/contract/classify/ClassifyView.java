/*
 * Extends HomeContract.ClassifyView and overrides ten of its callbacks with defaults. Each default
 * forwards its argument unchanged to a method named for this screen. An implementation writes
 * those ten targets instead of the HomeContract names: toasts, platform and category lists, game
 * pages, share and account popups, user service data, and download and discount popups. Any
 * HomeContract.ClassifyView method not overridden here still needs its own implementation.
 */
package com.dalsalor.guardian.mvp.contract.classify;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

/**
 * The classify screen's view: HomePresenter2's callbacks reach it under its own names.
 */
public interface ClassifyView extends HomeContract.ClassifyView {
    void showToast(String message);

    void setPlatforms(List<Platform> platforms);

    void showGames(List<PlatformGameResult.PlatformData.GameMessage> games, boolean isRefresh);

    void showNetworkError();

    void setCategories(List<CategoryResult.DataBean> categories);

    void showSharePopup(BaseResult shareData);

    void showAccountPopup(GameAccountResult accountResult);

    void setUserServiceData(UserServiceResult.DataBean data);

    void showDownloadPopup(List<DownloadInfoResult.DownloadInfo> downloadInfos);

    void showDiscountPopup(List<DiscountResult.Discount> discounts);

    @Override
    default void showShareMessage(String message) {
        // Share messages use the same showToast as the screen's other text.
        showToast(message);
    }

    @Override
    default void showPlatforms(List<Platform> platforms) {
        setPlatforms(platforms);
    }

    @Override
    default void showPlatformGames(List<PlatformGameResult.PlatformData.GameMessage> games, boolean isRefresh) {
        // isRefresh is handed to showGames unchanged.
        showGames(games, isRefresh);
    }

    @Override
    default void showCategoryError() {
        // A category load failure is reported as a network error, and no message is passed.
        showNetworkError();
    }

    @Override
    default void showCategories(List<CategoryResult.DataBean> categories) {
        setCategories(categories);
    }

    @Override
    default void showShareResult(BaseResult result) {
        // The whole BaseResult goes to the share popup, not just one field of it.
        showSharePopup(result);
    }

    @Override
    default void showGameAccount(GameAccountResult result) {
        // The whole GameAccountResult is handed over, wrapper included.
        showAccountPopup(result);
    }

    @Override
    default void showUserService(UserServiceResult.DataBean data) {
        // Only the DataBean reaches the screen, not the service result around it.
        setUserServiceData(data);
    }

    @Override
    default void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfos) {
        // The download list passes to the popup as the same reference.
        showDownloadPopup(downloadInfos);
    }

    @Override
    default void showDiscount(List<DiscountResult.Discount> discounts) {
        // The discount list passes to the popup as the same reference.
        showDiscountPopup(discounts);
    }
}
