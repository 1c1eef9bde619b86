/*
 * Fetches one page of the user's withdrawal records through CommonService and returns the
 * Observable for the caller to subscribe.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.WithdrawalListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * The withdrawal records.
 */
public class WithdrawalsRecordModel extends BaseModel implements WithdrawalListContract.WithdrawalListModel {

    public WithdrawalsRecordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<WithdrawalsListResult> getWithdrawals(String appuserid, String page, boolean refresh) {
        // appuserid and the page string go first, then the stored user id as a string and the
        // fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appwithdrawalslist(appuserid, page, AppUtils.getUserId() + "", "1");
    }
}
