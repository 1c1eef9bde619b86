/*
 * Validates a login-password change and sends it through the model. changePassword checks, in
 * order, the id, that an old password was typed, that PreferenceUtils.passwordMatches accepts it
 * against the saved one, that RegexUtils.isValidPassword accepts the new one, and that both new
 * entries agree. The first failure shows its message and nothing is sent. A passing form calls
 * editPassword on an IO thread, and the result on the main thread either reports success or shows
 * msg.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.RegexUtils;
import com.dalsalor.guardian.mvp.contract.ChangePwdContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Changes the login password. The old password typed must match the one saved at login.
 */
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.PasswordContract, ChangePwdContract.ChangePwdView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ChangePwdPresenter(ChangePwdContract.PasswordContract model, ChangePwdContract.ChangePwdView rootView, RxErrorHandler errorHandler,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the held references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * savedPassword is only compared on the device and never sent, while oldPwd and newPwd go to
     * the model as typed.
     */
    public void changePassword(String id, String savedPassword, String oldPwd, String newPwd, String newPwd2) {
        if (TextUtils.isEmpty(id)) {
            mRootView.showMessage("获取用户ID失败");
        } else if (TextUtils.isEmpty(oldPwd)) {
            mRootView.showMessage("请输入原密码");
        } else if (!PreferenceUtils.passwordMatches(oldPwd, savedPassword)) {
            mRootView.showMessage("原密码错误");
        } else if (!RegexUtils.isValidPassword(newPwd)) {
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
        } else if (!newPwd.equals(newPwd2)) {
            mRootView.showMessage("请确认输入的密码一致");
        } else {
            mModel.editPassword(id, oldPwd, newPwd).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // Code 0 counts as success; any other code shows the server's msg.
                            if (baseResult.getCode() == 0) {
                                mRootView.onChangePwdSuccess();
                            } else {
                                mRootView.showMessage(baseResult.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // The view is checked before use because it may already be detached
                            // when the error arrives.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }
}
