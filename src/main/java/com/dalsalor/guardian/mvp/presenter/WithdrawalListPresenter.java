/*
 * Loads one page of withdrawal records for a user and turns the response into one of four view
 * states: a filled list, an empty state, a load error or a network error. The model call runs on
 * the IO scheduler and its result is handled on the main thread. The refresh flag travels with the
 * request and is handed back to the view with the items.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.WithdrawalListContract.WithdrawalListModel;
import com.dalsalor.guardian.mvp.contract.WithdrawalListContract.WithdrawalListView;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalListPresenter extends com.jess.arms.mvp.BasePresenter<WithdrawalListModel, WithdrawalListView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public WithdrawalListPresenter(WithdrawalListModel model, WithdrawalListView rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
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
     * refresh is final because the anonymous success consumer reads it; page is passed straight to
     * the model.
     */
    public void loadWithdrawals(String userId, final String page, final boolean refresh) {
        // A null or empty user id stops the call before any request and shows a load error.
        if (TextUtils.isEmpty(userId)) {
            mRootView.showLoadError("获取数据出错");
            return;
        }
        mModel.getWithdrawals(userId, page, refresh)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<WithdrawalsListResult>() {
                    @Override
                    public void accept(WithdrawalsListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Any zero-size page, whether or not refresh is set, goes to
                            // showEmpty.
                            if (result.getData().getData().size() > 0) {
                                List<WithdrawalItem> items = new ArrayList<>();
                                for (int i = 0; i < result.getData().getData().size(); i++) {
                                    // Each raw entry is wrapped in a WithdrawalItem with 0 as the
                                    // first argument, so a page of 3 entries gives 3 items in the
                                    // same order.
                                    items.add(new WithdrawalItem(0, result.getData().getData().get(i)));
                                }
                                // The total is turned into text by concatenating it with "", e.g.
                                // a total of 25 becomes "25"; the two money values are passed as
                                // returned.
                                mRootView.showWithdrawals(
                                        items,
                                        refresh,
                                        result.getData().getTotal() + "",
                                        result.getData().getCount_money(),
                                        result.getData().getSuccess_money());
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            // A non-zero code shows a fixed load-error message rather than the
                            // server's text.
                            mRootView.showLoadError("获取数据失败");
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view reference is checked before the network error is shown.
                        if (null != mRootView) {
                            mRootView.showNetworkError();
                        }
                    }
                });
    }
}
