/*
 * Builds AllCommentPresenter instances for Dagger. The constructor stores one Provider for each
 * presenter constructor argument plus a MembersInjector. Each get() asks every provider for a
 * value, constructs a new presenter, and then runs the members injector on it before returning it.
 * create is a static shortcut to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.allcomment.CommentModel;
import com.dalsalor.guardian.mvp.contract.allcomment.CommentView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class AllCommentPresenterFactory implements Factory<AllCommentPresenter> {
  private final MembersInjector<AllCommentPresenter> membersInjector;

  private final Provider<CommentModel> modelProvider;

  private final Provider<CommentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AllCommentPresenterFactory(
      MembersInjector<AllCommentPresenter> membersInjector,
      Provider<CommentModel> modelProvider,
      Provider<CommentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks take effect only when Java assertions are enabled; with them off, a null
    // argument is stored and fails with a NullPointerException at the first get().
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
  public AllCommentPresenter get() {
    // The providers are read in the presenter constructor's parameter order: model, view, error
    // handler, application, image loader and app manager. Members are injected after construction,
    // so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AllCommentPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the Factory interface type, so callers need not depend on this concrete class.
   */
  public static Factory<AllCommentPresenter> create(
      MembersInjector<AllCommentPresenter> membersInjector,
      Provider<CommentModel> modelProvider,
      Provider<CommentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AllCommentPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
