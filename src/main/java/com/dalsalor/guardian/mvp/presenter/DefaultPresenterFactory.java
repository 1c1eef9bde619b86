/*
 * Creates DefaultPresenter objects on demand for Dagger. The constructor, or the static create
 * method, stores a members injector and six providers. Each get() call draws one value from every
 * provider, passes them to the presenter constructor, then runs the members injector on the result
 * before returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.DefaultContract.BuyView;
import com.dalsalor.guardian.mvp.contract.DefaultContract.DefaultModel;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * As a Dagger Factory it can be held as a javax.inject.Provider and asked for a new presenter at
 * any time.
 */
public final class DefaultPresenterFactory implements Factory<DefaultPresenter> {

    /**
     * Applied after the constructor has run, so injected members are set on a fully constructed
     * presenter.
     */
    private final MembersInjector<DefaultPresenter> membersInjector;
    private final javax.inject.Provider<DefaultModel> modelProvider;
    private final javax.inject.Provider<BuyView> viewProvider;
    /**
     * This provider and the three after it supply the remaining constructor arguments, in the same
     * order as the presenter's parameters.
     */
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Only stores the dependencies; no provider is called here, so nothing is built until get().
     */
    public DefaultPresenterFactory(
            MembersInjector<DefaultPresenter> membersInjector,
            javax.inject.Provider<DefaultModel> modelProvider,
            javax.inject.Provider<BuyView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Each assert throws on a null argument only when assertions are enabled; otherwise the
        // null is stored and the failure shows up at the first get().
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
    public DefaultPresenter get() {
        // Every provider is called once per invocation, so each get() builds a new presenter;
        // injectMembers returns that same instance after injecting it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new DefaultPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    public static Factory<DefaultPresenter> create(
            MembersInjector<DefaultPresenter> membersInjector,
            javax.inject.Provider<DefaultModel> modelProvider,
            javax.inject.Provider<BuyView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new DefaultPresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


}
