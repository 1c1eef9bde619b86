/*
 * Fetches a user-service record for an id through BuyContract's model and passes it to the buy
 * view. A failed request is retried before it counts as an error. Each subscription is added to a
 * CompositeDisposable. getUserService() only delegates to loadUserService(), and an empty id makes
 * both methods a no-op. onDestroy() clears the disposables first and then nulls the injected
 * framework references.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.BuyContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

public class UserServicePresenter3 extends com.jess.arms.mvp.BasePresenter<BuyContract.DefaultModel, BuyContract.BuyView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Collects every subscription started by loadUserService. clear() disposes them but leaves the
     * container usable, so later adds still work.
     */
    private final io.reactivex.disposables.CompositeDisposable userServiceDisposables = new io.reactivex.disposables.CompositeDisposable();

    public UserServicePresenter3(BuyContract.DefaultModel model, BuyContract.BuyView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application, ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 销毁时释放持有的引用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes any request still in flight, so its consumers no longer run once this
        // presenter is destroyed.
        userServiceDisposables.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Public alias with no logic of its own: it forwards the id unchanged.
     */
    public void getUserService(String id) {
        loadUserService(id);
    }

    /**
     * 获取客服信息
     */
    public void loadUserService(String id) {
        if(!TextUtils.isEmpty(id)) {
            userServiceDisposables.add(mModel.getUserService(id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                    .subscribe(new io.reactivex.functions.Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult userServiceResult) throws Exception {
                            // Code 0 passes the data to showUserService. Any other code shows the
                            // server message through mRootView.showMessage.
                            if (userServiceResult.getCode() == 0) {
                                mRootView.showUserService(userServiceResult.getData());
                            } else {
                                mRootView.showMessage(userServiceResult.getMsg());
                            }
                        }
                    },  new io.reactivex.functions.Consumer<Throwable>(){
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // No stack trace is printed here, so a failure that outlasts the
                            // retries shows only the network message.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }

                    }));
        }
    }
}
