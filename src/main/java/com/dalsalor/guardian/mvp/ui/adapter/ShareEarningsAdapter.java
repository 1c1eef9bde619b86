package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * Text-only rows of share-earning records. No images are loaded here.
 */
public class ShareEarningsAdapter extends com.chad.library.a.a.a_2<ShareEarningsListResult.DataBeanX.DataBean, com.chad.library.a.a.b_2> {
    private Context context;
    private com.jess.arms.a.a.a_2 appComponent;
    private ImageLoader imageLoader;
    /**
     * The context's application must be a com.jess.arms.base.a_2, or the cast throws.
     */
    public ShareEarningsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ShareEarningsListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).c();
        imageLoader = appComponent.e();
    }
    @Override
    protected void a(com.chad.library.a.a.b_2 helper, ShareEarningsListResult.DataBeanX.DataBean item) {
        helper.a(R.id.tv_my_earnings_time, item.getCreate_time())
                .a(R.id.tv_my_earnings_values, item.getAmount())
                .a(R.id.tv_my_earnings_recharge_values, item.getMoney())
                .a(R.id.tv_my_earnings_game, item.getPlatform()+"-"+item.getPfgamename())
                .a(R.id.tv_my_earnings_account_values, item.getAccount())
                .a(R.id.tv_my_earnings_phone, item.getPhone());
    }
}
