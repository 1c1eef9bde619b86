/*
 * Defines the contract for hot searches. The model loads suggestions by platform and keyword. The
 * view shows the DataBean list or an empty state, and View is an empty alias of View2.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;

import java.util.List;

public interface SearchHotCommentContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showSearchHotComments(List<SearchHotCommentResult.DataBean> data);
    }

    interface View extends View2 {
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 热门搜索
        io.reactivex.Observable<SearchHotCommentResult> loadSearchHotComments(String platform, String keyWord);
    }
}
