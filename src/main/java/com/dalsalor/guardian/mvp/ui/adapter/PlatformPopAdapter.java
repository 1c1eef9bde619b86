/*
 * Feeds a list of category entries to a `DefaultAdapter`. Every position uses the same item layout
 * and gets a `PlatformPopHolder`, which is also given the whole list.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.ui.holder.PlatformPopHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏平台pop适配器
 */
public class PlatformPopAdapter extends com.jess.arms.base.DefaultAdapter<CategoryResult.DataBean> {

    List<CategoryResult.DataBean> dataList = new ArrayList<>();
    public PlatformPopAdapter(List<CategoryResult.DataBean> infos) {
        super(infos);
        // The same list reference that is passed to the superclass is kept here, so the holders
        // see the adapter's own list.
        dataList = infos;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.view_game_tab_type_item_tag;
    }

    @Override
    public com.jess.arms.base.BaseHolder<CategoryResult.DataBean> getHolder(View view, int position) {
        // A new holder is created for each call, and each one gets the full list rather than a
        // single item.
        return new PlatformPopHolder(view, dataList);
    }

}
