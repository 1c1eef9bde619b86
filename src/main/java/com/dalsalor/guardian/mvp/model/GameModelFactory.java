package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for GameModel. No instance is cached, so every get() produces a new, injected model.
 */
public final class GameModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<GameModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public GameModelFactory(dagger.a_2<GameModel> memberInjector,
                            javax.a.a_2<f> contextProvider,
                            javax.a.a_2<d> gsonProvider,
                            javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is first
        // noticed when createInstance calls get() on it.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<GameModel> create(dagger.a_2<GameModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new GameModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public GameModel createInstance() {
        // Repository, gson and application are obtained in that order, then members are injected
        // into the constructed model.
        return
            MembersInjectors.a(
                 memberInjector
                ,new GameModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
