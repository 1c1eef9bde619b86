/*
 * Dagger factory for CommentModel2. The constructor stores four collaborators. Each get() call
 * asks the three providers for a repository manager, a Gson and an Application, builds the model
 * with them, then runs the members injector on it. Nothing is cached here, so every get() returns
 * a new model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentModelFactory2 implements Factory<CommentModel2> {
  /**
   * Applied to each freshly built model after its constructor runs.
   */
  private final MembersInjector<CommentModel2> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CommentModelFactory2(MembersInjector<CommentModel2> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks only run when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later, when get() calls it.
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
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<CommentModel2> create(
      MembersInjector<CommentModel2> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentModelFactory2(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CommentModel2 get() {
    return newInstance();
  }

  /**
   * The providers are called in the model constructor's argument order. injectMembers fills any
   * injected members of the new model and returns that same instance.
   */
  public CommentModel2 newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new CommentModel2(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
