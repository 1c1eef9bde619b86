/*
 * Builds RebateListPresenter instances for Dagger. The factory keeps one Provider for each
 * constructor argument and a MembersInjector for members injected after construction. Each get()
 * reads all six providers, constructs the presenter and runs the injector on it before returning
 * it. No instance is cached, so every call constructs a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The type argument ties this factory to RebateListPresenter, so get() returns that concrete
 * class.
 */
public final class RebateListPresenterFactory implements Factory<RebateListPresenter> {
  private final MembersInjector<RebateListPresenter> membersInjector;

  private final Provider<RebateContract.Model> modelProvider;

  private final Provider<RebateContract.View2> rootViewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public RebateListPresenterFactory(
      MembersInjector<RebateListPresenter> membersInjector,
      Provider<RebateContract.Model> modelProvider,
      Provider<RebateContract.View2> rootViewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // The asserts only take effect with assertions enabled; otherwise a null provider is stored
    // and get() throws a NullPointerException when it reaches that provider.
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
  public RebateListPresenter get() {
    // Provider values are passed in the constructor's order: model, rootView, errorHandler,
    // application, imageLoader, appManager. Member injection follows construction, so injected
    // members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RebateListPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static form of the constructor that passes every argument through unchanged.
   */
  public static Factory<RebateListPresenter> create(
      MembersInjector<RebateListPresenter> membersInjector,
      Provider<RebateContract.Model> modelProvider,
      Provider<RebateContract.View2> rootViewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new RebateListPresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
