package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.functions.Consumer;

/**
 *
 * 热门评论页面的 Presenter
 */

public class HotCommentPresenter extends com.jess.arms.d.b_2<HotCommentContract.Model,HotCommentContract.View2> {

    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public HotCommentPresenter(HotCommentContract.Model model
            , HotCommentContract.View2 rootView
            , me.jessyan.rxerrorhandler.a.a_2 errorHandler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears the collaborators after super.a(). Nothing in this class reads them after
     * construction.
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
     * 加载热门评论数据
     */
    public void loadHotComments(String id, String page, final boolean refresh) {
        // refresh is passed through to both the model call and showHotComments.
        c_3.loadHotComments(id,page,refresh)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new Consumer<HotCommentResult>() {
                    @Override
                    public void accept(HotCommentResult result) throws Exception {
                        // Any non-zero code shows a fixed message rather than the server's.
                        if(result.getCode()== 0){
                            // An empty page shows the empty state instead of an empty list, even
                            // when refresh is false.
                            if(result.getData().getData().size()>0){
                                d_3.showHotComments(result.getData().getData(),refresh);
                            }else{
                                d_3.showEmpty();
                            }
                        }else{
                            d_3.showMessage("加载数据出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only end the refresh. The success path never calls onRefreshDone.
                        throwable.printStackTrace();
                        if(d_3 !=null)
                        d_3.onRefreshDone();
                    }
                });
    }
}
