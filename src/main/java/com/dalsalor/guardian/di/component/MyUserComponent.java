/*
 * Injects MyUserFragment through its own MyUserFragment_MembersInjector. The injector gets a
 * provider lambda that constructs ShareEarningsPresenter2 from the MyUserModule's model and view
 * and from four app-component services.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyUserModule;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter2;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of MyUserFragment from its module and the app component.
 */
public class MyUserComponent {
  private AppComponent appComponent;
  private MyUserModule myUserModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambda reads myUserModule and appComponent only when a presenter is requested, and each
   * request builds a new ShareEarningsPresenter2. injectMembers then applies the injector to this
   * fragment.
   */
  public void inject(MyUserFragment fragment) {
    MyUserFragment_MembersInjector.create(() -> new ShareEarningsPresenter2(myUserModule.provideModel(appComponent),
        myUserModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager())).injectMembers(fragment);
  }

  public static final class Builder {
    /**
     * build() returns this same instance.
     */
    private final MyUserComponent component = new MyUserComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder myUserModule(MyUserModule myUserModule) {
      component.myUserModule = myUserModule;
      return this;
    }

    public MyUserComponent build() {
      return component;
    }
  }
}
