/*
 * Presents a game's comment list and likes on single comments. The model's requests run on an IO
 * thread and their results go to the view on the main thread. Both public methods first read the
 * current user's id from the application and fall back to an empty string when there is no user or
 * no id, so requests still go out while nobody is logged in. Replies with code 0 go to the view's
 * success callbacks; other codes and stream errors become messages shown by the view.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.PostComment;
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

/**
 * ================================================
 * ClassName: CommentPresenter
 * ================================================
 */
public class CommentPresenter extends BasePresenter<PostComment.PostCommentContract,PostComment.PostCommentView> {
    /**
     * These four collaborators are stored only so that onDestroy can release them; neither request
     * method below reads them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public CommentPresenter(PostComment.PostCommentContract model, PostComment.PostCommentView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then each reference is set to null so the presenter no
        // longer holds it once the view is gone.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
    public void likeComment(String postId){
        //未登录则为空
        String uid;
        // A null user and an empty id both give uid "", and that value is still sent, so a like
        // request is made even when nobody is logged in.
        UserDataBean userData = GuardianApplication.getUserData();
        if (userData != null && !TextUtils.isEmpty(userData.getId())){
            uid = userData.getId();
        }else {
            uid = "";
        }
        // subscribeOn moves the request to the IO scheduler and observeOn moves the callbacks to
        // the main thread, so the callbacks may touch the view directly.
        mModel.likeComment(uid,postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Code 0 counts as success. In both branches the reply's data field is
                        // what reaches the view, either as the like result or as the message text.
                        if (baseResult.getCode() == 0) {
                            // 点赞成功
                            mRootView.onLikeSuccess(baseResult.getData());
                        }else {
                            // 点赞失败
                            mRootView.showMessage(baseResult.getData());
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view may already be detached when an error arrives, so it is checked
                        // for null before the failure message is shown.
                        if (mRootView != null){
                            mRootView.showMessage("点赞失败");
                        }
                    }
                });
    }
    /**
     * Loads one page of a game's comments and gives them to the view as CommentItems. page and
     * size are passed through as strings without checks, and flag is forwarded unchanged to
     * showComments.
     */
    public void getCommentList(String gameId, String page, String size, boolean flag){
        // A null or empty gameId ends the call here with a message and no request.
        if (TextUtils.isEmpty(gameId)){
            mRootView.showMessage("游戏id不能为空");
            return;
        }
        //未登录则为空
        String uid;
        UserDataBean userData = GuardianApplication.getUserData();
        if (userData != null && !TextUtils.isEmpty(userData.getId())){
            uid = userData.getId();
        }else {
            uid = "";
        }
        // The fifth argument to the model is always an empty string in this call.
        mModel.loadCommentList(gameId,uid,page,size,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult allGameCommentResult) throws Exception {
                        // Any non-zero code shows the fixed network-error text, not a message from
                        // the server.
                        if (allGameCommentResult.getCode() == 0){
                            //获取数据成功
                            if(allGameCommentResult.getData().getData().size() > 0){
                                // Each server comment is wrapped and tagged by whether it has
                                // images. For example, a comment whose imglist has two entries
                                // gets type 0, and a comment with a null or empty imglist gets
                                // type 1.
                                List<CommentItem> items = new ArrayList<>();
                                for (AllGameCommentResult.Result.Comment comment : allGameCommentResult.getData().getData()){
                                    CommentItem item = new CommentItem(comment);
                                    if (comment.getImglist() != null && comment.getImglist().size() > 0){
                                        item.setType(0);
                                    }else {
                                        item.setType(1);
                                    }
                                    items.add(item);
                                }
                                mRootView.showComments(items,flag);
                            }else {
                                // An empty page is reported through showEmpty instead of
                                // showComments, so flag does not reach the view in that case.
                                mRootView.showEmpty();
                            }
                        }else {
                          mRootView.showMessage("网络异常");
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
