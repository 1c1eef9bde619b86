/*
 * Builds FansPresenter instances for Dagger. The constructor stores one MembersInjector and six
 * providers. Each get() takes a value from every provider, constructs a new presenter with the
 * arguments in the constructor's order, and then runs member injection on it. create() is a static
 * shortcut that returns a new factory with the same arguments. The asserts check for null
 * arguments only when Java assertions are enabled.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FansContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansPresenter_Factory implements Factory<FansPresenter> {
  /**
   * Applied to each presenter after its constructor has run, so field or method injection sees a
   * fully constructed object.
   */
  private final MembersInjector<FansPresenter> membersInjector;

  private final Provider<FansContract.Model> modelProvider;

  private final Provider<FansContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FansPresenter_Factory(
      MembersInjector<FansPresenter> membersInjector,
      Provider<FansContract.Model> modelProvider,
      Provider<FansContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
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

  /**
   * Each call returns a new presenter, not a cached one, and calls every provider's get() once.
   * Java evaluates the arguments left to right, so the model is fetched first and the app manager
   * last.
   */
  @Override
  public FansPresenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FansPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the factory typed as
   * Factory<FansPresenter>.
   */
  public static Factory<FansPresenter> create(
      MembersInjector<FansPresenter> membersInjector,
      Provider<FansContract.Model> modelProvider,
      Provider<FansContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FansPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
