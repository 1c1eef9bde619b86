/*
 * Produces UserServiceModel objects via Dagger's Factory interface. A members injector and three
 * providers are captured at construction. Each get() draws a repository manager, Gson and
 * Application from them, builds a new UserServiceModel, and runs the members injector on it before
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

public final class UserServiceModelFactory implements Factory<UserServiceModel> {
  private final MembersInjector<UserServiceModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserServiceModelFactory(
      MembersInjector<UserServiceModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions guard these assignments only when enabled; without them a null provider is kept
    // and fails the first time newInstance calls it.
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
  public UserServiceModel get() {
    // Every call constructs a fresh UserServiceModel; this factory stores none.
    return newInstance();
  }

  /**
   * Static method with the constructor's parameters that returns the new factory typed as
   * Factory<UserServiceModel>.
   */
  public static Factory<UserServiceModel> create(
      MembersInjector<UserServiceModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserServiceModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public UserServiceModel newInstance() {
      // Each provider is queried once per model in constructor order, and injectMembers returns
      // that same model after injection.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new UserServiceModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
