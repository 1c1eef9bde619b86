package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.BuyContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Loads user service info for BuyContract.BuyView, using BuyContract.DefaultModel.
 */
public class UserServicePresenter3 extends com.jess.arms.d.b_2<BuyContract.DefaultModel, BuyContract.BuyView> {
    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public UserServicePresenter3(BuyContract.DefaultModel model, BuyContract.BuyView rootView
            , me.jessyan.rxerrorhandler.a.a_2 handler
            , Application application, ImageLoader imageLoader
            , com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 销毁时释放持有的引用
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
     * 获取客服信息
     */
    public void loadUserService(String id) {
        // A null or empty id makes no request and shows nothing.
        if(!TextUtils.isEmpty(id)) {
            c_3.getUserService(id)
                    .subscribeOn(io.reactivex.e.a_2.b()).observeOn(io.reactivex.a.b.a_2.a())
                    .retryWhen(new me.jessyan.rxerrorhandler.b.b_2(2, 0))
                    .subscribe(new io.reactivex.b.f<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult userServiceResult) throws Exception {
                            // Code 0 passes the data to showUserService. Any other code shows the
                            // server message through d_3.a.
                            if (userServiceResult.getCode() == 0) {
                                d_3.showUserService(userServiceResult.getData());
                            } else {
                                d_3.a(userServiceResult.getMsg());
                            }
                        }
                    },  new io.reactivex.b.f<Throwable>(){
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (d_3 != null) {
                                d_3.a("网络异常");
                            }
                        }

                    });
        }
    }
}
