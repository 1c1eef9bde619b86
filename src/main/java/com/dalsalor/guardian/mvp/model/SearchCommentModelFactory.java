/*
 * Dagger factory that builds SearchCommentModel. The constructor stores a members injector and
 * three providers. Each get() creates a new model from the repository manager, Gson and
 * Application the providers return at that moment, then passes it through the injector. No
 * instance is cached, so consecutive calls return different models.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchCommentModelFactory implements Factory<SearchCommentModel> {
  /**
   * Applied to each model straight after it is constructed.
   */
  private final MembersInjector<SearchCommentModel> membersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SearchCommentModelFactory(MembersInjector<SearchCommentModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These guards are skipped unless assertions are enabled, in which case a null provider fails
    // only at get().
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
   * Static creator with the constructor's arguments, returned as the Factory interface.
   */
  public static Factory<SearchCommentModel> create(
      MembersInjector<SearchCommentModel> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchCommentModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public SearchCommentModel get() {
    return newInstance();
  }

  /**
   * All three providers are queried on every call. The injected model is returned unchanged as the
   * factory's result.
   */
  public SearchCommentModel newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }
}
