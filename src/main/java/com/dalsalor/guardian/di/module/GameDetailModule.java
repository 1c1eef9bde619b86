package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.vip.GameDetailView;
import com.dalsalor.guardian.mvp.model.VipModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GameDetailFragment and GameVipFragment and GameWelfareFragment its view
 * and a new model.
 */
public class GameDetailModule {
  private final GameDetailView view;

  public GameDetailModule(GameDetailView view) {
    this.view = view;
  }

  public GameDetailView provideView() {
    return view;
  }

  public VipModel provideModel(AppComponent appComponent) {
    return new VipModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
