/*
 * Dagger factory that produces GameModel2 instances. Its providers are captured once at
 * construction. On every get() they are queried again to build a new model, which then goes
 * through the members injector. The factory itself holds no model and returns a new one per call.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameModelFactory2 implements Factory<GameModel2> {
  /**
   * Used to inject members into each model after it is built.
   */
  private final MembersInjector<GameModel2> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public GameModelFactory2(MembersInjector<GameModel2> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks that only run under -ea; without assertions a null provider is kept and fails at
    // get() time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static creator equivalent to calling the constructor, typed as Factory.
   */
  public static Factory<GameModel2> create(
      MembersInjector<GameModel2> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GameModelFactory2(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public GameModel2 get() {
    return newInstance();
  }

  /**
   * Each call asks all three providers for values, so their own scoping decides whether the
   * collaborators are shared. The injected model is returned as-is.
   */
  public GameModel2 newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new GameModel2(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
