/*
 * Drives a profit screen through three independent loads: profit figures, share profit and user
 * info. Each load first checks GuardianApplication.isLoggedIn(). A logged-out user is redirected
 * to LoginActivity and no request is made. Otherwise, the cached user data supplies the id sent by
 * the profit and user-info requests, and the user-info request also sends the phone. Requests run
 * on an io thread, and results return to the view on the main thread. A thrown error prints a
 * stack trace and shows a network message if the view is still set.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.ProfitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

public class ProfitPresenter extends com.jess.arms.mvp.BasePresenter<ProfitContract.Model, ProfitContract.View> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ProfitPresenter(ProfitContract.Model model, ProfitContract.View rootView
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
        // After this, appManager is null. Every load method reads it when the user is not logged
        // in, so none of them may run after onDestroy().
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取收益数据
     */
    public void loadProfit() {
        // A logged-out user is sent to LoginActivity through an Intent built on appManager.getCurrentActivity(),
        // and no request is made.
        if (!GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            com.jess.arms.utils.UiUtils.startActivity(intent);
        }else{
            // getUserData() is dereferenced here without a null check, so a null result would
            // throw before any request is made.
            String id = GuardianApplication.getUserData().getId();
            // Prefixing "" turns the channel into a String whatever its type. The other arguments
            // pass fixed "1" strings around the user id.
            mModel.getProfit("" + AppUtils.getChannel(), "1", id, "1")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<BaseResult>(){
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // Non-null data shows the profit and hides the loading indicator.
                                // Null data goes to showEmpty, which therefore always receives
                                // null on this path, and hideLoading is not called there.
                                if(result.getData() != null){
                                    mRootView.showProfit(result);
                                    mRootView.hideLoading();
                                }else{
                                    mRootView.showEmpty(result.getData());
                                }
                            } else {
                                // A nonzero code shows the server message through mRootView.showMessage.
                                mRootView.showMessage(result.getMsg());
                            }
                        }

                    }, new io.reactivex.functions.Consumer<Throwable>(){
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

    /**
     * 获取分享收益数据
     */
    public void loadShareProfit() {
        // This is the same redirect as loadProfit, and it reads appManager, which onDestroy() sets
        // to null.
        if (!GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            com.jess.arms.utils.UiUtils.startActivity(intent);
        }else{
            GuardianApplication.getUserData().getId();
            // The share-profit request carries only the channel string and a fixed "1", with no
            // user id.
            mModel.getShareProfit("" + AppUtils.getChannel(), "1")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<ShareProfitResult>(){
                        @Override
                        public void accept(ShareProfitResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // On this path, null data with a zero code shows the same network
                                // message as a thrown error. loadProfit instead calls showEmpty.
                                if(result.getData() != null){
                                    mRootView.showShareProfit(result);
                                }else{
                                    mRootView.showMessage("网络异常");
                                }
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }

                    }, new io.reactivex.functions.Consumer<Throwable>(){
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
    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        if (!GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            com.jess.arms.utils.UiUtils.startActivity(intent);
        }else{
            String id = GuardianApplication.getUserData().getId();
            String phone = GuardianApplication.getUserData().getPhone();
            // Appending "" to AppConstants.CLIENT_TYPE converts it to a String in the same way as
            // the channel value.
            mModel.getUserInfo("" + AppUtils.getChannel(), "1", id, phone,
                    AppConstants.CLIENT_TYPE + "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult Result) throws Exception {
                            // Both branches make the same showUserInfo call, so the view receives
                            // the code together with the data and must branch on it itself. For
                            // example, a code of 1 arrives with whatever data the server returned.
                            if (Result.getCode() == 0) {
                                //请求数据成功
                                mRootView.showUserInfo(Result.getCode(),Result.getData());
                            } else {
                                mRootView.showUserInfo(Result.getCode(), Result.getData());
                            }
                        }

                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // mRootView is checked for null before the network message is shown.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }

                    });
        }
    }

}
