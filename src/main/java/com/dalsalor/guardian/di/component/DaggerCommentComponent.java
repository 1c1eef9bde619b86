/*
 * Wires two separate screens. CommentActivity gets a CommentPresenterFactory2 provider fed by
 * SettingModule. GongLueFragment gets a CommentPresenter_Factory provider fed by CommentModule's
 * post-comment model and view. Each inject reads only its own module plus appComponent, so a
 * component built for one target needs only that module set.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.di.module.SettingModule;
import com.dalsalor.guardian.mvp.presenter.CommentPresenterFactory2;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of CommentActivity, GongLueFragment from its module and the app component.
 */
public class DaggerCommentComponent {
  private AppComponent appComponent;
  /**
   * Read only by inject(CommentActivity). The method reference settingModule::provideView binds
   * during that call, so this field must be set before it.
   */
  private SettingModule settingModule;
  /**
   * Read only by inject(GongLueFragment), through providePostCommentModel and
   * providePostCommentView rather than provideModel and provideView.
   */
  private CommentModule commentModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommentActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        CommentPresenterFactory2.create(MembersInjectors.noOp(),
        () -> settingModule.provideModel(appComponent), settingModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public void inject(GongLueFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        CommentPresenter_Factory.create(MembersInjectors.noOp(),
        () -> commentModule.providePostCommentModel(appComponent), commentModule::providePostCommentView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build returns this instance without checking which of the two modules were set.
     */
    private final DaggerCommentComponent component = new DaggerCommentComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder settingModule(SettingModule settingModule) {
      component.settingModule = settingModule;
      return this;
    }

    public Builder commentModule(CommentModule commentModule) {
      component.commentModule = commentModule;
      return this;
    }

    public DaggerCommentComponent build() {
      return component;
    }
  }
}
