/*
 * Dagger factory for RegisterModel. The constructor captures the members injector and providers
 * for the repository manager, Gson and Application. Each get() call builds a new model from fresh
 * provider values and runs member injection before returning it. This class holds no instance, so
 * every request produces a separate model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterModelFactory implements Factory<RegisterModel> {
  /**
   * Injects members into every RegisterModel built here.
   */
  private final MembersInjector<RegisterModel> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public RegisterModelFactory(MembersInjector<RegisterModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Evaluated only with assertions enabled. Otherwise nulls are accepted and fail when
    // newInstance calls the provider.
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
   * Static form of the constructor, exposed through the Factory interface.
   */
  public static Factory<RegisterModel> create(
      MembersInjector<RegisterModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public RegisterModel get() {
    return newInstance();
  }

  /**
   * Providers are called in the model constructor's order. The injector returns the model it
   * received.
   */
  public RegisterModel newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
