package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class FriendModel extends a_2 implements MyFriendContract.Model {
    private Gson gson;
    private Application application;

    public FriendModel(f repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public Observable<BaseResult> deleteForum(String id, String forumId) {
        return a.a(CommonService.class).userFollow("1", AppUtils.getUserId() + "",
                id, forumId);
    }

    @Override
    public Observable<MyFriendContentResult> loadMyFriendContent(String userId, String page, String num) {
        // Five strings are sent: the fixed "1", the current user's id, then userId, page and num
        // in the caller's order.
        return a.a(CommonService.class).myForumList("1", AppUtils.getUserId() + "", userId, page, num);
    }

    @Override
    public Observable<BaseResult> likeForum(String id, String forumId) {
        return a.a(CommonService.class).cancelUserFollow("1", AppUtils.getUserId() + "",
                id, forumId);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
