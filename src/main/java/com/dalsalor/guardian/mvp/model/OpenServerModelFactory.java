package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Builds OpenServerModel instances from three providers plus a members injector.
 */
public final class OpenServerModelFactory implements dagger.internal.b_2<OpenServerModel> {
  private final dagger.a_2<OpenServerModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public OpenServerModelFactory(
      dagger.a_2<OpenServerModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // An assert only checks when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException at get() later.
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
  public OpenServerModel get() {
    // Each call constructs a new OpenServerModel from fresh provider values, passed in the
    // constructor's parameter order.
    return MembersInjectors.a(
        membersInjector,
        new OpenServerModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static dagger.internal.b_2<OpenServerModel> create(
      dagger.a_2<OpenServerModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new OpenServerModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
