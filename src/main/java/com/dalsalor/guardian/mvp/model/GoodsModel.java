package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;

import io.reactivex.k;

/**
 * Goods data for one game. Each method returns the CommonService call as is, with no caching or
 * mapping here.
 */
public class GoodsModel extends com.jess.arms.d.a_2
    implements GoodsContract.Model {

  private com.google.gson.d gson;

  private Application application;

  public GoodsModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
    super(repositoryManager);
    this.gson = gson;
    this.application = application;
  }

  @Override
  public k<GoodsServerResult> loadGoodsServer(String gameid) {
    // The second argument is always the literal "1".
    return a.a(CommonService.class).getGoodsServer(gameid, "1");
  }

  @Override
  public k<GoodsDetailResult> loadGoodsDetail(String gameId, String serverId, String pageNum,
      boolean isRefresh) {
    // isRefresh is not sent. Only the three ids and the fixed "1" reach the request.
    return a.a(CommonService.class)
        .goodsSeverList(gameId, serverId, pageNum, "1");
  }

  @Override
  public void e_() {
    // The super call runs first, then this class drops its own references.
    super.e_();
    this.gson = null;
    this.application = null;
  }
}
