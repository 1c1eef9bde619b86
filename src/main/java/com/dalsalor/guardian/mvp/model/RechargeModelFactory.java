/*
 * Dagger factory producing RechargeModel instances. Its constructor stores the members injector
 * and three providers. Every get() asks the providers for a repository manager, Gson and
 * Application, constructs a new model, and returns it after member injection. No model is kept
 * between calls.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RechargeModelFactory implements Factory<RechargeModel> {
  /**
   * Fills injected members of each model once it is constructed.
   */
  private final MembersInjector<RechargeModel> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public RechargeModelFactory(MembersInjector<RechargeModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Checks that only run under -ea. Without them a null provider is kept and fails at the first
    // get().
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
   * Static creator matching the constructor, typed as Factory.
   */
  public static Factory<RechargeModel> create(
      MembersInjector<RechargeModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RechargeModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public RechargeModel get() {
    return newInstance();
  }

  /**
   * Provider values are requested anew on every call. injectMembers returns the same RechargeModel
   * instance.
   */
  public RechargeModel newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new RechargeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
