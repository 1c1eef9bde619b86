/*
 * Produces FansModel objects via Dagger's Factory interface. It keeps a members injector and three
 * providers from construction. On each get(), it asks the providers for a repository manager, a
 * Gson and an Application, builds a new FansModel, and runs the members injector on it before
 * handing it back.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FansModelFactory implements Factory<FansModel> {
  private final MembersInjector<FansModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FansModelFactory(
      MembersInjector<FansModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks are asserts, so they are skipped unless assertions are enabled; a null
    // provider would then fail later inside newInstance.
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
  public FansModel get() {
    // Each call builds a fresh FansModel rather than returning a stored one.
    return newInstance();
  }

  /**
   * Static factory method mirroring the constructor's parameters and returning the result as
   * Factory<FansModel>.
   */
  public static Factory<FansModel> create(
      MembersInjector<FansModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FansModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public FansModel newInstance() {
      // Providers are called in the order repository manager, Gson, Application; injectMembers
      // runs the injector on the new model and returns that same model.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new FansModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
