/*
 * Fetches a goods item's service info and a paged goods list for a game. Model calls run on an IO
 * thread, and results reach the view on the main thread. Only the service request is added to
 * mGoodsDisposables, which onDestroy disposes so that a reply from it is not delivered after
 * teardown. Code 0 leads to the view's show methods, other codes show the server's msg, and stream
 * errors show a fixed network message when the view is attached.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ClassName: GoodsPresenter
 * ================================================
 */
public class GoodsPresenter extends BasePresenter<GoodsContract.Model,GoodsContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Holds subscriptions that end with the presenter. Once it is disposed, RxJava also disposes
     * anything added to it afterwards.
     */
    private final CompositeDisposable mGoodsDisposables = new CompositeDisposable();

    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels a pending service request, so its callbacks never run after
        // teardown.
        mGoodsDisposables.dispose();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取商品服务
     * @param goodsId
     */
    public void getGoodsDetail(String goodsId){
        // A null or empty goodsId is rejected with a message before any request is made.
        if(TextUtils.isEmpty(goodsId)){
            mRootView.showMessage("商品id出错！");
            return;
        }
        // The Disposable returned by subscribe is added here so that onDestroy can cancel the
        // request while it is in flight.
        mGoodsDisposables.add(mModel.loadGoodsServer(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsServerResult>() {
                    @Override
                    public void accept(GoodsServerResult goodsServerResult) throws Exception {
                        if (goodsServerResult.getCode() == 0){
                            mRootView.showGoodsServers(goodsServerResult.getData());
                        }else {
                            mRootView.showMessage(goodsServerResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                }));
    }

    /**
     * 获取商品列表
     * @param gameId
     */
    public void getGoodsList(String gameId, String page, String rote, boolean flag){
        // The same null-or-empty check is applied to gameId before the list request.
        if(TextUtils.isEmpty(gameId)){
            mRootView.showMessage("商品id出错！");
            return;
        }
        // All four arguments, including flag, go to the model, and flag is passed again to
        // showGoodsDetails.
        mModel.loadGoodsDetail(gameId,page,rote,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsDetailResult>() {
                    @Override
                    public void accept(GoodsDetailResult goodsDetailResult) throws Exception {
                        if (goodsDetailResult.getCode() == 0){
                            // A page with at least one entry goes to showGoodsDetails; an empty
                            // page goes to showEmpty instead.
                            if (goodsDetailResult.getData().getData().size() > 0){
                                mRootView.showGoodsDetails(goodsDetailResult.getData().getData(),flag);
                            }else {
                                mRootView.showEmpty();
                            }
                        }else {
                            mRootView.showMessage(goodsDetailResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors show a fixed message, and only while the view is still
                        // attached.
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
