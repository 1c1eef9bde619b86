/*
 * Sends likes for comments and loads pages of a game's comments through the model, then reports
 * the results to the view. Both requests read the current user id from GuardianApplication and
 * fall back to an empty string when there is no user data or its id is empty, so they still run
 * when no one is logged in. Each request runs on the io scheduler, is retried by RetryWithDelay,
 * and delivers its result on the Android main thread, where a code of 0 means success. The four
 * references taken besides model and view are only assigned in the constructor and cleared in
 * onDestroy().
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.base.BaseModel;
import com.dalsalor.guardian.mvp.contract.base.BaseView;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 游戏评论
 */

public class CommentPresenter2 extends BasePresenter<BaseModel, BaseView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Model and view go to BasePresenter, which exposes them to this class as mModel and
     * mRootView; the other four arguments are kept in fields.
     */
    public CommentPresenter2(BaseModel model, BaseView view,
                             RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
                             AppManager appManager) {
        super(model, view);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base onDestroy() first, then clears the extra references held by this presenter.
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
     * Likes the comment with the given id for the current user. With no user data the call becomes
     * praise("", commentId). A code of 0 shows the response data as a message, any other code
     * shows it as an error, and a throwable that remains after the retries shows a fixed failure
     * text.
     */
    public void praiseComment(String commentId) {
        UserDataBean userDataBean = GuardianApplication.getUserData();
        String userId = userDataBean == null || TextUtils.isEmpty(userDataBean.getId()) ? "" : userDataBean.getId();

        // RetryWithDelay(2, 0) resubscribes after an error up to two times with no wait, so the
        // request is tried at most three times before the throwable consumer runs.
        mModel.praise(userId, commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Both branches pass getData() rather than getMsg(), so the server's data
                        // text is what the user sees either way.
                        if (baseResult.getCode() == 0) {
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showError(baseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (null != mRootView) {
                            mRootView.showError("点赞失败");
                        }
                    }
                });
    }

    /**
     * Loads one page of comments for gameId, passing page, sortType and videoType to the model
     * unchanged. An empty or null gameId shows an error and sends no request. isRefresh is final
     * because the callback reads it: it goes to showComments and decides whether onRefreshDone
     * runs on an empty page.
     */
    public void getGameComments(String gameId, String page, String sortType, final boolean isRefresh, String videoType) {
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showError("游戏id不能为空");
            return;
        }
        UserDataBean userDataBean = GuardianApplication.getUserData();
        String userId = userDataBean == null || TextUtils.isEmpty(userDataBean.getId()) ? "" : userDataBean.getId();

        mModel.getComments(gameId, userId, page, sortType, videoType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult allGameCommentResult) throws Exception {
                        // A non-zero code shows the server's msg as an error and builds no items.
                        if (allGameCommentResult.getCode() == 0) {
                            // getData().getData() is the page's comment list; each entry of a
                            // non-empty list is wrapped in its own CommentItem, keeping the
                            // server's order.
                            if (allGameCommentResult.getData().getData().size() > 0) {
                                List<CommentItem> item = new ArrayList<>();
                                for (AllGameCommentResult.Result.Comment comment : allGameCommentResult.getData().getData()) {
                                    CommentItem commentItem = new CommentItem(comment);
                                    // Type 0 marks a comment with at least one image and type 1
                                    // one whose image list is null or empty; for example, a
                                    // comment with two images gets 0, and one with imglist null
                                    // gets 1.
                                    if (comment.getImglist() != null && comment.getImglist().size() > 0) {
                                        commentItem.setType(0);
                                    } else {
                                        commentItem.setType(1);
                                    }
                                    item.add(commentItem);
                                }
                                // The last-page value from the response is forwarded together with
                                // the items and the refresh flag.
                                mRootView.showComments(item, isRefresh, allGameCommentResult.getData().getLast_page());
                            } else {
                                // An empty page shows the empty state; onRefreshDone() follows
                                // only for a refresh, so an empty later page does not touch the
                                // refresh state.
                                mRootView.showEmpty();
                                if (isRefresh) {
                                    mRootView.onRefreshDone();
                                }
                            }
                        } else {
                            mRootView.showError(allGameCommentResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (null != mRootView) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }
}
