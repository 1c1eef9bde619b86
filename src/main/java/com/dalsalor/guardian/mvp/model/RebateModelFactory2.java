/*
 * Dagger factory for RebateModel2. It holds a members injector and providers for the repository
 * manager, Gson and Application. Each get() turns the three provider values into a new model and
 * passes it through the injector before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RebateModelFactory2 implements Factory<RebateModel2> {
  private final MembersInjector<RebateModel2> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RebateModelFactory2(
      MembersInjector<RebateModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only checked when assertions are enabled; a null provider otherwise fails at the first
    // get().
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
  public RebateModel2 get() {
    // Each call builds a fresh model, so separate callers never share one instance through this
    // factory.
    return MembersInjectors.injectMembers(
            membersInjector,
            new RebateModel2(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<RebateModel2> create(
      MembersInjector<RebateModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RebateModelFactory2(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
