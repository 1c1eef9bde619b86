/*
 * Binds gift-pack rows: the claim button state, the remaining share as a percentage, the name,
 * expiry, content and claim method, and, for gifts limited to certain platforms, a strip of
 * platform icons. The constructor takes the image loader from the application component, and
 * convert fills each recycled row. Taps on the claim area are only registered here and reach the
 * owner through the base adapter's child-click listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.dalsalor.guardian.mvp.ui.widget.CouponsView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 礼包
 */
public class GiftAdapter extends BaseQuickAdapter<GiftResult.DataBean, BaseViewHolder> {

    private boolean isChecked = false;

    /**
     * One-decimal pattern used for the remaining percentage.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.0");

    private Context mContext;
    private ImageLoader imageLoader;//用来加载图片的管理类
    private AppComponent appComponent;

    public GiftAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GiftResult.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftResult.DataBean item) {

        LinearLayout layout_gameinfo_platform = (LinearLayout) helper.getView(R.id.layout_gameinfo_platform);
        CouponsView view_gift_right = (CouponsView) helper.getView(R.id.view_gift_right);
        ImageView btn_gameinfo_gift_content = (ImageView) helper.getView(R.id.btn_gameinfo_gift_content);
        TextView tv_gameinfo_gift = (TextView) helper.getView(R.id.tv_gameinfo_gift);
        TextView tv_game_residue = (TextView) helper.getView(R.id.tv_game_residue);
        TextView tv_gameinfo_way = (TextView) helper.getView(R.id.tv_gameinfo_way);

        // A number of exactly "0" means none are left: the row shows "已领完", "0%" and a selected
        // claim view whatever the status.
        if ("0".equals(item.getNumber())) {//已领完礼包

            tv_gameinfo_gift.setText("已领完");
            tv_game_residue.setText("0%");
            view_gift_right.setSelected(true);
        } else {

            String total = "";
            // An empty or null total or number counts as "0"; other non-numeric text makes
            // Float.parseFloat throw NumberFormatException. Example: number "25" and total "200"
            // give 0.125, times 100 is 12.5, shown as "12.5%". An empty number, unlike "0",
            // reaches this branch and is computed as 0 remaining.
            total = (TextUtils.isEmpty(item.getTotal()) == true) ? "0" : item.getTotal();
            String number = "";
            number = (TextUtils.isEmpty(item.getNumber()) == true) ? "0" : item.getNumber();
            float f1 = Float.parseFloat(number);
            float f2 = Float.parseFloat(total);

            Float residue = f1 / f2;
            tv_game_residue.setText(priceFormat.format(residue * 100) + "%");
            // Status 1 means already claimed: "已领取" and a selected claim view; any other status
            // shows "领取" unselected.
            if (item.getStatus() == 1) {
                tv_gameinfo_gift.setText("已领取");
                view_gift_right.setSelected(true);
            } else {
                tv_gameinfo_gift.setText("领取");
                view_gift_right.setSelected(false);
            }
        }

        helper.addOnClickListener(R.id.view_gift_right);

        tv_gameinfo_way.setText(item.getMethod());

        helper.setText(R.id.tv_gameinfo_gift_name, item.getName())
                .setText(R.id.tv_gameinfo_gift_time, item.getEnd_time())
                .setText(R.id.tv_gameinfo_gift_content, item
                        .getContent());
        // Allplatform 2 shows the strip, and any other value hides it. removeAllViews runs first
        // because a recycled row would otherwise keep the icons of its previous gift. Each
        // platform entry inflates one RoundImageView from view_gameinfo_platform_img with no
        // parent, loads that platform's icon into it and appends it.
        if (item.getAllplatform() == 2) {

            layout_gameinfo_platform.setVisibility(View.VISIBLE);
            layout_gameinfo_platform.removeAllViews();
            if (item.getPlatform().size() > 0) {

                for (int k = 0; k < item.getPlatform().size(); k++) {
                    RoundImageView imageView = (RoundImageView) LayoutInflater.from(mContext).inflate(R.layout.view_gameinfo_platform_img, null);

                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                            .url(item.getPlatform().get(k).getIcon())
                            .cacheStrategy(3)
                            .imageView(imageView)
                            .build());

                    layout_gameinfo_platform.addView(imageView);

                }
            }
        } else {
            layout_gameinfo_platform.setVisibility(View.GONE);
        }
    }

}
