/*
 * Groups user-service requests to CommonService: service info, balance, two status lookups, an
 * award lookup and a multipart comment upload with images. Each method obtains the service from
 * the repository manager and returns its Observable unchanged. Some requests add values from
 * AppUtils (the token, or the cid as text) or the literal "1". submitComment also builds a map of
 * image parts before the upload call. onDestroy clears the stored Gson and Application after the
 * base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserServiceModel extends BaseModel implements UserServiceContract.Model{

    private Gson gson;
    private Application application;

    public UserServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserServiceResult> loadUserService(String gameId) {
        // The token from AppUtils is sent, not a user id, after gameId and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserService(gameId, "1", AppUtils.getToken());
    }

    @Override
    public Observable<BaseResult> getBalance(String appuserid) {
        // The cid from AppUtils is converted to text and sent between the caller's appuserid and
        // the literal "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(appuserid, AppUtils.getCid() + "", "1");
    }

    @Override
    public Observable<BaseResult> checkVip(String cid, String os, String appuserid) {
        // cid, os and appuserid are forwarded as given to getMessageStatus; the two methods below
        // follow the same three-argument pattern.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageStatus(cid, os, appuserid);
    }

    @Override
    public Observable<GetVipResult> getVipInfo(String cid, String os, String appuserid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppVip(cid, os, appuserid);
    }

    @Override
    public Observable<UserAwardResult> getUserAward(String cid, String os, String appuserid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).showRedPacket(cid, os, appuserid);
    }

    @Override
    public Observable<BaseResult> submitComment(String os, String appuserid, String cid, String gamename, String gameid,
                                                String content, List<String> images, String arttype, String money) {
        // Keys embed the list index, so each image gets a distinct entry and files.size() always
        // equals the number of images.
        Map<String, RequestBody> files = new HashMap<>();
        // A null images list skips the loop, leaving the map empty, so the upload then reports a
        // count of "0".
        for (int i = 0; images != null && i < images.size(); i++) {
            File file = new File(images.get(i));
            // Each key is file<i> followed by ";filename=" and the file's last path segment; for
            // example, /sdcard/a.jpg at index 0 becomes file0";filename="a.jpg. Every part is
            // typed image/png whatever the extension, and OkHttp reads the file contents when the
            // request body is written, not here.
            files.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        // The number of image parts is sent as text, placed between gamename and gameid, while the
        // part map goes after content.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .uploadFriends(os, appuserid, cid, gamename, "" + files.size(), gameid, content, files, arttype, money);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
