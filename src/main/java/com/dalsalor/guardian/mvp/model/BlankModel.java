package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

/**
 * ================================================
 * Model 层的实现
 * ================================================
 */
public class BlankModel extends a_2 implements BlankContract.Model {
    private d gson;
    private Application application;

    public BlankModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Releases the gson and application references after the parent's e_() has run. This model
     * sends no requests and holds nothing else.
     */
    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
