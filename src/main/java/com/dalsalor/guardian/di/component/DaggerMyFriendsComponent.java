/*
 * Supplies MyFriendsActivity with a MyFriendsPresenter through the base activity injector. The
 * Builder sets the app component and the module on one instance. inject passes a provider that, on
 * each call, constructs the presenter from the module's model and view and the app component's
 * error handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyFriendsModule;
import com.dalsalor.guardian.mvp.presenter.MyFriendsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of MyFriendsActivity from its module and the app component.
 */
public class DaggerMyFriendsComponent {
  private AppComponent appComponent;
  private MyFriendsModule myFriendsModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is dereferenced at this point; the lambda reads the fields when invoked. A missing
   * part therefore fails only then, with a NullPointerException.
   */
  public void inject(MyFriendsActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        () -> new MyFriendsPresenter(myFriendsModule.provideModel(appComponent),
        myFriendsModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager()));
  }

  public static final class Builder {
    private final DaggerMyFriendsComponent component = new DaggerMyFriendsComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder myFriendsModule(MyFriendsModule myFriendsModule) {
      component.myFriendsModule = myFriendsModule;
      return this;
    }

    /**
     * Hands back the single instance the Builder has been filling, unchecked.
     */
    public DaggerMyFriendsComponent build() {
      return component;
    }
  }
}
