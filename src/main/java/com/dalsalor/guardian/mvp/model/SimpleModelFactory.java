/*
 * Creates UserInfoModel instances for dependency injection. Each get() or createInstance() call
 * takes a repository manager, a Gson and an Application from the providers, calls the
 * three-argument UserInfoModel constructor, and runs the members injector on the result. Nothing
 * is cached, so each call yields a new model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class SimpleModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<UserInfoModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public SimpleModelFactory(dagger.MembersInjector<UserInfoModel> memberInjector,
                              javax.inject.Provider<IRepositoryManager> contextProvider,
                              javax.inject.Provider<Gson> gsonProvider,
                              javax.inject.Provider<Application> applicationProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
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

    public static dagger.internal.Factory<UserInfoModel> create(dagger.MembersInjector<UserInfoModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new SimpleModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Provider values are passed in the order repository manager, Gson, Application.
     */
    public UserInfoModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new UserInfoModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    /**
     * Same result as createInstance, returned as Object for the raw Factory interface.
     */
    @Override
    public Object get() {
        return createInstance();
    }

}
