/*
 * Dagger factory for GiftPresenter. It stores a MembersInjector and six providers. Each get()
 * takes one value from every provider, builds a GiftPresenter from them in constructor order, and
 * then runs members injection on that object before returning it. create() is a static wrapper
 * around the constructor. Whether collaborators are shared between presenters is decided by the
 * providers' scoping, not here.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.Gift;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ClassName: GiftPresenter_Factory
 * ================================================
 */
public final class GiftPresenter_Factory implements Factory<GiftPresenter> {
    /**
     * Used after construction to fill the presenter's Dagger-injected members.
     */
    private final MembersInjector<GiftPresenter> membersInjector;
    private final Provider<Gift.GiftContract> model;
    private final Provider<Gift.GiftView> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public GiftPresenter_Factory(
            MembersInjector<GiftPresenter> membersInjector,
            Provider<Gift.GiftContract> model,
            Provider<Gift.GiftView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // These null checks take effect only when assertions are enabled; with them off, a null
        // provider surfaces as an exception in get().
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
    public GiftPresenter get() {
        // A new presenter is created on every call, and injectMembers returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new GiftPresenter(model.get(), view.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    public static Factory<GiftPresenter> create(
            MembersInjector<GiftPresenter> membersInjector,
            Provider<Gift.GiftContract> model,
            Provider<Gift.GiftView> view,
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        // Only forwards its arguments, unchanged and in order, to the constructor.
        return new GiftPresenter_Factory(membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }
}
