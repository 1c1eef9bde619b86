package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Builds MessageModel instances from three providers plus a members injector.
 */
public final class MessageModelFactory implements dagger.internal.b_2<MessageModel> {
  private final dagger.a_2<MessageModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public MessageModelFactory(
      dagger.a_2<MessageModel> membersInjector,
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
  public MessageModel get() {
    // Each call constructs a new MessageModel from fresh provider values, passed in the
    // constructor's parameter order.
    return MembersInjectors.a(
        membersInjector,
        new MessageModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static dagger.internal.b_2<MessageModel> create(
      dagger.a_2<MessageModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new MessageModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
