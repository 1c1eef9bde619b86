/*
 * Creates GameCommentModel instances for dependency injection. Each get() or createInstance() call
 * reads the three providers, builds a new model and passes it through the members injector, so
 * field injection happens after the constructor runs. No model is cached between calls.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class GameCommentModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<GameCommentModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public GameCommentModelFactory(dagger.MembersInjector<GameCommentModel> memberInjector,
                                   javax.inject.Provider<IRepositoryManager> contextProvider,
                                   javax.inject.Provider<Gson> gsonProvider,
                                   javax.inject.Provider<Application> applicationProvider) {
        // These assertions only take effect when assertions are enabled; without them a null
        // provider is kept and fails at createInstance.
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
     * Static creator typed as Factory<GameCommentModel>, while the class itself implements the raw
     * Factory interface.
     */
    public static dagger.internal.Factory<GameCommentModel> create(dagger.MembersInjector<GameCommentModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new GameCommentModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Provider values are fetched on every call, so the providers decide whether the Gson or
     * Application instance is shared.
     */
    public GameCommentModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new GameCommentModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
