/*
 * Builds MessageModel instances for dependency injection. Each get() takes a repository manager,
 * Gson and Application from the three providers, constructs a new model, then passes it through
 * the members injector before returning it. The static create method wraps the injector and
 * providers in a new factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class MessageModelFactory implements dagger.internal.Factory<MessageModel> {
  private final dagger.MembersInjector<MessageModel> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public MessageModelFactory(
      dagger.MembersInjector<MessageModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled; a null provider otherwise slips through
    // and throws when get() is called.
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
    // Member injection is applied after construction, so it sees a model that already holds its
    // constructor dependencies.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessageModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<MessageModel> create(
      dagger.MembersInjector<MessageModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MessageModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
