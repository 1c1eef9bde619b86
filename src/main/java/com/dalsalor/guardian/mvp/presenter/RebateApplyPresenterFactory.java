/*
 * Creates RebateApplyPresenter instances for Dagger. Its constructor keeps a MembersInjector and
 * one Provider for each presenter constructor argument. Each get() reads every provider,
 * constructs a new presenter, then runs the members injector on it and returns the result. create
 * offers the same construction as a static call.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.rebate.RebateContract;
import com.dalsalor.guardian.mvp.contract.rebate.RebateView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class RebateApplyPresenterFactory implements Factory<RebateApplyPresenter> {
  private final MembersInjector<RebateApplyPresenter> membersInjector;

  private final Provider<RebateContract> modelProvider;

  private final Provider<RebateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RebateApplyPresenterFactory(
      MembersInjector<RebateApplyPresenter> membersInjector,
      Provider<RebateContract> modelProvider,
      Provider<RebateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The null checks here are Java asserts, which run only with assertions enabled; if they are
    // disabled, a missing provider shows up as a NullPointerException when get() is first called.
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
  public RebateApplyPresenter get() {
    // The argument order matches the RebateApplyPresenter constructor: model contract, view, error
    // handler, application, image loader and app manager. Injection of members happens after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RebateApplyPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Wraps the constructor and returns the Factory interface type rather than this class.
   */
  public static Factory<RebateApplyPresenter> create(
      MembersInjector<RebateApplyPresenter> membersInjector,
      Provider<RebateContract> modelProvider,
      Provider<RebateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RebateApplyPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
