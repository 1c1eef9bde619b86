/*
 * All requests send the current user id from userId(), which is "" for a visitor. Reading a post
 * and its replies therefore works without a login, while every action first passes check, which
 * needs a login and a non-empty id. The actions (follow, unfollow, like, accept an answer, close)
 * share send, which runs the request on the io scheduler and reports on the main thread. send's
 * boolean chooses the success reaction: accepting an answer calls showSolved, and the other
 * actions show the server's data string.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.contract.forum.ForumInteractionModelContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A forum post: its detail and replies, likes, following the posters, accepting a reply as the
 * answer and closing the question.
 */
public class FriendsDetailPresenter extends BasePresenter<ForumInteractionModelContract, FriendsDetailContract.FriendsDetailView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FriendsDetailPresenter(ForumInteractionModelContract model, FriendsDetailContract.FriendsDetailView rootView, RxErrorHandler errorHandler,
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

    // A visitor reads with an empty user id.
    private String userId() {
        // Evaluated on every call, so a login or logout between requests changes the id sent with
        // the next one.
        return GuardianApplication.isLoggedIn() ? GuardianApplication.getUserData().getId() : "";
    }

    /**
     * 帖子详情
     */
    public void loadForumDetail(String forumId, String friendUid, String artType) {
        // Code 0 shows the whole detail object; any other code shows the msg and leaves the view
        // as it was.
        mModel.loadForumDetail(userId(), forumId, friendUid, artType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ForumDetailResult>() {
                    @Override
                    public void accept(ForumDetailResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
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

    /**
     * 回复列表; page "1" replaces the replies, later pages are appended.
     */
    public void loadReplyList(String forumId, final String page, String artType) {
        mModel.loadReplyList(userId(), forumId, page, artType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendsReplyListResult>() {
                    @Override
                    public void accept(FriendsReplyListResult result) throws Exception {
                        // Errors are tested first. A success with rows also passes getTotal, and
                        // page "1" replaces the replies while any other page appends them.
                        if (result.getCode() != 0) {
                            mRootView.showMessage(result.getMsg());
                        } else if (result.getData().getData() != null && result.getData().getData().size() > 0) {
                            mRootView.showComments(result.getData().getData(), !"1".equals(page), result.getData().getTotal());
                        } else {
                            // A null or empty row list calls enableLoadMore and shows nothing new,
                            // so the current replies stay.
                            mRootView.enableLoadMore();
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

    /**
     * When check fails nothing is sent. The friend id is the target and the current user is the
     * requester; false makes send show the data string.
     */
    public void followUser(String friendUid) {
        if (check(friendUid)) {
            send(mModel.followUser(userId(), friendUid), false);
        }
    }

    public void unfollowUser(String friendUid) {
        if (check(friendUid)) {
            send(mModel.unfollowUser(userId(), friendUid), false);
        }
    }

    /**
     * 点赞, type "1" the post, "2" a reply
     */
    public void thumbsUp(String id, String type) {
        // The same id argument names either the post or a reply, depending on type.
        if (check(id)) {
            send(mModel.likeUser(userId(), id, type), false);
        }
    }

    /**
     * 采纳回复; the post is then solved
     */
    public void acceptComment(String forumId, String replyId, String acceptUserId) {
        // check tests only forumId; replyId and acceptUserId go to the model as given.
        if (check(forumId)) {
            // true makes send call showSolved instead of showing the data string.
            send(mModel.markAnswerAccepted(userId(), forumId, replyId, acceptUserId), true);
        }
    }

    /**
     * 关闭问题
     */
    public void closeForum(String forumId) {
        if (check(forumId)) {
            send(mModel.closeQuiz2(userId(), forumId), false);
        }
    }

    /**
     * With no login the view gets a prompt. A null or empty id returns false with no message, so
     * for example thumbsUp("", "1") does nothing visible.
     */
    private boolean check(String id) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return false;
        }
        return !TextUtils.isEmpty(id);
    }

    /**
     * A non-zero code shows the server's msg. Code 0 shows the data string, or calls showSolved
     * when solved is true.
     */
    private void send(Observable<BaseResult> request, final boolean solved) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() != 0) {
                            mRootView.showMessage(baseResult.getMsg());
                        } else if (solved) {
                            mRootView.showSolved();
                        } else {
                            mRootView.showMessage(baseResult.getData());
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
