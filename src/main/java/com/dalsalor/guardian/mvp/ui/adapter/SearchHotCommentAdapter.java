/*
 * Adapts hot-comment search results through the framework's DefaultAdapter, which inflates one row
 * layout and hands binding to SearchHotCommnetHolder.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.ui.holder.SearchHotCommnetHolder;

import java.util.List;

public class SearchHotCommentAdapter extends com.jess.arms.base.DefaultAdapter<SearchHotCommentResult.DataBean> {

    public SearchHotCommentAdapter(List<SearchHotCommentResult.DataBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The viewType is ignored, so every row shares this layout.
        return R.layout.rcv_hotcomment_item;
    }

    @Override
    public com.jess.arms.base.BaseHolder<SearchHotCommentResult.DataBean> getHolder(View v, int viewType) {
        return new SearchHotCommnetHolder(v);
    }

}
