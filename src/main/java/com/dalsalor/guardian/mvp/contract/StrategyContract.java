/*
 * Supplies GameStrategyContract's getStrategy by forwarding to fetchStrategyList.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;

public interface StrategyContract {

    interface Model extends GameStrategyContract.StrategyContract {
        io.reactivex.Observable<GameStrategyResult> fetchStrategyList(String limit, String page, String gameid);

        @Override
        default io.reactivex.Observable<GameStrategyResult> getStrategy(String cid, String gameid, String page) {
            // cid, gameid and page fill limit, page and gameid, in that order.
            return fetchStrategyList(cid, gameid, page);
        }
    }
}
