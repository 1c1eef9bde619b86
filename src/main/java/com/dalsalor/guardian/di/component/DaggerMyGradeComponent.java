/*
 * Supplies MyGradeActivity with a presenter from GradePresenterFactory. The Builder records the
 * app component and the module on one instance. inject builds the factory from a no-op members
 * injector and providers for the model, view, error handler, application, image loader and app
 * manager, and passes it to the base activity injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyGradeModule;
import com.dalsalor.guardian.mvp.presenter.GradePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyGradeActivity from its module and the app component.
 */
public class DaggerMyGradeComponent {
  private AppComponent appComponent;
  private MyGradeModule myGradeModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The bound method references require myGradeModule and appComponent to be non-null when this
   * runs. The lambda around provideModel rereads them each time it is called.
   */
  public void inject(MyGradeActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        GradePresenterFactory.create(MembersInjectors.noOp(), () -> myGradeModule.provideModel(appComponent),
        myGradeModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerMyGradeComponent component = new DaggerMyGradeComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder myGradeModule(MyGradeModule myGradeModule) {
      component.myGradeModule = myGradeModule;
      return this;
    }

    /**
     * The returned object is the Builder's own instance; later setter calls still modify it.
     */
    public DaggerMyGradeComponent build() {
      return component;
    }
  }
}
