/*
 * Builds GoodsModel instances for dependency injection. Each get() takes a repository manager,
 * Gson and Application from the three providers, constructs a fresh model, and then runs the
 * members injector on it before returning. The static create method packs the injector and
 * providers into a new factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class GoodsModelFactory implements dagger.internal.Factory<GoodsModel> {
  private final dagger.MembersInjector<GoodsModel> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public GoodsModelFactory(
      dagger.MembersInjector<GoodsModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Null checks here run only when assertions are enabled; otherwise a null provider is kept and
    // throws when get() calls it.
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
  public GoodsModel get() {
    // Constructor arguments are resolved first, and member injection follows on the finished
    // object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<GoodsModel> create(
      dagger.MembersInjector<GoodsModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new GoodsModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
