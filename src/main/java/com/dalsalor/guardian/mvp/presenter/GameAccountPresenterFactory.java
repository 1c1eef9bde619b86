/*
 * Dagger factory for GameAccountPresenter: it stores one provider per constructor dependency plus
 * a members injector, and each get() builds a new presenter from fresh provider values and then
 * injects its members. The static create() only wraps the seven arguments in a new factory.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.charge.ChargeContract;
import com.dalsalor.guardian.mvp.contract.charge.ChargeView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameAccountPresenterFactory implements Factory<GameAccountPresenter> {
    /**
     * Six providers, one per GameAccountPresenter constructor parameter, are held for the
     * factory's lifetime; the presenter itself is never cached here.
     */
    private final MembersInjector<GameAccountPresenter> membersInjector;
    private final Provider<ChargeContract> modelProvider;
    private final Provider<ChargeView> viewProvider;
    private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public GameAccountPresenterFactory(MembersInjector<GameAccountPresenter> membersInjector,
                                       Provider<ChargeContract> modelProvider,
                                       Provider<ChargeView> viewProvider,
                                       Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
                                       Provider<Application> applicationProvider,
                                       Provider<ImageLoader> imageLoaderProvider,
                                       Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Assertions are checked only when enabled at runtime; with them off, a null is stored and
        // the NullPointerException comes at the first get() instead.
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
    public GameAccountPresenter get() {
        // Arguments are evaluated left to right, so providers are called in the order model, view,
        // error handler, application, image loader, app manager; whether two presenters share a
        // model or view depends on how those providers are scoped. The order must match the
        // GameAccountPresenter constructor, and since each type is distinct a swap would not
        // compile.
        return MembersInjectors.injectMembers(
                membersInjector, 
                new GameAccountPresenter(
                        modelProvider.get(), 
                        viewProvider.get(), 
                        errorHandlerProvider.get(), 
                        applicationProvider.get(), 
                        imageLoaderProvider.get(), 
                        appManagerProvider.get()));
    }

    public static Factory<GameAccountPresenter> create(MembersInjector<GameAccountPresenter> membersInjector,
                                                   Provider<ChargeContract> modelProvider,
                                                   Provider<ChargeView> viewProvider,
                                                   Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<ImageLoader> imageLoaderProvider,
                                                   Provider<com.jess.arms.integration.AppManager> appManagerProvider) {  
    // Returns the concrete factory typed as Factory, so callers depend only on get().
    return new GameAccountPresenterFactory(
        membersInjector, 
        modelProvider, 
        viewProvider, 
        errorHandlerProvider, 
        applicationProvider, 
        imageLoaderProvider, 
        appManagerProvider);
  }
}
