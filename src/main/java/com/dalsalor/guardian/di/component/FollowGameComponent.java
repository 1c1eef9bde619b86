/*
 * Supplies MyFollowGameFragment with a FollowGamePresenter whose model and view come from a
 * CategoryModule. The Builder sets the app component and the module on one instance. inject hands
 * the fragment's own members injector a provider, and each call of that provider builds a fresh
 * presenter from the module and four app-component objects.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CategoryModule;
import com.dalsalor.guardian.mvp.presenter.FollowGamePresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of MyFollowGameFragment from its module and the app component.
 */
public class FollowGameComponent {
  private AppComponent appComponent;
  private CategoryModule categoryModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field reads happen inside the lambda, so categoryModule and appComponent need only be set by
   * the time the provider is called.
   */
  public void inject(MyFollowGameFragment fragment) {
    MyFollowGameFragment_MembersInjector.create(() -> new FollowGamePresenter(categoryModule.provideModel(appComponent),
        categoryModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager())).injectMembers(fragment);
  }

  public static final class Builder {
    private final FollowGameComponent component = new FollowGameComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder categoryModule(CategoryModule categoryModule) {
      component.categoryModule = categoryModule;
      return this;
    }

    /**
     * Hands back the instance the setters filled; later setter calls still change it.
     */
    public FollowGameComponent build() {
      return component;
    }
  }
}
