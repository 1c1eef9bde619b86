package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for PostCommentModel. get() builds and injects a new instance every time and caches
 * nothing.
 */
public final class PostCommentModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<PostCommentModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public PostCommentModelFactory(dagger.a_2<PostCommentModel> memberInjector,
                                   javax.a.a_2<f> contextProvider,
                                   javax.a.a_2<d> gsonProvider,
                                   javax.a.a_2<Application> applicationProvider) {
        // These checks run only when assertions are enabled. When they are off, a null provider
        // shows up as an exception on the first createInstance call.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<PostCommentModel> create(dagger.a_2<PostCommentModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new PostCommentModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public PostCommentModel createInstance() {
        // The constructor arguments come from the providers left to right, and members are
        // injected into the finished model.
        return
            MembersInjectors.a(
                 memberInjector
                ,new PostCommentModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
