/*
 * Supplies FlauntFragment with a FlauntPresenter through the base fragment injector. The Builder
 * stores the app component and the module. inject passes a provider that, on each call, constructs
 * a new presenter from the module's model and view and four objects from the app component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FlauntModule;
import com.dalsalor.guardian.mvp.presenter.FlauntPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of FlauntFragment from its module and the app component.
 */
public class FlauntComponent {
  private AppComponent appComponent;
  private FlauntModule flauntModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No field is read here; the lambda reads flauntModule and appComponent at call time and throws
   * NullPointerException if either is null then.
   */
  public void inject(FlauntFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        () -> new FlauntPresenter(flauntModule.provideModel(appComponent), flauntModule.provideView(),
        appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(),
        appComponent.appManager()));
  }

  public static final class Builder {
    private final FlauntComponent component = new FlauntComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder flauntModule(FlauntModule flauntModule) {
      component.flauntModule = flauntModule;
      return this;
    }

    /**
     * Returns the single instance the setters filled, unvalidated.
     */
    public FlauntComponent build() {
      return component;
    }
  }
}
