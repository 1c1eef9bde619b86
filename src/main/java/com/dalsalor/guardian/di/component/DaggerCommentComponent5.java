/*
 * Supplies CommentsFragment with a CommentPresenter5 through the base fragment injector. The
 * Builder sets the app component and the module on a single instance. inject hands over a
 * provider, and each call to it constructs the presenter from the module's model and view and the
 * app component's error handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CommentModule5;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter5;
import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of CommentsFragment from its module and the app component.
 */
public class DaggerCommentComponent5 {
  private AppComponent appComponent;
  private CommentModule5 commentModule5;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are dereferenced inside the lambda when it runs, not at this call. A missing app
   * component or module therefore shows up as a NullPointerException at that later point.
   */
  public void inject(CommentsFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        () -> new CommentPresenter5(commentModule5.provideModel(appComponent), commentModule5.provideView(),
        appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(),
        appComponent.appManager()));
  }

  public static final class Builder {
    private final DaggerCommentComponent5 component = new DaggerCommentComponent5();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder module(CommentModule5 commentModule5) {
      component.commentModule5 = commentModule5;
      return this;
    }

    /**
     * No check is made that either part was set; the same filled instance comes back on every
     * call.
     */
    public DaggerCommentComponent5 build() {
      return component;
    }
  }
}
