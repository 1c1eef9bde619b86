/*
 * Maps the rebate calls RebateApplyPresenter makes onto the two requests the model implements, so
 * RebateModel2 supplies only getBtGamePlatform2 and commitRebate2.
 */
package com.dalsalor.guardian.mvp.contract.rebate;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.RebatePlatformResult;

import io.reactivex.Observable;

/**
 * Model of the rebate application (RebateModel2); RebateApplyPresenter asks by the names below the
 * model's own.
 */
public interface RebateContract extends com.jess.arms.mvp.IModel {
    Observable<RebatePlatformResult> getBtGamePlatform2(String uid, String id);

    Observable<BaseResult> commitRebate2(String id, String uid, String realname, String amount, String server, String telphone, String account, String characer, String remark);

    /**
     * Both defaults pass their arguments on by position, unchanged, so the parameter order here
     * must match the order the forwarded request expects.
     */
    default Observable<RebatePlatformResult> getRebatePlatforms(String cid, String gameid) {
        return getBtGamePlatform2(cid, gameid);
    }

    default Observable<BaseResult> applyRebate(String cid, String appuserid, String pid, String gameid, String account, String nickname, String server, String money, String remark) {
        return commitRebate2(cid, appuserid, pid, gameid, account, nickname, server, money, remark);
    }
}
