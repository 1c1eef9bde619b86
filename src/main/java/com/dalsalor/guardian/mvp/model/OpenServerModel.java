package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;

import io.reactivex.k;

/**
 * Open server list for one game.
 */
public class OpenServerModel extends com.jess.arms.d.a_2
    implements OpenServerContract.Model {

  private com.google.gson.d gson;

  private Application application;

  public OpenServerModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson,
      Application application) {
    super(repositoryManager);
    this.gson = gson;
    this.application = application;
  }

  @Override public k<OpenServerResult> loadOpenServers(String gameId) {
    // The timestamp is computed when loadOpenServers is called, not when the result is subscribed,
    // so a late subscribe sends the older value.
    return a.a(CommonService.class)
        .getOpenServerList(gameId, "" + AppUtils.getTimestamp(), "1");
  }

  @Override
  public void e_() {
    super.e_();
    this.gson = null;
    this.application = null;
  }
}
