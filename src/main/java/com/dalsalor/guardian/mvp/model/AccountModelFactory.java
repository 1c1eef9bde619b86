/*
 * Builds AccountModel instances for Dagger: get() pulls one value from each of the three
 * providers, constructs a new model with them, then runs the members injector on it before
 * returning it. create() is the static entry point that wraps the four dependencies into a
 * factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
    private final MembersInjector<AccountModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AccountModelFactory(MembersInjector<AccountModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                    Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and shows up as a NullPointerException at the first get().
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
    public AccountModel get() {
        // A new model is built on every call; each provider is asked once, in argument order, so
        // any sharing of instances comes from how the providers are scoped.
        return MembersInjectors.injectMembers(membersInjector, new AccountModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<AccountModel> create(MembersInjector<AccountModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
                                                Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AccountModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
    }
}
