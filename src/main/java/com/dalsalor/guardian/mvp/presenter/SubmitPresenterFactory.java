package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SubmitContract.SubmitModel;
import com.dalsalor.guardian.mvp.contract.SubmitContract.SubmitView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new SubmitPresenter on every get() and caches no instance. Each call pulls every
 * provider once.
 */
public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {

    private final MembersInjector<SubmitPresenter> membersInjector;
    private final javax.inject.Provider<SubmitModel> modelProvider;
    private final javax.inject.Provider<SubmitView> viewProvider;
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public SubmitPresenterFactory(
            MembersInjector<SubmitPresenter> membersInjector,
            javax.inject.Provider<SubmitModel> modelProvider,
            javax.inject.Provider<SubmitView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // These asserts run only when assertions are enabled, which Java leaves off by default.
        // Otherwise a null provider is stored and fails only when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SubmitPresenter get() {
        // Member injection runs after the constructor returns, so injected members are unset while
        // the constructor runs. The provider order must match the constructor's parameter order.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SubmitPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Equivalent to calling the public constructor with the same seven arguments.
     */
    public static Factory<SubmitPresenter> create(
            MembersInjector<SubmitPresenter> membersInjector,
            javax.inject.Provider<SubmitModel> modelProvider,
            javax.inject.Provider<SubmitView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new SubmitPresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


}
