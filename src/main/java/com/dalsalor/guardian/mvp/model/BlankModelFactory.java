package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for BlankModel. Each get() call returns a newly constructed and injected instance rather
 * than a shared one.
 */
public final class BlankModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<BlankModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public BlankModelFactory(dagger.a_2<BlankModel> memberInjector,
                             javax.a.a_2<f> contextProvider,
                             javax.a.a_2<d> gsonProvider,
                             javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails when
        // createInstance first calls it.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<BlankModel> create(dagger.a_2<BlankModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new BlankModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public BlankModel createInstance() {
        // The providers are read in argument order for the constructor, and member injection runs
        // afterwards on the new model.
        return 
            MembersInjectors.a(
                 memberInjector
                ,new BlankModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
