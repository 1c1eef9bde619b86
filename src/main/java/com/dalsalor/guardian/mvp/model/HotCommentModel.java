/*
 * Implements the hot comment contract's model with a single request that sends the game id and
 * page number to CommonService's getHotComment with a fixed "1", returning that Observable
 * directly. onDestroy clears the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;

import io.reactivex.Observable;

public class HotCommentModel extends com.jess.arms.mvp.BaseModel
    implements HotCommentContract.Model {

  private com.google.gson.Gson gson;

  private Application application;

  public HotCommentModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson,
      Application application) {
    super(repositoryManager);
    this.gson = gson;
    this.application = application;
  }

  @Override public Observable<HotCommentResult> loadHotComments(String gameid, String pageNumber,
      boolean isRefresh) {
    // The fixed "1" goes last, after the game id and the caller's page number string.
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .getHotComment(gameid, pageNumber, "1");
  }

  @Override
  public void onDestroy() {
    // Base cleanup before the references are released.
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }
}
