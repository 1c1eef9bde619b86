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

import io.reactivex.k;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Home screen requests, including one multipart form upload with images.
 */
public class HomeModel2 extends com.jess.arms.d.a_2 implements HomeContract.Model {


    private com.google.gson.d gson;
    private Application application;

    public HomeModel2(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public k<HomeHeaderResult> loadHomeHeader(String bannertype) {
        return a.a(CommonService.class).homepageBannerImg("1", bannertype);
    }

    @Override
    public k<HomeDataResult> loadHomeData(String page, String pagesize) {
        return a.a(CommonService.class).homepageList("1",page, pagesize);
    }

    @Override
    public k<UserAwardResult> loadUserAward(String userid, String token, String appversion) {
        // Unlike the other requests here, no fixed "1" is added.
        return a.a(CommonService.class).showRedPacket(userid, token,  appversion);
    }

    @Override
    public k<BaseResult> submitForm(String userid, String touid, String param, String content, String paynumber, String number, List<String> figure, String applicant, String timestamp) {
        // The map stays empty when figure is null or empty, and the form is still sent with a
        // count of "0".
        Map<String , RequestBody> part = new HashMap<>();
        if (figure != null &&  figure.size() > 0){
            LogUtils.getInstance();
            LogUtils.log("xxx", figure.size()+"");
            for (int i = 0 ; i < figure.size() ; i++){
                LogUtils.getInstance();
                LogUtils.log("xx", figure.get(i));
                // Parts are named by index, so two paths with the same file name never overwrite
                // each other. For example, /a/b.png at index 0 gives the key
                // file0";filename="b.png, and every file is sent as image/png whatever its
                // extension.
                File file = new File(figure.get(i));
                // the part key carries the file name into the multipart header
                part.put("file" + i + "\";filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("image/png") , file));
            }
        }
        // The count sent is part.size(), which equals figure.size() or 0.
        return a.a(CommonService.class).uploadFriends(userid, touid, param, content,""+ part.size() , paynumber, number , part ,applicant,timestamp);
    }

    @Override
    public k<RecentPayGame> loadRecentPayGame(String userid, String token, String appversionnum) {
        return a.a(CommonService.class).getRecentPayGames(userid,token,"1",appversionnum);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
