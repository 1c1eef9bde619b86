/*
 * Wires OrderHistoryActivity. The Builder stores an AppComponent and an ActivityModule, and inject
 * wraps a presenter provider in OrderHistoryActivityMembersInjector, then runs it on the activity.
 * The provider lambda reads both fields only when asked for a presenter. It builds
 * OrderHistoryPresenter directly from the module's model and view plus four app-wide objects.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ActivityModule;
import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenter;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of OrderHistoryActivity from its module and the app component.
 */
public class ActivityComponent2 {
  private AppComponent appComponent;
  private ActivityModule activityModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OrderHistoryActivity activity) {
    // A new members injector is created on each inject call and used once, not the static
    // BaseActivity injector used by most components here.
    OrderHistoryActivityMembersInjector.create(() -> new OrderHistoryPresenter(activityModule.provideModel(appComponent),
        activityModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager())).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * build hands back this one instance, so setting a module after build still affects it.
     */
    private final ActivityComponent2 component = new ActivityComponent2();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      component.activityModule = activityModule;
      return this;
    }

    public ActivityComponent2 build() {
      return component;
    }
  }
}
