/*
 * Ties the game list view and the game detail model to the interfaces their presenters call. The
 * view turns RecommendContract callbacks into its own showGames and showNetworkError. The model
 * writes each of the seven GameDetailContract.GameContract requests as a default method. Each
 * default forwards its arguments, unchanged and in the same order, to one of seven fetch or change
 * methods. An implementation supplies only those seven, and presenters keep calling the get names.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

import io.reactivex.Observable;

public interface GameContract {

    // 游戏页 (RecommendPresenter)
    interface GameView extends RecommendContract.GameView {
        void showGames(List<RecommentResult.Data.Game> games, boolean refresh, int pageTotal);

        void showNetworkError();

        @Override
        default void showRecommend(List<RecommentResult.Data.Game> games, boolean refresh, int pageTotal) {
            // All three arguments pass through unchanged, so refresh and pageTotal keep the
            // presenter's meaning.
            showGames(games, refresh, pageTotal);
        }

        @Override
        default void onLoadError() {
            // A load error always ends in showNetworkError, and no message is passed on.
            showNetworkError();
        }
    }

    // 游戏详情 (GameModel)
    interface Model extends GameDetailContract.GameContract {
        Observable<UserServiceResult> fetchUserService(String qq);

        Observable<DiscountResult> fetchDiscountInfo(String game_id, String amount, String payment);

        Observable<BaseResult> fetchShareLink(String loginerrorinfo, String orderinfo, String responseinfo, String code);

        Observable<GameDetailResult> fetchGameDetail(String game_id, String layer_game, String accountId, String game_name, boolean isPay);

        Observable<DownloadInfoResult> fetchDownloadInfo(String game_id, String layer_game, String id, boolean isPay);

        Observable<GameAccountResult> fetchGameAccount(String game_id, String accountInfo, String id);

        Observable<BaseResult> changeGameFollow(String gameid, String type, String action);

        /**
         * Each override below maps by position, not by parameter name. Here userId is passed as
         * qq.
         */
        @Override
        default Observable<UserServiceResult> getUserService(String userId) {
            return fetchUserService(userId);
        }

        @Override
        default Observable<GameDetailResult> getGameDetail(String cid, String gameid, String platformid, String appuserid, boolean isPay) {
            // cid, gameid, platformid and appuserid fill game_id, layer_game, accountId and
            // game_name, and isPay stays last.
            return fetchGameDetail(cid, gameid, platformid, appuserid, isPay);
        }

        @Override
        default Observable<DownloadInfoResult> getDownloadInfo(String cid, String gameid, String platformid, boolean isPay) {
            // cid, gameid and platformid fill game_id, layer_game and id, and isPay stays last.
            return fetchDownloadInfo(cid, gameid, platformid, isPay);
        }

        @Override
        default Observable<BaseResult> getShareLink(String cid, String os, String appuserid, String sharetype) {
            // cid, os, appuserid and sharetype become loginerrorinfo, orderinfo, responseinfo and
            // code.
            return fetchShareLink(cid, os, appuserid, sharetype);
        }

        @Override
        default Observable<DiscountResult> getDiscount(String cid, String gameid, String pid) {
            // cid, gameid and pid become game_id, amount and payment.
            return fetchDiscountInfo(cid, gameid, pid);
        }

        @Override
        default Observable<GameAccountResult> getGameAccount(String appuserid, String gaid, String pfgameid) {
            // appuserid, gaid and pfgameid become game_id, accountInfo and id.
            return fetchGameAccount(appuserid, gaid, pfgameid);
        }

        @Override
        default Observable<BaseResult> getGameGift(String cid, String appuserid, String gameid) {
            // The follow request is served by changeGameFollow, with cid, appuserid and gameid
            // filling gameid, type and action. Anyone reordering parameters on either side must
            // keep the positions lined up.
            return changeGameFollow(cid, appuserid, gameid);
        }
    }
}
