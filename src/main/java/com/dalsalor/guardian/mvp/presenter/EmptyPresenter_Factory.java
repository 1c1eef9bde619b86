/*
 * Dagger factory for EmptyPresenter. A MembersInjector and six providers are stored at
 * construction. Each get() asks every provider for a value, passes the values to the
 * EmptyPresenter constructor in parameter order, and then injects members into the new instance
 * before returning it. create() builds the factory with the same arguments. Any reuse of
 * collaborators across calls comes from the providers' scoping.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ClassName: EmptyPresenter_Factory
 * ================================================
 */
public final class EmptyPresenter_Factory implements Factory<EmptyPresenter> {
    /**
     * Runs after the constructor to set any members that Dagger injects.
     */
    private final MembersInjector<EmptyPresenter> membersInjector;
    private final Provider<BlankContract.Model> model;
    private final Provider<BlankContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public EmptyPresenter_Factory(
            MembersInjector<EmptyPresenter> membersInjector,
            Provider<BlankContract.Model> model,
            Provider<BlankContract.View2> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // The asserts check for null only when assertions are enabled; otherwise a null provider
        // is stored and first fails inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert model != null;
        this.model = model;
        assert view != null;
        this.view = view;
        assert errorHandler != null;
        this.errorHandler = errorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    @Override
    public EmptyPresenter get() {
        // The model and view providers come first, matching the constructor, and injectMembers
        // hands back the same presenter it was given.
        return MembersInjectors.injectMembers(membersInjector, new EmptyPresenter(model.get(), view.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    public static Factory<EmptyPresenter> create(
            MembersInjector<EmptyPresenter> membersInjector,
            Provider<BlankContract.Model> model,
            Provider<BlankContract.View2> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // A static entry point that only forwards to the constructor.
        return new EmptyPresenter_Factory(membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }
}
