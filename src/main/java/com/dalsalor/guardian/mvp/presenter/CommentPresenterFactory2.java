/*
 * Dagger-style factory that builds CommentPresenter4 from seven providers. Each get call pulls a
 * value from every constructor provider and constructs the presenter with them. It then runs the
 * members injector on that instance and returns the same object. The static create method is
 * shorthand for the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类可以是 {@link CommentPresenter4} 的工厂类
 */
public final class CommentPresenterFactory2 implements Factory<CommentPresenter4> {
    /**
     * Applied after construction to fill any injectable members of the presenter.
     */
    private final MembersInjector<CommentPresenter4> membersInjector;

    private final Provider<CommentContract.CommentCommitContract> modelProvider;

    private final Provider<CommentContract.CommentCommitView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public CommentPresenterFactory2(
            MembersInjector<CommentPresenter4> membersInjector,
            Provider<CommentContract.CommentCommitContract> modelProvider,
            Provider<CommentContract.CommentCommitView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> appliactionProvider,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManagerProvider) {
        // These assertions run only when the JVM has assertions enabled; otherwise they are
        // skipped and each argument is stored as given.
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
     * Provider values are read in the constructor's parameter order: model, view, error handler,
     * application, image loader, app manager. Whether a call yields a new or a shared object
     * depends on each provider.
     */
    @Override
    public CommentPresenter4 get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new CommentPresenter4(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns the result typed
     * as the Factory interface.
     */
    public static Factory<CommentPresenter4> create(
            MembersInjector<CommentPresenter4> membersInjector,
            Provider<CommentContract.CommentCommitContract> modelProvider,
            Provider<CommentContract.CommentCommitView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> appliactionProvider,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appMangerProvider) {
        return new CommentPresenterFactory2(membersInjector, modelProvider, viewProvider, errorHandlerProvider, appliactionProvider, imageLoader, appMangerProvider);
    }

}
