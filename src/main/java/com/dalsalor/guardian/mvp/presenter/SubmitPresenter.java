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

/**
 * Presenter for the submit form. It checks input locally and sends at most one request per call.
 */
public class SubmitPresenter extends com.jess.arms.d.b_2<SubmitModel, SubmitView> {

    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private com.jess.arms.c.c appManager;

    public SubmitPresenter(SubmitModel model, SubmitView rootView
            , me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader
            , com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * Releases the injected collaborators after super.a() has run, so this presenter keeps no
     * reference to them.
     */
    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Checks run in this order, and the first failure shows its message and returns without a
     * request. content must be non-null, because trim() runs before the emptiness test.
     * Whitespace-only content is rejected.
     */
    public void submit(String game, String content, List<String> selectedImages) {
        if (!GuardianApplication.isLoggedIn()) {
            d_3.a_("请先登录");
            return;
        }

        if (TextUtils.isEmpty(game)) {
            d_3.a_("请选择游戏");
            return;
        }

        if (TextUtils.isEmpty(content.trim())) {
            d_3.a_("内容不能为空");
            return;
        }

        // A null list and an empty list both count as no screenshot uploaded.
        if (null == selectedImages || selectedImages.size() <= 0) {
            d_3.a_("请上传vip等级截图");
            return;
        }

        String id = GuardianApplication.getUserData().getId();
        String phone = GuardianApplication.getUserData().getPhone();

        // Numbers are turned into strings by concatenation, e.g. version code 12 becomes "12".
        c_3.submit("1", "" + AppUtils.getVersionCode(), id, game, content, selectedImages,
                "" + AppConstants.submitParamFirst, "" + AppConstants.submitParamSecond, phone)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {

                        // Only code 0 counts as success. Any other code shows the server's own
                        // message.
                        if (result.getCode() == 0) {
                            d_3.onSubmitSuccess(result.getData());
                        }
                        else {
                            d_3.a_(result.getMsg());
                        }

                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // d_3 is null-checked here before the message is shown.
                        if (null != d_3)
                            d_3.a_("网络异常");
                    }
                });


    }

}
