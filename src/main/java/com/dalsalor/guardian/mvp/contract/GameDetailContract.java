/*
 * Declares the game detail view and the model requests its presenter makes. The view takes each
 * result through its own callback: the detail, an empty detail, download info, discounts, the
 * account, the share link and user service data. Its toast routes to the framework's showMessage.
 * Each model request returns an RxJava Observable of the whole result object. GameContract.Model
 * implements these requests by forwarding them to its own fetch methods. GameDetailView only
 * re-exports the vip package's view under this contract.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

import io.reactivex.Observable;

public interface GameDetailContract {

    // 游戏详情 (GamePresenter)
    interface GameView extends com.jess.arms.mvp.IView {
        void showGameDetail(GameDetailResult.GameMessage detail);

        /**
         * The empty counterpart of showGameDetail, called when there is no detail to show.
         */
        void showNoDetail();

        void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfos);

        void showDiscount(List<DiscountResult.Discount> discounts);

        void showGameAccount(GameAccountResult result);

        void showShareLink(BaseResult result);

        void showUserService(UserServiceResult.DataBean dataBean);

        default void showToast(String message) {
            // Adds no behaviour of its own, so an implementer needs only IView's showMessage.
            showMessage(message);
        }
    }

    /**
     * Each request returns the raw result type, and getting the data out of it is left to whoever
     * subscribes.
     */
    interface GameContract extends com.jess.arms.mvp.IModel {
        Observable<UserServiceResult> getUserService(String userId);

        Observable<GameDetailResult> getGameDetail(String cid, String gameid, String platformid, String appuserid, boolean isPay);

        Observable<DownloadInfoResult> getDownloadInfo(String cid, String gameid, String platformid, boolean isPay);

        Observable<BaseResult> getShareLink(String cid, String os, String appuserid, String sharetype);

        Observable<DiscountResult> getDiscount(String cid, String gameid, String pid);

        Observable<GameAccountResult> getGameAccount(String appuserid, String gaid, String pfgameid);

        // 关注游戏
        Observable<BaseResult> getGameGift(String cid, String appuserid, String gameid);
    }

    // VIP 与福利页 (VipPresenter)
    interface GameDetailView extends com.dalsalor.guardian.mvp.contract.vip.GameDetailView {
    }
}
