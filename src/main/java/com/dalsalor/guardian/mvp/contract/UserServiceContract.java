/*
 * Defines the contracts for customer-service info and the profile screen. View2 shows
 * customer-service info and messages, and View is an empty alias of View2. UserServiceView is a
 * separate view with balance, VIP state and info, awards and errors. The model serves both views:
 * customer service, balance, the VIP check and info, awards, and a comment submission. Each call
 * returns an Observable.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

public interface UserServiceContract {

    // 我的下载
    interface View extends View2 {
    }

    interface View2 extends com.jess.arms.mvp.IView {

        void showUserService(UserServiceResult.DataBean data);

        void showMessage(String message);
    }

    // 我的: 客服, 余额, 消息红点, vip, 奖励
    interface UserServiceView extends com.jess.arms.mvp.IView {

        /**
         * This has the same signature as View2's, but the two views do not share a parent.
         */
        void showUserService(UserServiceResult.DataBean data);

        void showBalance(String balance);

        /**
         * Receives only a visibility flag, while showVipInfo receives the details.
         */
        void showVipState(boolean visible);

        void showVipInfo(GetVipResult.DataBean data);

        void showUserAward(List<UserAwardResult.DataBean> awards);

        void showError(String message);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 获取详情界面"在线客服"
        io.reactivex.Observable<UserServiceResult> loadUserService(String userId);

        /**
         * This only renames loadUserService, passing the id through unchanged.
         */
        default io.reactivex.Observable<UserServiceResult> getUserService(String cid) {
            return loadUserService(cid);
        }

        // 余额
        io.reactivex.Observable<BaseResult> getBalance(String appuserid);

        // 消息红点
        io.reactivex.Observable<BaseResult> checkVip(String cid, String os, String appuserid);

        io.reactivex.Observable<GetVipResult> getVipInfo(String cid, String os, String appuserid);

        io.reactivex.Observable<UserAwardResult> getUserAward(String cid, String os, String appuserid);

        // 发布 (领取奖励时发布分享语)
        io.reactivex.Observable<BaseResult> submitComment(String os, String appuserid, String cid, String gamename,
                String gameid, String content, List<String> images, String arttype, String money);
    }
}
