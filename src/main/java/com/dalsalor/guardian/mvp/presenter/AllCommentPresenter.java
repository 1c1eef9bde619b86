/*
 * Drives a game's comment list: it reads the logged-in user's id from GuardianApplication, asks
 * the CommentModel either for a page of comments or to like one comment, and runs each request on
 * the io scheduler with results handled on the Android main thread. A response with code 0 is
 * passed to the CommentView, while any other code and any thrown error become an error message on
 * the view. Each subscription is added to one CompositeDisposable, which onDestroy clears, so a
 * request still pending at teardown no longer reaches the view.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.allcomment.CommentModel;
import com.dalsalor.guardian.mvp.contract.allcomment.CommentView;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AllCommentPresenter extends BasePresenter<CommentModel, CommentView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * Collects the subscriptions started by likeComment and loadComments; clear() disposes them
     * all but, unlike dispose(), leaves the container usable for later adds.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public AllCommentPresenter(CommentModel model, CommentView rootView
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here cancels requests still in flight, so their consumers do not run against a
        // presenter whose collaborators are nulled just below.
        mDisposables.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 用户对评论点赞数
     */
    public void likeComment(String commentid){
        // With no user, or a user whose id is null or empty, userId stays the empty string and the
        // like request is still sent with it.
        UserDataBean user = GuardianApplication.getUserData();
        String userId = "";
        if (user != null) {
            if (!TextUtils.isEmpty(user.getId())) {
                userId = user.getId();
            }
        }
        // The network call runs on an io thread and the consumers run on the main thread, so the
        // view methods below are called from the UI thread.
        mDisposables.add(mModel.likeComment(userId, commentid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Only code 0 counts as success; the response data is handed to
                        // onLikeSuccess as is, and any other code shows the server's message.
                        if (baseResult.getCode() == 0){
                            //成功后
                            mRootView.onLikeSuccess(baseResult.getData());
                        }else{
                            mRootView.showError(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view is checked for null before the fixed failure message is shown,
                        // and the stack trace is printed first either way.
                        if (mRootView != null) {
                            mRootView.showError("点赞失败");
                        }
                    }
                }));
    }

    public void loadComments(String gameid,String page,String tag,boolean isRefresh){
        // A null or empty game id is rejected here with an error message, and no request is made.
        if (TextUtils.isEmpty(gameid)){
            mRootView.showError("游戏id不能为空");
            return;
        }
        UserDataBean user = GuardianApplication.getUserData();
        String userId = "";
        if (user != null) {
            if (!TextUtils.isEmpty(user.getId())) {
                userId = user.getId();
            }
        }
        // page and tag are passed through as given and the last argument is always the fixed
        // string "0"; the user id follows the same empty-string fallback as in likeComment.
        mDisposables.add(mModel.getComments(gameid,userId,page,tag,"0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult gameInfoDetailBean) throws Exception {
                        if (gameInfoDetailBean.getCode() == 0){
                            // A successful response with an empty list calls showEmpty instead of
                            // showComments, whatever isRefresh is.
                            if (gameInfoDetailBean.getData().getData().size() > 0) {
                                List<CommentItem> listitem = new ArrayList<>();
                                for (AllGameCommentResult.Result.Comment gameComment : gameInfoDetailBean.getData().getData()){
                                    CommentItem item = new CommentItem(gameComment);
                                    // Type 0 marks a comment with at least one image and type 1
                                    // one whose image list is null or empty; for example, a
                                    // comment with 2 images becomes type 0 and one with an empty
                                    // list becomes type 1.
                                    if (gameComment.getImglist() != null && gameComment.getImglist().size() > 0){
                                        item.setType(0);
                                    }else {
                                        item.setType(1);
                                    }
                                    listitem.add(item);
                                }
                                // The list keeps server order, and isRefresh is passed to the view
                                // unchanged because the presenter itself keeps no paging state.
                                mRootView.showComments(listitem,isRefresh);
                            }else {
                                mRootView.showEmpty();
                            }
                        }else {
                            // A non-zero code shows the server's own message rather than a fixed
                            // text.
                            mRootView.showError(gameInfoDetailBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // Network and parsing failures both end here with the same fixed
                            // network-error message.
                            mRootView.showError("网络异常");
                        }
                    }
                }));
    }
}
