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

/**
 * Loads withdrawal records page by page and passes them to the view together with the totals.
 */
public class WithdrawalListPresenter extends com.jess.arms.d.b_2<WithdrawalListModel, WithdrawalListView> {

    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public WithdrawalListPresenter(WithdrawalListModel model, WithdrawalListView rootView, me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * An empty or null userId shows a load error and sends no request. page is passed on
     * unchanged, and refresh goes to both the model call and showWithdrawals.
     */
    public void loadWithdrawals(String userId, final String page, final boolean refresh) {
        if (TextUtils.isEmpty(userId)) {
            d_3.showLoadError("获取数据出错");
            return;
        }
        c_3.getWithdrawals(userId, page, refresh)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<WithdrawalsListResult>() {
                    @Override
                    public void accept(WithdrawalsListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A page with no rows shows the empty state whatever refresh is, so a
                            // later page that comes back empty does too.
                            if (result.getData().getData().size() > 0) {
                                List<WithdrawalItem> items = new ArrayList<>();
                                for (int i = 0; i < result.getData().getData().size(); i++) {
                                    // Every record is wrapped with a fixed first argument of 0.
                                    items.add(new WithdrawalItem(0, result.getData().getData().get(i)));
                                }
                                d_3.showWithdrawals(
                                        items,
                                        refresh,
                                        result.getData().getTotal() + "",
                                        result.getData().getCount_money(),
                                        result.getData().getSuccess_money());
                            } else {
                                d_3.showEmpty();
                            }
                        } else {
                            // Every nonzero code gets the same fixed message, and the server's
                            // message is not used.
                            d_3.showLoadError("获取数据失败");
                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures go to showNetworkError rather than to the load-error
                        // message.
                        throwable.printStackTrace();
                        if (null != d_3) {
                            d_3.showNetworkError();
                        }
                    }
                });
    }
}
