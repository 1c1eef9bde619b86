/*
 * Supplies GameInfoModel instances via Dagger's Factory interface. It stores a members injector
 * and three providers. Each get() requests a repository manager, a Gson and an Application from
 * the providers, builds a new GameInfoModel, and passes it through the members injector before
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

public final class GameInfoModelFactory implements Factory<GameInfoModel> {
  private final MembersInjector<GameInfoModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GameInfoModelFactory(
      MembersInjector<GameInfoModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The null checks are asserts and run only with assertions enabled; otherwise a null provider
    // is accepted here and fails later in newInstance.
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
  public GameInfoModel get() {
    // Builds a new GameInfoModel each time it is called rather than returning a shared one.
    return newInstance();
  }

  /**
   * Static creator that takes the same four arguments as the constructor and returns the result
   * typed as Factory<GameInfoModel>.
   */
  public static Factory<GameInfoModel> create(
      MembersInjector<GameInfoModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GameInfoModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public GameInfoModel newInstance() {
      // Providers are read once each, in argument order, and injectMembers returns the injected
      // object itself.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new GameInfoModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
