/*
 * Sends one error report as a multipart request. Each screenshot path becomes a part keyed by its
 * index and file name, and the part count travels with the text fields.
 */
package com.dalsalor.guardian.mvp.model;

import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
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
 * Sends a VIP error report with its screenshots as multipart parts, the way CommentCommitModel
 * sends comment photos.
 */
public class VipErrorModel extends BaseModel implements SubmitContract.SubmitModel {

    public VipErrorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> submit(String os, String cid, String appuserid, String gameid, String content,
                                         List<String> images, String subcid, String versionCode, String phone) {
        // An empty image list gives no parts and sends a count of "0".
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            map.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // The count comes from images.size(), which equals map.size() because each key holds its
        // own index.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).vipErrorCorrectionAdd(os, cid, appuserid, gameid,
                content, map, "" + images.size(), subcid, versionCode, phone);
    }
}
