package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.account.AccountModelContract;

/**
 * Holds only the injected Gson and Application. e_ clears both after calling super.e_().
 */
public class AccountModel extends com.jess.arms.d.a_2 implements AccountModelContract {
    private com.google.gson.d mGson;
    private Application mApplication;

    public AccountModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void e_() {
        super.e_();
        this.mGson = null;
        this.mApplication = null;
    }
}
