package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.d;
import com.jess.arms.c.f;

import dagger.internal.MembersInjectors;

/**
 * Factory for GameCommentModel. get() builds a new instance on every call, so a caller that needs
 * one shared model must hold on to it.
 */
public final class GameCommentModelFactory implements dagger.internal.b_2 {
    private final dagger.a_2<GameCommentModel> memberInjector;
    private final javax.a.a_2<f> contextProvider;
    private final javax.a.a_2<d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public GameCommentModelFactory(dagger.a_2<GameCommentModel> memberInjector,
                                   javax.a.a_2<f> contextProvider,
                                   javax.a.a_2<d> gsonProvider,
                                   javax.a.a_2<Application> applicationProvider) {
        // These null checks run only with assertions enabled. Without them, a null provider shows
        // up as an exception on the first createInstance call.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.b_2<GameCommentModel> create(dagger.a_2<GameCommentModel> memberInjector,
            javax.a.a_2<f> contextProvider,
            javax.a.a_2<d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new GameCommentModelFactory(memberInjector, contextProvider, gsonProvider, applicationProvider);
    }

    public GameCommentModel createInstance() {
        // The constructor arguments are fetched in order, and member injection runs on the new
        // object afterwards.
        return
            MembersInjectors.a(
                 memberInjector
                ,new GameCommentModel(contextProvider.get(),gsonProvider.get(),applicationProvider.get()));
    }

    @Override
    public Object get() {
        return createInstance();
    }

}
