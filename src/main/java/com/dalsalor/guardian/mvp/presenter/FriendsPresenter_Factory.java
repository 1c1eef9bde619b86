/*
 * Builds a FriendsPresenter2 for Dagger. get() takes one value from each of the six providers, in
 * the constructor's parameter order, and constructs a new presenter. It then runs the members
 * injector on that instance before returning it. Every call to get() yields a fresh presenter, and
 * the static create method only wraps the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.friends.FriendsModel;
import com.dalsalor.guardian.mvp.contract.friends.FriendsSearchView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendsPresenter_Factory implements Factory<FriendsPresenter2> {
  private final MembersInjector<FriendsPresenter2> membersInjector;
  private final Provider<FriendsModel> modelProvider;
  private final Provider<FriendsSearchView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public FriendsPresenter_Factory(MembersInjector<FriendsPresenter2> membersInjector,
      Provider<FriendsModel> modelProvider,
      Provider<FriendsSearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts reject a null argument only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FriendsPresenter2 get() {
    // Field injection runs after the constructor, so any injected members are not yet set while
    // the constructor body runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FriendsPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same result as calling the constructor directly; it lets callers hold the instance as a plain
   * Factory.
   */
  public static Factory<FriendsPresenter2> create(
      MembersInjector<FriendsPresenter2> membersInjector,
      Provider<FriendsModel> modelProvider,
      Provider<FriendsSearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FriendsPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
