/*
 * Builds LoginPresenter2 instances for Dagger. One Provider is kept for each of the six
 * constructor arguments, together with a MembersInjector. get() pulls a value from each provider,
 * constructs the presenter, and then runs member injection on it. The factory keeps no instance,
 * so every get() yields a new LoginPresenter2; any sharing comes only from what the providers
 * return.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ThirdPartyLoginContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The type argument ties this factory to LoginPresenter2, so get() returns that concrete class.
 */
public final class LoginPresenterFactory2 implements Factory<LoginPresenter2> {
  private final MembersInjector<LoginPresenter2> membersInjector;

  private final Provider<ThirdPartyLoginContract.Model> modelProvider;

  private final Provider<ThirdPartyLoginContract.View2> rootViewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public LoginPresenterFactory2(
      MembersInjector<LoginPresenter2> membersInjector,
      Provider<ThirdPartyLoginContract.Model> modelProvider,
      Provider<ThirdPartyLoginContract.View2> rootViewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Null checks here depend on assertions being enabled at runtime; with them off, a null
    // provider is kept and get() throws a NullPointerException when it calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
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
  public LoginPresenter2 get() {
    // Provider calls follow the constructor's parameter order: model, rootView, errorHandler,
    // application, imageLoader, appManager. Swapping two providers of different types would not
    // compile, so the order is fixed by the types.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter2(
            modelProvider.get(),
            rootViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry that only forwards to the constructor, with the same arguments in the same order.
   */
  public static Factory<LoginPresenter2> create(
      MembersInjector<LoginPresenter2> membersInjector,
      Provider<ThirdPartyLoginContract.Model> modelProvider,
      Provider<ThirdPartyLoginContract.View2> rootViewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new LoginPresenterFactory2(
        membersInjector,
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
