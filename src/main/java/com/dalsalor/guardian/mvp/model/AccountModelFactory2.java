/*
 * Dagger factory that builds AccountModel2. Each get() call takes one repository manager, one Gson
 * and one Application from its three providers, builds a new model from them in that order, and
 * runs the members injector on it before returning it. The static create method only wraps the
 * constructor, so both ways of making the factory hold the same four collaborators.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountModelFactory2 implements Factory<AccountModel2> {
  private final MembersInjector<AccountModel2> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AccountModelFactory2(
      MembersInjector<AccountModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // as it is and only fails when get() calls it.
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
  public AccountModel2 get() {
    // No instance is cached, so two calls give two separate models. The cast applies to whatever
    // injectMembers returns.
    return (AccountModel2)
        MembersInjectors.injectMembers(
            membersInjector,
            new AccountModel2(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<AccountModel2> create(
      MembersInjector<AccountModel2> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AccountModelFactory2(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
