/*
 * Connects a game-friend screen to its model for a logged-in user, whose id is read from
 * GuardianApplication and sent first to mModel. Both requests run on the io scheduler and report
 * on the Android main thread. A result code of 0 goes to the view, and any other code shows the
 * server's message. A failed request prints its stack trace and shows a fixed network message if
 * the view is still set. Without a login, a fixed prompt is shown and no request is made.
 * sendReply just forwards its six arguments to addGameFriend.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FriendGameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class FriendGamePresenter extends com.jess.arms.mvp.BasePresenter<FriendGameContract.Model, FriendGameContract.View> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.widget.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * Takes the model and view for the base class plus four app-wide objects, in the same order
     * that FriendGamePresenter_Factory.get() supplies them.
     */
    public FriendGamePresenter(FriendGameContract.Model model, FriendGameContract.View view, me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application
                               application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Calls the superclass onDestroy() first, then drops the injected references this presenter holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The parameter order differs from the mModel call below, where gameRole comes before remark.
     * Reordering either signature swaps the two strings with no compile error.
     */
    public void addGameFriend(String gameId, String serverId, String remark, String gameRole, List<String> tags, String contact) {
        // Without a login nothing is sent to mModel; the user only gets a message.
        if(GuardianApplication.isLoggedIn()) {
            String uid = GuardianApplication.getUserData().getId();
            // The model receives the user id first, then gameId and serverId, then gameRole ahead
            // of remark, then tags and contact.
            mModel.addGameFriend(uid, gameId, serverId, gameRole, remark, tags, contact)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // Code 0 counts as success: the data goes to showResult before
                            // showSuccess is called. Any other code, for example 1, skips both and
                            // shows getMsg() instead.
                            if(baseResult.getCode() == 0) {
                                mRootView.showResult(baseResult.getData());
                                mRootView.showSuccess();
                            } else {
                                mRootView.showMessage(baseResult.getMsg());
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The trace goes to standard error, and the user sees the same fixed
                            // network message whatever the error type.
                            throwable.printStackTrace();
                            if(mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        } else {
            mRootView.showMessage("请先登录");
        }

    }

    /**
     * Loads the logged-in user's default game with the same login check and thread hops as
     * addGameFriend. Success goes to showDefaultGame, with no separate success call.
     */
    public void loadDefaultGame() {
        if(GuardianApplication.isLoggedIn()) {
            String uid = GuardianApplication.getUserData().getId();
            mModel.loadDefaultGame(uid)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<FriendDefaultGameResult>() {
                        @Override
                        public void accept(FriendDefaultGameResult result) throws Exception {
                            if(result.getCode() == 0) {
                                // The data is handed on as received, with no filtering or check
                                // for an empty list here.
                                mRootView.showDefaultGame(result.getData());
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if(mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        } else {
            // Logged out: the fixed prompt is shown and mModel is never called.
            mRootView.showMessage("请先登录");
        }
    }

    /**
     * 回复: the reply screen's send, in the order addGameFriend takes.
     */
    public void sendReply(String gameName, String gameId, String forumId, String content, List<String> images, String artType) {
        // Arguments pass by position, so addGameFriend sees gameName as gameId, gameId as
        // serverId, forumId as remark, content as gameRole, images as tags and artType as contact.
        // It then sends mModel (uid, gameName, gameId, content, forumId, images, artType).
        addGameFriend(gameName, gameId, forumId, content, images, artType);
    }
}
