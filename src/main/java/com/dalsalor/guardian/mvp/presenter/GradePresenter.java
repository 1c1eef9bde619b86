package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * 〈一句话功能简述〉我的等级实现层
 * <p>
 */
public class GradePresenter extends com.jess.arms.d.b_2<MyGradeContract.Model, MyGradeContract.View2> {

    private me.jessyan.rxerrorhandler.a.a_2 iErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public GradePresenter(MyGradeContract.Model model,
                          MyGradeContract.View2 rootView,
                          me.jessyan.rxerrorhandler.a.a_2 errorHandler,
                          Application application,
                          ImageLoader imageLoader,
                          com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.iErrorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Calls the parent first, then drops all four injected references. Any code that reads them
     * after this sees null.
     */
    @Override
    public void a() {
        super.a();
        this.iErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Token and user id come from the caller, not from the stored login, and no emptiness check is
     * made. The constant "1" is always sent as the second argument.
     */
    public void requestGradeList(String accessToken, String mUser) {
        c_3.loadMyGrade(accessToken, "1" ,mUser)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<MyGradeResult>() {
                               @Override
                               public void accept(MyGradeResult gradeResult) throws Exception {
                                   if (gradeResult.getCode() == 0) {
                                       // On success the data object goes to the display unchanged.
                                       d_3.showGrade(gradeResult.getData());
                                   } else {
                                       // On failure the data object itself is turned into text.
                                       // String concatenation makes a null data show as "null".
                                       d_3.showMessage(""+gradeResult.getData());
                                   }
                               }
                           }, new io.reactivex.b.f<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed request shows the empty state rather than a message.
                                   // The call is skipped when d_3 is null.
                                   throwable.printStackTrace();
                                   if (d_3 != null) {
                                       d_3.showEmpty();
                                   }
                               }
                           }

                );
    }
}
