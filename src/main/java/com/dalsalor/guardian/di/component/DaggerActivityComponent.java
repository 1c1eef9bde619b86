/*
 * Supplies GameCommentPresenter, via GameCommentPresenter_Factory, to GameCommentActivity and
 * DetailCommentFragment from one module field and the AppComponent. The presenter() helper builds
 * a new provider for each inject call and binds the module and app component receivers when it
 * runs.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.di.module.GameCommentModule2;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds the presenter of GameCommentActivity, DetailCommentFragment from its module and the app
 * component.
 */
public class DaggerActivityComponent {
  private AppComponent appComponent;
  /**
   * Typed as GameCommentModule but filled by either Builder setter. GameCommentModule2 values also
   * land here, since they can be assigned to this type.
   */
  private GameCommentModule gameCommentModule;

  public static Builder builder() {
    return new Builder();
  }

  private Provider<GameCommentPresenter> presenter() {
    return GameCommentPresenter_Factory.create(MembersInjectors.noOp(),
        () -> gameCommentModule.provideModel(appComponent), gameCommentModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager);
  }

  public void inject(GameCommentActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public void inject(DetailCommentFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
  }

  public static final class Builder {
    /**
     * build returns this instance without checking that a module was set.
     */
    private final DaggerActivityComponent component = new DaggerActivityComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder gameCommentModule(GameCommentModule gameCommentModule) {
      component.gameCommentModule = gameCommentModule;
      return this;
    }

    /**
     * Writes the same field as gameCommentModule(...), so whichever of the two setters runs last
     * decides the module. The model and view then come from that object's provideModel and
     * provideView.
     */
    public Builder module(GameCommentModule2 gameCommentModule2) {
      component.gameCommentModule = gameCommentModule2;
      return this;
    }

    public DaggerActivityComponent build() {
      return component;
    }
  }
}
