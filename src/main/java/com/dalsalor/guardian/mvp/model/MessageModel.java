/*
 * Implements the message center contract's model with two CommonService requests: one sends
 * changeMessageStatus for bindmy and a friend id, the other asks getMessageList for a page of
 * messages. Both insert a fixed "1" where their service methods expect it and return the service
 * Observable as is. onDestroy releases the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;

import io.reactivex.Observable;

public class MessageModel extends com.jess.arms.mvp.BaseModel implements MessageCenterContract.Model {

    private com.google.gson.Gson gson;
    private Application application;

    public MessageModel(com.jess.arms.integration.IRepositoryManager repositoryManager,com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> markMessageRead(String bindmy, String friendid) {
        // The fixed "1" sits between bindmy and the friend id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeMessageStatus(bindmy,"1",friendid);
    }

    @Override
    public Observable<MessageCenterResult> loadMessageCenter(String heading, String bindmy, String page) {
        // Here the order is heading, the fixed "1", bindmy, then page, so the constant is second
        // in both requests but bindmy moves.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageList(heading,"1",bindmy,page);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the held references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
