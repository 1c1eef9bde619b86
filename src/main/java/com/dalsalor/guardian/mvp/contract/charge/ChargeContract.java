/*
 * Declares five request methods, each returning an RxJava Observable, and five defaults. Each
 * default forwards to exactly one request with its arguments in the same order. An implementation
 * supplies the five requests. Both sets of names reach the same request, so either can be called.
 */
package com.dalsalor.guardian.mvp.contract.charge;

import com.dalsalor.guardian.mvp.model.AmountListResult;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;

import io.reactivex.Observable;

/**
 * Model of the pay fragments. The presenter asks by the names below the model's own.
 */
public interface ChargeContract extends com.jess.arms.mvp.IModel {
    // 最低充值金额
    Observable<BaseResult> getMinimumLading2(String uid);

    // 充值账号
    Observable<ChargeAccountResult> getUserAccount2(String id, String version, String uid, String surplus, String coupon);

    // 商品是否需要登录
    Observable<BaseResult> checkGoodsLogin(String account);

    // 折扣
    Observable<AccountDiscountResult> getDiscount2(String gameid, String serverid, String ctime, String denomination, String uid);

    // 面额列表
    Observable<AmountListResult> getGameDenomination2(String gameid, String serverid, String denomination, String uid, String coupon);

    default Observable<BaseResult> getAccountList(String uid) {
        // Forwards uid to getMinimumLading2, so the reply is the minimum charge result.
        return getMinimumLading2(uid);
    }

    default Observable<ChargeAccountResult> chargeAccount(String id, String version, String uid, String surplus, String coupon) {
        // All five arguments pass through to getUserAccount2 in the same order.
        return getUserAccount2(id, version, uid, surplus, coupon);
    }

    default Observable<BaseResult> getGameAccount(String account) {
        // Forwards to checkGoodsLogin, so the reply says whether the goods need a login.
        return checkGoodsLogin(account);
    }

    default Observable<AccountDiscountResult> bindGameAccount(String gameid, String serverid, String ctime, String denomination, String uid) {
        // Returns the discount result of getDiscount2, with the same five arguments.
        return getDiscount2(gameid, serverid, ctime, denomination, uid);
    }

    default Observable<AmountListResult> getAmountList(String gameid, String serverid, String denomination, String uid, String coupon) {
        // The amount list comes from getGameDenomination2, with coupon still last.
        return getGameDenomination2(gameid, serverid, denomination, uid, coupon);
    }
}
