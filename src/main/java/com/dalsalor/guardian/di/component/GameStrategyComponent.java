/*
 * Injects GameStrategyFragment's presenter via StrategyPresenterFactory. The
 * GameStrategyFragmentModule supplies the model, through a lambda that passes the app component
 * in, and the view. The app component also supplies the remaining services. The Builder stores
 * both dependencies on one component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameStrategyFragmentModule;
import com.dalsalor.guardian.mvp.presenter.StrategyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of GameStrategyFragment from its module and the app component.
 */
public class GameStrategyComponent {
  private AppComponent appComponent;
  private GameStrategyFragmentModule gameStrategyFragmentModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * gameStrategyFragmentModule::provideView and the appComponent references capture their
   * receivers at this point, so the Builder must have set both fields first. The model is produced
   * only when the factory requests it, with appComponent read at that time.
   */
  public void inject(GameStrategyFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        StrategyPresenterFactory.create(MembersInjectors.noOp(),
        () -> gameStrategyFragmentModule.provideModel(appComponent), gameStrategyFragmentModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * Every setter writes into this one instance, and build() returns it unchanged with no check
     * that the fields were set.
     */
    private final GameStrategyComponent component = new GameStrategyComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder gameStrategyFragmentModule(GameStrategyFragmentModule gameStrategyFragmentModule) {
      component.gameStrategyFragmentModule = gameStrategyFragmentModule;
      return this;
    }

    public GameStrategyComponent build() {
      return component;
    }
  }
}
