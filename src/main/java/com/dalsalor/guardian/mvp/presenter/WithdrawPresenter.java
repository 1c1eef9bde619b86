/*
 * Handles two server round trips for a withdrawal screen: validating and sending a withdrawal
 * request, and fetching the current balance. Both read the logged-in user from
 * GuardianApplication, run the model call on the IO scheduler and deliver the result to the view
 * on the main thread. A successful balance refresh also writes the updated user data back to
 * preferences, so the stored copy matches the balance shown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.contract.WithdrawContract.WithdrawModel;
import com.dalsalor.guardian.mvp.contract.WithdrawContract.WithdrawView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.widget.imageloader.ImageLoader;

public class WithdrawPresenter extends com.jess.arms.mvp.BasePresenter<WithdrawModel, WithdrawView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private com.jess.arms.integration.AppManager appManager;

    /**
     * Model and view go to the base class and are used here as mModel and mRootView.
     */
    public WithdrawPresenter(WithdrawModel model, WithdrawView rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler
            , Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * Drops the injected collaborators once super.onDestroy() has finished.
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
     * Five checks run in order: login, amount, account, name, security password. The first failing
     * one shows an error and returns, so no request is made.
     */
    public void submitWithdraw(String number, String account, String name, String psw) {

        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showError("请先登录");
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either fails this and the
        // following checks.
        if (TextUtils.isEmpty(number)) {
            mRootView.showError("金额不能为空");
            return;
        }

        if (TextUtils.isEmpty(account)) {
            mRootView.showError("支付宝账号不能为空");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            mRootView.showError("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(psw)) {
            mRootView.showError("安全密码不能为空");
            return;
        }

        // Read only after validation, so the login check above has already passed before the user
        // data is used.
        UserDataBean userDataBean = GuardianApplication.getUserData();

        // The user's userid, phone and id are sent first, followed by the four form values in the
        // order they were received.
        mModel.withdraw(userDataBean.getUserid(), userDataBean.getPhone(), userDataBean.getId(),
                number, account, name, psw)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {

                        // Only code 0 counts as success; other codes show the server's msg through
                        // showError.
                        if (result.getCode() == 0) {
                            mRootView.onWithdrawSuccess();
                        }
                        else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        throwable.printStackTrace();
                        // mRootView is null-checked before the message is shown.
                        if (null != mRootView)
                            mRootView.showError("网络异常");
                    }
                });



    }

    /**
     * Loads the balance for the current user's id. On success the value is stored in the cached
     * user and shown; otherwise the server message is shown.
     */
    public void refreshBalance() {

        String id = GuardianApplication.getUserData().getId();
        mModel.loadBalance(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {

                            //更新sp
                            UserDataBean userDataBean = GuardianApplication.getUserData();
                            // The cached user is updated only if present; the view still gets the
                            // balance either way.
                            if (null != userDataBean) {
                                userDataBean.setBalance(result.getData());
                                // Persists the whole user object as its toString() text under the
                                // "user" key, so the saved copy carries the new balance.
                                PreferenceUtils.putString(AppUtils.getContext(), "user", userDataBean.toString());
                            }

                            mRootView.showBalance(result.getData());
                        }
                        else  mRootView.showMessage(result.getMsg());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Network failures go through showError, while server-side failures above
                        // use showMessage.
                        throwable.printStackTrace();
                        if (null != mRootView)
                            mRootView.showError("网络异常");

                    }
                });


    }
}
