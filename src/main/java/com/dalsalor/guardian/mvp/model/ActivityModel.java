package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ActivityContract;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

/**
 * This class declares no request methods. Apart from construction, it only clears its two
 * references in e_.
 */
public class ActivityModel extends a_2 implements ActivityContract.Model {

    private Gson gson;
    private Application application;

    public ActivityModel(f repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.gson = gson;
        this.application = context;
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
