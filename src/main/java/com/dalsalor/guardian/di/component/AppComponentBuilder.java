/*
 * Serves ClassifyActivity and ClassifyFragment from one ReportModule and AppComponent, through
 * HomePresenterFactory2. The shared presenter() helper builds the provider. The two inject
 * overloads differ only in the base injector they pass it to. ClassifyComponentBuilder subclasses
 * this type without changes.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ReportModule;
import com.dalsalor.guardian.mvp.presenter.HomePresenter2;
import com.dalsalor.guardian.mvp.presenter.HomePresenterFactory2;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds the presenter of ClassifyActivity, ClassifyFragment from its module and the app component.
 */
public class AppComponentBuilder {
  private AppComponent appComponent;
  private ReportModule reportModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new provider on each call, so the activity and the fragment never share a factory
   * instance. The reportModule and appComponent method references are bound here, so both fields
   * must already be set.
   */
  private Provider<HomePresenter2> presenter() {
    return HomePresenterFactory2.create(MembersInjectors.noOp(),
        () -> reportModule.provideModel(appComponent), reportModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager);
  }

  public void inject(ClassifyActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public void inject(ClassifyFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
  }

  public static final class Builder {
    /**
     * build returns this instance, and setters used after it still change it.
     */
    private final AppComponentBuilder component = new AppComponentBuilder();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder reportModule(ReportModule reportModule) {
      component.reportModule = reportModule;
      return this;
    }

    public AppComponentBuilder build() {
      return component;
    }
  }
}
