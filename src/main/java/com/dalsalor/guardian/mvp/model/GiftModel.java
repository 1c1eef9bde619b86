/*
 * Supplies the gift list and single-gift calls. Both methods obtain CommonService from the
 * repository manager, add the current user id from AppUtils and a fixed "1", and return the
 * endpoint's Observable unchanged.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GiftModel extends BaseModel implements GiftContract.Model {
    private Gson gson;
    private Application application;

    public GiftModel(IRepositoryManager repositoryManager,Gson gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GiftResult> fetchGiftList(String gameid, String page) {
        // Here the user id goes first, ahead of gameid and page, whereas fetchGameGift places it
        // after gameid and id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameGiftList(AppUtils.getUserId()+"",gameid,page,"1");
    }

    @Override
    public Observable<BaseMesgResult> fetchGameGift(String gameid, String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameGift(gameid,id,AppUtils.getUserId()+"","1");
    }


    @Override
    public void onDestroy() {
        // Runs the parent's cleanup first, then drops the gson and application references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
