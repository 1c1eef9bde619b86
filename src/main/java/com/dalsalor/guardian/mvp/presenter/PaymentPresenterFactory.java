/*
 * Creates PaymentPresenter objects for Dagger's Factory interface. The constructor stores a
 * members injector and six providers. Every get() call reads each provider once, builds a fresh
 * presenter from those values, and passes it through the members injector before returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WechatBindContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final MembersInjector<PaymentPresenter> membersInjector;

  private final Provider<WechatBindContract.Model> modelProvider;

  private final Provider<WechatBindContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public PaymentPresenterFactory(
      MembersInjector<PaymentPresenter> membersInjector,
      Provider<WechatBindContract.Model> modelProvider,
      Provider<WechatBindContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts only take effect with assertions enabled. Without them, a null provider is
    // stored and only fails when newInstance() calls it.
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
  public PaymentPresenter get() {
    // Delegates to newInstance(), so nothing is cached and each call produces a separate
    // presenter.
    return newInstance();
  }

  /**
   * Static construction path exposing the factory as Factory<PaymentPresenter>; its parameters are
   * passed through in constructor order.
   */
  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> membersInjector,
      Provider<WechatBindContract.Model> modelProvider,
      Provider<WechatBindContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new PaymentPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public PaymentPresenter newInstance() {
    // The provider values must follow the PaymentPresenter constructor order: model, view, error
    // handler, application, image loader, app manager. injectMembers runs the injector on the new
    // object and returns that object, so injection has finished before it reaches the caller.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PaymentPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }
}
