/*
 * Submits a game comment through CommonService, using either a plain call or a multipart call that
 * carries photo files. The text fields are passed unchanged in both branches. The photo branch
 * also sends one file part per path plus the photo count, and both branches end with the client
 * id.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.commentcommit.CommentCommitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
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

public class CommentCommitModel extends BaseModel implements CommentCommitContract {

    private Gson gson;
    private Application application;

    public CommentCommitModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<BaseResult> commitComment3(String gameid, String rating, String game_id, String kid,
                                                 String version, String server, String character, String content,
                                                 String communication, String strategy, String account, String type,
                                                 List<String> photos) {

        Observable<BaseResult> observable;
        // A null or empty list takes the text-only path, so callers may pass null when there are
        // no photos.
        if (photos == null || photos.size() <= 0) {
            observable = mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(gameid, rating, game_id, kid, version, server, character, content, communication, strategy, account, type, "" + AppUtils.getClientId());
        } else {
            Map<String, RequestBody> map = new HashMap<>();
            // Each map key includes the loop index, so two identical paths still give two entries.
            // For example, ["/a/x.jpg", "/a/x.jpg"] produces keys for file0 and file1.
            for (int i = 0; i < photos.size(); i++) {
                File file = new File(photos.get(i));
                // 创建 RequestBody，用于封装 请求RequestBody
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                String fileNmae = ("file" + i + "\"; filename=\"" + file.getName());
                map.put(fileNmae, fileBody);
            }

            // The count is sent as text, for example "2" for two photos, and equals the number of
            // map entries.
            observable = mRepositoryManager.obtainRetrofitService(CommonService.class).commitCommentWithImg(gameid, rating, game_id, kid, version, server, character, content, communication, strategy, account, type, map, "" + photos.size(), "" + AppUtils.getClientId());
        }

        return observable;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
