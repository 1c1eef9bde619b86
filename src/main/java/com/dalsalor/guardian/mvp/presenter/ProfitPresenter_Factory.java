/*
 * Creates ProfitPresenter instances for a Dagger graph. create() keeps seven providers. Each get()
 * call then constructs a new presenter from six of them, in model, view, error handler,
 * application, image loader and app manager order, and passes it to membersInjector before
 * returning it. The factory holds no presenter between calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProfitContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProfitPresenter_Factory implements Factory<ProfitPresenter> {
  /**
   * Applied to each new presenter after its constructor has run, which is the point where member
   * injection happens.
   */
  private final MembersInjector<ProfitPresenter> membersInjector;

  private final Provider<ProfitContract.Model> modelProvider;

  private final Provider<ProfitContract.View> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public ProfitPresenter_Factory(
      MembersInjector<ProfitPresenter> membersInjector,
      Provider<ProfitContract.Model> modelProvider,
      Provider<ProfitContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // With assertions disabled, as is the default on the JVM, these lines do nothing, and a null
    // provider fails later at get().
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
  public ProfitPresenter get() {
    // The constructor arguments are produced left to right, so providers are called in parameter
    // order on every get().
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProfitPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory method that forwards its seven providers unchanged to the constructor.
   */
  public static Factory<ProfitPresenter> create(
      MembersInjector<ProfitPresenter> membersInjector,
      Provider<ProfitContract.Model> modelProvider,
      Provider<ProfitContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new ProfitPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
