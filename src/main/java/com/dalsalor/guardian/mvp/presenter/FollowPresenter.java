/*
 * Every request first checks GuardianApplication for a logged-in user and sends that user's id as
 * the requester. It then subscribes to the model's Observable on the io scheduler and handles the
 * result on the main thread. getFollows feeds the view's list, while followUser and unfollowUser
 * share change, which picks the model call by a boolean. A code of 0 means success, any other code
 * shows the server's msg, and a thrown error shows a fixed network message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the users the logged-in user follows, and follows or unfollows them.
 */
public class FollowPresenter extends BasePresenter<FollowContract.Model, FollowContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FollowPresenter(FollowContract.Model model, FollowContract.View2 rootView, RxErrorHandler errorHandler,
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
     * 关注列表; page "1" replaces the list, later pages are appended.
     */
    public void getFollows(final String page) {
        // Without a login there is no user id to send, so the view gets a prompt and no request is
        // made.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // subscribeOn moves the network call off the main thread; observeOn brings the result back
        // to it so the view can be updated.
        mModel.loadFollows(GuardianApplication.getUserData().getId(), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FollowListResult>() {
                    @Override
                    public void accept(FollowListResult result) throws Exception {
                        // Only code 0 reaches the list logic; any other code shows the server's
                        // msg and leaves the list alone.
                        if (result.getCode() == 0) {
                            if (result.getData() != null && result.getData().getData().size() > 0) {
                                // The second argument is true for every page except "1": page "3"
                                // appends and page "1" replaces. A null page also counts as
                                // append, because "1".equals(null) is false.
                                mRootView.showFollows(result.getData().getData(), !"1".equals(page));
                            } else {
                                // A success with no data or an empty list only calls
                                // onRefreshDone, so the rows already shown stay as they are.
                                mRootView.onRefreshDone();
                            }
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is logged, and the view gets a generic message only if
                        // it is still attached; the list is not touched.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    public void followUser(String userId) {
        change(userId, true);
    }

    public void unfollowUser(String userId) {
        change(userId, false);
    }

    /**
     * Shared by followUser (true) and unfollowUser (false). Both checks return before any request,
     * so a null or empty id never reaches the model.
     */
    private void change(String userId, boolean follow) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }
        // For both model calls the logged-in user's id is the first argument and the target id the
        // second.
        String selfUserId = GuardianApplication.getUserData().getId();
        Observable<BaseResult> request = follow ? mModel.followUser(selfUserId, userId) : mModel.unfollowUser(selfUserId, userId);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            // On success the server's data string is shown as the confirmation, so
                            // its wording comes from the server.
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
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
