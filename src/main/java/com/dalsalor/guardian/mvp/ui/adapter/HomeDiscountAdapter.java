/*
 * Binds home-page discount entries to rows with a picture, a name, a size/type line and a discount
 * value, and gives the rows at adapter positions 1 to 3 their own background drawables. The
 * constructor obtains the image loader from the application's component and reads the recharge
 * status preference once. convert sets the background, builds the label from the comment flag or
 * the first discount, and hides the label when that status is "2". It then loads the picture or a
 * default.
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
 * 首页折扣
 */

public class HomeDiscountAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数,不足以0补足.

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Read once in the constructor, so all rows of one adapter share the same label visibility.
     */
    private String rechargeStatus;

    public HomeDiscountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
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
        // Any other position has its background cleared, as the layout has none.
        switch (helper.getAdapterPosition()) {
            // Positions come from the view holder, so the same item gets a different background if
            // it moves. Position 0, positions above 3 and RecyclerView.NO_POSITION (-1) fall to
            // the default.
            case 1:
                helper.getView(R.id.rcv_home_girl_layout).setBackgroundResource(R.drawable.ic_home_discount_bg1);
                break;
            case 2:
                helper.getView(R.id.rcv_home_girl_layout).setBackgroundResource(R.drawable.ic_home_discount_bg2);
                break;
            case 3:
                helper.getView(R.id.rcv_home_girl_layout).setBackgroundResource(R.drawable.ic_home_discount_bg3);
                break;
            default:
                // Passing 0 removes any background a recycled view got while it sat at positions 1
                // to 3.
                helper.getView(R.id.rcv_home_girl_layout).setBackgroundResource(0);
                break;
        }
        String discount;
        // The comment flag "1" gives the fixed label and skips the discount parse.
        if ("1".equals(item.getIsapp_comment())) {
            discount = "热评";
        } else {
            // Frist_discount is parsed as a double; an empty or unparsable value gives an empty
            // label. For example, "0.85" gives 8.5 and the label "8.5折".
            discount = "";
            // Catching Exception covers the NullPointerException that parseDouble throws on null
            // as well as NumberFormatException, and leaves the label empty in both cases.
            try {
                double number = Double.parseDouble(item.getFrist_discount()) * 10.0;
                discount = decimalFormat.format(number) + "折";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        helper.setText(R.id.home_discount_name_tv, TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename());
        // String concatenation prints a null size or type as "null".
        helper.setText(R.id.home_discount_size_tv, item.getSize() + "/" + item.getType());
        helper.setText(R.id.home_discount_values_tv, discount);

        ImageView imageView = helper.getView(R.id.home_discount_picture_img);
        //充值状态
        if (!TextUtils.isEmpty(rechargeStatus)) {
            switch (rechargeStatus) {
                case "1":   //正常（可以开启折扣显示）
                    break;
                case "2":   //关闭（强制屏蔽所有折扣显示即可）
                    // Only "2" hides the value; with "1", "3" or any other text it stays as laid
                    // out.
                    helper.setVisible(R.id.home_discount_values_tv, false);
                    break;
                case "3":   //正常
                    break;
            }
        }
        if (!TextUtils.isEmpty(item.getPictures())) {
            // The default mipmap is both the placeholder and the error image; the current activity
            // is used when one is tracked, and the application otherwise.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null
                            ? appComponent.application()
                            : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getPictures())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(imageView)
                            .build()
            );
        }else {
            // Setting the default as the image replaces any picture left on a recycled view.
            imageView.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

    }

}
