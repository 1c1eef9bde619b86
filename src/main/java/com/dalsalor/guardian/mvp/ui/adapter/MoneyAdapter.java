/*
 * Shows each string of the list as the text of tv_money, one row per amount.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class MoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private ImageLoader imageLoader;//用来加载图片的管理类
    private AppComponent appComponent;


    /**
     * The application context must be a com.jess.arms.base.App, otherwise the cast throws
     * ClassCastException.
     */
    public MoneyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_money, item);


    }
}
