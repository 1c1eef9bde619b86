/*
 * Extends GameCommentModel with a call that fetches one user's comment info for a game through
 * CommonService. The class keeps its own copies of the Gson and Application that are also passed
 * to the parent constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameCommentModel3 extends GameCommentModel implements GameCommentContract {

    private Gson gson;
    private Application application;

    public GameCommentModel3(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager, gson, application);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GameCommentResult> getCommentInfo2(String uid, String gameid) {

        // uid and gameid are followed by the client id as text and the fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommentInfo(uid, gameid, "" + AppUtils.getClientId(), "1");
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs before this class clears its own two references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
