package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for HomeModel. Each get() call constructs and injects a new model instead of reusing
 * one.
 */
public final class HomeModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<HomeModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public HomeModelFactory(dagger.a_2<HomeModel> memberInjector,
                            javax.a.a_2<f> contextProvider,
                            javax.a.a_2<d> gsonProvider,
                            javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. When they are off, a null provider
        // fails at the first createInstance call.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<HomeModel> create(dagger.a_2<HomeModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new HomeModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public HomeModel createInstance() {
        // The providers are called left to right for the constructor, and member injection follows
        // construction.
        return
            MembersInjectors.a(
                 memberInjector
                ,new HomeModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
