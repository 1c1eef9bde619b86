/*
 * Loads pages of hot comments for one target through HotCommentContract.Model and shows them on
 * the main thread. Each load runs on the io scheduler and is tracked in mLoadDisposables.
 * onDestroy clears that container after the base teardown, so pending replies stop reaching the
 * view.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 *
 * 热门评论页面的 Presenter
 */

public class HotCommentPresenter extends com.jess.arms.mvp.BasePresenter<HotCommentContract.Model,HotCommentContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Holds every loadHotComments subscription until it ends or onDestroy clears it; clear()
     * disposes them but leaves the container usable.
     */
    private final CompositeDisposable mLoadDisposables = new CompositeDisposable();

    public HotCommentPresenter(HotCommentContract.Model model
            , HotCommentContract.View2 rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears the collaborators after super.onDestroy(). Nothing in this class reads them after
     * construction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoadDisposables.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载热门评论数据
     */
    public void loadHotComments(String id, String page, final boolean refresh) {
        // id, page and refresh go to the model as given; refresh is also handed back to
        // showHotComments along with the rows.
        mLoadDisposables.add(mModel.loadHotComments(id,page,refresh)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HotCommentResult>() {
                    @Override
                    public void accept(HotCommentResult result) throws Exception {
                        if(result.getCode()== 0){
                            // An empty page shows the empty state whatever refresh is, and a
                            // non-zero code shows a fixed error text rather than the server's
                            // message.
                            if(result.getData().getData().size()>0){
                                mRootView.showHotComments(result.getData().getData(),refresh);
                            }else{
                                mRootView.showEmpty();
                            }
                        }else{
                            mRootView.showMessage("加载数据出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors show no message; they only print the trace and call
                        // onRefreshDone when the view is still attached.
                        throwable.printStackTrace();
                        if(mRootView !=null)
                        mRootView.onRefreshDone();
                    }
                }));
    }
}
