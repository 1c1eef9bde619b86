/*
 * Binds each share-earnings record into a row of plain text: time, earned amount, recharge money,
 * platform and game name joined by "-", account and phone. It loads no images, and convert only
 * sets text.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ShareEarningsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ShareEarningsListResult.DataBeanX.DataBean, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * The context's application must be a com.jess.arms.base.BaseApplication, or the cast throws.
     */
    public ShareEarningsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ShareEarningsListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        // Requires the application to be a com.jess.arms.base.App, or the cast throws.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ShareEarningsListResult.DataBeanX.DataBean item) {
        // Each value is passed straight to setText; a null platform or game name prints as "null"
        // in the joined text.
        helper.setText(R.id.tv_my_earnings_time, item.getCreate_time())
                .setText(R.id.tv_my_earnings_values, item.getAmount())
                .setText(R.id.tv_my_earnings_recharge_values, item.getMoney())
                .setText(R.id.tv_my_earnings_game, item.getPlatform()+"-"+item.getPfgamename())
                .setText(R.id.tv_my_earnings_account_values, item.getAccount())
                .setText(R.id.tv_my_earnings_phone, item.getPhone());
    }
}
