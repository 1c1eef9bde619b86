/*
 * Implements the goods contract's model by forwarding the game id, and for the detail list also
 * the server id and page number, to CommonService together with a fixed "1", returning the service
 * Observables directly. onDestroy releases the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;

import io.reactivex.Observable;

public class GoodsModel extends com.jess.arms.mvp.BaseModel
    implements GoodsContract.Model {

  private com.google.gson.Gson gson;

  private Application application;

  public GoodsModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
    super(repositoryManager);
    this.gson = gson;
    this.application = application;
  }

  @Override
  public Observable<GoodsServerResult> loadGoodsServer(String gameid) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsServer(gameid, "1");
  }

  @Override
  public Observable<GoodsDetailResult> loadGoodsDetail(String gameId, String serverId, String pageNum,
      boolean isRefresh) {
    // The page number is passed as the caller's string, so the caller keeps track of which page
    // comes next.
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .goodsSeverList(gameId, serverId, pageNum, "1");
  }

  @Override
  public void onDestroy() {
    // Base cleanup runs before the two references are cleared.
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }
}
