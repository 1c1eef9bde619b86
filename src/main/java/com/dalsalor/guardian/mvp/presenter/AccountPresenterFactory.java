/*
 * Builds AccountPresenter2 instances for Dagger. It keeps one Provider per constructor argument
 * plus a MembersInjector. Each get() call pulls a value from every provider, constructs a new
 * presenter with them, and runs member injection on it before returning it. The static create
 * method only wraps the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class AccountPresenterFactory implements dagger.internal.Factory<AccountPresenter2> {
  /**
   * Applied to each presenter after construction to fill any injected fields or methods.
   */
  private final dagger.MembersInjector<AccountPresenter2> membersInjector;

  /**
   * Supplies the model that the presenter's base class exposes as mModel.
   */
  private final javax.inject.Provider<MyAccountContract.Model> modelProvider;

  private final javax.inject.Provider<MyAccountContract.View2> rootViewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public AccountPresenterFactory(dagger.MembersInjector<AccountPresenter2> membersInjector,
      javax.inject.Provider<MyAccountContract.Model> modelProvider,
      javax.inject.Provider<MyAccountContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Each assert checks only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored and fails only when get() first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert rxErrorHandlerProvider != null;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AccountPresenter2 get() {
    // The values are passed by position, so the provider order must match AccountPresenter2's
    // constructor parameters. injectMembers returns the same instance it was given, after
    // injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountPresenter2(
            modelProvider.get(),
            rootViewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface. The arguments pass through unchanged to
   * the constructor, along with its assertions.
   */
  public static dagger.internal.Factory<AccountPresenter2> create(
      dagger.MembersInjector<AccountPresenter2> membersInjector,
      javax.inject.Provider<MyAccountContract.Model> modelProvider,
      javax.inject.Provider<MyAccountContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new AccountPresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
