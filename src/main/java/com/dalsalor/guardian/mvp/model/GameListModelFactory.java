/*
 * Supplies GameListModel instances to Dagger. Each one is built from the current values of three
 * providers and then passed through the members injector.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameListModelFactory implements Factory<GameListModel> {
  private final MembersInjector<GameListModel> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GameListModelFactory(
      MembersInjector<GameListModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The arguments are only checked when assertions are enabled. They are then stored unchanged
    // for later get() calls.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GameListModel get() {
    // Each call reads the repository manager, Gson and Application providers in that order and
    // returns a new, injected model. No instance is reused between calls.
    return MembersInjectors.injectMembers(
            membersInjector,
            new GameListModel(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<GameListModel> create(
      MembersInjector<GameListModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GameListModelFactory(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
