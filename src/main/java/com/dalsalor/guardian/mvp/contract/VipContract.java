/*
 * Implements the vip package's getVipList as a default over fetchVip.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.VipResult;

public interface VipContract {

    interface Model extends com.dalsalor.guardian.mvp.contract.vip.VipContract {
        io.reactivex.Observable<VipResult> fetchVip(String pagesize, String coupon, String page);

        @Override
        default io.reactivex.Observable<VipResult> getVipList(String gameid, String page, String pid) {
            // gameid, page and pid fill pagesize, coupon and page, in that order.
            return fetchVip(gameid, page, pid);
        }
    }
}
