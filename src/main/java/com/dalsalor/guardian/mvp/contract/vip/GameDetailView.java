package com.dalsalor.guardian.mvp.contract.vip;

import com.dalsalor.guardian.mvp.model.entity.VipParserData;

/**
 * View of a game's VIP list as VipPresenter calls it.
 */
public interface GameDetailView extends com.jess.arms.mvp.IView {
    void showVipData(VipParserData data, boolean isRefresh, int total);

    void showEmpty();
}
