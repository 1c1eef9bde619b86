package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class RebateModel extends a_2 implements RebateContract.Model {
    private Gson gson;
    private Application application;


    @Override
    public Observable<RebateListResult> loadRebates(String page, String game_id, String type_id) {
        return a.a(CommonService.class).getRebateList( page,"1", game_id, type_id);
    }

    public RebateModel(f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
