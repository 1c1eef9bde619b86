package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for VipModel. Each get() returns a newly built and injected instance.
 */
public final class VipModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<VipModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public VipModelFactory(dagger.a_2<VipModel> memberInjector,
                           javax.a.a_2<f> contextProvider,
                           javax.a.a_2<d> gsonProvider,
                           javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled, in which case a null provider fails
        // here rather than in createInstance.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<VipModel> create(dagger.a_2<VipModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new VipModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public VipModel createInstance() {
        // The three providers are queried in argument order before member injection runs on the
        // new object.
        return
            MembersInjectors.a(
                 memberInjector
                ,new VipModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
