/*
 * A presenter that makes no requests of its own. It passes the model and view to BasePresenter,
 * keeps four collaborators, and clears them in onDestroy after the base cleanup has run.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ClassName: EmptyPresenter
 * ================================================
 */
public class EmptyPresenter extends BasePresenter<BlankContract.Model,BlankContract.View2> {
    /**
     * No method here reads these fields; they exist only to be released in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public EmptyPresenter(BlankContract.Model model, BlankContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
