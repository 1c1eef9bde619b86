/*
 * Creates ShareEarningsModel objects through Dagger's Factory interface. The constructor stores
 * one members injector and three providers. Each get() takes a repository manager, Gson and
 * Application from those providers, constructs a new model, and runs the members injector on it
 * before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ShareEarningsModelFactory implements Factory<ShareEarningsModel> {
  private final MembersInjector<ShareEarningsModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShareEarningsModelFactory(
      MembersInjector<ShareEarningsModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks are asserts, so they are skipped unless assertions are enabled; a null provider
    // would then fail only when newInstance calls it.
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
  public ShareEarningsModel get() {
    // Each call returns a newly built ShareEarningsModel; the factory keeps no instance.
    return newInstance();
  }

  /**
   * Static entry point mirroring the constructor, returning the factory as
   * Factory<ShareEarningsModel>.
   */
  public static Factory<ShareEarningsModel> create(
      MembersInjector<ShareEarningsModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShareEarningsModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public ShareEarningsModel newInstance() {
      // The repository manager, Gson and Application providers are each called once per model, and
      // injectMembers hands back the same object after applying the injector.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new ShareEarningsModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
