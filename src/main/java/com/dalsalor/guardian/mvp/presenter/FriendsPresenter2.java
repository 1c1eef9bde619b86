/*
 * Handles the friends screen. Each method either asks the FriendsModel for a page of friends or
 * asks it to add, follow or unfollow another user. The request runs on the io scheduler, and its
 * callbacks run on the Android main thread, where they update the FriendsSearchView. Every method
 * returns right after subscribing, and the outcome arrives later in a Consumer that branches on
 * the response code, with 0 as success. mModel and mRootView are the model and view handed to
 * BasePresenter in the constructor. The four other collaborators are kept in fields until
 * onDestroy sets them to null.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.friends.FriendsModel;
import com.dalsalor.guardian.mvp.contract.friends.FriendsSearchView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FriendsPresenter2 extends BasePresenter<FriendsModel, FriendsSearchView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;

    public FriendsPresenter2(FriendsModel model, FriendsSearchView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        // BasePresenter receives the model and view here, and the methods below reach them as
        // mModel and mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Clears the four references held here, after super.onDestroy(), so this presenter no longer keeps
     * them alive once it is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests one page of friends for the current user. The id from AppUtils.getCurrentId() is
     * turned into a string by concatenation with an empty string. key, type, sort, order and page
     * pass through unchanged, and isRefresh goes both to the model and back to the view with the
     * results.
     */
    public void loadFriendsList(String key, String type, boolean isRefresh, String sort, String order, String page){
        // The order of observeOn and subscribeOn does not matter here: subscribeOn starts the
        // request on an io thread, and observeOn moves both callbacks to the main thread so they
        // can touch the view.
        mModel.getFriendsList(AppUtils.getCurrentId() + "", key, type, isRefresh, sort, order, page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<FriendsResult>() {
            @Override
            public void accept(FriendsResult friendsResult) throws Exception {
                // Any code other than 0 shows the server's msg through showError and never reaches
                // the list handling.
                if (friendsResult.getCode() == 0){
                    // With total above 0 but a null or empty list for this page, showNoMoreData is
                    // used instead. For example, total 25 with an empty list for a later page ends
                    // in showNoMoreData, while total 0 sends an empty list to showFriends.
                    if (friendsResult.getData().getTotal() > 0){
                        if (friendsResult.getData().getData() != null && friendsResult.getData().getData().size() > 0){
                            mRootView.showFriends(friendsResult.getData().getData(), isRefresh);
                        } else {
                            mRootView.showNoMoreData();
                        }
                    } else {
                        // An empty list rather than null is passed, so showFriends gets the same
                        // kind of argument as in the branch with data.
                        ArrayList<FriendsResult.DataBeanX.DataBean> dataBeans = new ArrayList<>();
                        mRootView.showFriends(dataBeans, isRefresh);
                    }

                } else {
                    mRootView.showError(friendsResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request only hides loading and shows no message. The null check lets
                // the callback finish quietly if mRootView has been cleared by the time it runs.
                throwable.printStackTrace();
                if (mRootView != null){
                    mRootView.hideLoading();
                }
            }
        });
    }

    /**
     * Sends otherUserId to the model with the current user's id and a fixed third argument "1".
     */
    public void addFriend(String otherUserId){

        // Both guards run before getUserData(), so that call is reached only for a logged-in user
        // and a non-empty target id. Each guard shows a fixed message and returns without making a
        // request.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(otherUserId)){
            mRootView.showMessage("关注id不能为空");
            return;
        }

        String userId = GuardianApplication.getUserData().getId();

        mModel.addFriend(userId, otherUserId, "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // On code 0 the text shown is baseResult.getData(), so the server's data
                        // field serves as the success message; any other code shows msg instead.
                        if (baseResult.getCode() == 0){
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are printed and reported to mRootView.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * Keeps the same guard order as addFriend and differs only in calling mModel.unfollowUser with
     * two arguments.
     */
    public void unfollowUser(String otherUserId){

        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(otherUserId)){
            mRootView.showMessage("关注id不能为空");
            return;
        }

        String userId = GuardianApplication.getUserData().getId();

        mModel.unfollowUser(userId, otherUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0){
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Unlike loadFriendsList, a failure here shows a fixed message instead of
                        // hiding loading.
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Uses the same checks in the same order as addFriend; only the call made through mModel differs.
     */
    public void followUser(String otherUserId){

        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(otherUserId)){
            mRootView.showMessage("关注id不能为空");
            return;
        }

        String userId = GuardianApplication.getUserData().getId();

        mModel.followUser(userId, otherUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0){
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }



}
