/*
 * Sends two kinds of requests to CommonService: one fetches a friend's default game, the other
 * posts a friend reply with image attachments. sendFriendReply turns each local file path into an
 * OkHttp request body under a key that also carries the file name. It then sends the map, with its
 * size as a count, alongside the text fields. Both methods add the client parameter as a String
 * and return the Retrofit Observable for the caller to subscribe to.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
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

public class FriendReplyModel extends BaseModel implements com.dalsalor.guardian.mvp.contract.Model {
    private Gson gson;
    private Application application;

    /**
     * Here the fixed "1" is the first argument, ahead of uid, unlike most calls in these models
     * where it comes later.
     */
    @Override
    public Observable<FriendDefaultGameResult> fetchDefaultGame(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDefaultGame("1",uid,AppUtils.getClientParam()+"");
    }

    @Override
    public Observable<BaseResult> sendFriendReply(String uid, String friends_id, String context, String game_id, String type, List<String> files, String device) {

        // Built fresh on every call, so parts from one reply never carry into the next.
        final Map<String, RequestBody> requests = new HashMap<>();
        LogUtils.getInstance();
        // files must be non-null, because size() here throws before any request is built. An empty
        // list skips the loop and sends an empty map with count "0".
        LogUtils.log("xxx",files.size()+"");
        if (files.size() > 0){
            // The index i keeps files with the same name as separate entries. For example,
            // /a/x.png and /b/x.png get keys starting with file0 and file1.
            for (int i = 0 ;i<files.size();i++){
                // For "/sdcard/shot.png" at i = 0 the key reads file0";filename="shot.png. Every
                // part is typed image/png, and OkHttp reads the file only when the body is
                // written, so a missing path surfaces when the request is sent.
                File file = new File(files.get(i));
                // The key carries the file name into the multipart part header
                requests.put("file"+i+"\";filename=\""+ file.getName()
                        ,RequestBody.create(MediaType.parse("image/png"),file));
            }

        }
        // requests.size() becomes the attachment count string, for example "2" for two paths.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).replyFriends("1",uid,AppUtils.getClientParam()+"",friends_id,requests.size()+"", context,game_id,type,requests,device);
    }




    public FriendReplyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Calls the base cleanup, then releases the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
