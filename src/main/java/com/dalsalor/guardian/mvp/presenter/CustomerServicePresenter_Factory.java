/*
 * Supplies CustomerServicePresenter to a Dagger graph. create() stores seven providers, and get()
 * builds a new presenter from six of them, with the SplashView provider's value becoming the root
 * view. membersInjector is then applied to the constructed object. No presenter is kept, so each
 * get() produces a fresh one.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CustomerServiceContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CustomerServicePresenter_Factory implements Factory<CustomerServicePresenter> {
  /**
   * Runs after construction, through MembersInjectors.injectMembers, to fill any injectable
   * members of the built presenter.
   */
  private final MembersInjector<CustomerServicePresenter> membersInjector;

  private final Provider<CustomerServiceContract.Model> modelProvider;

  /**
   * Declared for the SplashView type, which matches the presenter's view type parameter.
   */
  private final Provider<CustomerServiceContract.SplashView> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public CustomerServicePresenter_Factory(
      MembersInjector<CustomerServicePresenter> membersInjector,
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.SplashView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // A null provider passes these checks silently unless assertions are enabled, and then fails
    // with a NullPointerException on the first get().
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
  public CustomerServicePresenter get() {
    // All six constructor providers are consulted on every call, so the presenter receives
    // whatever each provider yields at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomerServicePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static wrapper around the constructor that takes the same seven providers in the same order.
   */
  public static Factory<CustomerServicePresenter> create(
      MembersInjector<CustomerServicePresenter> membersInjector,
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.SplashView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new CustomerServicePresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
