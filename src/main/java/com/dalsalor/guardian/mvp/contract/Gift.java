/*
 * Pairs the gift pack view with a model that has two requests. One request loads a game's gift
 * list for a user. The other claims a gift and returns a BaseMesgResult, which the view gets
 * through showReceiveResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;

import java.util.List;

/**
 * A game's gift packs as GiftPresenter sees them.
 */
public interface Gift {

    interface GiftView extends com.jess.arms.mvp.IView {
        void showGifts(List<GiftResult.DataBean> gifts);

        void showReceiveResult(BaseMesgResult result);

        // 领取成功, 刷新礼包
        void showReceived();

        /**
         * Claim errors fall back to IView's showMessage unless an implementer overrides this.
         */
        default void showReceiveError(String message) {
            showMessage(message);
        }
    }

    interface GiftContract extends com.jess.arms.mvp.IModel {
        io.reactivex.Observable<GiftResult> loadGiftList(String gameid, String appuserid);

        io.reactivex.Observable<BaseMesgResult> receiveGift(String appuserid, String giftid);
    }
}
