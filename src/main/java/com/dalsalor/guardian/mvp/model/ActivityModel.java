package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ActivityContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * This class declares no request methods. Apart from construction, it only clears its two
 * references in onDestroy.
 */
public class ActivityModel extends BaseModel implements ActivityContract.Model {

    private Gson gson;
    private Application application;

    public ActivityModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
