/*
 * Charge-related data access. Each method gets the CommonService Retrofit interface from the
 * repository manager and returns that service's Observable unchanged, adding fixed extra arguments
 * where the service call needs them. Nothing is kept between calls, and the stored Gson and
 * Application are only touched again when onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.charge.ChargeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ChargeModel extends BaseModel implements ChargeContract {

    private Gson gson;
    private Application application;

    public ChargeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> getMinimumLading2(String uid) {

        // Only uid comes from the caller; the second argument is always the fixed string "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMinimumLading(uid, "1");
    }

    /**
     * 获取账号数据
     */
    @Override
    public Observable<ChargeAccountResult> getUserAccount2(String id, String version, String uid, String surplus, String coupon) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserAccount(id, version, uid, surplus, coupon);
    }

    @Override
    public Observable<BaseResult> checkGoodsLogin(String account) {
        // The client id and channel become strings by concatenation with an empty string, so a
        // null value would be sent as the text "null".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkGoodsIslogin("" + AppUtils.getClientId(), "1", "" + AppConstants.CHANNEL, account);
    }

    @Override
    public Observable<AccountDiscountResult> getDiscount2(String gameid, String serverid, String ctime, String denomination, String uid) {
        // The caller's five values keep their order and the fixed "1" is appended after them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscount(gameid, serverid, ctime, denomination, uid, "1");
    }

    @Override
    public Observable<AmountListResult> getGameDenomination2(String gameid, String serverid, String denomination, String uid, String coupon) {

        // The order differs from this method's declaration: gameid, serverid, uid, coupon, then
        // denomination. Swapping two String parameters at a call site would not be caught by the
        // compiler.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDenomination(gameid, serverid, uid, coupon, denomination);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first, then the held Gson and Application references are
        // cleared. Either field is null after this.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
