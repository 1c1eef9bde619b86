/*
 * Settings model with no requests of its own. It passes the repository manager to BaseModel, keeps
 * Gson and Application, and clears both in onDestroy after the parent's teardown.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.setting.SettingContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class SettingModel extends BaseModel implements SettingContract {

    private Gson gson;
    private Application application;

    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public void onDestroy() {
        // Parent teardown runs before the two references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
