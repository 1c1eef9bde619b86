/*
 * Builds ShareEarningsPresenter instances for Dagger. One MembersInjector and six providers are
 * stored at construction. Every get() takes one value from each provider, constructs a new
 * presenter in the constructor's parameter order, and then applies member injection before
 * returning it. The static create() only wraps the constructor. The null asserts take effect only
 * when Java assertions are enabled, so with assertions off a null argument is stored as is.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareEarningsPresenter_Factory implements Factory<ShareEarningsPresenter> {
  /**
   * Runs any field or method injection on each presenter after construction, inside get().
   */
  private final MembersInjector<ShareEarningsPresenter> membersInjector;

  private final Provider<ShareEarningsContract.Model> modelProvider;

  private final Provider<ShareEarningsContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShareEarningsPresenter_Factory(
      MembersInjector<ShareEarningsPresenter> membersInjector,
      Provider<ShareEarningsContract.Model> modelProvider,
      Provider<ShareEarningsContract.View2> viewProvider,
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
   * Returns a new presenter on every call and never caches one. The six provider values are
   * fetched left to right in argument order, so a provider that itself builds objects is invoked
   * once per get().
   */
  @Override
  public ShareEarningsPresenter get() {
    // injectMembers hands the instance to the injector and returns that same instance, so the
    // caller receives the injected presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShareEarningsPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same parameters and order as the constructor; the result is typed as
   * Factory<ShareEarningsPresenter> for callers.
   */
  public static Factory<ShareEarningsPresenter> create(
      MembersInjector<ShareEarningsPresenter> membersInjector,
      Provider<ShareEarningsContract.Model> modelProvider,
      Provider<ShareEarningsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShareEarningsPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
