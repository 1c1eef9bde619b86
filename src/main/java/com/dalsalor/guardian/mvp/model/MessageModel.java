package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;

import io.reactivex.k;

/**
 * Message centre list and read marking.
 */
public class MessageModel extends com.jess.arms.d.a_2 implements MessageCenterContract.Model {

    private com.google.gson.d gson;
    private Application application;

    public MessageModel(com.jess.arms.c.f repositoryManager,com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<BaseResult> markMessageRead(String bindmy, String friendid) {
        // The fixed "1" sits between bindmy and friendid.
        return a.a(CommonService.class).changeMessageStatus(bindmy,"1",friendid);
    }

    @Override
    public k<MessageCenterResult> loadMessageCenter(String heading, String bindmy, String page) {
        // The fixed "1" comes second, after heading, and the page is last.
        return a.a(CommonService.class).getMessageList(heading,"1",bindmy,page);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
