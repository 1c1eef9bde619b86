/*
 * Validates a user id and a new nickname, then sends both through the model's resetPassword call
 * on the IO scheduler. On code 0 it updates the cached user object, saves it to preferences under
 * "user", posts the new name on the EventBus and calls the view's showEmpty. Every other outcome
 * ends in a showHint message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.contract.ResetPasswordContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Changes the user's nickname and keeps the stored user in step.
 */
public class NickNamePresenter extends BasePresenter<ResetPasswordContract.Model, ResetPasswordContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public NickNamePresenter(ResetPasswordContract.Model model, ResetPasswordContract.View2 rootView, RxErrorHandler errorHandler,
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
     * 修改昵称; on success the view's showEmpty says so and closes the screen
     */
    public void changeNickName(String userId, final String nickName) {
        // The user id is checked before the nickname, so when both are empty only the user-id hint
        // is shown; no request is made in either case.
        if (TextUtils.isEmpty(userId)) {
            mRootView.showHint("获取用户ID失败");
        } else if (TextUtils.isEmpty(nickName)) {
            mRootView.showHint("昵称不能为空");
        } else {
            // Runs on the IO scheduler and delivers on the main thread, so the view and preference
            // updates below run on the UI thread.
            mModel.resetPassword(userId, nickName).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            if (baseResult.getCode() == 0) {
                                // The in-memory user is changed in place, and then its toString
                                // form overwrites the stored "user" preference. The later screens
                                // that read either source then see the new name.
                                UserDataBean userData = GuardianApplication.getUserData();
                                if (userData != null) {
                                    userData.setNickname(nickName);
                                    PreferenceUtils.put(AppUtils.getContext(), "user", userData.toString());
                                }
                                // Posted even when no cached user exists, under the tag
                                // "update_nick_name"; subscribers receive the new name itself as
                                // the event.
                                EventBus.getDefault().post(nickName, "update_nick_name");
                                // On success the view's showEmpty confirms the change and closes
                                // the screen, as the method comment says.
                                mRootView.showEmpty();
                            } else {
                                // A non-zero code shows the server message and leaves the cached
                                // user unchanged.
                                mRootView.showHint(baseResult.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                // Network or parsing failures show a fixed text; the view check
                                // guards against a detached screen.
                                mRootView.showHint("网络异常");
                            }
                        }
                    });
        }
    }
}
