/*
 * Dagger Factory that builds a new MainPresenter on each get(). It pulls the model, view,
 * Application, ImageLoader and AppManager from their providers and passes them to the constructor
 * in that order. It then runs the MembersInjector on the new object before returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<SettingsContract.Model> mainModelProvider;

  private final Provider<SettingsContract.View2> mainViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<SettingsContract.Model> mainModelProvider,
      Provider<SettingsContract.View2> mainViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mainModelProvider != null;
    this.mainModelProvider = mainModelProvider;
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // A fresh presenter is built on every call. Member injection runs after construction, so
    // injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(
            mainModelProvider.get(),
            mainViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shortcut that returns the same factory the constructor would build, typed as the
   * Factory interface.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<SettingsContract.Model> mainModelProvider,
      Provider<SettingsContract.View2> mainViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(
        membersInjector,
        mainModelProvider,
        mainViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
