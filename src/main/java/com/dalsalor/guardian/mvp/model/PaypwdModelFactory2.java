/*
 * Builds PaypwdModel2 for Dagger from a members injector and three providers. Each get() creates
 * one new model with the provided repository manager, Gson and Application, and returns it after
 * member injection.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaypwdModelFactory2 implements Factory<PaypwdModel2> {
  private final MembersInjector<PaypwdModel2> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PaypwdModelFactory2(
      MembersInjector<PaypwdModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts only guard the arguments in runs with assertions enabled.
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
  public PaypwdModel2 get() {
    // Nothing is cached: repeated calls give separate models. Each provider is read once per call
    // in constructor order.
    return MembersInjectors.injectMembers(
            membersInjector,
            new PaypwdModel2(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static form of the constructor with the same four arguments.
   */
  public static Factory<PaypwdModel2> create(
      MembersInjector<PaypwdModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PaypwdModelFactory2(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
