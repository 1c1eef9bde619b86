/*
 * Injects NickNameActivity through its own NickNameActivityMembersInjector. The injector is given
 * a lambda that constructs NickNamePresenter from the NickNameModule's model and view and from the
 * app component's error handler, application, image loader and app manager. The Builder stores
 * both sources on one component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.NickNameModule;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of NickNameActivity from its module and the app component.
 */
public class NickNameComponent {
  private AppComponent appComponent;
  private NickNameModule nickNameModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No field is read on this call itself. The lambda reads nickNameModule and appComponent when a
   * presenter is requested, and it builds a new NickNamePresenter each time.
   */
  public void inject(NickNameActivity activity) {
    NickNameActivityMembersInjector.create(() -> new NickNamePresenter(nickNameModule.provideModel(appComponent),
        nickNameModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager())).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * build() hands back this object without validating the fields.
     */
    private final NickNameComponent component = new NickNameComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder nickNameModule(NickNameModule nickNameModule) {
      component.nickNameModule = nickNameModule;
      return this;
    }

    public NickNameComponent build() {
      return component;
    }
  }
}
