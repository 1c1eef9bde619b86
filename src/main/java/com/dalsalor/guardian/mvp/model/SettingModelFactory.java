/*
 * Creates SettingModel instances for Dagger. Each get() pulls the repository manager, Gson and
 * Application from its providers, constructs a new model with them in that order, and applies the
 * members injector before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingModelFactory implements Factory<SettingModel> {
  private final MembersInjector<SettingModel> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingModelFactory(
      MembersInjector<SettingModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts only apply when assertions are enabled; otherwise the arguments are stored
    // without any check.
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
  public SettingModel get() {
    // A new model is built and injected on every call, and no instance is reused.
    return MembersInjectors.injectMembers(
            membersInjector,
            new SettingModel(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<SettingModel> create(
      MembersInjector<SettingModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingModelFactory(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
