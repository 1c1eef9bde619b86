/*
 * Fetches grade data for a caller-supplied token and user and hands the payload to the view.
 * Unlike the account and reward presenters, it does no login check of its own. The request runs on
 * the io scheduler, and results are handled on the Android main thread. On success the view gets
 * the data, on a non-zero code a message, and on an error the empty state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * 〈一句话功能简述〉我的等级实现层
 * <p>
 */
public class GradePresenter extends com.jess.arms.mvp.BasePresenter<MyGradeContract.Model, MyGradeContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler iErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GradePresenter(MyGradeContract.Model model,
                          MyGradeContract.View2 rootView,
                          me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler,
                          Application application,
                          ImageLoader imageLoader,
                          com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.iErrorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.iErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * accessToken and mUser come from the caller and are forwarded without any checks.
     */
    public void requestGradeList(String accessToken, String mUser) {
        // The fixed value "1" is always sent as the second argument.
        mModel.loadMyGrade(accessToken, "1" ,mUser)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<MyGradeResult>() {
                               @Override
                               public void accept(MyGradeResult gradeResult) throws Exception {
                                   if (gradeResult.getCode() == 0) {
                                       // The whole payload from getData goes to the view, with no
                                       // null or empty check.
                                       mRootView.showGrade(gradeResult.getData());
                                   } else {
                                       // Here the payload itself, not a message field, is turned
                                       // into text by string concatenation, so a null payload
                                       // shows as the four letters null.
                                       mRootView.showMessage(""+gradeResult.getData());
                                   }
                               }
                           }, new io.reactivex.functions.Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed request shows the empty state rather than a message.
                                   // The call is skipped when mRootView is null.
                                   throwable.printStackTrace();
                                   if (mRootView != null) {
                                       mRootView.showEmpty();
                                   }
                               }
                           }

                );
    }
}
