/*
 * Stores the MessageCenterContract.View2 passed in and returns it from provideView. provideModel
 * builds a MessageModel from the AppComponent's repository manager, Gson and application, making a
 * new model on every call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.MessageModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MessageCenterActivity its view and a new model.
 */
public class SettingsModule {
  private final MessageCenterContract.View2 view;

  public SettingsModule(MessageCenterContract.View2 view) {
    this.view = view;
  }

  public MessageCenterContract.View2 provideView() {
    return view;
  }

  public MessageModel provideModel(AppComponent appComponent) {
    return new MessageModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
