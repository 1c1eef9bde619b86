/*
 * Game list data source. Each method gets CommonService from the repository manager and returns
 * the matching Retrofit Observable without changing it. Most calls add the fixed string "1", and
 * some also add the client id or device id from AppUtils. Several methods reorder their parameters
 * before passing them on, so compare each call with the service signature before editing.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.gamelist.GameListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameListModel extends BaseModel implements GameListContract {

    private Gson gson;
    private Application application;

    public GameListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<CategoryResult> getCategories() {
        // Takes no input; only the client id as text and "1" are sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCategoryList("" + AppUtils.getClientId(), "1");

    }

    @Override
    public Observable<PlatformResult> getPlatform2(String type) {


        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(type, "1");
    }

    @Override
    public Observable<DiscountResult> getDiscountInfo2(String type, String order, String page) {
        // The order differs from the declaration: order and page go first and type third. A
        // caller's (type, order, page) reaches the service as (order, page, type).
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(order, page, type, "1");
    }

    @Override
    public Observable<BaseResult> getShareLink2(String gameid, String type, String uid, String id) {
        // uid + "" turns uid into text, so a null uid becomes the string "null". The other three
        // values pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(gameid, type, uid + "", id);
    }

    @Override
    public Observable<PlatformGameResult> getAllGames(String category, String platform, String order, String page, boolean isLogin) {

        // Only category, platform, order and page are sent, followed by "1"; getAllGameTow
        // receives nothing else from this method.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameTow(category, platform, order, page, "1");
    }

    @Override
    public Observable<DownloadInfoResult> getDownloadInfo2(String id, String channel, String filesType, boolean isLogin) {
        // Only id, channel and filesType are sent, followed by "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(id, channel, filesType, "1");
    }

    @Override
    public Observable<UserServiceResult> getUserService2(String uid) {
        // This call sends the device id from AppUtils.getDeviceId() instead of the client id used
        // by the other methods.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(uid, "1", AppUtils.getDeviceId());
    }

    @Override
    public Observable<GameAccountResult> getGameAccount2(String id, String type, String uid) {
        // id, type and uid keep their declared order, followed by the client id as text and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(id, type, uid, "" + AppUtils.getClientId(), "1");
    }

    @Override
    public void onDestroy() {
        // Parent teardown first, then both held references are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
