/*
 * Dagger factory for FriendReplyModel. It keeps a members injector plus providers for the
 * repository manager, Gson and Application. Each get() pulls a fresh value from each provider,
 * constructs the model and passes it through the injector before returning it. No instance is
 * reused, so callers wanting one shared model must scope it elsewhere.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FriendReplyModelFactory implements Factory<FriendReplyModel> {
  /**
   * Run against each newly constructed model before it is handed out.
   */
  private final MembersInjector<FriendReplyModel> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public FriendReplyModelFactory(MembersInjector<FriendReplyModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These only fire with assertions enabled. Otherwise a null argument is stored and shows up as
    // a NullPointerException on the first get().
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
   * Convenience creator with the same arguments as the constructor, exposed as the Factory
   * interface.
   */
  public static Factory<FriendReplyModel> create(
      MembersInjector<FriendReplyModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FriendReplyModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FriendReplyModel get() {
    return newInstance();
  }

  /**
   * Provider results are passed in the model constructor's order: repository manager, Gson,
   * Application. injectMembers returns the same model after injecting its members.
   */
  public FriendReplyModel newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new FriendReplyModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
