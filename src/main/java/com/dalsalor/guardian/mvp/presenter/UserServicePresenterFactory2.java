/*
 * Supplies UserServicePresenter2 through Dagger's Factory interface. It keeps a members injector
 * plus six providers given at construction. Each get() pulls one value from every provider,
 * constructs a new presenter with them in constructor order, and runs the members injector on it
 * before returning.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserServicePresenterFactory2 implements Factory<UserServicePresenter2> {
  private final MembersInjector<UserServicePresenter2> membersInjector;

  private final Provider<ProductNameContract.Model> modelProvider;

  private final Provider<ProductNameContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public UserServicePresenterFactory2(
      MembersInjector<UserServicePresenter2> membersInjector,
      Provider<ProductNameContract.Model> modelProvider,
      Provider<ProductNameContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Asserts are no-ops unless assertions are enabled at runtime. In that case a null provider
    // surfaces later, as a failure inside newInstance().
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
  public UserServicePresenter2 get() {
    // Each call builds a new presenter through newInstance(); no instance is remembered between
    // calls.
    return newInstance();
  }

  /**
   * Static creation method that wraps the arguments in a new factory and returns it typed as
   * Factory<UserServicePresenter2>.
   */
  public static Factory<UserServicePresenter2> create(
      MembersInjector<UserServicePresenter2> membersInjector,
      Provider<ProductNameContract.Model> modelProvider,
      Provider<ProductNameContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new UserServicePresenterFactory2(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public UserServicePresenter2 newInstance() {
    // Values are pulled in the UserServicePresenter2 constructor order: model, view, error
    // handler, application, image loader, app manager. injectMembers applies the injector to the
    // fresh presenter and returns the same object, so injection is complete on return.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserServicePresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }
}
