/*
 * Binds home-page game entries to flip-card rows with a large picture, a name, a size/type line
 * and a discount label. The constructor fetches the image loader from the application's component
 * and reads the recharge status preference once. Each convert call builds the label, fills the
 * texts and loads the picture with a default placeholder. It hides the label when the stored
 * status is "2".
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
 * 首页的翻页卡
 */

public class HomeCardAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Fixed for the adapter's lifetime, since it is read only in the constructor, so every row
     * shares the same label visibility.
     */
    private String rechargeStatus;

    DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数,不足以0补足.

    public HomeCardAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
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
        // A comment flag of "1" takes precedence, and Frist_discount is not read at all.
        if ("1".equals(item.getIsapp_comment())) {
            discount = "热评";
        } else {
            // Frist_discount is parsed as a double; an empty or unparsable value gives an empty
            // label. For example, "0.85" gives 8.5 and the label "8.5折", and "0.5" gives "5.0折".
            discount = "";
            // TextUtils.isEmpty is true for null, so parseDouble only sees text here, and
            // NumberFormatException is the failure left to catch.
            if (!TextUtils.isEmpty(item.getFrist_discount())) {
                try {
                    double number = Double.parseDouble(item.getFrist_discount()) * 10.0;
                    discount = decimalFormat.format(number) + "折";
                } catch (NumberFormatException e) {
                    discount = "";
                }
            }
        }

        helper.setText(R.id.home_card_name_tv, TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename());
        // String concatenation prints a null size or type as "null", for example "120M/null".
        helper.setText(R.id.home_card_size_tv, item.getSize() + "/" + item.getType());
        helper.setText(R.id.home_card_discount_tv, discount);

        ImageView view = helper.getView(R.id.home_card_picture_img);
        if (!TextUtils.isEmpty(item.getPictures())) {
            // The default mipmap shows while loading and again if the load fails; the context is
            // the current activity, or the application when none is tracked.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null
                            ? appComponent.application()
                            : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getPictures())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(view)
                            .build()
            );

        } else {
            // Sets the default as the image itself, replacing a recycled row's previous picture.
            view.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
        //充值状态
        if (!TextUtils.isEmpty(rechargeStatus)) {
            // Only "2" hides the label; the other listed values and any unlisted value leave it
            // unchanged.
            switch (rechargeStatus) {
                case "1":   //正常（可以开启折扣显示）
                    break;
                case "2":   //关闭（强制屏蔽所有折扣显示即可）
                    helper.setVisible(R.id.home_card_discount_tv, false);
                    break;
                case "3":   //正常
                    break;
            }
        }
    }

}
