/*
 * Validates a content submission and, if every check passes, sends it through the model on an IO
 * thread. The outcome is reported to the view on the main thread. Model and view are handed to the
 * base class and read back through the inherited mModel and mRootView fields, and onDestroy clears
 * the other references.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.SubmitContract.SubmitModel;
import com.dalsalor.guardian.mvp.contract.SubmitContract.SubmitView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class SubmitPresenter extends com.jess.arms.mvp.BasePresenter<SubmitModel, SubmitView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private com.jess.arms.integration.AppManager appManager;

    /**
     * SubmitPresenterFactory builds it from its providers in this parameter order.
     */
    public SubmitPresenter(SubmitModel model, SubmitView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * Releases the injected collaborators after super.onDestroy() has run, so this presenter keeps no
     * reference to them.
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
     * Checks run in a fixed order: login, game, content, screenshots. The first failure shows its
     * message and returns, so the view gets at most one message per call and nothing is sent.
     */
    public void submit(String game, String content, List<String> selectedImages) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(game)) {
            mRootView.showMessage("请选择游戏");
            return;
        }

        // Trimming first means whitespace-only content such as "   " becomes "" and is rejected
        // like empty text.
        if (TextUtils.isEmpty(content.trim())) {
            mRootView.showMessage("内容不能为空");
            return;
        }

        // Both a null list and an empty one count as no screenshot, so at least one image path is
        // required.
        if (null == selectedImages || selectedImages.size() <= 0) {
            mRootView.showMessage("请上传vip等级截图");
            return;
        }

        String id = GuardianApplication.getUserData().getId();
        String phone = GuardianApplication.getUserData().getPhone();

        // Numeric values become strings by concatenation with "", e.g. a version code of 12 is
        // sent as "12". The call is subscribed on the IO scheduler and its results arrive on the
        // Android main thread, where the view may be touched.
        mModel.submit("1", "" + AppUtils.getVersionCode(), id, game, content, selectedImages,
                "" + AppConstants.subcid, "" + AppConstants.submitParamSecond, phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {

                        // A code of 0 is the only success case; any other code shows the server's
                        // msg text instead.
                        if (result.getCode() == 0) {
                            mRootView.onSubmitSuccess(result.getData());
                        }
                        else {
                            mRootView.showMessage(result.getMsg());
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is only printed to the stack trace; no retry is attempted.
                        throwable.printStackTrace();
                        // mRootView is null-checked here before the message is shown.
                        if (null != mRootView)
                            mRootView.showMessage("网络异常");
                    }
                });


    }

}
