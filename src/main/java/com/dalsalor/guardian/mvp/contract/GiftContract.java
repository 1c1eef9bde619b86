/*
 * Renames the Gift contract for the gift screen. The view shows a claim result as a gift code, and
 * the model passes both Gift requests on to its own fetch methods by position.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;

public interface GiftContract {

    interface GiftView extends Gift.GiftView {
        void showGiftCode(BaseMesgResult result);

        @Override
        default void showReceiveResult(BaseMesgResult result) {
            // A claim result is always shown through showGiftCode.
            showGiftCode(result);
        }
    }

    interface Model extends Gift.GiftContract {
        io.reactivex.Observable<GiftResult> fetchGiftList(String gameid, String page);

        io.reactivex.Observable<BaseMesgResult> fetchGameGift(String gameid, String id);

        @Override
        default io.reactivex.Observable<GiftResult> loadGiftList(String gameid, String appuserid) {
            // The second argument, appuserid, fills the parameter fetchGiftList calls page.
            return fetchGiftList(gameid, appuserid);
        }

        @Override
        default io.reactivex.Observable<BaseMesgResult> receiveGift(String appuserid, String giftid) {
            // appuserid and giftid fill fetchGameGift's gameid and id.
            return fetchGameGift(appuserid, giftid);
        }
    }
}
