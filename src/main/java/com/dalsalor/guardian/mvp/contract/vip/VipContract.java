package com.dalsalor.guardian.mvp.contract.vip;

import com.dalsalor.guardian.mvp.model.entity.VipResult;

/**
 * Model of a game's VIP list as VipPresenter calls it.
 */
public interface VipContract extends com.jess.arms.mvp.IModel {
    // VIP 列表
    io.reactivex.Observable<VipResult> getVipList(String gameid, String page, String pid);
}
