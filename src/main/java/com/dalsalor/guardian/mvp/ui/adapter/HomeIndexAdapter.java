/*
 * Binds home-page game entries to rows with an icon, a name, a score and a discount label. The
 * constructor obtains the image loader from the application's component and reads the recharge
 * status preference once. convert builds the label, fills the texts and loads the icon with a
 * default placeholder. It hides the label when that status is "2".
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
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
 * 首页指数
 */

public class HomeIndexAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数,不足以0补足.

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Read once in the constructor, so every row of one adapter shares the same label visibility.
     */
    private String rechargeStatus;


    public HomeIndexAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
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
        String discount;
        // The flag "1" shows the fixed label and skips the parse.
        if ("1".equals(item.getIsapp_comment())) {
            discount = "热评";
        } else {
            // Requires a numeric Frist_discount whenever the flag is not "1", because parseDouble
            // throws on null or other text and nothing here catches it. For example, "0.65" gives
            // 6.5 and the label "6.5折".
            double number = Double.parseDouble(item.getFrist_discount()) * 10.0;
            discount = decimalFormat.format(number) + "折";
        }

        helper.setText(R.id.home_index_name_tv, TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename());
        // The empty-string prefix turns the score into a String, so setText takes it as text.
        helper.setText(R.id.home_index_number_tv, "" + item.getScore());
        helper.setText(R.id.home_index_discount_tv, discount);

        ImageView view = helper.getView(R.id.home_index_icon_img);
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // The default mipmap is shown while loading and on failure; the current activity is
            // the load context when one is tracked, and the application otherwise.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null
                            ? appComponent.application()
                            : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(view)
                            .build()
            );
        } else {
            // Setting the default image replaces a recycled row's previous icon.
            view.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
        //充值状态
        if (!TextUtils.isEmpty(rechargeStatus)) {
            switch (rechargeStatus) {
                case "1":   //正常（可以开启折扣显示）
                    break;
                case "2":   //关闭（强制屏蔽所有折扣显示即可）
                    // Only "2" hides the label; other values leave it as laid out.
                    helper.setVisible(R.id.home_index_discount_tv, false);
                    break;
                case "3":   //正常
                    break;
            }
        }
    }

}
