/*
 * Supplies AllCommentFragment with a CommentPresenter2. The Builder fills in one instance with the
 * app component and the module, and build hands that instance back. inject then gives the
 * fragment's own members injector a provider that builds the presenter from the module's model and
 * view plus the app component's error handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CommentModule2;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter2;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of AllCommentFragment from its module and the app component.
 */
public class DaggerCommentComponent2 {
  private AppComponent appComponent;
  private CommentModule2 commentModule2;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambda reads both fields only when the provider is called, not here. Each call builds a
   * new presenter, and a field still null at that point ends in NullPointerException.
   */
  public void inject(AllCommentFragment fragment) {
    AllCommentFragment_MembersInjector.create(() -> new CommentPresenter2(commentModule2.provideModel(appComponent),
        commentModule2.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager())).injectMembers(fragment);
  }

  public static final class Builder {
    private final DaggerCommentComponent2 component = new DaggerCommentComponent2();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder module(CommentModule2 commentModule2) {
      component.commentModule2 = commentModule2;
      return this;
    }

    /**
     * Returns the very instance the setters wrote to, without checking that either part was set,
     * so setter calls made after build still change it.
     */
    public DaggerCommentComponent2 build() {
      return component;
    }
  }
}
