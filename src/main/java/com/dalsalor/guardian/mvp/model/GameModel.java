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
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Builds the game detail, download, account, discount, share-link and follow requests, and keeps
 * no results between calls.
 */
public class GameModel extends a_2 implements GameContract.Model {
    private d gson;
    private Application application;

    public GameModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<UserServiceResult> fetchUserService(String qq) {
        // This call sends the token from AppUtils rather than the user id.
        return a.a(CommonService.class).getUserService(qq,"1", AppUtils.getToken());
    }

    @Override
    public k<DiscountResult> fetchDiscountInfo(String game_id, String amount, String payment) {
        // getDiscountInfo takes amount and payment before game_id, so its order differs from this
        // method's. For example, ("7", "30", "2") sends "30", "2", "7", "1".
        return a.a(CommonService.class).getDiscountInfo(amount,payment,game_id,"1");
    }

    @Override
    public k<BaseResult> fetchShareLink(String loginerrorinfo, String orderinfo, String responseinfo, String code) {
        return a.a(CommonService.class).getShareLink(loginerrorinfo, orderinfo, responseinfo+"", code);
    }

    @Override
    public k<GameDetailResult> fetchGameDetail(String game_id, String layer_game, String accountId, String game_name, boolean isPay) {
        // game_name goes last, after the fixed "1".
        return a.a(CommonService.class).getGameDetail(game_id,layer_game,accountId,"1",game_name);
    }

    @Override
    public k<DownloadInfoResult> fetchDownloadInfo(String game_id, String layer_game, String id, boolean isPay) {
        return a.a(CommonService.class).getDownloadInfo(game_id,layer_game,id,"1");
    }

    @Override
    public k<GameAccountResult> fetchGameAccount(String game_id, String accountInfo, String id) {
        // The user id is read when this request is built and is sent fourth, just before the fixed
        // "1".
        return a.a(CommonService.class).getGameAccount(game_id,accountInfo,id, AppUtils.getUserId()+"","1");
    }

    @Override
    public k<BaseResult> changeGameFollow(String gameid, String type, String action) {
        return a.a(CommonService.class).gameFollowChange(gameid,type,"1",action);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
