/*
 * Creates GameModel instances for dependency injection. Each get() or createInstance() call takes
 * a repository manager, a Gson and an Application from the providers, constructs a new GameModel
 * and runs the members injector on it. Nothing is cached, so callers get a fresh model each time.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.MembersInjectors;

public final class GameModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<GameModel> memberInjector;
    private final javax.inject.Provider<IRepositoryManager> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public GameModelFactory(dagger.MembersInjector<GameModel> memberInjector,
                            javax.inject.Provider<IRepositoryManager> contextProvider,
                            javax.inject.Provider<Gson> gsonProvider,
                            javax.inject.Provider<Application> applicationProvider) {
        // These checks only run with Java assertions enabled; otherwise a null argument is stored
        // and only fails when createInstance calls it.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.Factory<GameModel> create(dagger.MembersInjector<GameModel> memberInjector,
            javax.inject.Provider<IRepositoryManager> contextProvider,
            javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new GameModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    /**
     * Provider values must line up with the GameModel constructor: repository manager, then Gson,
     * then Application.
     */
    public GameModel createInstance() {
        return
            MembersInjectors.injectMembers(
                 memberInjector
                ,new GameModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    /**
     * Delegates to createInstance, returning Object for the raw Factory interface.
     */
    @Override
    public Object get() {
        return createInstance();
    }

}
