/*
 * Binds VIP privilege entries to rows, rendering the level text as HTML and showing a price line
 * only when the entry has a condition value.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * VIP特权adapter
 **/
public class VipPrivilegeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VipAndPowerEntity, com.chad.library.adapter.base.BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public VipPrivilegeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VipAndPowerEntity> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, VipAndPowerEntity item) {
        TextView intro = helper.getView(R.id.tv_level);
        // Html.fromHtml lets the level string carry markup, such as colour or bold, into the row's
        // TextView.
        intro.setText(Html.fromHtml(item.getVip()));
        // A non-empty condition is shown with the "原价" prefix and the line made visible; an empty
        // or null condition hides it with GONE, so a recycled row does not keep an old price.
        if (!TextUtils.isEmpty(item.getCondition())) {
            helper.setText(R.id.tv_level_desc, "原价" + item.getCondition());
            helper.setGone(R.id.tv_level_desc, true);
        } else {
            helper.setGone(R.id.tv_level_desc,false);
        }

    }
}
