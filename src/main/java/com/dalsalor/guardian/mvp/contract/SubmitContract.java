/*
 * Defines two separate pairs of submission interfaces. View2 with Model sends a code and an action
 * with a user id and a token, and the view receives the BaseResult. SubmitView with SubmitModel
 * sends feedback with text, image strings and contact data, and the view's success callback
 * receives a string.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import java.util.List;

public interface SubmitContract {

    interface View2 extends com.jess.arms.mvp.IView {

        /**
         * Receives the raw BaseResult and has no separate failure callback.
         */
        void showResult(BaseResult data);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        io.reactivex.Observable<BaseResult> submitRequest(String userId, String token, String code, String action);
    }

    interface SubmitView extends com.jess.arms.mvp.IView {
        /**
         * Receives only a string, so the presenter must take it out of the BaseResult.
         */
        void onSubmitSuccess(String data);
    }

    interface SubmitModel extends com.jess.arms.mvp.IModel {
        // VIP纠错: os, cid, user id, game id, content, screenshots, subcid, version code, phone
        io.reactivex.Observable<BaseResult> submit(String os, String cid, String appuserid, String gameid, String content,
                                                   List<String> images, String subcid, String versionCode, String phone);
    }
}
