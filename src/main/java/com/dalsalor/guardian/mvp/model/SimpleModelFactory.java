package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * This factory builds UserInfoModel instances, a new injected one for each get() call.
 */
public final class SimpleModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<UserInfoModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public SimpleModelFactory(dagger.a_2<UserInfoModel> memberInjector,
                              javax.a.a_2<f> contextProvider,
                              javax.a.a_2<d> gsonProvider,
                              javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails at
        // the first createInstance call, not here.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<UserInfoModel> create(dagger.a_2<UserInfoModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new SimpleModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public UserInfoModel createInstance() {
        // Repository, gson and application are fetched in that order, and member injection runs
        // after construction.
        return
            MembersInjectors.a(
                 memberInjector
                ,new UserInfoModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
