/*
 * Both requests need a non-empty id and a non-empty userId, checked in that order. When either is
 * missing they show a fixed message and do not call the model. The user id comes from the caller
 * rather than from GuardianApplication. Each request passes the constant "1" as its second model
 * argument, runs on the io scheduler without retry, and handles its result on the main thread with
 * code 0 as success. Server failures and thrown errors both end in fixed error texts instead of
 * the server's msg, and only thrown errors also call onRefreshDone().
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the share-earnings summary and its list, and hands the results to the view. The error
 * handler, app manager, image loader and application are only held here and are cleared in onDestroy().
 */
public class ShareEarningsPresenter extends BasePresenter<ShareEarningsContract.Model, ShareEarningsContract.View2> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    public ShareEarningsPresenter(ShareEarningsContract.Model model, ShareEarningsContract.View2 view,
                                  RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
                                  AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }
    /**
     * Calls the base onDestroy() first, then drops the four extra references so they are not kept after
     * teardown.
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
     * Loads the summary for id and userId. On code 0 the whole result object goes to
     * showShareEarnings(); any other code shows a fixed error text without ending the refresh
     * state.
     */
    public void getShareEarnings(String id, String userId){
        if(TextUtils.isEmpty(id)){
            mRootView.showMessage("获取id失败");
            return;
        }

        if(TextUtils.isEmpty(userId)){
            mRootView.showMessage("获取用户id失败");
            return;
        }

        // "1" is sent as a fixed value with every summary request, and the list request sends the
        // same value.
        mModel.loadShareEarnings(id, "1", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareEarningsResult>() {
                    @Override
                    public void accept(ShareEarningsResult result) throws Exception {
                        if(result.getCode() == 0){
                            mRootView.showShareEarnings(result);
                        } else {
                            mRootView.showError("获取分享收益数据失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request ends the refresh state and shows a fixed error text.
                        if (null != mRootView) {
                            mRootView.onRefreshDone();
                            mRootView.showError("获取分享收益数据失败");
                        }
                    }
                });

    }

    /**
     * Loads one page of the share-earnings list. type and isRefresh are also forwarded to the
     * model, and isRefresh is final because the callback passes it on to showShareEarningsList().
     */
    public void getShareEarningsList(String id, String userId, String type, final boolean isRefresh){
        if(TextUtils.isEmpty(id)){
            mRootView.showMessage("获取id失败");
            return;
        }

        if(TextUtils.isEmpty(userId)){
            mRootView.showMessage("获取用户id失败");
            return;
        }

        mModel.loadShareEarningsList(id, "1", userId, type, isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareEarningsListResult>() {
                    @Override
                    public void accept(ShareEarningsListResult result) throws Exception {
                        if(result.getCode() == 0){
                            // getData().getData() is the page's entry list. For example, zero
                            // entries lead to showEmpty() without onRefreshDone(), while three
                            // entries go to the view with the refresh flag.
                            if(result.getData().getData().size() > 0){
                                mRootView.showShareEarningsList(result.getData().getData(), isRefresh);
                            }else{
                                mRootView.showEmpty();
                            }
                        } else {
                            mRootView.showError("获取分享收益列表失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error ends the refresh state first and then shows the fixed
                        // list error text.
                        mRootView.onRefreshDone();
                        mRootView.showError("获取分享收益列表失败");
                    }
                });

    }
}
