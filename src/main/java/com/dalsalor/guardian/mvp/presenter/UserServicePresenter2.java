/*
 * Fetches user-service and product-name data through a ProductNameContract model for its View2.
 * Each load method checks its argument, runs the model Observable on the io scheduler and delivers
 * the result on the main thread. Code 0 passes getData() to the view's show method, other codes
 * pass getMsg() to showMessage, and errors show a fixed message. Both kinds of subscription go
 * into compositeDisposable, which onDestroy clears, so pending requests stop delivering after
 * teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserServicePresenter2 extends BasePresenter<ProductNameContract.Model, ProductNameContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * One container shared by both load methods. clear() in onDestroy disposes every tracked
     * request but leaves the container reusable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UserServicePresenter2(ProductNameContract.Model model, ProductNameContract.View2 rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.compositeDisposable.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadUserService(String deviceId) {
        // A null or empty deviceId starts nothing and tells the view nothing, while an empty
        // productId below does report a message.
        if (!TextUtils.isEmpty(deviceId)) {
            compositeDisposable.add(mModel.loadUserService(deviceId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserServiceResult>() {

                @Override
                public void accept(UserServiceResult result) throws Exception {
                    // Code 0 means success. For example, code 0 sends getData() to
                    // showUserService, and any other code sends getMsg() to showMessage.
                    if (result.getCode() == 0) {
                        mRootView.showUserService(result.getData());
                    } else {
                        mRootView.showMessage(result.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error path checks the view for null before showing the message; the
                    // success path calls the view directly.
                    if (mRootView != null)
                        mRootView.showMessage("网络异常");
                }
            }));
        }
    }

    public void loadProductName(String productId) {
        // Empty or null input shows a fixed message and returns before any request is built.
        if (TextUtils.isEmpty(productId)) {
            mRootView.showMessage("获取数据失败");
            return;
        }
        // Tracked in the same container, so onDestroy cancels a pending product-name request too.
        compositeDisposable.add(mModel.loadProductName(productId).subscribeOn(Schedulers.io())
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
                if (mRootView != null)
                    mRootView.showMessage("网络异常");
            }
        }));

    }
}
