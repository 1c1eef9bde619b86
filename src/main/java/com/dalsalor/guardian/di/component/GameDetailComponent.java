/*
 * Gives a VipPresenter to any fragment declared as BaseFragment<VipPresenter>, so one component
 * can serve several fragment types. VipPresenter_Factory gets a no-op members injector plus
 * providers for the GameDetailModule's model and view and for the app component's error handler,
 * application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.dalsalor.guardian.mvp.presenter.VipPresenter_Factory;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of GameDetailFragment, GameVipFragment, GameWelfareFragment from its module
 * and the app component.
 */
public class GameDetailComponent {
  private AppComponent appComponent;
  private GameDetailModule gameDetailModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because the parameter is BaseFragment<VipPresenter>, any fragment with that presenter type
   * compiles against this method. gameDetailModule and appComponent must already be set: the bound
   * method references dereference them on this call.
   */
  public void inject(BaseFragment<VipPresenter> fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        VipPresenter_Factory.create(MembersInjectors.noOp(),
        () -> gameDetailModule.provideModel(appComponent), gameDetailModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build() returns this instance, so setters used after build() still affect it.
     */
    private final GameDetailComponent component = new GameDetailComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder gameDetailModule(GameDetailModule gameDetailModule) {
      component.gameDetailModule = gameDetailModule;
      return this;
    }

    public GameDetailComponent build() {
      return component;
    }
  }
}
