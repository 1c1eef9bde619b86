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
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class GameModel2 extends a_2 implements SearchGameContract.Model {
    private Gson gson;
    private Application application;

    @Override
    public Observable<PlatformResult> loadPlatforms(String gameId) {
        return a.a(CommonService.class).getPlatform(gameId,"1" );
    }

    @Override
    public Observable<DiscountResult> loadDiscounts(String limit, String game_id, String type_id) {
        return a.a(CommonService.class).getDiscountInfo(game_id,type_id,limit,"1");
    }

    @Override
    public Observable<DownloadInfoResult> loadDownloadInfo(String page, String size, String game_id,boolean mode) {
        return a.a(CommonService.class).getDownloadInfo(page, size, game_id,"1");

    }

    @Override
    public Observable<UserServiceResult> loadUserService(String userId) {
        return a.a(CommonService.class).getUserService(userId, "1", AppUtils.getServiceParam());
    }

    @Override
    public Observable<GameAccountResult> loadGameAccount(String gameName, String fast_id, String limit) {
        return a.a(CommonService.class).getGameAccount(gameName, fast_id,limit,AppUtils.getClientParam()+"","1");
    }

    @Override
    public Observable<SearchGameResult> searchGames(String gameName, String page, String limit) {
        return a.a(CommonService.class).getGameInfoByNameTwo( gameName, page, "1",limit );

    }


    public GameModel2(f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
