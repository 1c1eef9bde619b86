/*
 * Loads the current user's rebate list for a given status and gives it to the view, or reports
 * that it is empty. A call made while logged out does nothing. A logged-in call requests the list
 * on the io scheduler, handles it on the main thread and adds the subscription to mRebateRequests.
 * onDestroy() clears that container, which disposes every request still pending so its callbacks
 * stop running.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.RebateContract;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 列表页面的presenter
 */
public class RebateListPresenter extends com.jess.arms.mvp.BasePresenter<RebateContract.Model, RebateContract.View2> {

    /**
     * The class itself never reads errorHandler, appManager, application or imageLoader. They are
     * stored here only so that onDestroy() can clear them.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;
    /**
     * Holds every loadRebateList subscription; clear() disposes them all but, unlike dispose(),
     * leaves the container able to accept new ones.
     */
    private final CompositeDisposable mRebateRequests = new CompositeDisposable();

    public RebateListPresenter(RebateContract.Model model, RebateContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // model and rootView go to the base class; the other four arguments are stored only to be
        // released in onDestroy().
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

    }

    // 销毁时释放持有的引用
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed before the fields are nulled, so their callbacks no longer
        // run after teardown.
        mRebateRequests.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载列表数据
     *
     * @param status  状态
     * @param refresh 是否刷新页面
     */
    public void loadRebateList(String status, boolean refresh) {
        // When logged out, no request is made and the view is not told anything.
        if (GuardianApplication.isLoggedIn()) {
            String userId = GuardianApplication.getUserData().getId();

            // The model receives the app id as a string, then the user id, then status.
            mRebateRequests.add(mModel.loadRebates("" + AppUtils.getAppId(), userId, status)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RebateListResult>() {
                        @Override
                        public void accept(RebateListResult result) throws Exception {
                            // A non-zero code is ignored: no message is shown and the view is not
                            // updated.
                            if (result.getCode() == 0) {

                                // Three cases count as empty and go to showEmpty(): no data
                                // object, no inner list, or a list of size 0. refresh is only
                                // passed along with a non-empty list.
                                if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() != 0) {
                                    mRootView.showRebates(result.getData().getData(), refresh);
                                } else {
                                    mRootView.showEmpty();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // The error path checks mRootView for null before using it, so a failure
                            // that arrives after teardown does not throw here.
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    }));
        }
    }
}
