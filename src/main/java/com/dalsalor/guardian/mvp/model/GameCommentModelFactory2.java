/*
 * Creates GameCommentModel3 objects for Dagger. The constructor stores a members injector and
 * providers for the repository manager, Gson and Application. Each get() call combines them into a
 * new model and then runs the members injector on it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameCommentModelFactory2 implements Factory<GameCommentModel3> {
  private final MembersInjector<GameCommentModel3> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GameCommentModelFactory2(
      MembersInjector<GameCommentModel3> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks only run when assertions are enabled; otherwise nulls are accepted here.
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
  public GameCommentModel3 get() {
    // The three provider values are read in constructor order: repository manager, Gson, then
    // Application.
    return MembersInjectors.injectMembers(
            membersInjector,
            new GameCommentModel3(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor, offered as a static method taking the same four arguments.
   */
  public static Factory<GameCommentModel3> create(
      MembersInjector<GameCommentModel3> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GameCommentModelFactory2(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
