/*
 * Creates BlankModel instances for dependency injection. Each get() or createInstance() call reads
 * a repository manager, a Gson and an Application from the stored providers, constructs a new
 * model, and runs the members injector on it before returning it. Nothing is cached, so every call
 * yields a separate model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class BlankModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<BlankModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public BlankModelFactory(dagger.MembersInjector<BlankModel> memberInjector,
                             javax.inject.Provider<IRepositoryManager> contextProvider,
                             javax.inject.Provider<Gson> gsonProvider,
                             javax.inject.Provider<Application> applicationProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored and only fails later, when createInstance uses it.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.Factory<BlankModel> create(dagger.MembersInjector<BlankModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new BlankModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Arguments follow the BlankModel constructor order: repository manager, then Gson, then
     * Application.
     */
    public BlankModel createInstance() {
        return 
            MembersInjectors.injectMembers(
                 memberInjector
                ,new BlankModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    /**
     * Gives the same result as createInstance, returned as Object to satisfy the raw Factory
     * interface.
     */
    @Override
    public Object get() {
        return createInstance();
    }

}
