/*
 * Implements the settings contract's model by turning each call into one request on CommonService,
 * obtained from the repository manager, and returning that request's Observable with no extra
 * operators. loadSettings, loadVersion and logout first read the logged-in user's id from
 * GuardianApplication and send an empty string when nobody is logged in. Numeric values such as
 * the timestamp, version code, subcid and money are turned into strings by concatenating with an
 * empty string before they reach the service. onDestroy drops the injected Gson and Application
 * once the owning presenter is finished with the model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

import io.reactivex.Observable;

public class AppInfoModel extends com.jess.arms.mvp.BaseModel implements SettingsContract.Model {

    private com.google.gson.Gson gson;
    private Application application;

    public AppInfoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> loadSettings() {
        // The id stays empty for guests, and getUserData is read only after isLoggedIn returns
        // true.
        String id = "";
        if (GuardianApplication.isLoggedIn()){
            id = GuardianApplication.getUserData().getId();
        }
        // The fixed "1" and AppConstants.FORUM_FLAG fill the last positions after the call-time
        // timestamp; logout sends the same four values to changeForumReadRecord.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumReadRecord(""+ AppUtils.getTimestamp(), "1", id, ""+AppConstants.FORUM_FLAG);
    }

    @Override
    public Observable<UserServiceResult> loadUserService(String userid) {
        // The device id is read from AppUtils at call time and sent after the caller's user id and
        // the fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userid, "1",AppUtils.getDeviceId());
    }

    @Override
    public Observable<NewNotice> loadNotice(String gameid, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewestNotice(gameid, type);
    }

    @Override
    public Observable<VersionResult> loadVersion(String gamename, String channelId, int versionCode) {
        String id = "";
        if (GuardianApplication.isLoggedIn()){
            id = GuardianApplication.getUserData().getId();
        }
        // versionCode is converted by concatenation, so 42 is sent as "42", and
        // AppConstants.subcid is sent the same way ahead of the user id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVersionInfo(gamename, channelId, "" + versionCode, "" + AppConstants.subcid, id);
    }

    @Override
    public Observable<BaseResult> saveSetting(String type, String cmd, String setting) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageStatus(type,cmd,setting);
    }

    @Override
    public Observable<BaseResult> saveSettingPair(String userid, String param, String time, String rand) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(userid,param,time+"",rand);
    }

    @Override
    public Observable<BaseResult> saveSettingGroup(String userid, String param, String times, String longs, String lati) {
        // The coordinates arrive as strings and are forwarded after times, longitude before
        // latitude.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadLocation(userid, param,times,longs,lati);
    }

    @Override
    public Observable<BaseResult> logout() {
        // Same guest handling as loadSettings: an empty id goes out when no user is logged in.
        String id = "";
        if (GuardianApplication.isLoggedIn()){
            id = GuardianApplication.getUserData().getId();
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeForumReadRecord(""+ AppUtils.getTimestamp(), "1", id, ""+AppConstants.FORUM_FLAG);
    }

    @Override
    public Observable<PayTypeResult> loadPayTypes(String id, String token, int money) {
        // money is an int sent as its decimal string, so 100 becomes "100".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initPayType(id, token, money+"");
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs first, then both references are cleared so this model keeps
        // neither reachable after its owner is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
