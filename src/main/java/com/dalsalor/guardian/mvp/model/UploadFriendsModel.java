/*
 * Backs the publish screen: it searches games by name, fetches the default games and the balance,
 * and sends the post as one multipart request. submitDynamic turns each image path into a part
 * keyed by its index and file name, and sends the part count along with the text fields.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.UploadFriendsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.model.entity.FriendSearchGameResult;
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

/**
 * Publishing a post or a reward question: the game search, the default game, the balance and the
 * multipart post with its images.
 */
public class UploadFriendsModel extends BaseModel implements UploadFriendsContract.Model {

    public UploadFriendsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<FriendSearchGameResult> searchGame(String gamename, String page) {
        // The fixed "1" and the stored user id go before the search name and page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSearchGame("1", AppUtils.getUserId() + "", gamename, page);
    }

    @Override
    public Observable<FriendDefaultGameResult> getDefaultGames(String appuserid) {
        // The caller's appuserid is sent alongside the stored user id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDefaultGame("1", appuserid, AppUtils.getUserId() + "");
    }

    @Override
    public Observable<BaseResult> getBalance(String appuserid) {
        // Same getAppBalance request as WithdrawalsModel.loadBalance.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(appuserid, AppUtils.getUserId() + "", "1");
    }

    @Override
    public Observable<BaseResult> submitDynamic(String os, String appuserid, String cid, String gamename, String gameid,
                                                String content, List<String> files, String arttype, String money) {
        // A HashMap keeps no order, so the parts may go out in a different order than the list.
        // The index in each key still tells them apart.
        Map<String, RequestBody> requests = new HashMap<>();
        // For "/x/a.png" at index 0 the key is file0";filename="a.png. An empty list gives no
        // parts and a count of "0".
        for (int i = 0; i < files.size(); i++) {
            // Every file is typed image/png whatever its extension. OkHttp reads the file only
            // when the request is written, so a missing path fails then, not here.
            File file = new File(files.get(i));
            // The key carries the file name into the multipart part header
            requests.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        // Each key carries its index, so no two keys collide and requests.size() equals
        // files.size().
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .uploadFriends(os, appuserid, cid, gamename, requests.size() + "", gameid, content, requests, arttype, money);
    }
}
