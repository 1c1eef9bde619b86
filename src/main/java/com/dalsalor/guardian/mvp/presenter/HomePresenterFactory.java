/*
 * Supplies HomePresenter instances for dependency injection. It keeps one provider per constructor
 * argument plus a members injector. Each get() builds a fresh presenter from the current provider
 * values and then runs member injection on it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Holds no presenter itself, so every get() call returns a new instance rather than a shared one.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View2> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as given and throws a NullPointerException when get() calls it.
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
  public HomePresenter get() {
    // Each of the six providers is read once per call, in constructor order. Member injection then
    // runs on the new object, and that same object is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, including the same null asserts, but the result is typed as
   * Factory<HomePresenter>.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new HomePresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
