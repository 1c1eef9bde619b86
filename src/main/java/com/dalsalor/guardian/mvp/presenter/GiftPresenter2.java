/*
 * Requests a page of gifts filtered by keywords and status, and shows the list, the empty state or
 * a fixed failure text. The request runs on the io scheduler, and its result and error callbacks
 * run on the Android main thread. onDestroy only drops the held dependencies after the base class
 * cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * 〈一句话功能简述〉我的礼包实现层
 * <p>
 */
public class GiftPresenter2 extends com.jess.arms.mvp.BasePresenter<MyGiftContract.Model, MyGiftContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler iErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GiftPresenter2(MyGiftContract.Model model,
                          MyGiftContract.View2 rootView,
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
     * All three arguments go to loadMyGifts. isLoadMore is also handed to showGifts with the list.
     */
    public void requestGiftList(String keywords, String status, final boolean isLoadMore) {
        mModel.loadMyGifts(keywords, status, isLoadMore)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<MyGiftResult>() {
                    @Override
                    public void accept(MyGiftResult myGiftList) throws Exception {
                        if (myGiftList.getCode() == 0) {
                            // On success, a list size above 0 (for example 1) goes to showGifts,
                            // and a size of exactly 0 shows the empty state.
                            if (myGiftList.getData().getData().size() > 0) {
                                mRootView.showGifts(myGiftList.getData().getData(), isLoadMore);
                            } else {
                                mRootView.showEmpty();
                            }
                        }else {
                            // A non-zero code shows the same fixed text as the error path, not a
                            // message from the server.
                            mRootView.showMessage("获取礼包失败");
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request ends the refresh state and shows the fixed failure text. The
                        // call is skipped when mRootView is null.
                        if (mRootView != null) {
                            mRootView.onRefreshDone();
                            mRootView.showMessage("获取礼包失败");
                        }
                    }
                });
    }
}
