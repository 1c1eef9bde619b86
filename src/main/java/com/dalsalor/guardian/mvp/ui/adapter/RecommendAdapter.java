/*
 * Binds recommended games and goods to cards with a name, short description, icon, picture and a
 * profit label. Items of type "2" are games: unless the adapter's listType is "2", the label shows
 * the discount times ten with one decimal plus "折", or "热评" when that comes to "10.0"; with
 * listType "2" the discount block is hidden. Other items branch on goodstype: "2" shows "热评", "1"
 * shows the price after "¥", and "3" shows a discount computed the same way as for games. Each
 * branch has its own fallback drawables for an empty icon or picture URL.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommentResult.Data.Game, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Fixed per adapter; the value "2" hides the discount block on game cards.
     */
    private String listType;
    /**
     * The pattern always prints one fractional digit, e.g. 8 becomes "8.0" and 10 becomes "10.0",
     * which the "10.0" string checks below rely on.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public RecommendAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RecommentResult.Data.Game> data,String listType) {
        super(layoutResId, data);
        appComponent = ((BaseApplication) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.listType=listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommentResult.Data.Game item) {
        ImageView imageIcon = helper.getView(R.id.rcv_game_icon);
        ImageView imageDes = helper.getView(R.id.rcv_game_image);
        TextView profit1 = helper.getView(R.id.tv_game_profit1);

        helper.setText(R.id.rcv_game_name,item.getGamename());
        // Clears the icon with an empty BitmapDrawable before any load, so a recycled card does
        // not show the previous item's icon meanwhile.
        imageIcon.setImageDrawable(new BitmapDrawable());
        if ("2".equals(item.getType())) {
            helper.setText(R.id.rcv_game_desc, item.getShortdesc());
            if (!"2".equals(listType)) {
                // An empty or "0" discount becomes "1". Example: "0.85" gives 8.5, label "8.5折"
                // with profit1 visible; "" or "0" gives 10.0, label "热评" with profit1 hidden.
                String topAndAtt = !TextUtils.isEmpty(item.getDiscount()) && !"0".equals(item.getDiscount())
                        ? item.getDiscount() : "1";
                // parseDouble throws NumberFormatException for a non-numeric discount, and convert
                // does not catch it.
                Double d = Double.parseDouble(topAndAtt) * 10;
                String discount1= decimalFormat.format(d);
                // The formatted string is compared, so a value that rounds to 10.0, such as
                // "0.999" giving 9.99 and "10.0", also takes the "热评" path.
                if ("10.0".equals(discount1)) {
                    profit1.setVisibility(View.GONE);
                    discount1 = "热评";
                } else {
                    discount1 += "折";
                    profit1.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_game_profit,discount1);
            } else {
                // INVISIBLE keeps the block's space in the card layout.
                helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getGameicon())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .url(item.getGameicon())
                        .cacheStrategy(3)
                        .imageView(imageIcon)
                        .build());
            }else{
                // With no icon URL the default goes in as background, behind the empty drawable
                // set above.
                imageIcon.setBackgroundResource(R.mipmap.icon_game_default);
            }
            if (!TextUtils.isEmpty(item.getPictures())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(item.getPictures())
                        .cacheStrategy(3)
                        .imageView(imageDes)
                        .build());
            }else{
                imageDes.setImageDrawable(new BitmapDrawable());
            }

        } else {
            // Non-game items always get their description; a goodstype other than "1", "2" or "3"
            // sets nothing more here.
            helper.setText(R.id.rcv_game_desc, item.getShortdesc());
            // Goodstype "2" falls back to bg_home_serivce and ic_product_service and always shows
            // "热评" with profit1 hidden.
            if ("2".equals(item.getGoodstype())) {
                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                            .url(item.getPictures())
                            .cacheStrategy(3)
                            .imageView(imageDes)
                            .build());

                }else {
                    imageDes.setImageResource(R.drawable.bg_home_serivce);
                }
                if (!TextUtils.isEmpty(item.getGameicon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(imageIcon)
                            .build());
                }else{
                    imageIcon.setBackgroundResource(R.drawable.ic_product_service);
                }
                profit1.setVisibility(View.GONE);
                helper.setText(R.id.tv_game_profit,"热评");
            } else if ("1".equals(item.getGoodstype())) {
                // Goodstype "1" falls back to bg_home_product and ic_product_name and shows "¥"
                // followed by getMoney, with profit1 visible.
                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                            .url(item.getPictures())
                            .cacheStrategy(3)
                            .imageView(imageDes)
                            .build());
                }else {
                    imageDes.setImageResource(R.drawable.bg_home_product);
                }
                if (!TextUtils.isEmpty(item.getGameicon())) {
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .url(item.getGameicon())
                                .cacheStrategy(3)
                                .imageView(imageIcon)
                                .build());
                }else{
                    imageIcon.setBackgroundResource(R.drawable.ic_product_name);
                }
                profit1.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_game_profit,"¥" + item.getMoney());
                } else if ("3".equals(item.getGoodstype())) {
                // An empty or missing discount is replaced by "1"; any other value must be a
                // numeric string.
                Double d = Double.parseDouble(TextUtils.isEmpty(item.getDiscount()) ? "1" : item.getDiscount()) * 10;
                // Here "0" is not replaced, so "0" gives 0.0 and the label "0.0折", while "0.7"
                // gives "7.0折" and "" gives "热评".
                String discount = decimalFormat.format(d);
                if ("10.0".equals(discount)) {
                    profit1.setVisibility(View.GONE);
                    discount="热评";
                } else {
                    profit1.setVisibility(View.VISIBLE);
                    discount += "折";
                }
                helper.setText(R.id.tv_game_profit,discount);

                // Goodstype "3" uses the same picture and icon fallbacks as goodstype "1".
                if (!TextUtils.isEmpty(item.getPictures())) {
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                                .url(item.getPictures())
                                .cacheStrategy(3)
                                .imageView(imageDes)
                                .build());
                    } else {
                        imageDes.setImageResource(R.drawable.bg_home_product);
                    }
                    if (!TextUtils.isEmpty(item.getGameicon())) {
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .url(item.getGameicon())
                                .cacheStrategy(3)
                                .imageView(imageIcon)
                                .build());
                    }else{
                        imageIcon.setBackgroundResource(R.drawable.ic_product_name);
                    }
                }

        }
    }

}
