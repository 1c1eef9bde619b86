package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StubContract;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

/**
 * This class declares no request methods of its own. It only stores its references and clears them
 * in e_.
 */
public class SettingsModel extends a_2 implements StubContract.Model {

    private Gson gson;
    private Application application;

    public SettingsModel(f repositoryManager, Gson gson, Application context) {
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
