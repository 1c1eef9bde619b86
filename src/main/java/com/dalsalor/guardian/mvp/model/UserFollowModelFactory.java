package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for UserFollowModel. Each get() call returns a newly built, member-injected instance and
 * never a cached one.
 */
public final class UserFollowModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<UserFollowModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public UserFollowModelFactory(dagger.a_2<UserFollowModel> memberInjector,
                                  javax.a.a_2<f> contextProvider,
                                  javax.a.a_2<d> gsonProvider,
                                  javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. Without them, a null provider fails
        // later, at the first createInstance call.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<UserFollowModel> create(dagger.a_2<UserFollowModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new UserFollowModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public UserFollowModel createInstance() {
        // The providers are read left to right (repository, gson, application), and members are
        // injected into the finished object afterwards.
        return
            MembersInjectors.a(
                 memberInjector
                ,new UserFollowModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }
    @Override
    public Object get() {
        return createInstance();
    }

}
