/*
 * Creates GameCommentPresenter instances for Dagger. The six providers are read in the
 * constructor's parameter order, and a new presenter is built from their values. The members
 * injector then fills any injected fields before the presenter is returned. Nothing is cached, so
 * each get() returns a separate presenter. create() only forwards its arguments to the
 * constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentContract;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GameCommentPresenter_Factory implements Factory<GameCommentPresenter> {
  private final MembersInjector<GameCommentPresenter> membersInjector;
  private final Provider<GameCommentContract> modelProvider;
  private final Provider<GameCommentView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public GameCommentPresenter_Factory(MembersInjector<GameCommentPresenter> membersInjector,
      Provider<GameCommentContract> modelProvider,
      Provider<GameCommentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Checked only when assertions are enabled; without them a null provider is accepted here and
    // surfaces as an exception in get().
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
  public GameCommentPresenter get() {
    // Members are injected after construction, so the presenter's constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameCommentPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned under the Factory interface.
   */
  public static Factory<GameCommentPresenter> create(
      MembersInjector<GameCommentPresenter> membersInjector,
      Provider<GameCommentContract> modelProvider,
      Provider<GameCommentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameCommentPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
