/*
 * Supplies the game screen's network calls. Each method obtains the CommonService Retrofit
 * interface from the repository manager and returns the endpoint's Observable. It maps the
 * caller's arguments onto the endpoint's parameter order and adds a fixed "1"; some calls also add
 * the current token or user id from AppUtils. The gson and application references are held only
 * until onDestroy nulls them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameModel extends BaseModel implements GameContract.Model {
    private Gson gson;
    private Application application;

    public GameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserServiceResult> fetchUserService(String qq) {
        // The token is read from AppUtils each time this method runs, so a request built after the
        // token changes carries the new value.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(qq,"1", AppUtils.getToken());
    }

    @Override
    public Observable<DiscountResult> fetchDiscountInfo(String game_id, String amount, String payment) {
        // The argument order differs from this method's own: amount and payment go first and
        // game_id third. For example, fetchDiscountInfo("7", "30", "2") sends "30", "2", "7", "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(amount,payment,game_id,"1");
    }

    @Override
    public Observable<BaseResult> fetchShareLink(String loginerrorinfo, String orderinfo, String responseinfo, String code) {
        // Appending an empty string leaves a non-null responseinfo unchanged but turns a null one
        // into the text "null"; the other three values pass through as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(loginerrorinfo, orderinfo, responseinfo+"", code);
    }

    @Override
    public Observable<GameDetailResult> fetchGameDetail(String game_id, String layer_game, String accountId, String game_name, boolean isPay) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDetail(game_id,layer_game,accountId,"1",game_name);
    }

    @Override
    public Observable<DownloadInfoResult> fetchDownloadInfo(String game_id, String layer_game, String id, boolean isPay) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(game_id,layer_game,id,"1");
    }

    @Override
    public Observable<GameAccountResult> fetchGameAccount(String game_id, String accountInfo, String id) {
        // Concatenating with an empty string turns the user id into text before it is passed after
        // id and ahead of the fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(game_id,accountInfo,id, AppUtils.getUserId()+"","1");
    }

    @Override
    public Observable<BaseResult> changeGameFollow(String gameid, String type, String action) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameFollowChange(gameid,type,"1",action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
