/*
 * Creates GiftModel instances for dependency injection. Each get() or createInstance() call takes
 * a repository manager, a Gson and an Application from the providers, builds a new GiftModel and
 * applies the members injector to it before returning it. No instance is kept between calls.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class GiftModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<GiftModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public GiftModelFactory(dagger.MembersInjector<GiftModel> memberInjector,
                            javax.inject.Provider<IRepositoryManager> contextProvider,
                            javax.inject.Provider<Gson> gsonProvider,
                            javax.inject.Provider<Application> applicationProvider) {
        // These checks only run when Java assertions are enabled; otherwise a null is stored and
        // only surfaces at createInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.Factory<GiftModel> create(dagger.MembersInjector<GiftModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new GiftModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Arguments follow the GiftModel constructor order: repository manager, then Gson, then
     * Application.
     */
    public GiftModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new GiftModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    /**
     * Same result as createInstance, typed as Object for the raw Factory interface.
     */
    @Override
    public Object get() {
        return createInstance();
    }

}
