package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for StrategyModel. get() never returns a previous instance, because every call builds
 * and injects a new one.
 */
public final class StrategyModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<StrategyModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public StrategyModelFactory(dagger.a_2<StrategyModel> memberInjector,
                                javax.a.a_2<f> contextProvider,
                                javax.a.a_2<d> gsonProvider,
                                javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider throws on
        // its first get() call inside createInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<StrategyModel> create(dagger.a_2<StrategyModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new StrategyModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public StrategyModel createInstance() {
        // The constructor receives the repository, gson and application in that order, and members
        // are injected afterwards.
        return
            MembersInjectors.a(
                 memberInjector
                ,new StrategyModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
