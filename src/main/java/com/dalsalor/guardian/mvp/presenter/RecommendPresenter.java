/*
 * Loads one page of recommendations through mModel on the io scheduler, retrying a failed request
 * up to two more times with no delay, and delivers the reply on the main thread. Only replies for
 * type "2" are rendered. Every reply that arrives, whatever its code, may also post an EventBus
 * event asking for the notice window.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RecommendPresenter extends com.jess.arms.mvp.BasePresenter<RecommendContract.HomeContract,RecommendContract.GameView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public RecommendPresenter(RecommendContract.HomeContract model, RecommendContract.GameView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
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
     * page is sent as its decimal string, so 3 becomes "3". refresh goes both to the model and to
     * showRecommend. type and refresh are read inside the consumer, so they must stay effectively
     * final.
     */
    public void loadRecommend(String id,int page,String type,boolean refresh)
    {
        mModel.getRecommend(id,
                page+"",
                type,
                refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(new Consumer<RecommentResult>() {
                    @Override
                    public void accept(RecommentResult result) throws Exception {
                        if (result.getCode() == 0)
                        {
                            // A code-0 reply for any type other than "2" shows nothing. For "2", a
                            // non-empty list is shown with getPageTotal, and an empty one switches
                            // to the no-data state.
                            if (type.equals("2"))
                            {
                                if (result.getData().getData().size() >0)//数据大于0
                                {
                                    mRootView.showRecommend(result.getData().getData(),refresh,result.getData().getPageTotal());
                                }else//没数据
                                {
                                    mRootView.showNoData();
                                }
                            }

                        }else
                        {
                            mRootView.showMessage(result.getMsg());
                        }
                        // Runs after both the code-0 branch and the non-zero branch, but never on
                        // a network error. The event carries true under the
                        // "request_notice_window" tag and is posted on every reply until
                        // AppConstants.noticeWindowShown is true.
                        if (!AppConstants.noticeWindowShown)
                        {
                            EventBus.getDefault().post(true,"request_notice_window");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached after the retries are used up. onLoadError is called only if the
                        // view is still set.
                        if (mRootView != null)
                        {
                            mRootView.onLoadError();
                        }
                        throwable.printStackTrace();
                    }
                });
    }
}
