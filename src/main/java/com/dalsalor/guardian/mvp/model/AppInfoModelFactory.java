/*
 * Builds AppInfoModel instances for dependency injection. Each get() pulls a repository manager,
 * Gson and Application from its three providers, constructs a new model, then runs the members
 * injector on that model before returning it. The static create method wires the injector and the
 * three providers into a new factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class AppInfoModelFactory implements dagger.internal.Factory<AppInfoModel> {
  private final dagger.MembersInjector<AppInfoModel> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public AppInfoModelFactory(
      dagger.MembersInjector<AppInfoModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails with a NullPointerException the first time get() uses it.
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
  public AppInfoModel get() {
    // Construction happens before member injection, so the injector works on a model whose
    // constructor has already stored its three dependencies.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppInfoModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<AppInfoModel> create(
      dagger.MembersInjector<AppInfoModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new AppInfoModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
