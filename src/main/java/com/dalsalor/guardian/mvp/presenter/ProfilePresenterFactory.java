/*
 * Supplies ProfilePresenter instances for Dagger. A members injector and six providers are stored
 * at construction. get() reads one value from each provider in constructor order, builds the
 * presenter from them and applies the members injector before handing it back.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProfileContract.ProfileModel;
import com.dalsalor.guardian.mvp.contract.ProfileContract.ProfileView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Final Dagger Factory; the component calls get() each time a ProfilePresenter is requested.
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {

    /**
     * Run on each new presenter after its constructor, never before.
     */
    private final MembersInjector<ProfilePresenter> membersInjector;
    /**
     * Supplies the ProfileModel and, on the next line, the ProfileView; these become the
     * presenter's first two constructor arguments.
     */
    private final javax.inject.Provider<ProfileModel> modelProvider;
    private final javax.inject.Provider<ProfileView> viewProvider;
    /**
     * These four providers fill the error handler, application, image loader and app manager
     * parameters, in that order.
     */
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Holds the dependencies without calling them, so a presenter is only created inside get().
     */
    public ProfilePresenterFactory(
            MembersInjector<ProfilePresenter> membersInjector,
            javax.inject.Provider<ProfileModel> modelProvider,
            javax.inject.Provider<ProfileView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // With assertions disabled these checks do nothing, and a null provider would instead fail
        // with a NullPointerException when get() dereferences it.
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
    public ProfilePresenter get() {
        // Six provider calls per get() mean a new ProfilePresenter each time;
        // MembersInjectors.injectMembers passes it to the injector and returns it unchanged.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ProfilePresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Convenience method that just wraps the constructor and returns the result as
     * Factory<ProfilePresenter>.
     */
    public static Factory<ProfilePresenter> create(
            MembersInjector<ProfilePresenter> membersInjector,
            javax.inject.Provider<ProfileModel> modelProvider,
            javax.inject.Provider<ProfileView> viewProvider,
            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new ProfilePresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


}
