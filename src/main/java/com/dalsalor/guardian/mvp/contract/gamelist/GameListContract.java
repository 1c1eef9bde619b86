/*
 * Bridges HomeContract.GameListContract to the method names the game list model implements. Each
 * of the seven inherited calls is a default that forwards to its counterpart ending in 2, or to
 * getAllGames for platform games. An implementation therefore supplies only the seven abstract
 * methods, and callers can use either set of names with the same result.
 */
package com.dalsalor.guardian.mvp.contract.gamelist;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import io.reactivex.Observable;

/**
 * The game list model: HomePresenter2 asks for it by its own names.
 */
public interface GameListContract extends HomeContract.GameListContract {
    /**
     * The abstract requests below are what an implementation must provide; the defaults further
     * down reach the network only through them.
     */
    Observable<PlatformResult> getPlatform2(String type);

    Observable<DiscountResult> getDiscountInfo2(String type, String order, String page);

    Observable<BaseResult> getShareLink2(String gameid, String type, String uid, String id);

    Observable<PlatformGameResult> getAllGames(String category, String platform, String order, String page, boolean isLogin);

    Observable<DownloadInfoResult> getDownloadInfo2(String id, String channel, String filesType, boolean isLogin);

    Observable<UserServiceResult> getUserService2(String uid);

    Observable<GameAccountResult> getGameAccount2(String id, String type, String uid);

    /**
     * Each default passes its arguments on in the order received and returns the forwarded
     * Observable untouched, adding no threading, caching or error handling.
     */
    @Override
    default Observable<PlatformResult> getPlatforms(String type) {
        return getPlatform2(type);
    }

    @Override
    default Observable<DiscountResult> getDiscount(String type, String order, String page) {
        return getDiscountInfo2(type, order, page);
    }

    @Override
    default Observable<BaseResult> share(String gameid, String type, String uid, String id) {
        return getShareLink2(gameid, type, uid, id);
    }

    /**
     * The only pair whose names differ beyond the suffix: getPlatformGames maps to getAllGames,
     * with isLogin included.
     */
    @Override
    default Observable<PlatformGameResult> getPlatformGames(String category, String platform, String order, String page, boolean isLogin) {
        return getAllGames(category, platform, order, page, isLogin);
    }

    @Override
    default Observable<DownloadInfoResult> getDownloadInfo(String id, String channel, String filesType, boolean isLogin) {
        return getDownloadInfo2(id, channel, filesType, isLogin);
    }

    @Override
    default Observable<UserServiceResult> getUserService(String uid) {
        return getUserService2(uid);
    }

    @Override
    default Observable<GameAccountResult> getGameAccount(String id, String type, String uid) {
        return getGameAccount2(id, type, uid);
    }
}
