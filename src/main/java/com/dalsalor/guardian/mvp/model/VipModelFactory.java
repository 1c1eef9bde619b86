/*
 * Creates VipModel instances for dependency injection. Each get() or createInstance() call takes a
 * repository manager, a Gson and an Application from the providers, builds a new VipModel and
 * applies the members injector to it. No model is cached between calls.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class VipModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<VipModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public VipModelFactory(dagger.MembersInjector<VipModel> memberInjector,
                           javax.inject.Provider<IRepositoryManager> contextProvider,
                           javax.inject.Provider<Gson> gsonProvider,
                           javax.inject.Provider<Application> applicationProvider) {
        // These checks only run when Java assertions are enabled; otherwise a null argument is
        // stored and only fails at createInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.Factory<VipModel> create(dagger.MembersInjector<VipModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new VipModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Arguments follow the VipModel constructor order: repository manager, then Gson, then
     * Application.
     */
    public VipModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new VipModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    /**
     * Same result as createInstance, typed as Object for the raw Factory interface.
     */
    @Override
    public Object get() {
        return createInstance();
    }

}
