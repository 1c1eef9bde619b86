/*
 * Builds GamePresenter instances for Dagger. Each get call takes a value from each of the six
 * providers, passes them to the presenter's constructor, then runs the members injector on the new
 * presenter and returns it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GamePresenterFactory implements Factory<GamePresenter> {
  /**
   * Applies field and method injection to a presenter once its constructor has run.
   */
  private final MembersInjector<GamePresenter> membersInjector;
  
  private final Provider<GameDetailContract.GameContract> modelProvider;
  
  private final Provider<GameDetailContract.GameView> viewProvider;
  
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GamePresenterFactory(MembersInjector<GamePresenter> membersInjector,
      Provider<GameDetailContract.GameContract> modelProvider,
      Provider<GameDetailContract.GameView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and get fails with a NullPointerException when it calls it.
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
  public GamePresenter get() {
    // Provider order must match the GamePresenter constructor: model, view, error handler,
    // application, image loader, app manager. Nothing is cached, so two calls build two
    // presenters.
    return MembersInjectors.injectMembers(membersInjector, new GamePresenter(modelProvider.get(),
    viewProvider.get(),
    errorHandlerProvider.get(),
    applicationProvider.get(),
    imageLoaderProvider.get(),
    appManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<GamePresenter> create(MembersInjector<GamePresenter> membersInjector,
      Provider<GameDetailContract.GameContract> modelProvider,
      Provider<GameDetailContract.GameView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {  
    return new GamePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
