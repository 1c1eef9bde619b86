/*
 * Binds home-page game entries to rows with an icon, a name, a description, an info line and a
 * discount label, where the info line depends on the entry's plate key. The constructor obtains
 * the image loader from the application's component and reads the recharge status preference once.
 * convert fills the info line, name and description, then builds the label inside a try block that
 * blanks it on failure. It then loads or clears the icon and hides the label when that status is
 * "2".
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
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
 * 首页图加字的Adapter适配器
 */

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数,不足以0补足.

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Read only in the constructor, so all rows of one adapter share one label visibility.
     */
    private String rechargeStatus;

    public HomeRecommendAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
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
        TextView index = helper.getView(R.id.home_recommend_index_tv);
        ImageView icon = helper.getView(R.id.home_recommend_icon_img);

        // A switch on a String calls its hashCode, so a null plate key throws
        // NullPointerException; keys not listed leave the info text as it was.
        switch (item.getPlatekey()){
            case "herogame":
            case "legendgame":
            case "btgame":
            case "richcamp":
            case "threekingdoms":
            case "anotherspace":
                index.setText(item.getSize() + "/" + item.getType());
                break;
            case "todayopen":
                index.setText("开服时间:" + item.getOpentime());
                break;
            case "popularnew":
            case "boymost":
            case "highlyspeak":
                index.setText("推荐指数:" + item.getScore());
                break;
        }

        // Each "\r\n" pair is removed, so multi-line text shows as one line, while a lone "\n" is
        // kept; a null description throws here.
        helper.setText(R.id.home_recommend_name_tv, item.getGamename())
                .setText(R.id.home_recommend_describe_tv, item.getAdmin_desc().replace("\r\n", ""));

        if (!TextUtils.isEmpty(item.getFrist_discount()) && !"0".equals(item.getFrist_discount())) {
            item.getFrist_discount();
        }


        // A non-numeric Frist_discount is caught and logged here instead of stopping the bind, and
        // the label is cleared. For example, "0.85" gives "8.5折".
        try {
            String discount;
            if ("1".equals(item.getIsapp_comment())) {
                discount = "热评";
            } else {
                // The flag "1" skips the parse, so only other rows can reach the catch below.
                double number = Double.parseDouble(item.getFrist_discount()) * 10.0;
                discount = decimalFormat.format(number) + "折";
            }
            helper.setText(R.id.home_recommend_discount_tv, discount);

        }catch (Exception e){
            e.printStackTrace();
            // Blanking the label keeps a recycled row from showing the previous item's discount.
            helper.setText(R.id.home_recommend_discount_tv, "");
            LogUtils.init();
            LogUtils.error("", "首页折扣设置出错！！！！！");

        }

        if (!TextUtils.isEmpty(item.getGameicon())) {
            // A failed load shows the default drawable; the context is the current activity when
            // one is tracked, and the application otherwise.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null
                            ? appComponent.application()
                            : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(icon)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .build()
            );
        } else {
            // Nulling the drawable lets the default background show through on a recycled row.
            icon.setImageDrawable(null);
            icon.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
        }
        //充值状态
        if (!TextUtils.isEmpty(rechargeStatus)) {
            switch (rechargeStatus) {
                case "1":   //正常（可以开启折扣显示）
                    break;
                case "2":   //关闭（强制屏蔽所有折扣显示即可）
                    // Only "2" hides the label; "1", "3" and other values leave it as laid out.
                    helper.setVisible(R.id.home_recommend_discount_tv, false);
                    break;
                case "3":   //正常
                    break;
            }
        }
    }

}
