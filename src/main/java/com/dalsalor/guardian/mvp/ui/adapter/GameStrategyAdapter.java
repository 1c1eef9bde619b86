/*
 * Binds game list entries to rows showing an icon, the name, "size/type" and a discount label. The
 * recharge status is read from preferences once, in the constructor. When it is "2", every row
 * hides the discount label. The label is either a fixed hot-comment text or Frist_discount times
 * ten, formatted with one decimal and followed by "折".
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ContextUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class GameStrategyAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Read only in the constructor, so a preference change made later is not seen by this adapter
     * instance.
     */
    private String rechargeStatus;
    public GameStrategyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;

        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // Read through ContextUtils rather than the context passed in; a missing key leaves the
        // value empty, and nothing is hidden.
        rechargeStatus = PreferenceUtils.getString(ContextUtils.getContext(), "rechargeStatus");
    }

    /**
     * The pattern "0.0" always prints exactly one fractional digit, rounding any extra digits.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item) {

        // Since rechargeStatus is fixed for the adapter's life, the same case is taken for every
        // row; no case makes the label visible again.
        if(!TextUtils.isEmpty(rechargeStatus)) {
            switch (rechargeStatus) {
                case "1":
                    break;
                case "2":
                    //隐藏
                    helper.setVisible(R.id.home_strateg_discount4_tv, false);

                    break;
                case "3":
                    break;
                default:
                    break;

            }
        }




        // The raw discount fraction, kept as a string and parsed below only when the row is not a
        // hot-comment entry.
        String starttime = item.getFrist_discount();
        String discount1="";
        // "1" shows the hot-comment label instead of a discount. Otherwise Frist_discount is
        // parsed as a double, and an empty or unparsable value gives an empty label; "0.35" gives
        // 3.5 and shows "3.5折", and "0.8" shows "8.0折" because the format always keeps one decimal.
        if ("1".equals(item.getIsapp_comment())) {
            discount1 = "热评";
        } else {
            try {
                // A null Frist_discount also throws here; the catch below takes it, and the label
                // stays empty.
                double aDouble = Double.parseDouble(starttime) * 10;
                discount1 = decimalFormat.format(aDouble) + "折";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without an icon URL the icon is not loaded; the texts below are set for every row.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Uses the current activity when one is tracked, otherwise the application, and the
            // default icon is both the placeholder and the error image.
            imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null) ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.home_strateg_icon4_img))
                            .build());
        }

        // Size and type are joined with a slash, so "120M" and "RPG" give "120M/RPG"; string
        // concatenation turns a null getter into the text "null".
        helper.setText(R.id.home_strateg_name4_tv, item.getGamename())
                .setText(R.id.home_strateg_size4_tv, item.getSize() + "/" +item.getType())
                .setText(R.id.home_strateg_discount4_tv,discount1);


    }
}
