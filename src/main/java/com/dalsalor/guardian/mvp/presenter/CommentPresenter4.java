/*
 * Validates and submits a game comment for the comment screen. The model's request runs on an IO
 * thread and its outcome is delivered on the main thread. publishComment checks the input and the
 * login state, disables the view's commit control while the request is in flight, and re-enables
 * it in both callbacks. The injected collaborators are held as fields until onDestroy drops them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter that connects the comment-commit model to its view; the app id is sent as a string and
 * the user id is read from the logged-in user data.
 */
public class CommentPresenter4 extends BasePresenter<CommentContract.CommentCommitContract, CommentContract.CommentCommitView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public CommentPresenter4(CommentContract.CommentCommitContract model, CommentContract.CommentCommitView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then nulls the injected references so the presenter no longer
     * holds the application, loader or manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * Checks run in order: an empty game name, then content that is blank after trimming (for
     * example "  " becomes "" and is rejected), then login; each failure returns before any
     * request is made. A logged-out user is sent to LoginActivity, started from the manager's
     * current activity. Only content is trimmed; every other field goes to the model as given,
     * with paths passed alongside the three picture fields.
     */
    public void publishComment(String game_name, String platform_id, String game_id, String content, String rating, String pic_num, String pic_path1, String pic_path2, String pic_path3, String extra, List<String> paths) {
        if (TextUtils.isEmpty(game_name)) {
            mRootView.showMessage("游戏名不能为空");
            return;
        }
        if (TextUtils.isEmpty(content.toString().trim())) {
            mRootView.showMessage("评论内容不能为空");
            return;
        }
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));

            return;
        }
        // Disabled before the request so a second tap cannot submit again; both callbacks below
        // turn it back on.
        mRootView.setCommitEnabled(false);
        String user_id=GuardianApplication.getUserData().getId();

        mModel.publishComment(user_id,platform_id, "" + AppUtils.getAppId(), game_name, game_id, content, rating, pic_num, pic_path1, pic_path2, pic_path3, extra,paths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // The view may be gone by the time the response arrives on the main
                        // thread, so it is left untouched in that case.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.setCommitEnabled(true);
                        // Code 0 passes both the data and the message to the result display; any
                        // other code only shows the server message.
                        if (result.getCode() == 0) {
                            mRootView.showPublishResult(result.getData(), result.getMsg());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, whatever its cause, re-enables the commit control and shows
                        // the generic network-error text.
                        if (mRootView != null) {
                            mRootView.setCommitEnabled(true);
                            mRootView.showMessage("网络异常");

                        }
                    }
                });

    }




}
