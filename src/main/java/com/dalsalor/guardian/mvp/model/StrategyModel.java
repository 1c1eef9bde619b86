package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Builds the strategy-list request for one game.
 */
public class StrategyModel extends a_2 implements StrategyContract.Model {
    private d gson;
    private Application application;

    public StrategyModel(f repositoryManager,d gson,Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<GameStrategyResult> fetchStrategyList(String limit, String page, String gameid) {
        // limit comes first and page third, around the fixed "1". All values are Strings, so a
        // swapped pair still compiles.
        return a.a(CommonService.class).gameStrategyList(limit,"1",page,gameid);
    }

    @Override
    public void e_() {
        super.e_();
        this.gson = null;
        this.application = null;
    }
}
