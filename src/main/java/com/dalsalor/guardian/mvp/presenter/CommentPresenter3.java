/*
 * Sends comment actions (like, publish, reply) to the contract model and reports each outcome to
 * the View2 view. Each action reads the user from GuardianApplication at call time. Its request
 * runs on the io scheduler and its result is handled on the Android main thread. A result code of
 * 0 counts as success; any other code shows the server's msg. The subscriptions are not stored, so
 * nothing in this class disposes them. The last three methods only forward to likeComment,
 * publishComment and replyComment.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 发表评论的presenter
 */
public class CommentPresenter3 extends com.jess.arms.mvp.BasePresenter<CommentContract.Model, CommentContract.View2> {

    /**
     * errorHandler, application and imageLoader are set in the constructor and nulled in
     * onDestroy(); no method here reads them, so appManager is the only injected field in use.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    /**
     * appManager is read through appManager.getCurrentActivity() to build the login Intent. publishComment and
     * replyComment therefore must not reach that path after onDestroy() has cleared it.
     */
    private com.jess.arms.integration.AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    /**
     * model and rootView go to the BasePresenter constructor, and the methods below use them
     * through the inherited mModel and mRootView.
     */
    public CommentPresenter3(CommentContract.Model model, CommentContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

    }

    // 销毁时释放持有的引用
    @Override
    public void onDestroy() {
        // The base teardown runs first; the four fields are then nulled so this presenter stops
        // referencing them, which leaves appManager null from here on.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void likeComment(String commentId) {
        // The user id is read once, before subscribing, so the request keeps the id of the user at
        // the moment of the call.
        String userId = GuardianApplication.getUserData().getId();
        mModel.likeComment(userId, commentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // On success the toast text is the result's data, not msg; every other
                        // code shows msg through showMessage.
                        if (result.getCode() == 0) {
                            mRootView.showToastMessage(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is printed and replaced by a fixed message, and the null
                        // check skips that message when no view is set.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("点赞失败");
                        }
                    }
                });
    }

    /**
     * 发表评论
     *
     * @param gameName 游戏名
     * @param gameId   游戏id
     * @param title    标题
     * @param content  内容
     * @param photos   照片
     * @param rating   评分
     * @param device   手机型号
     * @param channel  渠道
     * @param version  app版本
     * @param extra    拓展
     */
    public void publishComment(String gameName,
                               String gameId, String title, String content, String photos,
                               String rating, String device, String channel, String version, String extra) {
        // Checks stop at the first failure, and TextUtils.isEmpty treats null and "" alike: with
        // both gameName and content empty, only the game-name message appears. title, photos,
        // rating and the rest are not checked.
        if (TextUtils.isEmpty(gameName)) {
            mRootView.showMessage("游戏名不能为空");
        } else if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("评论内容不能为空");
        } else {
            UserDataBean userData = GuardianApplication.getUserData();
            // Login is judged by a non-empty getUserid(), while the id sent to the model comes
            // from getId(); null user data also counts as logged out.
            if (userData == null || TextUtils.isEmpty(userData.getUserid())) {
                // When logged out, the login screen is started with the current activity as the
                // Intent context, and no request is made.
                mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
            } else {
                // The model takes a different order from this method: user id, gameId, the app id
                // as a string, then gameName, and the remaining arguments in their original order.
                mModel.publishComment(userData.getId(), gameId, "" + AppUtils.getAppId(), gameName, title, content, photos, rating, device, channel, version, extra)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult>() {
                            @Override
                            public void accept(BaseResult result) throws Exception {
                                if (result.getCode() == 0) {
                                    // The view is told of the new comment before the success toast
                                    // appears; for a non-zero code neither call runs.
                                    mRootView.onCommentPublished();
                                    mRootView.showToastMessage(result.getData());
                                } else {
                                    mRootView.showMessage(result.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Unlike the other error handlers in this class, this one does not
                                // print the throwable.
                                if (mRootView != null) {
                                    mRootView.showMessage("网络异常");
                                }
                            }
                        });
            }
        }

    }

    /**
     * 评论回复
     *
     * @param commentId 评论id
     * @param replyId   回复id
     * @param content   回复内容
     * @param refresh   是否重新刷新列表
     */
    public void replyComment(String commentId, String replyId, String content, final boolean refresh) {
        // An empty commentId is reported first, then a logged-out user is sent to login. Here
        // login state comes from isLoggedIn(), not from the user-data test in publishComment.
        // replyId and content are not checked.
        if (TextUtils.isEmpty(commentId)) {
            mRootView.showMessage("评论id不能为空");
        } else if (!GuardianApplication.isLoggedIn()) {
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
        } else {
            String userId = GuardianApplication.getUserData().getId();
            mModel.replyComment(commentId, replyId, userId, "" + AppUtils.getAppId(), content)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ReplyCommentResult>() {
                        @Override
                        public void accept(ReplyCommentResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // The two-argument showReplies is used only when the returned
                                // child list has items. With an empty child list the one-argument
                                // overload runs and refresh is dropped, e.g. refresh=true with
                                // zero children still calls showReplies(result).
                                if (result.getData().getChild().getData().size() > 0) {
                                    mRootView.showReplies(result, refresh);
                                } else {
                                    mRootView.showReplies(result);
                                }
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                // Failures go to showReplyFailed() rather than a text message.
                                mRootView.showReplyFailed();
                            }
                        }
                    });
        }
    }

    // The names ReplyCommentActivity calls these by.
    public void loadComments(String commentId, String parentId, String page, boolean loadMore) {
        // Arguments are forwarded by position: parentId becomes replyId, page becomes content and
        // loadMore becomes refresh.
        replyComment(commentId, parentId, page, loadMore);
    }

    public void sendComment(String gameName, String gameId, String title, String content, String photos,
                            String rating, String device, String channel, String version, String extra) {
        publishComment(gameName, gameId, title, content, photos, rating, device, channel, version, extra);
    }

    public void upvoteComment(String commentId) {
        likeComment(commentId);
    }
}
