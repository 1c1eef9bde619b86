/*
 * Builds StrategyPresenter instances for Dagger. Each get call takes a value from each of the six
 * providers, constructs the presenter with them, then runs the members injector on it before
 * returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameStrategyContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StrategyPresenterFactory implements Factory<StrategyPresenter> {
  /**
   * Applies field and method injection to a presenter once its constructor has run.
   */
  private final MembersInjector<StrategyPresenter> membersInjector;
  
  private final Provider<GameStrategyContract.StrategyContract> modelProvider;
  
  private final Provider<GameStrategyContract.GameStrategyView> viewProvider;
  
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public StrategyPresenterFactory(MembersInjector<StrategyPresenter> membersInjector,
      Provider<GameStrategyContract.StrategyContract> modelProvider,
      Provider<GameStrategyContract.GameStrategyView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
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
  public StrategyPresenter get() {
    // Provider order must match the StrategyPresenter constructor: model, view, error handler,
    // application, image loader, app manager. Nothing is cached, so every call returns a new
    // presenter with its own disposable container.
    return MembersInjectors.injectMembers(membersInjector, new StrategyPresenter(modelProvider.get(),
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
  public static Factory<StrategyPresenter> create(MembersInjector<StrategyPresenter> membersInjector,
      Provider<GameStrategyContract.StrategyContract> modelProvider,
      Provider<GameStrategyContract.GameStrategyView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {  
    return new StrategyPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
