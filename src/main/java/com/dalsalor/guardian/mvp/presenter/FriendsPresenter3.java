/*
 * Loads one page of forum posts and sends like, follow and unfollow requests for the current user.
 * Every request runs on the IO scheduler, and its result is handled on the main thread through the
 * FriendsContract.View2. The three action methods first pass through check, which needs a
 * logged-in user and a non-empty id, and then through send, which turns the reply into a single
 * message. Several public methods only forward to loadFriends, thumbsUp, followUser or
 * unfollowUser. The four injected collaborators are kept until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The forum feeds (all, posts, questions, strategies): the posts of one type, likes and follows.
 */
public class FriendsPresenter3 extends BasePresenter<FriendsContract.Model, FriendsContract.View2> {
    /**
     * Injected collaborators; none is read in this class, and onDestroy sets all four to null
     * after the base class teardown.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FriendsPresenter3(FriendsContract.Model model, FriendsContract.View2 rootView, RxErrorHandler errorHandler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy, so the base teardown still runs with the presenter
        // fully set up.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 圈子列表; keyword may be null, gameName narrows the feed to one game.
     */
    public void loadFriends(String userId, String page, final boolean isRefresh, String keyword, String articleType, String gameName) {
        // The first argument is the current id turned into a string by concatenating it with "";
        // the caller's userId follows as a separate argument.
        mModel.loadFriends(AppUtils.getCurrentId() + "", userId, page, isRefresh, keyword, articleType, gameName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendsResult>() {
                    @Override
                    public void accept(FriendsResult result) throws Exception {
                        // The view can be detached before the response arrives, so the result is
                        // dropped rather than delivered to a null view.
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // A null list and a zero-size list both count as empty; for example,
                            // code 0 with no posts calls showEmpty instead of showFriends with an
                            // empty list.
                            if (result.getData().getData() != null && result.getData().getData().size() > 0) {
                                mRootView.showFriends(result.getData().getData(), isRefresh);
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            // A non-zero code shows the server message only; neither showFriends
                            // nor showEmpty is called in this case.
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // On a network or parsing failure the view gets onFriendChanged rather
                            // than a message; the stack trace goes only to the log.
                            mRootView.onFriendChanged();
                        }
                    }
                });
    }

    /**
     * Alternative entry point with the same arguments and behaviour as loadFriends.
     */
    public void getFriendsList(String userId, String page, boolean isRefresh, String keyword, String articleType, String gameName) {
        loadFriends(userId, page, isRefresh, keyword, articleType, gameName);
    }

    /**
     * Another alias of loadFriends; all three public load methods end in the same request.
     */
    public void requestFriends(String userId, String page, boolean isRefresh, String keyword, String articleType, String gameName) {
        loadFriends(userId, page, isRefresh, keyword, articleType, gameName);
    }

    // 点赞
    public void thumbsUp(String postId) {
        // check runs before the request is built, so nothing is sent while logged out or for an
        // empty id; "1" is passed to likePost as given.
        if (check(postId, "点赞id不能为空")) {
            send(mModel.likePost(GuardianApplication.getUserData().getId(), postId, "1"));
        }
    }

    /**
     * Alias of thumbsUp.
     */
    public void addThumbs(String postId) {
        thumbsUp(postId);
    }

    // 关注
    public void followUser(String userId) {
        // Uses the same login and empty-id guard as thumbsUp; the current user's id comes from
        // GuardianApplication.getUserData().
        if (check(userId, "关注id不能为空")) {
            send(mModel.followUser(GuardianApplication.getUserData().getId(), userId));
        }
    }

    /**
     * concern and addConcern both forward to followUser.
     */
    public void concern(String userId) {
        followUser(userId);
    }

    public void addConcern(String userId) {
        followUser(userId);
    }

    // 取消关注
    public void unfollowUser(String userId) {
        // Shares its empty-id message with followUser.
        if (check(userId, "关注id不能为空")) {
            send(mModel.unfollowUser(GuardianApplication.getUserData().getId(), userId));
        }
    }

    /**
     * Alias of unfollowUser.
     */
    public void cancelConcern(String userId) {
        unfollowUser(userId);
    }

    /**
     * Returns false after showing a message to the view. Login is tested before the id, so a
     * logged-out user with an empty id sees only the login prompt.
     */
    private boolean check(String id, String emptyMessage) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return false;
        }
        if (TextUtils.isEmpty(id)) {
            mRootView.showMessage(emptyMessage);
            return false;
        }
        return true;
    }

    /**
     * Shared subscription for the one-shot actions. Code 0 shows getData() as the message and any
     * other code shows getMsg(), so the view learns the outcome only through showMessage.
     */
    private void send(Observable<BaseResult> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage(baseResult.getCode() == 0 ? baseResult.getData() : baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // Any failure, whatever its cause, shows the same fixed network text.
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
