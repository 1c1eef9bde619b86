/*
 * Issues friend-content requests to CommonService: a paged content list and two calls that each
 * take an id and a forumId. Every method obtains the service from the repository manager and leads
 * its arguments with the literal "1" and the current user id from AppUtils. onDestroy clears the
 * stored Gson and Application after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class FriendModel extends BaseModel implements MyFriendContract.Model {
    private Gson gson;
    private Application application;

    public FriendModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<BaseResult> deleteForum(String id, String forumId) {
        // deleteForum sends its arguments through the userFollow service method, in the order "1",
        // current user id, id, forumId.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getUserId() + "",
                id, forumId);
    }

    @Override
    public Observable<MyFriendContentResult> loadMyFriendContent(String userId, String page, String num) {
        // The caller's userId goes third, after the current user id, and page and num follow
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).myForumList("1", AppUtils.getUserId() + "", userId, page, num);
    }

    @Override
    public Observable<BaseResult> likeForum(String id, String forumId) {
        // likeForum sends the same four arguments as deleteForum, but through cancelUserFollow.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils.getUserId() + "",
                id, forumId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
