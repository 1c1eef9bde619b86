/*
 * Builds ChangePayPwdPresenter instances for a Dagger graph. The static create() wraps seven
 * providers in this factory. Each get() call then pulls a value from each of the six constructor
 * providers, constructs a presenter, and runs membersInjector over it, so member injection happens
 * only after construction. The factory keeps no instance, so every get() call builds a new
 * presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ChangePayPwdContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChangePayPwdPresenter_Factory implements Factory<ChangePayPwdPresenter> {
  /**
   * Used in get() after the constructor returns, to inject members into the finished presenter.
   */
  private final MembersInjector<ChangePayPwdPresenter> membersInjector;

  private final Provider<ChangePayPwdContract.Model> modelProvider;

  private final Provider<ChangePayPwdContract.View> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public ChangePayPwdPresenter_Factory(
      MembersInjector<ChangePayPwdPresenter> membersInjector,
      Provider<ChangePayPwdContract.Model> modelProvider,
      Provider<ChangePayPwdContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts take effect only when the runtime has assertions enabled. Otherwise a null
    // provider is stored as is and throws only when get() calls it.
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
  public ChangePayPwdPresenter get() {
    // Each call invokes all six constructor providers again, so an unscoped provider can hand each
    // presenter its own instances.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChangePayPwdPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor that performs the same wiring and adds no checks of its
   * own.
   */
  public static Factory<ChangePayPwdPresenter> create(
      MembersInjector<ChangePayPwdPresenter> membersInjector,
      Provider<ChangePayPwdContract.Model> modelProvider,
      Provider<ChangePayPwdContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new ChangePayPwdPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
