/*
 * Builds UserFollowModel2 instances through Dagger's Factory interface. It keeps a members
 * injector and three providers from construction. On each get(), it pulls a repository manager, a
 * Gson and an Application, constructs a new model from them, and runs the members injector on it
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

public final class UserFollowModelFactory2 implements Factory<UserFollowModel2> {
  private final MembersInjector<UserFollowModel2> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserFollowModelFactory2(
      MembersInjector<UserFollowModel2> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts only run with assertions enabled; when they are off, a null argument is stored
    // and only breaks once newInstance dereferences it.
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
  public UserFollowModel2 get() {
    // Delegates to newInstance, so every call returns a distinct UserFollowModel2.
    return newInstance();
  }

  /**
   * Static creator taking the constructor's arguments and returning the factory under
   * Factory<UserFollowModel2>.
   */
  public static Factory<UserFollowModel2> create(
      MembersInjector<UserFollowModel2> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserFollowModelFactory2(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public UserFollowModel2 newInstance() {
      // The providers are each called once, in constructor order, and injectMembers returns the
      // same object it injected.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new UserFollowModel2(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
