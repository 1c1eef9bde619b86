/*
 * Model with no request methods of its own; it exists to be built by AccountModelFactory and
 * released in onDestroy, carrying only the repository manager given to BaseModel and two injected
 * references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.account.AccountModelContract;

/**
 * Holds only the injected Gson and Application. onDestroy clears both after calling super.onDestroy().
 */
public class AccountModel extends com.jess.arms.mvp.BaseModel implements AccountModelContract {
    private com.google.gson.Gson mGson;
    private Application mApplication;

    /**
     * repositoryManager goes to BaseModel, which exposes it to subclasses as mRepositoryManager,
     * the field the other models use for their requests.
     */
    public AccountModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
