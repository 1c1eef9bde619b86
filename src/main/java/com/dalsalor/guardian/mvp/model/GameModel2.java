/*
 * Builds the game-search screen's requests: platforms, discounts, download info, user service,
 * game accounts and name search. Each method fetches CommonService from the repository manager and
 * returns the Retrofit Observable directly, so subscribing sends the request. Several methods
 * reorder their arguments or insert the fixed "1" mid-list, so call sites must follow each
 * method's parameter order, not the service's. gson and application are kept only until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.SearchGameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameModel2 extends BaseModel implements SearchGameContract.Model {
    private Gson gson;
    private Application application;

    /**
     * The game id comes first, then the fixed "1".
     */
    @Override
    public Observable<PlatformResult> loadPlatforms(String gameId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(gameId,"1" );
    }

    /**
     * limit is first here but last in the service call, after game_id and type_id. Swapping
     * arguments at a call site changes the query without any compile error, since all three are
     * Strings.
     */
    @Override
    public Observable<DiscountResult> loadDiscounts(String limit, String game_id, String type_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(game_id,type_id,limit,"1");
    }

    /**
     * page, size and game_id go to the service in that order, followed by "1".
     */
    @Override
    public Observable<DownloadInfoResult> loadDownloadInfo(String page, String size, String game_id,boolean mode) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(page, size, game_id,"1");

    }

    /**
     * Uses AppUtils.getServiceParam() instead of the client parameter, passed as returned with no
     * "" concatenation.
     */
    @Override
    public Observable<UserServiceResult> loadUserService(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils.getServiceParam());
    }

    /**
     * Sends gameName, fast_id and limit, then the client parameter string, then "1".
     */
    @Override
    public Observable<GameAccountResult> loadGameAccount(String gameName, String fast_id, String limit) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(gameName, fast_id,limit,AppUtils.getClientParam()+"","1");
    }

    /**
     * The fixed "1" sits between page and limit, so limit is the fourth service argument, not the
     * third.
     */
    @Override
    public Observable<SearchGameResult> searchGames(String gameName, String page, String limit) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameInfoByNameTwo( gameName, page, "1",limit );

    }


    public GameModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears the held references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
