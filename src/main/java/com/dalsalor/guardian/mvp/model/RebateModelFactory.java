/*
 * Dagger factory for RebateModel. It stores a members injector and providers for the repository
 * manager, Gson and Application. get() builds a new model from fresh provider values and injects
 * its members before returning it. The factory does not cache models.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RebateModelFactory implements Factory<RebateModel> {
  /**
   * Runs member injection on each model right after construction.
   */
  private final MembersInjector<RebateModel> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public RebateModelFactory(MembersInjector<RebateModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only enforced when assertions are on; otherwise a null is stored and fails later in
    // newInstance.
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
   * Static equivalent of the constructor, returning the Factory interface.
   */
  public static Factory<RebateModel> create(
      MembersInjector<RebateModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RebateModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public RebateModel get() {
    return newInstance();
  }

  /**
   * Each call builds a separate RebateModel. Provider values are taken in constructor order:
   * repository manager, Gson, Application.
   */
  public RebateModel newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new RebateModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
