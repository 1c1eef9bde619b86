package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for GiftModel. Every get() call yields a separately built and injected model.
 */
public final class GiftModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<GiftModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public GiftModelFactory(dagger.a_2<GiftModel> memberInjector,
                            javax.a.a_2<f> contextProvider,
                            javax.a.a_2<d> gsonProvider,
                            javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. Without them, a null provider
        // surfaces as an exception in createInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<GiftModel> create(dagger.a_2<GiftModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new GiftModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public GiftModel createInstance() {
        // The providers are read in constructor-argument order, then member injection runs on the
        // new model.
        return
            MembersInjectors.a(
                 memberInjector
                ,new GiftModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
