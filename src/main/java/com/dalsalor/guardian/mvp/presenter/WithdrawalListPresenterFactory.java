/*
 * Lets Dagger build WithdrawalListPresenter. A members injector and six providers are stored when
 * the factory is made. Each get() takes a value from each provider, constructs the presenter with
 * them and returns it after member injection.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WithdrawalListContract.WithdrawalListModel;
import com.dalsalor.guardian.mvp.contract.WithdrawalListContract.WithdrawalListView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Acts as the component's provider for WithdrawalListPresenter.
 */
public final class WithdrawalListPresenterFactory implements Factory<WithdrawalListPresenter> {

    /**
     * Runs on each presenter only after its constructor has completed.
     */
    private final MembersInjector<WithdrawalListPresenter> membersInjector;
    /**
     * Provides the model whose getWithdrawals call the presenter uses.
     */
    private final javax.inject.Provider<WithdrawalListModel> modelProvider;
    /**
     * Provides the view that shows the list, empty state and errors.
     */
    private final javax.inject.Provider<WithdrawalListView> viewProvider;
    /**
     * These last four providers feed the error handler, application, image loader and app manager
     * arguments.
     */
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;


    /**
     * Keeps the injector and providers as given; none is called until get().
     */
    public WithdrawalListPresenterFactory(MembersInjector<WithdrawalListPresenter> membersInjector, javax.inject.Provider<WithdrawalListModel> modelProvider, javax.inject.Provider<WithdrawalListView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Assertions, when enabled, stop a null argument here; otherwise it is stored as is.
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
    public WithdrawalListPresenter get() {
        // Fresh presenter on every call; MembersInjectors.injectMembers injects into it and
        // returns the same instance.
        return MembersInjectors.injectMembers(membersInjector, new WithdrawalListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static factory method equivalent to calling the constructor directly.
     */
    public static Factory<WithdrawalListPresenter> create(MembersInjector<WithdrawalListPresenter> membersInjector, javax.inject.Provider<WithdrawalListModel> modelProvider, javax.inject.Provider<WithdrawalListView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new WithdrawalListPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


}
