package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentContract;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.c.c;
import com.jess.arms.d.b_2;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.a.a_2;

/**
 * Presenter for a game's comment list and for liking a comment.
 */
public class GameCommentPresenter extends b_2<GameCommentContract, GameCommentView> {
    private me.jessyan.rxerrorhandler.a.a_2 mErrorHandler;
    private Application mApplication;
    private c mAppManager;
    private ImageLoader mImageLoader;

    public GameCommentPresenter(GameCommentContract model, GameCommentView rootView, a_2 handler, Application application, ImageLoader imageLoader, c appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void a() {
        super.a();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Callers need a user from getUserData(). Its id is read here with no login or empty-id check
     * first.
     */
    public void likeComment(String commentId){

        String userId = GuardianApplication.getUserData().getId();

        c_3.likeComment(userId, commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0){
                            d_3.showMessage(result.getData());
                        } else {
                            d_3.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed like is reported only while d_3 is still set.
                        throwable.printStackTrace();
                        if (d_3 != null){
                            d_3.showError("点赞失败");
                        }
                    }
                });

    }

    public void loadComments(String gameId, String sort, boolean isRefresh) {

        // An empty game id stops before any request and is reported through showError.
        if (TextUtils.isEmpty(gameId)){
            d_3.showError("游戏id不能为空");
            return;
        }

        UserDataBean userData = GuardianApplication.getUserData();

        String userId = "";
        // With no user data, or an empty id, the list is still requested and userId stays empty.
        if (userData != null && !TextUtils.isEmpty(userData.getId())){
            userId = userData.getId();
        }
        c_3.getComments(gameId, userId, sort, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult allGameCommentResult) throws Exception {

                        if (allGameCommentResult.getCode() == 0){
                            // An empty page is reported as no more data, on a refresh as well as
                            // on a later page.
                            if (allGameCommentResult.getData().getData().size() > 0){
                                d_3.showComments(allGameCommentResult.getData().getData(), isRefresh);
                            } else {
                                d_3.showNoMoreData();
                            }
                        } else {
                            d_3.showError(allGameCommentResult.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed load only hides loading, and only while d_3 is set.
                        if (d_3 != null){
                            d_3.hideLoading();
                        }
                    }
                });

    }

}
