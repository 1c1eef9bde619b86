/*
 * Wires ReplyCommentActivity by building suppliers over the reply comment module and the app
 * component for the presenter factory. The activity's members injector is then created from that
 * factory and run on the activity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ReplyCommentModule;
import com.dalsalor.guardian.mvp.presenter.CommentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of ReplyCommentActivity from its module and the app component.
 */
public class ReplyCommentComponent {
  /**
   * Read by inject and must be non-null there, since its method references are bound during that
   * call. The model lambda also reads it again each time it is invoked.
   */
  private AppComponent appComponent;
  private ReplyCommentModule replyCommentModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ReplyCommentActivity activity) {
    // Each time the model supplier is invoked, replyCommentModule.provideModel runs again, so the
    // number of models equals the number of invocations.
    ReplyCommentActivityMembersInjector.create(CommentPresenterFactory.create(MembersInjectors.noOp(),
        () -> replyCommentModule.provideModel(appComponent), replyCommentModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    private final ReplyCommentComponent component = new ReplyCommentComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder replyCommentModule(ReplyCommentModule replyCommentModule) {
      component.replyCommentModule = replyCommentModule;
      return this;
    }

    public ReplyCommentComponent build() {
      return component;
    }
  }
}
