/*
 * Builds ActivityModel objects on request through Dagger's Factory interface. The factory holds
 * one members injector and three providers. Each get() pulls a repository manager, a Gson and an
 * Application from those providers, constructs a new model from them, and runs the members
 * injector on it before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ActivityModelFactory implements Factory<ActivityModel> {
  private final MembersInjector<ActivityModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ActivityModelFactory(
      MembersInjector<ActivityModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These assert checks run only when Java assertions are enabled; with them off, a null
    // provider is stored without complaint and fails with a NullPointerException only when
    // newInstance calls it.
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
  public ActivityModel get() {
    // Delegates to newInstance, so every call yields a separate ActivityModel and nothing is
    // cached in this factory.
    return newInstance();
  }

  /**
   * Static entry point with the same arguments as the constructor, returning the new factory typed
   * as Factory<ActivityModel>.
   */
  public static Factory<ActivityModel> create(
      MembersInjector<ActivityModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ActivityModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public ActivityModel newInstance() {
      // Each provider is asked once per model, in constructor-argument order; injectMembers then
      // applies the members injector to the fresh object and hands back that same object.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new ActivityModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
