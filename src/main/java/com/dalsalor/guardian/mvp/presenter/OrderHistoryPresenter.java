/*
 * Loads one page of the user's orders for a given status and the customer-service details, through
 * OrderListContract. It calls loadOrderList and showOrderList, and both requests run on the IO
 * scheduler before reporting to the View2 on the main thread. The order load calls onRefreshDone
 * only on a server error or a failure. On success it calls showOrderList or showEmpty and leaves
 * ending the refresh to those view methods.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OrderListContract;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The user's recharge orders of one status, and the customer-service entry the order rows use.
 */
public class OrderHistoryPresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View2> {
    /**
     * Injected collaborators, unused here and released in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public OrderHistoryPresenter(OrderListContract.Model model, OrderListContract.View2 rootView, RxErrorHandler errorHandler,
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

    /**
     * 充值记录; isRefresh replaces the list, otherwise the page is appended.
     */
    public void getOrderHistory(String userId, int status, String page, final boolean isRefresh) {
        // isRefresh reaches both the model and showOrderList, which replaces the list on a refresh
        // and otherwise appends the page.
        mModel.loadOrderList(userId, status, page, isRefresh).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderHistoryResult>() {
                    @Override
                    public void accept(OrderHistoryResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A missing data object and an empty inner list both lead to
                            // showEmpty; only a non-empty page goes to showOrderList.
                            if (result.getData() != null && result.getData().getData().size() > 0) {
                                mRootView.showOrderList(result.getData().getData(), isRefresh);
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            // The server message is shown before onRefreshDone ends the loading
                            // indicator.
                            mRootView.showMessage(result.getMsg());
                            mRootView.onRefreshDone();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // On failure the same two calls are made with a fixed network text.
                            mRootView.showMessage("网络异常");
                            mRootView.onRefreshDone();
                        }
                    }
                });
    }

    /**
     * 客服信息
     */
    public void getUserService(String id) {
        // Same customer-service request as in OrderErrPresenter; on code 0 the data object goes to
        // showUserService unchanged.
        mModel.loadUserService(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserService(result.getData());
                        } else {
                            // A non-zero code shows the message only.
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
}
