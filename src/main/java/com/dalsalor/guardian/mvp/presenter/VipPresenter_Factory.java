/*
 * Supplies VipPresenter instances to Dagger. get() reads the six providers in constructor order,
 * constructs a new presenter from their values, and runs the members injector on it before
 * returning it. Because a new object is built on each call, callers that need a single presenter
 * must keep the one they receive. create() simply calls the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.vip.GameDetailView;
import com.dalsalor.guardian.mvp.contract.vip.VipContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private final MembersInjector<VipPresenter> membersInjector;
  private final Provider<VipContract> modelProvider;
  private final Provider<GameDetailView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public VipPresenter_Factory(MembersInjector<VipPresenter> membersInjector,
      Provider<VipContract> modelProvider,
      Provider<GameDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Like every assert, these run only when assertions are enabled, so a null provider otherwise
    // first fails inside get().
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
  public VipPresenter get() {
    // Injection into members happens after the constructor has returned, so fields filled this way
    // are unset during construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VipPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Builds the factory exactly as the constructor does and returns it typed as a Factory.
   */
  public static Factory<VipPresenter> create(
      MembersInjector<VipPresenter> membersInjector,
      Provider<VipContract> modelProvider,
      Provider<GameDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
