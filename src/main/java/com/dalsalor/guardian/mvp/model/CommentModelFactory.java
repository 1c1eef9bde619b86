/*
 * Produces CommentModel objects on demand for Dagger. Each get() reads the repository manager,
 * Gson and Application providers, builds a fresh model from them, lets the members injector fill
 * any injected members, and returns that same instance; create() just constructs the factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentModelFactory implements Factory<CommentModel> {
    private final MembersInjector<CommentModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CommentModelFactory(MembersInjector<CommentModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                    Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The null checks are Java asserts, which are skipped unless assertions are enabled, so
        // with them off a null provider is kept and fails when get() dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CommentModel get() {
        // This factory reuses no instance: two get() calls give two models, each with its own
        // provider reads.
        return MembersInjectors.injectMembers(membersInjector, new CommentModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<CommentModel> create(MembersInjector<CommentModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                                Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CommentModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
    }
}
