/*
 * Loads one page of the user's claimed gift packs with the myGameGift request.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * My claimed gift packs.
 */
public class MyGiftModel extends BaseModel implements MyGiftContract.Model {

    /**
     * The repository manager goes to BaseModel, which provides mRepositoryManager.
     */
    public MyGiftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<MyGiftResult> loadMyGifts(String appuserid, String page, boolean isLoaded) {
        // myGameGift receives appuserid, page, the AppUtils user id turned into text and the
        // constant "1"; a null user id becomes "null".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).myGameGift(appuserid, page, AppUtils.getUserId() + "", "1");
    }
}
