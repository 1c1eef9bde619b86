package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Builds GoodsModel instances from three providers plus a members injector.
 */
public final class GoodsModelFactory implements dagger.internal.b_2<GoodsModel> {
  private final dagger.a_2<GoodsModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public GoodsModelFactory(
      dagger.a_2<GoodsModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // An assert only checks when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException at get().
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
    // Each call constructs a new GoodsModel from fresh provider values, passed in the
    // constructor's parameter order.
    return MembersInjectors.a(
        membersInjector,
        new GoodsModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static dagger.internal.b_2<GoodsModel> create(
      dagger.a_2<GoodsModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new GoodsModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
