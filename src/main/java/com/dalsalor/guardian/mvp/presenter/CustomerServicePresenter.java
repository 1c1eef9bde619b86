/*
 * Fetches customer-service settings for a user id and stores them as process-wide values. A
 * choicegame value of "1" turns AppConstants.showHomePage off, and any other value turns it on.
 * The appcoin value is copied to AppConstants.appCoin and the status is saved under
 * "rechargeStatus". The request runs on an io thread and its result is handled on the main thread.
 * A nonzero code is only logged, and a thrown error shows a network message if the view is still
 * set. The four framework references are held until onDestroy() nulls them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.contract.CustomerServiceContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Loads customer service settings into AppConstants and preferences rather than into the view. mRootView
 * is used only to report network errors.
 */
public class CustomerServicePresenter extends com.jess.arms.mvp.BasePresenter<CustomerServiceContract.Model, CustomerServiceContract.SplashView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public CustomerServicePresenter(CustomerServiceContract.Model model, CustomerServiceContract.SplashView rootView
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
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取客服信息
     */
    public void loadCustomerService(String id) {
        // This log line runs on every call, at error level under the tag "xxxx", before the id is
        // checked.
        Log.e("xxxx", "获取客服信息");
        // A null or empty id makes the method a no-op: no request is made and no message is shown.
        if(!TextUtils.isEmpty(id)) {
            mModel.getCustomerService(id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult userServiceResult) throws Exception {
                            if (userServiceResult.getCode() == 0) {
                                // equals is exact, so only the string "1" hides the home page.
                                // Values such as "0", "" or " 1" all set showHomePage to true.
                                if (userServiceResult.getData().getChoicegame().equals("1")) {
                                    AppConstants.showHomePage = false;
                                } else {
                                    AppConstants.showHomePage = true;
                                }
                                // These global values are overwritten by each successful response,
                                // so the last response to arrive wins.
                                AppConstants.appCoin = userServiceResult.getData().getAppcoin();
                                //保存充值状态至本地
                                PreferenceUtils.put(AppUtils.getApplication(), "rechargeStatus",userServiceResult.getData().getStatus());
                            } else {
                                // LogUtils.init() is called immediately before each failure log on
                                // this path.
                                LogUtils.init();
                                LogUtils.log("getUserService===", "获取客服信息失败");

                            }
                        }
                    },  new io.reactivex.functions.Consumer<Throwable>(){
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // mRootView is checked for null. The stack trace is not printed on this
                            // path.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }

                    });
        }
    }
}
