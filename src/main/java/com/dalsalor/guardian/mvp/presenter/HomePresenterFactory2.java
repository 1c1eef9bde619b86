/*
 * Builds HomePresenter2 instances for dependency injection. get reads one value from each of the
 * six constructor providers, passes them to the presenter constructor, runs the members injector
 * on the new object and returns it. create is a static shorthand that forwards to the constructor
 * in the same argument order.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类可以是 {@link HomePresenter2} 的工厂类
 */
public final class HomePresenterFactory2 implements Factory<HomePresenter2> {
    /**
     * Used in get to fill injectable members after the constructor has run.
     */
    private final MembersInjector<HomePresenter2> membersInjector;

    private final Provider<HomeContract.GameListContract> modelProvider;

    private final Provider<HomeContract.ClassifyView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public HomePresenterFactory2(
            MembersInjector<HomePresenter2> membersInjector,
            Provider<HomeContract.GameListContract> modelProvider,
            Provider<HomeContract.ClassifyView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> appliactionProvider,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManagerProvider) {
        // The assertions are checked only when assertions are enabled at runtime; without that,
        // each argument is stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert appliactionProvider != null;
        this.applicationProvider = appliactionProvider;
        assert imageLoader != null;
        this.imageLoaderProvider = imageLoader;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call constructs a new presenter; the view provider supplies the ClassifyView that the
     * presenter reports to.
     */
    @Override
    public HomePresenter2 get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new HomePresenter2(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Mirrors the constructor argument for argument and returns the result typed as a Factory.
     */
    public static Factory<HomePresenter2> create(
            MembersInjector<HomePresenter2> membersInjector,
            Provider<HomeContract.GameListContract> modelProvider,
            Provider<HomeContract.ClassifyView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> appliactionProvider,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appMangerProvider) {
        return new HomePresenterFactory2(membersInjector, modelProvider, viewProvider, errorHandlerProvider, appliactionProvider, imageLoader, appMangerProvider);
    }

}
