/*
 * Binds recharge-game search results into rows showing the game name, platform name, first and
 * refill discounts, and two images. The constructor only takes the image loader from the
 * application component. convert formats the discounts inside a guarded block, then sets the texts
 * and loads both images. It clears each image view whose URL is empty, so a recycled row shows
 * nothing left over from an earlier item.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.ChargeSearchGmaeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class ChargeSearchAdapter extends BaseQuickAdapter<ChargeSearchGmaeResult.DataBeanX.DataBean, BaseViewHolder> {
    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;

    /**
     * Formats each discount after it is scaled by ten, keeping one decimal.
     */
    DecimalFormat decimalFormat=new DecimalFormat("0.0");

    public ChargeSearchAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<ChargeSearchGmaeResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be an App instance for this cast to succeed.
        appComponent=((App)context.getApplicationContext()).getAppComponent();
        this.imageLoader=appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeSearchGmaeResult.DataBeanX.DataBean item) {
        ImageView iv_pop_platform_icon = helper.getView(R.id.pop_platform_icon_rimg);
        String frist_discount="";
        String refill_discount="";
        try{
            // Empty or "0" discounts both become "1", so the row shows "10.0折" instead of zero.
            // For example, "0.75" scales to 7.5 and prints as "7.5".
            frist_discount = TextUtils.isEmpty(item.getFrist_discount()) || "0".equals(item.getFrist_discount()) ? "1" : item.getFrist_discount();
            refill_discount = TextUtils.isEmpty(item.getRefill_discount()) || "0".equals(item.getRefill_discount()) ? "1" : item.getRefill_discount();
            Double double_fist = Double.parseDouble(frist_discount) * 10;
            Double double_refill = Double.parseDouble(refill_discount) * 10;
            frist_discount = decimalFormat.format(double_fist);
            refill_discount = decimalFormat.format(double_refill);

            helper.setText(R.id.pop_first_discount_tv, frist_discount+ "折");
            helper.setText(R.id.pop_refill_discount_tv, refill_discount+ "折");
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.print();
            LogUtils.print("","充值折扣设置出错！！！！！");
        }

        helper.setText(R.id.pop_game_neme_tv, item.getGamename())
                .setText(R.id.pop_platform_name_tv, item.getPlatformname());
        // When there is a platform icon URL, the view is made visible and the icon is loaded with
        // the round launcher icon as placeholder and error image. The load context is the current
        // activity when there is one, otherwise the application.
        if (!TextUtils.isEmpty(item.getPlatform_icon())) {
            iv_pop_platform_icon.setVisibility(View.VISIBLE);
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getPlatform_icon())
                            .placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView(iv_pop_platform_icon)
                            .build());

        } else {
            // Hiding the view is not enough on a recycled row, so the old drawable is cleared too.
            iv_pop_platform_icon.setVisibility(View.GONE);
            iv_pop_platform_icon.setImageDrawable(null);
        }
        ImageView iv_game_icon=helper.getView(R.id.iv_game_icon);
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView(iv_game_icon)
                            .build());

        } else {
            // With no URL, the game icon is left empty instead of showing a default picture.
            iv_game_icon.setImageDrawable(null);
        }
    }
}
