/*
 * Stores the error handler, application, image loader and app manager given at construction and
 * clears them on destroy. No method here reads them, so the view this serves gets nothing from it
 * beyond the BasePresenter lifecycle.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.DefaultContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes no requests; it only holds the injected collaborators.
 */
public class DefaultPresenter extends BasePresenter<DefaultContract.DefaultModel, DefaultContract.BuyView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The model and view go to BasePresenter, which exposes them as mModel and mRootView; the
     * other four are kept in this class's fields.
     */
    public DefaultPresenter(DefaultContract.DefaultModel model, DefaultContract.BuyView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then drops the four references so a destroyed presenter no
     * longer points at the Application or the AppManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
