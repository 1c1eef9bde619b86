/*
 * Declares the share and profit view and a model with three requests, each returning an RxJava
 * Observable. The view's defaults give names the presenter calls and forward them to the screen's
 * own callbacks. An implementer writes markLinkReady, handleProfitError, showError, showResult and
 * showProfit(ShareProfitResult).
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;

public interface ProfitContract {

    interface View extends com.jess.arms.mvp.IView {
        // 分享链接已取到
        void markLinkReady();

        void handleProfitError(int code, String msg);

        void showError(String message);

        // 分享链接
        void showResult(BaseResult result);

        // 分成比例
        void showProfit(ShareProfitResult shareProfit);

        /**
         * This overloads showProfit(ShareProfitResult). The argument's static type picks which one
         * runs, and a BaseResult goes to showResult.
         */
        default void showProfit(BaseResult result) {
            showResult(result);
        }

        /**
         * Hiding the loader is done by calling markLinkReady.
         */
        default void hideLoading() {
            markLinkReady();
        }

        default void showEmpty(String message) {
            showError(message);
        }

        default void showShareProfit(ShareProfitResult shareProfit) {
            showProfit(shareProfit);
        }

        default void showUserInfo(int code, String data) {
            // The code and data pass to handleProfitError unchanged, whatever the code's value.
            handleProfitError(code, data);
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 分享链接
        io.reactivex.Observable<BaseResult> getProfit(String cid, String os, String appuserid, String sharetype);

        // 分成比例
        io.reactivex.Observable<ShareProfitResult> getShareProfit(String cid, String os);

        // 是否定制分包
        io.reactivex.Observable<BaseResult> getUserInfo(String cid, String os, String appuserid, String phone, String versionCode);
    }
}
