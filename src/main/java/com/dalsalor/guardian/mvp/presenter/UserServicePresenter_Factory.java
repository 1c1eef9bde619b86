/*
 * Builds UserServicePresenter4 instances for Dagger. It holds a MembersInjector and one Provider
 * per presenter constructor argument. Each get() constructs a fresh presenter from current
 * provider values and then runs member injection on it. The static newInstance just wraps the
 * constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserServicePresenter_Factory implements Factory<UserServicePresenter4> {
    /**
     * Runs member injection on each presenter once its constructor has finished.
     */
    private final MembersInjector<UserServicePresenter4> membersInjector;
    /**
     * The six providers match the presenter constructor's parameters one for one, in order.
     */
    private final Provider<UserServiceContract.Model> modelProvider;
    private final Provider<UserServiceContract.UserServiceView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public UserServicePresenter_Factory(
            MembersInjector<UserServicePresenter4> membersInjector,
            Provider<UserServiceContract.Model> modelProvider,
            Provider<UserServiceContract.UserServiceView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // The asserts take effect only with assertions enabled. Without them a null provider is
        // kept and only fails when createPresenter calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Gives callers a Factory-typed handle without calling the constructor directly.
     */
    public static Factory<UserServicePresenter4> newInstance(
            MembersInjector<UserServicePresenter4> membersInjector,
            Provider<UserServiceContract.Model> modelProvider,
            Provider<UserServiceContract.UserServiceView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new UserServicePresenter_Factory(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public UserServicePresenter4 get() {
        // No instance is reused: each call returns a new presenter.
        return createPresenter();
    }

    public UserServicePresenter4 createPresenter() {
        // Every provider is queried once per presenter, in constructor order. injectMembers
        // injects into that presenter and hands back the same object.
        return MembersInjectors.injectMembers(membersInjector, new UserServicePresenter4(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

}
