/*
 * Wires CommitRebateActivity by passing the result of the presenter factory, together with the
 * activity, to the base activity's presenter injection instead of an activity-specific members
 * injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.RebateModule;
import com.dalsalor.guardian.mvp.presenter.RebateApplyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of CommitRebateActivity from its module and the app component.
 */
public class RebateComponent2 {
  private AppComponent appComponent;
  private RebateModule rebateModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommitRebateActivity activity) {
    // The model goes in a lambda, so rebateModule is read and provideModel runs only when that
    // supplier is invoked. The bound method references, by contrast, need non-null receivers at
    // this call.
    BaseActivity_MembersInjector.injectMPresenter(activity,
        RebateApplyPresenterFactory.create(MembersInjectors.noOp(),
        () -> rebateModule.provideModel(appComponent), rebateModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final RebateComponent2 component = new RebateComponent2();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder rebateModule(RebateModule rebateModule) {
      component.rebateModule = rebateModule;
      return this;
    }

    /**
     * Calling build more than once returns the same component, not a copy.
     */
    public RebateComponent2 build() {
      return component;
    }
  }
}
