/*
 * Supplies MyFollowFragment with a FollowPresenter built from a HomeModule. The Builder sets the
 * app component and the module. inject gives the fragment's own members injector a provider that,
 * on each call, constructs the presenter from the module's model and view and the app component's
 * error handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.mvp.presenter.FollowPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of MyFollowFragment from its module and the app component.
 */
public class FollowComponent {
  private AppComponent appComponent;
  private HomeModule homeModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambda reads homeModule and appComponent only when invoked, so missing parts fail at that
   * later call rather than here.
   */
  public void inject(MyFollowFragment fragment) {
    MyFollowFragment_MembersInjector.create(() -> new FollowPresenter(homeModule.provideModel(appComponent),
        homeModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager())).injectMembers(fragment);
  }

  public static final class Builder {
    private final FollowComponent component = new FollowComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      component.homeModule = homeModule;
      return this;
    }

    /**
     * Returns the Builder's instance without checking that both parts were set.
     */
    public FollowComponent build() {
      return component;
    }
  }
}
