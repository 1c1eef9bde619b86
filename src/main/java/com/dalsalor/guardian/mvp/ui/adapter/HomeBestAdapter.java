/*
 * Binds home-page game entries to rows that show an icon, a name, a size/type line and a discount
 * label. The constructor takes the image loader from the application's component and reads the
 * recharge status preference once. convert then runs for each bound row: it builds the label from
 * the comment flag or the first discount, loads or clears the icon, and hides the label when that
 * stored status is "2".
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 首页图下字
 */

public class HomeBestAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    //保留一位小数,不足以0补足.
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Read only in the constructor, so a change to the stored preference shows up only in a newly
     * created adapter, and every row of this one gets the same label visibility.
     */
    private String rechargeStatus;

    public HomeBestAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // Casts the application context, so the application object must be a BaseApplication; any other class
        // throws ClassCastException here.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        rechargeStatus = PreferenceUtils.getString(AppUtils.getContext(),"rechargeStatus");
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item) {
        ImageView icon = helper.getView(R.id.home_best_icon_img);
        // Stays empty when the parse below throws, so a null or non-numeric discount gives a blank
        // label instead of ending the bind.
        String discount = "";    //初始化一下折扣  热评
        try {
            if ("1".equals(item.getIsapp_comment())) {
                discount = "热评";
            } else {
                // The stored fraction is scaled to tenths: "0.65" gives 6.5, which is formatted as
                // "6.5" and shown as "6.5折"; "1" gives "10.0折".
                double number = Double.parseDouble(item.getFrist_discount()) * 10.0;
                discount = decimalFormat.format(number) + "折";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Uses the current activity when one is tracked and falls back to the application
            // context otherwise.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null
                            ? appComponent.application()
                            : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(icon)
                            .build()
            );
        } else {
            // Clears the drawable so a recycled row does not keep the previous item's icon over
            // the default background.
            icon.setImageDrawable(new BitmapDrawable());
            icon.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
        }
        helper.setText(R.id.home_best_name_tv, item.getGamename())
                .setText(R.id.home_best_size_tv, item.getSize() + "/" + item.getType())
                .setText(R.id.home_best_discount_tv, discount);
        //充值状态
        if (!TextUtils.isEmpty(rechargeStatus)) {
            // Only "2" changes the row; "1", "3" and any other value leave the label as laid out.
            switch (rechargeStatus) {
                case "1":   //正常（可以开启折扣显示）
                    break;
                case "2":   //关闭（强制屏蔽所有折扣显示即可）
                    helper.setVisible(R.id.home_best_discount_tv, false);
                    break;
                case "3":   //正常
                    break;
            }
        }

    }

}
