package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Builds the two gift requests, and both read the current user id when the request is built.
 */
public class GiftModel extends a_2 implements GiftContract.Model {
    private d gson;
    private Application application;

    public GiftModel(f repositoryManager,d gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<GiftResult> fetchGiftList(String gameid, String page) {
        // The user id leads here, while getGameGift takes it third. Both calls end with the fixed
        // "1".
        return a.a(CommonService.class).gameGiftList(AppUtils.getUserId()+"",gameid,page,"1");
    }

    @Override
    public k<BaseMesgResult> fetchGameGift(String gameid, String id) {
        return a.a(CommonService.class).getGameGift(gameid,id,AppUtils.getUserId()+"","1");
    }


    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
