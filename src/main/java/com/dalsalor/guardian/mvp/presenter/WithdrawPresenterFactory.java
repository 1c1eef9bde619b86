/*
 * Constructs WithdrawPresenter objects for Dagger. It is given a members injector and six
 * providers once. Every get() asks each provider for a value, passes the values to the presenter's
 * constructor in order and finishes by applying member injection to the new object.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WithdrawContract.WithdrawModel;
import com.dalsalor.guardian.mvp.contract.WithdrawContract.WithdrawView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Being a Factory, it can stand in wherever the component needs a Provider<WithdrawPresenter>.
 */
public final class WithdrawPresenterFactory implements Factory<WithdrawPresenter> {

    /**
     * Applied last in get(), after the constructor.
     */
    private final MembersInjector<WithdrawPresenter> membersInjector;
    /**
     * Source of the WithdrawModel that performs the withdraw and balance calls.
     */
    private final javax.inject.Provider<WithdrawModel> modelProvider;
    /**
     * Source of the WithdrawView the presenter reports to.
     */
    private final javax.inject.Provider<WithdrawView> viewProvider;
    /**
     * The remaining four providers map one-to-one to the presenter's last four constructor
     * parameters.
     */
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Nothing is resolved here; the providers are only kept for later get() calls.
     */
    public WithdrawPresenterFactory(
            MembersInjector<WithdrawPresenter> membersInjector,
            javax.inject.Provider<WithdrawModel> modelProvider,
            javax.inject.Provider<WithdrawView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // These null checks take effect only with assertions enabled.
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
    public WithdrawPresenter get() {
        // A new WithdrawPresenter per call, since the constructor runs every time; injectMembers
        // returns the same object it injected.
        return MembersInjectors.injectMembers(
                membersInjector,
                new WithdrawPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Returns a new factory built from the same arguments, typed as Factory.
     */
    public static Factory<WithdrawPresenter> create(
            MembersInjector<WithdrawPresenter> membersInjector,
            javax.inject.Provider<WithdrawModel> modelProvider,
            javax.inject.Provider<WithdrawView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new WithdrawPresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


}
