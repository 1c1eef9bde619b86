/*
 * Supplies MyGameAccountActivity with a presenter from AccountPresenterFactory. The Builder sets
 * the app component and the module. inject hands the factory a no-op members injector, so the
 * presenter gets no further injection after construction, along with providers for the model,
 * view, error handler, application, image loader and app manager. The base activity injector then
 * receives the result.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyGameAccountModule;
import com.dalsalor.guardian.mvp.presenter.AccountPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyGameAccountActivity from its module and the app component.
 */
public class DaggerMyGameAccountComponent {
  private AppComponent appComponent;
  private MyGameAccountModule myGameAccountModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Method references on myGameAccountModule and appComponent evaluate their receivers as this
   * line runs, so both fields must already be set. The model lambda looks them up again on each
   * call.
   */
  public void inject(MyGameAccountActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        AccountPresenterFactory.create(MembersInjectors.noOp(),
        () -> myGameAccountModule.provideModel(appComponent), myGameAccountModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerMyGameAccountComponent component = new DaggerMyGameAccountComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder myGameAccountModule(MyGameAccountModule myGameAccountModule) {
      component.myGameAccountModule = myGameAccountModule;
      return this;
    }

    /**
     * Returns the instance the setters wrote to; calling build twice yields the same object.
     */
    public DaggerMyGameAccountComponent build() {
      return component;
    }
  }
}
