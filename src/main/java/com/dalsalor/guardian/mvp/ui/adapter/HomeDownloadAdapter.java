/*
 * Binds home-page game entries to rows with a tagged picture, a name and a download count, with
 * the discount text carried on the picture as its tag. The constructor gets the image loader from
 * the application's component and reads the recharge status preference once. convert builds the
 * tag text, fills the texts and turns the tag off when that status is "2". It then loads the
 * picture into the same tagged view.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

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

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * 首页下载图加字
 */

public class HomeDownloadAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数,不足以0补足.

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Read only in the constructor, so a later change to the preference needs a new adapter.
     */
    private String rechargeStatus;

    public HomeDownloadAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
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
        // When the flag is not "1", Frist_discount must hold a number, because parseDouble throws
        // on null or non-numeric text and nothing here catches it. For example, "0.7" gives 7.0
        // and the tag "7.0折".
        if ("1".equals(item.getIsapp_comment())) {
            discount = "热评";
        } else {
            double number = Double.parseDouble(item.getFrist_discount()) * 10.0;
            discount = decimalFormat.format(number) + "折";
        }

        helper.setText(R.id.home_download_name_tv, TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename());
        // Concatenating with "" makes the count a String, so the text overload of setText is used
        // whatever type the getter returns.
        helper.setText(R.id.home_download_number_tv, "" + item.getDownloadnum());

        SimpleTagImageView view = helper.getView(R.id.home_download_icon_img);
        view.setTagText(discount);

        //充值状态
        if (!TextUtils.isEmpty(rechargeStatus)) {
            switch (rechargeStatus) {
                case "1":   //正常（可以开启折扣显示）
                    break;
                case "2":   //关闭（强制屏蔽所有折扣显示即可）
                    // Only "2" disables the tag; other values leave it as the layout set it.
                    view.setTagEnable(false);
                    break;
                case "3":   //正常
                    break;
            }
        }

        if (!TextUtils.isEmpty(item.getPictures())) {
            // The same tagged view receives the picture, with the default mipmap as both
            // placeholder and error image.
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
        }else {
            view.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }


    }

}
