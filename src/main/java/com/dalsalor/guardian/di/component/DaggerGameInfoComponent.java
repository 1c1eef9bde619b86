/*
 * Supplies GameInfoActivity with a presenter made by GamePresenterFactory. The Builder sets the
 * app component and the module. inject passes the factory a no-op members injector and six
 * providers in the presenter's order: model, view, error handler, application, image loader, app
 * manager. With the no-op injector, nothing further is injected into the presenter once it is
 * built.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameInfoModule;
import com.dalsalor.guardian.mvp.presenter.GamePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of GameInfoActivity from its module and the app component.
 */
public class DaggerGameInfoComponent {
  private AppComponent appComponent;
  private GameInfoModule gameInfoModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bound method references such as gameInfoModule::provideView take their receiver at this moment
   * and throw NullPointerException if it is null. The model lambda reads its fields only when
   * called, so both fields have to be set before inject.
   */
  public void inject(GameInfoActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        GamePresenterFactory.create(MembersInjectors.noOp(), () -> gameInfoModule.provideModel(appComponent),
        gameInfoModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerGameInfoComponent component = new DaggerGameInfoComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder gameInfoModule(GameInfoModule gameInfoModule) {
      component.gameInfoModule = gameInfoModule;
      return this;
    }

    /**
     * Hands back the same instance the setters filled; repeated calls never create a second one.
     */
    public DaggerGameInfoComponent build() {
      return component;
    }
  }
}
