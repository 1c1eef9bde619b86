/*
 * Builds GoodsPresenter2 instances for Dagger's Factory contract. It holds seven dependencies from
 * construction: a members injector and six providers. Each get() call makes a new presenter by
 * reading every provider once, passing the values to the constructor in a fixed order, and then
 * running the members injector on the result.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsDetailContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPresenterFactory implements Factory<GoodsPresenter2> {
  private final MembersInjector<GoodsPresenter2> membersInjector;

  private final Provider<GoodsDetailContract.Model> modelProvider;

  private final Provider<GoodsDetailContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GoodsPresenterFactory(
      MembersInjector<GoodsPresenter2> membersInjector,
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails later, when get() calls through it.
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
  public GoodsPresenter2 get() {
    // No caching: every call goes through newInstance(), so two get() calls yield two distinct
    // presenters.
    return newInstance();
  }

  /**
   * Static entry point that returns the factory behind the Factory interface; its argument order
   * matches the constructor.
   */
  public static Factory<GoodsPresenter2> create(
      MembersInjector<GoodsPresenter2> membersInjector,
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new GoodsPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public GoodsPresenter2 newInstance() {
    // Provider order must match the GoodsPresenter2 constructor: model, view, error handler,
    // application, image loader, app manager. MembersInjectors.injectMembers applies the injector
    // to the new instance and returns that same instance, so member injection is done before the
    // caller receives the presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }
}
