/*
 * Dagger factory that builds PaypwdModel. The injector and providers passed to the constructor are
 * kept in final fields. Each get() queries the providers for a repository manager, Gson and
 * Application, creates the model, and returns it after member injection. No instance is retained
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

public final class PaypwdModelFactory implements Factory<PaypwdModel> {
  /**
   * Applied to every PaypwdModel this factory constructs.
   */
  private final MembersInjector<PaypwdModel> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PaypwdModelFactory(MembersInjector<PaypwdModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Checked only under -ea; with assertions off a null provider is stored and fails on the first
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
   * Creator with the constructor's arguments, returned as Factory.
   */
  public static Factory<PaypwdModel> create(
      MembersInjector<PaypwdModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PaypwdModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PaypwdModel get() {
    return newInstance();
  }

  /**
   * Providers are called in constructor order. injectMembers returns the model it was given, now
   * with its members injected.
   */
  public PaypwdModel newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new PaypwdModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
