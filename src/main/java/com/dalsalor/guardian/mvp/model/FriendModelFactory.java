/*
 * Creates FriendModel instances through Dagger's Factory interface. One members injector and three
 * providers are captured by the constructor. Each get() draws a repository manager, Gson and
 * Application from them, constructs a new model, and applies the members injector before returning
 * it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FriendModelFactory implements Factory<FriendModel> {
  private final MembersInjector<FriendModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FriendModelFactory(
      MembersInjector<FriendModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts only take effect with assertions enabled; if they are off, a null provider is
    // stored and the failure moves to the first newInstance call.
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
  public FriendModel get() {
    // Returns a newly built FriendModel on every call; this factory holds no instance.
    return newInstance();
  }

  /**
   * Static creator taking the constructor's arguments and returning the factory under the
   * Factory<FriendModel> type.
   */
  public static Factory<FriendModel> create(
      MembersInjector<FriendModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FriendModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public FriendModel newInstance() {
      // Each provider's get() runs once per model, in argument order, and injectMembers returns
      // the very object it was given after injecting it.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new FriendModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
