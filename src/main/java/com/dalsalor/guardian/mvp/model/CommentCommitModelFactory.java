/*
 * Builds CommentCommitModel instances for Dagger. get() reads the repository manager, Gson and
 * Application providers in that order and passes the results to the model's constructor. It then
 * hands the new object to the members injector and returns what the injector returns.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentCommitModelFactory implements Factory<CommentCommitModel> {
  private final MembersInjector<CommentCommitModel> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentCommitModelFactory(
      MembersInjector<CommentCommitModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks only take effect with assertions enabled. Without them a null provider is kept
    // and shows up as an exception from get().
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
  public CommentCommitModel get() {
    // Nothing is cached here, so each call builds and returns a new model.
    return MembersInjectors.injectMembers(
            membersInjector,
            new CommentCommitModel(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with the same four arguments.
   */
  public static Factory<CommentCommitModel> create(
      MembersInjector<CommentCommitModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentCommitModelFactory(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
