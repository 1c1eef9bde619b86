/*
 * Injects GameFragment's presenter through RecommendPresenterFactory. The factory receives a no-op
 * members injector and providers for the GameFragmentModule's model and view and for the app
 * component's services. The Builder must have stored both the module and the app component before
 * inject runs.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameFragmentModule;
import com.dalsalor.guardian.mvp.presenter.RecommendPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of GameFragment from its module and the app component.
 */
public class GameComponent {
  private AppComponent appComponent;
  private GameFragmentModule gameFragmentModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The method references bind gameFragmentModule and appComponent when this line runs, so a null
   * field fails here rather than later. The model lambda, by contrast, reads gameFragmentModule
   * only when the factory asks for a model.
   */
  public void inject(GameFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        RecommendPresenterFactory.create(MembersInjectors.noOp(),
        () -> gameFragmentModule.provideModel(appComponent), gameFragmentModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * Setters return the Builder for chaining, and build() returns the same instance.
     */
    private final GameComponent component = new GameComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder gameFragmentModule(GameFragmentModule gameFragmentModule) {
      component.gameFragmentModule = gameFragmentModule;
      return this;
    }

    public GameComponent build() {
      return component;
    }
  }
}
