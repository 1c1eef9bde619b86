/*
 * Yields GameFollowModel objects through Dagger's Factory interface. A members injector and three
 * providers are fixed at construction. Each get() fetches a repository manager, Gson and
 * Application, constructs a new model from them, and runs the members injector on it before
 * returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameFollowModelFactory implements Factory<GameFollowModel> {
  private final MembersInjector<GameFollowModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GameFollowModelFactory(
      MembersInjector<GameFollowModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Because these are asserts, a null argument passes unless assertions are enabled, and the
    // failure then appears as a NullPointerException in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert armsProvider != null;
    this.armsProvider = armsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GameFollowModel get() {
    // Every call produces a separate GameFollowModel; no caching happens here.
    return newInstance();
  }

  /**
   * Static method with the constructor's signature that returns the new factory as
   * Factory<GameFollowModel>.
   */
  public static Factory<GameFollowModel> create(
      MembersInjector<GameFollowModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GameFollowModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public GameFollowModel newInstance() {
      // The three providers are invoked once each, in constructor order, and injectMembers returns
      // the same GameFollowModel after injection.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new GameFollowModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
