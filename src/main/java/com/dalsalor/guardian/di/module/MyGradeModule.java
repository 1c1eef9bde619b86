/*
 * Keeps a MyGradeContract.View2 fixed at construction and creates MyGradeModel objects from
 * AppComponent's repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.MyGradeModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyGradeActivity its view and a new model.
 */
public class MyGradeModule {
  private final MyGradeContract.View2 view;

  public MyGradeModule(MyGradeContract.View2 view) {
    this.view = view;
  }

  public MyGradeContract.View2 provideView() {
    return view;
  }

  public MyGradeModel provideModel(AppComponent appComponent) {
    // One new model per call, with nothing retained in the module.
    return new MyGradeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
