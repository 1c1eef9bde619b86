/*
 * Builds GamePresenter3 instances on request. It keeps a members injector and one provider per
 * constructor argument. Each get() pulls a value from every provider, constructs a new presenter,
 * runs the members injector on it and returns that presenter. The static create method wraps the
 * constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchGameContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class GamePresenter_Factory implements dagger.internal.Factory<GamePresenter3> {
  /**
   * Applied to every presenter after construction, for any field or method injection the presenter
   * declares.
   */
  private final dagger.MembersInjector<GamePresenter3> membersInjector;

  private final javax.inject.Provider<SearchGameContract.Model> modelProvider;

  /**
   * Supplies the View2 type that GamePresenter3 expects, not a plain View.
   */
  private final javax.inject.Provider<SearchGameContract.View2> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled. Otherwise a null provider is
   * stored, and the first get() fails with a NullPointerException.
   */
  public GamePresenter_Factory(
      dagger.MembersInjector<GamePresenter3> membersInjector,
      javax.inject.Provider<SearchGameContract.Model> modelProvider,
      javax.inject.Provider<SearchGameContract.View2> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
  public GamePresenter3 get() {
    // injectMembers applies the injector to the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GamePresenter3(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns a new factory typed as dagger.internal.Factory, with the same arguments and assert
   * checks as the constructor.
   */
  public static dagger.internal.Factory<GamePresenter3> create(
      dagger.MembersInjector<GamePresenter3> membersInjector,
      javax.inject.Provider<SearchGameContract.Model> modelProvider,
      javax.inject.Provider<SearchGameContract.View2> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new GamePresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
