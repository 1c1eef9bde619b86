/*
 * Declares the upload screen. The model searches games by name and page, loads a user's default
 * game and balance, and submits content with a file list. The view takes each result through a
 * default method that forwards it to the screen's own callback. An implementer therefore writes
 * showDefaultGame, showBalance, showSearchResult, onUploadSuccess and onLoadMoreEnd.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.model.entity.FriendSearchGameResult;

import java.util.List;

public interface UploadFriendsContract {

    interface UploadFriendsView extends com.jess.arms.mvp.IView {
        void showDefaultGame(FriendDefaultGameResult.DefaultGame defaultGame);

        /**
         * The balance arrives as a String and is not parsed by this contract.
         */
        void showBalance(String balance);

        void showSearchResult(List<FriendSearchGameResult.Result.Game> games, boolean isLoadMore);

        void onUploadSuccess();

        // 搜索结果没有更多
        void onLoadMoreEnd();

        default void showDefaultGames(FriendDefaultGameResult.DefaultGame defaultGame) {
            showDefaultGame(defaultGame);
        }

        default void showSearchGames(List<FriendSearchGameResult.Result.Game> games, boolean isLoadMore) {
            // isLoadMore is handed on unchanged from the presenter's call.
            showSearchResult(games, isLoadMore);
        }

        default void onSubmitSuccess() {
            // A successful submit is reported only through onUploadSuccess.
            onUploadSuccess();
        }

        default void showNoMoreData() {
            // The end of search paging is reported through onLoadMoreEnd, with no data.
            onLoadMoreEnd();
        }
    }

    /**
     * Every request takes String arguments, and submitDynamic also takes a List of String files.
     * Any number format, such as money or page, is left to the caller.
     */
    interface Model extends com.jess.arms.mvp.IModel {
        // 搜索游戏
        io.reactivex.Observable<FriendSearchGameResult> searchGame(String gamename, String page);

        // 默认游戏
        io.reactivex.Observable<FriendDefaultGameResult> getDefaultGames(String appuserid);

        // 余额
        io.reactivex.Observable<BaseResult> getBalance(String appuserid);

        // 发布
        io.reactivex.Observable<BaseResult> submitDynamic(String os, String appuserid, String cid, String gamename, String gameid, String content, List<String> files, String arttype, String money);
    }
}
