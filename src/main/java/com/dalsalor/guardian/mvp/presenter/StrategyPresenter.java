/*
 * Loads one page of game strategies for an id through mModel on the io scheduler, retrying a
 * failed request up to two more times with no delay, and renders the reply on the main thread.
 * Each subscription is kept in mStrategyDisposables, which onDestroy clears before the base-class
 * teardown. An empty page on refresh clears the view's list before the empty state is shown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GameStrategyContract;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StrategyPresenter extends com.jess.arms.mvp.BasePresenter<GameStrategyContract.StrategyContract,GameStrategyContract.GameStrategyView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * onDestroy clears this container, which disposes any requests still in flight so their
     * consumers do not run afterwards.
     */
    private final CompositeDisposable mStrategyDisposables = new CompositeDisposable();

    public StrategyPresenter(GameStrategyContract.StrategyContract model,GameStrategyContract.GameStrategyView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application,ImageLoader imageLoader,com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        mStrategyDisposables.clear();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * A null or empty id skips the request, and the view gets no callback. page is passed as
     * given, and the channel id goes first as a string.
     */
    public void loadStrategy(String id,String page,boolean refresh) {
        if (!TextUtils.isEmpty(id))
        {
            mStrategyDisposables.add(mModel.getStrategy(AppUtils.getChannelId()+"",id,page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                    .subscribe(
                            new Consumer<GameStrategyResult>() {
                                @Override
                                public void accept(GameStrategyResult result) throws Exception {
                                    if (result.getCode() == 0)
                                    {
                                        // A non-empty page goes to showStrategy together with
                                        // refresh and getLast_page.
                                        if (result.getData().getData().size() >0)//数据大于0
                                        {
                                            mRootView.showStrategy(result.getData().getData(),refresh,result.getData().getLast_page());
                                        }else
                                        {
                                            // For an empty page, refresh true clears the view's
                                            // current list first and false leaves it as it is.
                                            // Both then show the empty state: refresh=true with 0
                                            // items gives clearData, then showEmpty.
                                            if (refresh)
                                            {
                                                mRootView.clearData();
                                            }
                                           mRootView.showEmpty();
                                        }

                                    }else
                                    {
                                        mRootView.showMessage(result.getMsg());
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    // Reached only after the retries are used up. The view is
                                    // checked because it may be gone by then.
                                    if (mRootView != null)
                                    {
                                        mRootView.showMessage("网络异常");
                                    }
                                }
                            }
                    ));
        }

    }
}
