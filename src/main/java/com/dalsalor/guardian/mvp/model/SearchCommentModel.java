/*
 * Loads the hot comments for a game and comment id from CommonService and returns the Retrofit
 * Observable for the caller to subscribe. gson and application are held only until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchHotCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SearchCommentModel extends BaseModel implements SearchHotCommentContract.Model {
    private Gson gson;
    private Application application;


    /**
     * game_id and comment_id are passed as given, followed by "1".
     */
    @Override
    public Observable<SearchHotCommentResult> loadSearchHotComments(String game_id,String comment_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchHotComment(game_id,comment_id,"1");
    }

    public SearchCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Clears both references once the base cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
