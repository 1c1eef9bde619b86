package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Builds follow, like and forum-list requests through CommonService, and keeps no request state
 * between calls.
 */
public class UserFollowModel extends a_2 implements FriendsContract.Model {
    private d gson;
    private Application application;

    public UserFollowModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<BaseResult> followUser(String specialid, String specialtype) {
        // Every argument is a String, so the order must match userFollow exactly, because a swap
        // still compiles. The user id is read each time a request is built.
        return a.a(CommonService.class).userFollow("1", AppUtils.getUserId() + "", specialid, specialtype);
    }

    @Override
    public k<BaseResult> thumbUp(String specialid, String specialtype, String action) {
        // Unlike userFollow, this call puts the user id first and the fixed "1" third.
        return a.a(CommonService.class).userThumbs(AppUtils.getUserId() + "", specialid, "1", specialtype, action);
    }

    @Override
    public k<FriendsResult> fetchForumList(String type, String keywords, String
            from_page, boolean ellipsize, String subjectid, String page, String size) {
        return a.a(CommonService.class).getForumList(type, keywords, from_page, "1", subjectid, page, size);
    }

    @Override
    public k<BaseResult> cancelFollow(String specialid, String specialtype) {
        return a.a(CommonService.class).cancelUserFollow("1", AppUtils.getUserId() + "", specialid, specialtype);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
