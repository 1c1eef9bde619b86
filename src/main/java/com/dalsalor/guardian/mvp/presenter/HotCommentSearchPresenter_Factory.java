package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchHotCommentContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Creates a new HotCommentSearchPresenter on every get() call. Six providers supply the
 * constructor arguments, and a members injector is applied after construction.
 */
public final class HotCommentSearchPresenter_Factory implements dagger.internal.b_2<HotCommentSearchPresenter> {
  private final dagger.a_2<HotCommentSearchPresenter> membersInjector;

  private final javax.a.a_2<SearchHotCommentContract.Model> modelProvider;

  private final javax.a.a_2<SearchHotCommentContract.View2> viewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<ImageLoader> imageLoaderProvider;

  private final javax.a.a_2<com.jess.arms.c.c> appManagerProvider;

  public HotCommentSearchPresenter_Factory(
      dagger.a_2<HotCommentSearchPresenter> membersInjector,
      javax.a.a_2<SearchHotCommentContract.Model> modelProvider,
      javax.a.a_2<SearchHotCommentContract.View2> viewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, inside get().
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
   * Each call asks every provider again. The argument order must match the
   * HotCommentSearchPresenter constructor.
   */
  @Override
  public HotCommentSearchPresenter get() {
    return MembersInjectors.a(
        membersInjector,
        new HotCommentSearchPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point. It takes the same arguments as the constructor, in the same order, and
   * returns a new factory.
   */
  public static dagger.internal.b_2<HotCommentSearchPresenter> create(
      dagger.a_2<HotCommentSearchPresenter> membersInjector,
      javax.a.a_2<SearchHotCommentContract.Model> modelProvider,
      javax.a.a_2<SearchHotCommentContract.View2> viewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    return new HotCommentSearchPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
