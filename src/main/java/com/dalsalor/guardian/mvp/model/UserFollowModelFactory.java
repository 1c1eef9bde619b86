/*
 * Creates UserFollowModel instances for dependency injection. Each get() or createInstance() call
 * reads a repository manager, a Gson and an Application from the providers, constructs a new model
 * and runs the members injector on it. Nothing is cached, so every call yields a separate model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class UserFollowModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<UserFollowModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public UserFollowModelFactory(dagger.MembersInjector<UserFollowModel> memberInjector,
                                  javax.inject.Provider<IRepositoryManager> contextProvider,
                                  javax.inject.Provider<Gson> gsonProvider,
                                  javax.inject.Provider<Application> applicationProvider) {
        // These assertions only take effect with assertions enabled; without them a null provider
        // is kept and fails at createInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static creator typed as Factory<UserFollowModel>, while the class itself implements the raw
     * Factory interface.
     */
    public static dagger.internal.Factory<UserFollowModel> create(dagger.MembersInjector<UserFollowModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new UserFollowModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Provider values are fetched on every call, in constructor order: repository manager, Gson,
     * Application.
     */
    public UserFollowModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new UserFollowModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }
    @Override
    public Object get() {
        return createInstance();
    }

}
