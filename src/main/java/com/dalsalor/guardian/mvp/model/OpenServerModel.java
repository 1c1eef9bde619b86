/*
 * Implements the open server contract's model with a single CommonService request for a game's
 * open server list, adding a timestamp read at call time and a fixed "1". onDestroy releases the
 * Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;

import io.reactivex.Observable;

public class OpenServerModel extends com.jess.arms.mvp.BaseModel
    implements OpenServerContract.Model {

  private com.google.gson.Gson gson;

  private Application application;

  public OpenServerModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson,
      Application application) {
    super(repositoryManager);
    this.gson = gson;
    this.application = application;
  }

  @Override public Observable<OpenServerResult> loadOpenServers(String gameId) {
    // The timestamp is converted to a string by concatenation and placed between the game id and
    // the fixed "1".
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .getOpenServerList(gameId, "" + AppUtils.getTimestamp(), "1");
  }

  @Override
  public void onDestroy() {
    // Base cleanup runs before the two references are dropped.
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }
}
