/*
 * Loads game comments and likes them. Each method builds a request through the GameCommentContract
 * model, runs it on the io scheduler, and reports the result to the GameCommentView on the main
 * thread, with code 0 as success. Every subscription is added to mDisposables, and onDestroy
 * clears that container, which disposes any pending request. The two loadComments overloads use
 * different model calls and result types. One hands a list from AllGameCommentResult to the view
 * together with a refresh flag, and the other passes the whole GameCommentResult. Both send an
 * empty user id when there is no user data.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentContract;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GameCommentPresenter extends BasePresenter<GameCommentContract, GameCommentView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    /**
     * Collects the subscription of every request started here, so onDestroy can cancel them all at
     * once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public GameCommentPresenter(GameCommentContract model, GameCommentView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every pending request, so their callbacks no longer reach the view.
        // Unlike dispose(), it leaves the container able to accept new subscriptions.
        mDisposables.clear();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Reads the user id straight from getUserData() with no login or null check, so it expects
     * user data to be present when called.
     */
    public void likeComment(String commentId){

        String userId = GuardianApplication.getUserData().getId();

        mDisposables.add(mModel.likeComment(userId, commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 0 shows the server's data string as a message, and any other code
                        // goes to showError with msg.
                        if (result.getCode() == 0){
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed like is reported only while mRootView is still set.
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showError("点赞失败");
                        }
                    }
                }));

    }

    /**
     * The empty fourth argument to getComments is fixed here. isRefresh is not sent to the model
     * and only travels back to showComments.
     */
    public void loadComments(String gameId, String sort, boolean isRefresh) {

        // TextUtils.isEmpty also catches null, so both a null and an empty gameId stop here before
        // any request is made.
        if (TextUtils.isEmpty(gameId)){
            mRootView.showError("游戏id不能为空");
            return;
        }

        UserDataBean userData = GuardianApplication.getUserData();

        // Missing user data or an empty id leaves userId as an empty string, and the request is
        // still sent.
        String userId = "";
        if (userData != null && !TextUtils.isEmpty(userData.getId())){
            userId = userData.getId();
        }
        mDisposables.add(mModel.getComments(gameId, userId, sort, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult allGameCommentResult) throws Exception {

                        if (allGameCommentResult.getCode() == 0){
                            // On success an empty list ends in showNoMoreData rather than an empty
                            // showComments call; a non-empty list goes to the view with isRefresh.
                            if (allGameCommentResult.getData().getData().size() > 0){
                                mRootView.showComments(allGameCommentResult.getData().getData(), isRefresh);
                            } else {
                                mRootView.showNoMoreData();
                            }
                        } else {
                            mRootView.showError(allGameCommentResult.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed load only hides loading, and only while mRootView is set.
                        if (mRootView != null){
                            // A failed load only hides loading and shows no error text.
                            mRootView.hideLoading();
                        }
                    }
                }));

    }

    /**
     * 加载游戏评论
     */
    public void loadComments(String gmid) {
        // Same empty-id fallback as the other overload, written as nested checks.
        UserDataBean userData = GuardianApplication.getUserData();
        String userId = "";
        if (userData != null) {
            if (!TextUtils.isEmpty(userData.getId())) {
                userId = userData.getId();
            }
        }
        mDisposables.add(mModel.getGameComments(gmid,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameCommentResult>() {
                    @Override
                    public void accept(GameCommentResult gameCommentResult) throws Exception {
                        if (gameCommentResult.getCode() == 0){
                            // On code 0 a null data object still counts as a failure. It shows the
                            // same fixed error text that the error callback uses.
                            if (gameCommentResult.getData() != null) {
                                mRootView.showComments(gameCommentResult);
                            }else {
                                mRootView.showError("获取评论失败");
                            }
                        }else {
                            mRootView.showError(gameCommentResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("获取评论失败");
                        }
                    }
                }));
    }

}
