/*
 * Dagger factory for GoodsModel2. The constructor stores a members injector and three providers.
 * get() delegates to newInstance, which pulls the repository manager, Gson and Application from
 * the providers, constructs the model and runs member injection on it. A new model is created on
 * every call.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsModelFactory2 implements Factory<GoodsModel2> {
  /**
   * Receives each new model so any injected members are filled before use.
   */
  private final MembersInjector<GoodsModel2> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public GoodsModelFactory2(MembersInjector<GoodsModel2> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Active only when assertions are enabled. Otherwise a null argument is accepted here and
    // fails inside newInstance.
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
   * Static form of the constructor, returned as the Factory interface.
   */
  public static Factory<GoodsModel2> create(
      MembersInjector<GoodsModel2> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodsModelFactory2(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public GoodsModel2 get() {
    return newInstance();
  }

  /**
   * The three values are fetched fresh from the providers on each call. The injector returns the
   * same model it was given.
   */
  public GoodsModel2 newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsModel2(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
