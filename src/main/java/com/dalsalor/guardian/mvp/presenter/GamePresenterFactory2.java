/*
 * Builds GamePresenter2 instances for Dagger: the constructor stores one Provider per presenter
 * constructor argument plus a MembersInjector, and get() pulls a value from each provider,
 * constructs a new presenter and runs members injection on it before returning it. The factory
 * itself keeps no instance, so each get() yields a different presenter. create() is a static
 * shortcut to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GamePresenterFactory2 implements Factory<GamePresenter2> {
  /**
   * Applied to each new presenter after construction, so any field or method injection happens
   * once the constructor arguments are in place.
   */
  private final MembersInjector<GamePresenter2> membersInjector;

  private final Provider<PlatformContract.Model> modelProvider;

  private final Provider<PlatformContract.View2> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GamePresenterFactory2(
      MembersInjector<GamePresenter2> membersInjector,
      Provider<PlatformContract.Model> modelProvider,
      Provider<PlatformContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Java asserts are checked only when assertions are enabled; when they are not, a null
    // argument is stored as is and surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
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
  public GamePresenter2 get() {
    // Provider order must match the GamePresenter2 constructor: model, view, error handler,
    // application, image loader, app manager; injectMembers hands back the same instance after
    // injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GamePresenter2(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Only forwards to the constructor, with the same argument order.
   */
  public static Factory<GamePresenter2> create(
      MembersInjector<GamePresenter2> membersInjector,
      Provider<PlatformContract.Model> modelProvider,
      Provider<PlatformContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new GamePresenterFactory2(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
