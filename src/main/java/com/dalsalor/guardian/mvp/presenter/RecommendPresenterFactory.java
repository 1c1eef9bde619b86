/*
 * Builds RecommendPresenter instances for Dagger. Each get call takes a value from each of the six
 * providers, constructs the presenter with them, then runs the members injector on it before
 * returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  /**
   * Applies field and method injection to a presenter once its constructor has run.
   */
  private final MembersInjector<RecommendPresenter> membersInjector;
  
  private final Provider<RecommendContract.HomeContract> modelProvider;
  
  private final Provider<RecommendContract.GameView> viewProvider;
  
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public RecommendPresenterFactory(MembersInjector<RecommendPresenter> membersInjector,
      Provider<RecommendContract.HomeContract> modelProvider,
      Provider<RecommendContract.GameView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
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
  public RecommendPresenter get() {
    // Provider order must match the RecommendPresenter constructor: model, view, error handler,
    // application, image loader, app manager. Nothing is cached, so every call returns a new
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new RecommendPresenter(modelProvider.get(),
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
  public static Factory<RecommendPresenter> create(MembersInjector<RecommendPresenter> membersInjector,
      Provider<RecommendContract.HomeContract> modelProvider,
      Provider<RecommendContract.GameView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {  
    return new RecommendPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
