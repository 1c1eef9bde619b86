/*
 * Implements the home contract's model: banner, list, award and recent-game loads are direct
 * CommonService calls, while submitForm builds a multipart request before calling the service. In
 * submitForm each path in figure becomes one image/png part whose key also carries the file name,
 * and the number of parts is sent as its own string field. onDestroy releases the injected Gson
 * and Application.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeModel2 extends com.jess.arms.mvp.BaseModel implements HomeContract.Model {


    private com.google.gson.Gson gson;
    private Application application;

    public HomeModel2(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<HomeHeaderResult> loadHomeHeader(String bannertype) {
        // The fixed "1" precedes the caller's banner type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageBannerImg("1", bannertype);
    }

    @Override
    public Observable<HomeDataResult> loadHomeData(String page, String pagesize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageList("1",page, pagesize);
    }

    @Override
    public Observable<UserAwardResult> loadUserAward(String userid, String token, String appversion) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).showRedPacket(userid, token,  appversion);
    }

    @Override
    public Observable<BaseResult> submitForm(String userid, String touid, String param, String content, String paynumber, String number, List<String> figure, String applicant, String timestamp) {
        // The map stays empty when figure is null or empty, so the upload still goes out with a
        // count of "0" and no file parts.
        Map<String , RequestBody> part = new HashMap<>();
        if (figure != null &&  figure.size() > 0){
            LogUtils.getInstance();
            LogUtils.log("xxx", figure.size()+"");
            for (int i = 0 ; i < figure.size() ; i++){
                LogUtils.getInstance();
                LogUtils.log("xx", figure.get(i));
                // For i = 0 and a path ending in a.png, the key becomes file0";filename="a.png;
                // OkHttp reads the file's bytes only when the request body is written, not in this
                // loop.
                File file = new File(figure.get(i));
                // the part key carries the file name into the multipart header
                part.put("file" + i + "\";filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("image/png") , file));
            }
        }
        // The index in each key keeps the keys distinct, so part.size() equals figure.size(), e.g.
        // three paths send "3"; the timestamp is the caller's string, not one taken here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFriends(userid, touid, param, content,""+ part.size() , paynumber, number , part ,applicant,timestamp);
    }

    @Override
    public Observable<RecentPayGame> loadRecentPayGame(String userid, String token, String appversionnum) {
        // The fixed "1" sits third, between the token and the caller's app version number.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecentPayGames(userid,token,"1",appversionnum);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the held references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
