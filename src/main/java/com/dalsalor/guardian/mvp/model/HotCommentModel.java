package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;

import io.reactivex.k;

/**
 * Paged hot comments for one game.
 */
public class HotCommentModel extends com.jess.arms.d.a_2
    implements HotCommentContract.Model {

  private com.google.gson.d gson;

  private Application application;

  public HotCommentModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson,
      Application application) {
    super(repositoryManager);
    this.gson = gson;
    this.application = application;
  }

  @Override public k<HotCommentResult> loadHotComments(String gameid, String pageNumber,
      boolean isRefresh) {
    // isRefresh is not sent, and the fixed "1" follows the page number.
    return a.a(CommonService.class)
        .getHotComment(gameid, pageNumber, "1");
  }

  @Override
  public void e_() {
    super.e_();
    this.gson = null;
    this.application = null;
  }
}
