/*
 * Creates HomeModel instances for dependency injection. Each get() or createInstance() call reads
 * a repository manager, a Gson and an Application from the providers, constructs a new HomeModel
 * and runs the members injector on it. Nothing is cached, so each call returns a separate model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class HomeModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<HomeModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public HomeModelFactory(dagger.MembersInjector<HomeModel> memberInjector,
                            javax.inject.Provider<IRepositoryManager> contextProvider,
                            javax.inject.Provider<Gson> gsonProvider,
                            javax.inject.Provider<Application> applicationProvider) {
        // These checks only run with Java assertions enabled; otherwise a null argument is stored
        // and only fails when createInstance uses it.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.Factory<HomeModel> create(dagger.MembersInjector<HomeModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new HomeModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Arguments match the HomeModel constructor order: repository manager, then Gson, then
     * Application.
     */
    public HomeModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new HomeModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    /**
     * Delegates to createInstance, returning Object for the raw Factory interface.
     */
    @Override
    public Object get() {
        return createInstance();
    }

}
