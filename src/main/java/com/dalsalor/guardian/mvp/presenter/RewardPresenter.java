/*
 * For a logged-in user, sends one submit request made up of the current timestamp, two fixed
 * values and the user id. A successful result that carries data is passed to the view. When nobody
 * is logged in, it starts the login screen instead. The request runs on the io scheduler, with
 * callbacks on the Android main thread. loadShareLink simply delegates to requestRewards, so both
 * methods send the same request.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * 〈一句话功能简述〉提交请求实现层
 * <p>
 */
public class RewardPresenter extends com.jess.arms.mvp.BasePresenter<SubmitContract.Model, SubmitContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public RewardPresenter(SubmitContract.Model model,
                           SubmitContract.View2 rootView,
                           me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler,
                           Application application,
                           ImageLoader imageLoader,
                           com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取 数据
     */
    public void requestRewards() {

        // The login screen is started through UiUtils, not through the view's launchActivity as in
        // AccountPresenter2.
        if (!GuardianApplication.isLoggedIn()) {
            // appManager gives the Intent its context, so this branch relies on appManager, which
            // onDestroy sets to null.
            Intent intent = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            com.jess.arms.utils.UiUtils.startActivity(intent);
        }
        else {
            String mUser = GuardianApplication.getUserData().getId();
            // The platform and type arguments are both the fixed value "1".
            String platform = "1";
            String type = "1";
            // The timestamp is turned into text by concatenation and sent as the first argument,
            // ahead of platform, user id and type.
            mModel.submitRequest("" + AppUtils.getTimestamp(), platform, mUser, type)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                                   @Override
                                   public void accept(BaseResult result) throws Exception {
                                       // The view is called only when the code is 0 and data is
                                       // present. A non-zero code, or a success with null data,
                                       // produces no view call at all.
                                       if (result.getCode() == 0) {
                                           if (null != result.getData()) {
                                               mRootView.showResult(result);
                                           }
                                       }
                                   }
                               }, new io.reactivex.functions.Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {

                                       // Errors are printed and the display is told the request
                                       // failed.
                                       throwable.printStackTrace();
                                       if (mRootView != null) {
                                           mRootView.showMessage("网络异常");
                                       }
                                   }
                               }

                    );
        }

    }

    /**
     * 获取分享链接
     */
    public void loadShareLink() {
        // Issues exactly the same request as requestRewards, including its login check.
        requestRewards();
    }
}
