/*
 * Supplies CommentMessageModel instances through Dagger's Factory interface. A members injector
 * and three providers are fixed at construction. Each get() takes a repository manager, Gson and
 * Application from those providers, builds a new model from them, and passes it through the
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

public final class CommentMessageModelFactory implements Factory<CommentMessageModel> {
  private final MembersInjector<CommentMessageModel> membersInjector;

  private final Provider<IRepositoryManager> armsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentMessageModelFactory(
      MembersInjector<CommentMessageModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts are evaluated only when assertions are enabled; otherwise a null argument is
    // kept and only surfaces as a NullPointerException once newInstance dereferences it.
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
  public CommentMessageModel get() {
    // Every call constructs a new CommentMessageModel; no instance is reused by this factory.
    return newInstance();
  }

  /**
   * Static creator with the same parameters as the constructor; the result is exposed only as
   * Factory<CommentMessageModel>.
   */
  public static Factory<CommentMessageModel> create(
      MembersInjector<CommentMessageModel> membersInjector,
      Provider<IRepositoryManager> armsProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentMessageModelFactory(
        membersInjector, armsProvider, gsonProvider, applicationProvider);
  }

  public CommentMessageModel newInstance() {
      // The three providers are queried in order, once each per model, and injectMembers returns
      // the same object it injected.
      return MembersInjectors.injectMembers(
                    membersInjector,
                    new CommentMessageModel(
                        armsProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
