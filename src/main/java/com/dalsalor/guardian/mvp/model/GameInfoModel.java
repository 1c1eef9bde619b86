/*
 * Fetches game-detail data from CommonService: platforms, discounts, more games, user service
 * info, game accounts and download info. Each method obtains the service from the repository
 * manager and returns the service Observable directly, adding the literal "1" to every request.
 * Two requests also carry a value from AppUtils: the token for user service and the user id for
 * game accounts. onDestroy clears the stored Gson and Application after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameInfoModel extends BaseModel implements PlatformContract.Model {

    private Gson gson;
    private Application application;

    public GameInfoModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<PlatformResult> loadPlatforms(String gameId) {
        // Only gameId is taken from the caller; "1" is appended as the second argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(gameId, "1");
    }

    @Override
    public Observable<DiscountResult> loadDiscounts(String gameId, String page, String pageSize) {
        // The service takes its arguments in a different order from this method: for example,
        // loadDiscounts("7", "2", "20") sends ("2", "20", "7", "1"), with page, pageSize, gameId,
        // then the literal.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(page, pageSize, gameId, "1");
    }

    @Override
    public Observable<MoreGameResult> loadMoreGames(String gameId, String page, String pageSize, boolean loadCache) {
        // The service receives gameId, "1", page and pageSize, in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageMoreGameList(gameId, "1", page, pageSize);
    }

    @Override
    public Observable<UserServiceResult> loadUserService(String gameId) {
        // This request is keyed by the token from AppUtils rather than by a user id, with "1"
        // between gameId and the token.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserService(gameId, "1", AppUtils.getToken());
    }

    @Override
    public Observable<GameAccountResult> loadGameAccount(String gameId, String page, String orderBy) {
        // The current user id is inserted as text after orderBy, and "1" is sent last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGameAccount(gameId, page, orderBy, AppUtils.getUserId() + "", "1");
    }

    @Override
    public Observable<DownloadInfoResult> loadDownloadInfo(String gameId, String packageType, String version, boolean isGetNumber) {
        // The service receives gameId, packageType, version and then "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDownloadInfo(gameId, packageType, version, "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
