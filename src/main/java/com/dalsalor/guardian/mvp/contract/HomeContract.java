/*
 * Defines the contracts for the home page and its classify pane. View2 and Model cover the home
 * page: header, paged home data, user awards, recent-pay games and a form submission. ClassifyView
 * and GameListContract form a second pair for the category pane. That pair shows categories,
 * platforms, discounts, paged platform games, download info, game accounts, customer service and
 * share results. Each model method returns an RxJava Observable, and a presenter feeds the parts
 * of each response to the matching show method.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;

import java.util.List;

public interface HomeContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showMessage(String message);

        void showHomeList(List<HomeDataResult.DataBean.ListBean> data);

        /**
         * By default plate banners are shown through showHomeList, so they appear as ordinary
         * home-list items unless an implementer overrides this.
         */
        default void showPlateBanners(List<HomeDataResult.DataBean.ListBean> data) {
            showHomeList(data);
        }

        /**
         * Receives the link-image part of the header response, and showBanners receives the banner
         * part of the same response.
         */
        void showLinkImages(List<HomeHeaderResult.DataBean.LinkimgBean> data);

        /**
         * Takes HomeEntity items, which are a separate type from the HomeDataResult list beans.
         */
        void showHomeEntries(List<HomeEntity> data);

        void showAwards(List<UserAwardResult.DataBean> data);

        void showBanners(List<HomeHeaderResult.DataBean.BannerBean> data);

        /**
         * Receives GamesItem entries, a type distinct from every other list on this view.
         */
        void showGames(List<GamesItem> homeGames);

    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 头部信息
        io.reactivex.Observable<HomeHeaderResult> loadHomeHeader(String userId);

        // 首页
        io.reactivex.Observable<HomeDataResult> loadHomeData(String userId, String pageNum);

        // 用户奖品
        io.reactivex.Observable<UserAwardResult> loadUserAward(String userId, String token, String gameId);

        // 申请预约单
        io.reactivex.Observable<BaseResult> submitForm(String accountType, String account, String phoneNum, String qq, String channelId, String componentId, List<String> payImgs, String paymentCurrency, String gameId);

        //充值
        io.reactivex.Observable<RecentPayGame> loadRecentPayGame(String userId, String token, String gameId);

    }

    // 分类: HomePresenter2's view
    interface ClassifyView extends com.jess.arms.mvp.IView {
        /**
         * Every ClassifyView type is written with its full package name because none of them is
         * imported here.
         */
        void showDownloadInfo(List<com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult.DownloadInfo> downloadInfos);

        /**
         * The isRefresh flag comes with each page of platform games.
         */
        void showPlatformGames(List<com.dalsalor.guardian.mvp.model.entity.PlatformGameResult.PlatformData.GameMessage> games, boolean isRefresh);

        void showNoData();

        void showPlatforms(List<com.dalsalor.guardian.mvp.model.entity.Platform> platforms);

        void showDiscount(List<com.dalsalor.guardian.mvp.model.entity.DiscountResult.Discount> discounts);

        void showCategories(List<com.dalsalor.guardian.mvp.model.entity.CategoryResult.DataBean> categories);

        /**
         * Has no message argument, so the view cannot learn why loading the categories failed.
         */
        void showCategoryError();

        /**
         * Receives the whole GameAccountResult rather than an inner data bean.
         */
        void showGameAccount(com.dalsalor.guardian.mvp.model.entity.GameAccountResult result);

        void showUserService(com.dalsalor.guardian.mvp.model.entity.UserServiceResult.DataBean data);

        /**
         * showShareResult gets the raw BaseResult, while showShareMessage gets only text.
         */
        void showShareResult(BaseResult result);

        void showShareMessage(String message);
    }

    // 分类: HomePresenter2's model
    interface GameListContract extends com.jess.arms.mvp.IModel {
        io.reactivex.Observable<com.dalsalor.guardian.mvp.model.entity.CategoryResult> getCategories();

        io.reactivex.Observable<com.dalsalor.guardian.mvp.model.entity.PlatformResult> getPlatforms(String type);

        /**
         * The type, sort order and page number are all passed as strings.
         */
        io.reactivex.Observable<com.dalsalor.guardian.mvp.model.entity.DiscountResult> getDiscount(String type, String order, String page);

        io.reactivex.Observable<BaseResult> share(String gameid, String type, String uid, String id);

        /**
         * Passes a login flag with the category, platform, order and page strings, as
         * getDownloadInfo also does.
         */
        io.reactivex.Observable<com.dalsalor.guardian.mvp.model.entity.PlatformGameResult> getPlatformGames(String category, String platform, String order, String page, boolean isLogin);

        io.reactivex.Observable<com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult> getDownloadInfo(String id, String channel, String filesType, boolean isLogin);

        io.reactivex.Observable<com.dalsalor.guardian.mvp.model.entity.UserServiceResult> getUserService(String uid);

        io.reactivex.Observable<com.dalsalor.guardian.mvp.model.entity.GameAccountResult> getGameAccount(String id, String type, String uid);
    }
}
