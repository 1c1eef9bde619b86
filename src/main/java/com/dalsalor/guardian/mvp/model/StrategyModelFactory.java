/*
 * Creates StrategyModel instances for dependency injection. Each get() or createInstance() call
 * takes a repository manager, a Gson and an Application from the providers, constructs a new
 * StrategyModel and applies the members injector before returning it. No instance is kept between
 * calls.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class StrategyModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<StrategyModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public StrategyModelFactory(dagger.MembersInjector<StrategyModel> memberInjector,
                                javax.inject.Provider<IRepositoryManager> contextProvider,
                                javax.inject.Provider<Gson> gsonProvider,
                                javax.inject.Provider<Application> applicationProvider) {
        // These checks only run when Java assertions are enabled; otherwise a null argument is
        // stored and only surfaces when createInstance calls it.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.Factory<StrategyModel> create(dagger.MembersInjector<StrategyModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new StrategyModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Arguments follow the StrategyModel constructor order: repository manager, then Gson, then
     * Application.
     */
    public StrategyModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new StrategyModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    /**
     * Delegates to createInstance, returning Object for the raw Factory interface.
     */
    @Override
    public Object get() {
        return createInstance();
    }

}
