package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentContract;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the comment summary shown for one game.
 */
public class GameCommentPresenter extends BasePresenter<GameCommentContract, GameCommentView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    public GameCommentPresenter(GameCommentContract model, GameCommentView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then clears the injected helpers so they are no longer
     * referenced here.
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
     * 加载游戏评论
     */
    public void loadComments(String gmid) {
        // A guest or a user with an empty id still requests comments, using an empty userId. gmid
        // is passed on without a check.
        UserDataBean userData = GuardianApplication.getUserData();
        String userId = "";
        if (userData != null) {
            if (!TextUtils.isEmpty(userData.getId())) {
                userId = userData.getId();
            }
        }
        mModel.getGameComments(gmid,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameCommentResult>() {
                    @Override
                    public void accept(GameCommentResult gameCommentResult) throws Exception {
                        // Success needs both code 0 and non-null data. Code 0 with null data shows
                        // the same message as a network failure. The whole result object goes to
                        // the view, not just its data.
                        if (gameCommentResult.getCode() == 0){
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
                        // The view may be gone by the time the error is delivered.
                        if (mRootView != null) {
                            mRootView.showError("获取评论失败");
                        }
                    }
                });
    }
}
