package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Builds HotCommentModel instances from three providers plus a members injector.
 */
public final class HotCommentModelFactory implements dagger.internal.b_2<HotCommentModel> {
  private final dagger.a_2<HotCommentModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public HotCommentModelFactory(
      dagger.a_2<HotCommentModel> membersInjector,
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
  public HotCommentModel get() {
    // Each call constructs a new HotCommentModel from fresh provider values, passed in the
    // constructor's parameter order.
    return MembersInjectors.a(
        membersInjector,
        new HotCommentModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static dagger.internal.b_2<HotCommentModel> create(
      dagger.a_2<HotCommentModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new HotCommentModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
