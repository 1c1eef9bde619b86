/*
 * Bridges a GoodsDetailContract model and its View2 for goods data. Each public load method checks
 * its id argument, runs the model's Observable on the io scheduler and delivers the result on the
 * Android main thread. A result with code 0 goes to the matching show method on the view, any
 * other code sends the result's msg to showMessage, and a thrown error shows a fixed message. The
 * four get* methods forward to the load methods under other names. Only the loadGoodsDetail
 * subscription is held in mDetailDisposables, which onDestroy clears after the base class
 * teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.GoodsDetailContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GoodsPresenter2 extends BasePresenter<GoodsDetailContract.Model, GoodsDetailContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Holds the subscription of each loadGoodsDetail call. It is final so the same container stays
     * in use; clear() disposes what it tracks but leaves it open for later adds.
     */
    private final CompositeDisposable mDetailDisposables = new CompositeDisposable();

    public GoodsPresenter2(GoodsDetailContract.Model model, GoodsDetailContract.View2 rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() and disposes pending goods-detail requests, so their
        // consumers no longer receive results after teardown.
        mDetailDisposables.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadUserService(String deviceId) {
        // A null or empty deviceId starts no request and sends no message to the view, unlike the
        // other load methods.
        if (!TextUtils.isEmpty(deviceId)) {
            // The returned Disposable is not kept, so onDestroy does not cancel this request.
            mModel.loadUserService(deviceId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserServiceResult>() {

                @Override
                public void accept(UserServiceResult result) throws Exception {
                    // Code 0 is the success value: for example, code 0 passes getData() to
                    // showUserService, while code 1 passes getMsg() to showMessage.
                    if (result.getCode() == 0) {
                        mRootView.showUserService(result.getData());
                    } else {
                        mRootView.showMessage(result.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error path checks the view for null before showing the fixed message;
                    // the success path calls the view directly.
                    if (mRootView != null)
                        mRootView.showMessage("网络异常");
                }
            });
        }
    }

    public void loadGoodsDetail(String goodsId, String userId, String query, boolean isClear) {
        // A null or empty goodsId shows a fixed message and starts no request.
        if (TextUtils.isEmpty(goodsId)) {
            mRootView.showMessage("商品id出错！");
        } else {
            // Added to mDetailDisposables so onDestroy can dispose it. All four arguments go to
            // the model unchanged.
            mDetailDisposables.add(mModel.loadGoodsDetail(goodsId, userId, query, isClear).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsDetailResult>() {
                        @Override
                        public void accept(GoodsDetailResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // On code 0 both getData() levels must be non-null, since they are
                                // dereferenced directly. For example, an inner list of size 0
                                // calls showEmpty(), and one of size 3 calls showGoodsDetails with
                                // those three items and isClear.
                                if (result.getData().getData().size() > 0) {
                                    mRootView.showGoodsDetails(result.getData().getData(), isClear);
                                } else {
                                    mRootView.showEmpty();
                                }
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mRootView != null)
                                mRootView.showMessage("网络异常");
                        }
                    }));
        }
    }

    public void loadProductName(String productId) {
        // Unlike loadUserService, an empty productId is reported to the view, and the early return
        // skips the request.
        if (TextUtils.isEmpty(productId)) {
            mRootView.showMessage("获取数据失败");
            return;
        }
        mModel.loadProductName(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProductNameResult>() {

            @Override
            public void accept(ProductNameResult result) throws Exception {
                if (result.getCode() == 0) {
                    mRootView.showProductName(result.getData());
                } else {
                    mRootView.showMessage(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Prints the stack trace before showing the fixed message, unlike the detail and
                // server handlers in this class.
                throwable.printStackTrace();
                if (mRootView != null)
                    mRootView.showMessage("网络异常");
            }
        });

    }

    public void loadGoodsServer(String goodsId) {
        // Same guard as loadGoodsDetail: an empty goodsId shows the message and builds no request.
        if (TextUtils.isEmpty(goodsId)) {
            mRootView.showMessage("商品id出错！");
        } else {
            // Not tracked in mDetailDisposables, so it keeps running past onDestroy.
            mModel.loadGoodsServer(goodsId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsServerResult>() {
                        @Override
                        public void accept(GoodsServerResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.showGoodsServers(result.getData());
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mRootView != null)
                                mRootView.showMessage("网络异常");
                        }
                    });
        }
    }

    // The names ProductNameActivity calls.
    public void getGoodsList(String gameId, String serverId, String page, boolean isRefresh) {
        // Arguments map by position: gameId becomes goodsId, serverId becomes userId, page becomes
        // query and isRefresh becomes isClear. An empty gameId therefore triggers the goods id
        // message.
        loadGoodsDetail(gameId, serverId, page, isRefresh);
    }

    public void getUserService(String cid) {
        // Forwards cid as the deviceId, so an empty cid does nothing.
        loadUserService(cid);
    }

    public void getProductName(String gameId) {
        // Forwards gameId as the productId, so an empty gameId shows the fetch-failure message.
        loadProductName(gameId);
    }

    public void getGoodsServers(String gameId) {
        // Forwards gameId as the goodsId for the server request.
        loadGoodsServer(gameId);
    }
}
