/*
 * Dagger factory that produces PasswordModel2. Each get() builds a new model from the current
 * values of the repository manager, Gson and Application providers. It then runs the members
 * injector over the model before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordModelFactory2 implements Factory<PasswordModel2> {
  private final MembersInjector<PasswordModel2> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PasswordModelFactory2(
      MembersInjector<PasswordModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks depend on assertions being enabled at runtime.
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
  public PasswordModel2 get() {
    // The model is fully constructed before member injection, so its constructor cannot see
    // injected members.
    return MembersInjectors.injectMembers(
            membersInjector,
            new PasswordModel2(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Returns the same factory the constructor would build from these four arguments.
   */
  public static Factory<PasswordModel2> create(
      MembersInjector<PasswordModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PasswordModelFactory2(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
