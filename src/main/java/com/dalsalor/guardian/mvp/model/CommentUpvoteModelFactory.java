/*
 * Dagger factory for CommentUpvoteModel. It keeps one members injector and three providers. get()
 * asks each provider for a value, builds the model from the repository manager, Gson and
 * Application, and lets the members injector fill in injected members before the model is
 * returned.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentUpvoteModelFactory implements Factory<CommentUpvoteModel> {
  private final MembersInjector<CommentUpvoteModel> membersInjector;

  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentUpvoteModelFactory(
      MembersInjector<CommentUpvoteModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // assert does nothing when assertions are disabled, so these lines do not guarantee non-null
    // fields at runtime.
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
  public CommentUpvoteModel get() {
    // Each provider is read once per call, so the model receives whatever instance each provider
    // gives at that moment. A fresh model is returned every time.
    return MembersInjectors.injectMembers(
            membersInjector,
            new CommentUpvoteModel(
                contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Same as the constructor with identical arguments, offered as a static method.
   */
  public static Factory<CommentUpvoteModel> create(
      MembersInjector<CommentUpvoteModel> membersInjector,
      Provider<IRepositoryManager> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentUpvoteModelFactory(
        membersInjector, contextProvider, gsonProvider, applicationProvider);
  }
}
