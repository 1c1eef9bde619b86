/*
 * Presenter that sends the settings-screen requests through the SettingsContract model and passes
 * most replies on to the View2 view. Each request follows the same pattern. The model's observable
 * is subscribed on the io scheduler and its result arrives on the Android main thread. A result
 * code of 0 means success. Errors are printed and sometimes shown as "网络异常". Login state and the
 * user id come from GuardianApplication, so the feedback, share-link and account calls behave
 * differently for guests. getPayTypes writes its outcome to static AppConstants fields instead of
 * the view.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * ================================================
 * Description: 设置
 * ================================================
 */
public class MainPresenter extends BasePresenter<SettingsContract.Model, SettingsContract.View2> {
    private Application mApplication;

    private ImageLoader mImageLoader;

    /**
     * Supplies the current activity that getShareLink uses as the Intent context when it sends a
     * guest to LoginActivity.
     */
    private AppManager mAppManager;

    /**
     * BasePresenter receives the model and view and exposes them as mModel and mRootView, which
     * every request below uses.
     */
    public MainPresenter(SettingsContract.Model model, SettingsContract.View2 rootView
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the three references are dropped, so the presenter holds
        // no Application, loader or manager after destruction.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 检查新版本
     *
     * @param channelId  渠道id
     */
    public void checkVersion(int channelId) {
        // The app id becomes a String by concatenation, and channelId is passed through unchanged.
        // A code-0 reply reaches showVersion only when it carries data, so code 0 with null data
        // leaves the view untouched. Any other code shows the server's message.
        mModel.loadVersion(AppUtils.getAppId() + "", "1", channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VersionResult>() {
                    @Override
                    public void accept(VersionResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData() != null)
                                mRootView.showVersion(result);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed and the view is not told, so a failed version
                        // check shows nothing to the user.
                        throwable.printStackTrace();
                    }
                });
    }

    //提交反馈
    public void submitFeedback(String content, String qq) {
        // Guests send an empty user id, so feedback is still submitted without login.
        String userId = "";
        if (GuardianApplication.isLoggedIn())
            userId = GuardianApplication.getUserData().getId();

        mModel.saveSettingGroup(AppUtils.getAppId() + "", "1", userId, content, qq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // The reply is only logged, whatever its code, and the view gets no
                        // success message.
                        LogUtils.debug("", "result==" + result.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only errors reach the user, as a "网络异常" toast, and only while a view is
                        // present.
                        if (mRootView != null) {
                            mRootView.showToastMessage("网络异常");
                        }
                    }
                });
    }

    //获取公告
    public void getNotice() {
        // Any non-zero code shows the empty state. A code-0 reply passes its data straight to
        // showNotice without a null check.
        mModel.loadNotice(AppUtils.getAppId() + "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewNotice>() {
                    @Override
                    public void accept(NewNotice notice) throws Exception {
                        if (notice.getCode() == 0) {
                            mRootView.showNotice(notice.getData());
                        } else {
                            mRootView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 加载支持的支付方式
     */
    public void getPayTypes() {
        // The request also carries the window type from WindowUtils. On a code-0 reply with data,
        // the wechat and alipay values overwrite the static AppConstants fields. Those fields keep
        // their earlier values on any other code, on null data and on error.
        mModel.loadPayTypes(AppUtils.getAppId() + "", "1", WindowUtils.getWindowType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayTypeResult>() {
                    @Override
                    public void accept(PayTypeResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                AppConstants.wechatPayType = result.getData().getWechat();
                                AppConstants.alipayPayType = result.getData().getAlipay();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    //获取分享链接
    public void getShareLink() {
        // A guest is sent to LoginActivity, with the current activity as the Intent context, and
        // no request is made.
        if (!GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(mAppManager.getCurrentActivity(), LoginActivity.class);
            com.jess.arms.utils.UiUtils.startActivity(intent);
        } else {
            String id = GuardianApplication.getUserData().getId();
            // Logged-in users request with their id. A code-0 reply with data goes to showResult,
            // and any other code shows a "正在获取分享链接" toast.
            mModel.saveSettingPair(AppUtils.getAppId() + "", "1", id, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                if (result.getData() != null)
                                    mRootView.showResult(result);
                            } else {
                                mRootView.showToastMessage("正在获取分享链接");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showToastMessage("网络异常");
                            }
                        }
                    });
        }
    }

    public void getUserService() {
        // Only the app id is sent, so no login is needed. The error path does not print the stack
        // trace; it only shows "网络异常" through showMessage.
        mModel.loadUserService(AppUtils.getAppId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserService(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    public void queryBindStatus() {
        // The user id is read without an isLoggedIn check, so callers must make sure a user is
        // logged in first.
        String id = GuardianApplication.getUserData().getId();
        mModel.saveSetting(AppUtils.getAppId() + "", "1", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // The result code alone decides the flag: 0 passes true to showLoggedOut,
                        // and any other code passes false. The reply's data is ignored.
                        if (result.getCode() == 0) {
                            mRootView.showLoggedOut(true);
                        } else {
                            mRootView.showLoggedOut(false);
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

    /**
     * 请求账户信息
     */
    public void getAccountInfo() {
        // Guests trigger no request. Only a code-0 reply reaches the view, carrying that reply's
        // data; other codes and errors leave the view unchanged.
        if (GuardianApplication.isLoggedIn()) {
            mModel.loadSettings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0)
                                mRootView.showError(result.getData());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 注销登录
     */
    public void logout() {
        // The request runs only when logged in. The reply is ignored and errors are only printed,
        // so the view gets no feedback from this call.
        if (GuardianApplication.isLoggedIn()) {
            mModel.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

}
