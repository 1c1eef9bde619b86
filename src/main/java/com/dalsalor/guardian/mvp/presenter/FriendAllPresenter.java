/*
 * loadForums fetches one page of the logged-in user's posts filtered by type and passes it to the
 * view, and getForums is a second name for the same call. Four public methods (follow, followUser,
 * unfollow, unfollowUser) collapse into change with a boolean that picks between two model calls.
 * Every request needs a login and runs on the io scheduler with results on the main thread. Each
 * failure path of loadForums also calls onRefreshDone, so the view is told the load ended even
 * when it failed.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The logged-in user's own posts of one type ("0" all, "1" posts, "2" questions, "3" rewards), and
 * following or unfollowing their repliers.
 */
public class FriendAllPresenter extends BasePresenter<MyFriendContract.Model, MyFriendContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FriendAllPresenter(MyFriendContract.Model model, MyFriendContract.View2 rootView, RxErrorHandler errorHandler,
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
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 我的圈子; isRefresh replaces the list, otherwise the page is appended.
     */
    public void loadForums(String page, String type, final boolean isRefresh) {
        // Without a login there is no user id, so the view is prompted and no request is made.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // The logged-in user's id, the page and the type go to the model unchanged; the type
        // strings are the ones listed in the class comment.
        mModel.loadMyFriendContent(GuardianApplication.getUserData().getId(), page, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyFriendContentResult>() {
                    @Override
                    public void accept(MyFriendContentResult result) throws Exception {
                        // One test covers success with rows. Code 0 with an empty list falls to
                        // the else and only ends the refresh; a non-zero code, for example 5, also
                        // shows the msg.
                        if (result.getCode() == 0 && result.getData() != null && result.getData().getData().size() > 0) {
                            mRootView.showForums(result.getData().getData(), isRefresh);
                        } else {
                            if (result.getCode() != 0) {
                                mRootView.showMessage(result.getMsg());
                            }
                            mRootView.onRefreshDone();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                            // onRefreshDone is called here as well, so a network error still ends
                            // the view's refresh.
                            mRootView.onRefreshDone();
                        }
                    }
                });
    }

    /**
     * Same as loadForums, with the same arguments.
     */
    public void getForums(String page, String type, boolean isRefresh) {
        loadForums(page, type, isRefresh);
    }

    /**
     * follow and followUser are identical, and so are unfollow and unfollowUser; each pair reaches
     * change with the same boolean.
     */
    public void follow(String userId) {
        change(userId, true);
    }

    public void followUser(String userId) {
        change(userId, true);
    }

    public void unfollow(String userId) {
        change(userId, false);
    }

    public void unfollowUser(String userId) {
        change(userId, false);
    }

    // deleteForum sends userFollow and likeForum sends cancelUserFollow
    private void change(String userId, boolean follow) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }
        // The logged-in user's id is the first argument and the target id the second.
        String selfUserId = GuardianApplication.getUserData().getId();
        // true selects deleteForum and false selects likeForum, so callers should go through the
        // four public methods rather than choose a model call by its name.
        Observable<BaseResult> request = follow ? mModel.deleteForum(selfUserId, userId) : mModel.likeForum(selfUserId, userId);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // On success the server's data string is shown, otherwise its msg.
                        mRootView.showMessage(baseResult.getCode() == 0 ? baseResult.getData() : baseResult.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
