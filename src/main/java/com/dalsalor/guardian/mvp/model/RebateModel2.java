/*
 * Rebate requests. One call fetches platform data for a user and an id; the other submits a rebate
 * form of nine caller values. Both get CommonService from the repository manager and return its
 * Observable directly.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.rebate.RebateContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.RebatePlatformResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class RebateModel2 extends BaseModel implements RebateContract {

    private Gson gson;
    private Application application;

    public RebateModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<RebatePlatformResult> getBtGamePlatform2(String uid, String id) {

        // The fixed "1" goes between uid and id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBtGamePlatform(uid, "1", id);
    }

    @Override
    public Observable<BaseResult> commitRebate2(String id, String uid, String realname, String amount, String server, String telphone, String account, String characer, String remark) {
        // The fixed "1" goes second, right after id, and the other eight values follow in their
        // declared order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitRebate(id, "1", uid, realname, amount, server, telphone, account, characer, remark);
    }

    @Override
    public void onDestroy() {
        // Parent teardown first, then the references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
