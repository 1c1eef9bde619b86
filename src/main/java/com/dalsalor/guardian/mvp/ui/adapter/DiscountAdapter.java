/*
 * Binds one game's discount offers into rows showing first and refill discounts, the game name,
 * the game icon, and the platform name and icon. The caller passes a map from platform id to
 * Platform, a game icon URL shared by every row, and a type that toggles the recharge block. The
 * charge button is registered as a child click, so the owner's child click listener handles the
 * recharge action.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AmountUtils;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.HashMap;
import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<DiscountResult.Discount, BaseViewHolder> {
    private ImageLoader imageLoader;
    private AppComponent appComponent;

    /**
     * Looked up by each row's platform id on every bind, so it must be non-null.
     */
    private HashMap<String, Platform> platformMap;

    /**
     * The same icon URL is used for every row, because it comes from the constructor rather than
     * from the item.
     */
    private String gameIcon;
    private String type;
    private String extraTag;

    public DiscountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DiscountResult.Discount> data, HashMap<String, Platform> platformMap, String gameIcon, String extraTag, String type) {
        super(layoutResId, data);
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

        this.platformMap = platformMap;
        this.gameIcon = gameIcon;
        this.extraTag = extraTag;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, DiscountResult.Discount item) {
        // Type "2" hides the recharge block with INVISIBLE, keeping its space. Any other value,
        // null included, shows it.
        if (!"2".equals(type)){
            helper.getView(R.id.layout_recharge_pop).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.layout_recharge_pop).setVisibility(View.INVISIBLE);
        }
        ImageView gameIconIv = helper.getView(R.id.iv_game_icon);
        // Discounts are parsed as floats and multiplied by ten before AmountUtils.format, so "0.9"
        // becomes 9.0 before formatting. A non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        helper.setText(R.id.tv_first, AmountUtils.format(Float.valueOf(Float.valueOf(item.getFrist_discount()) * 10)) + "折")
                .setText(R.id.tv_second, AmountUtils.format(Float.valueOf(Float.valueOf(item.getRefill_discount()) * 10)) + "折")
                .setText(R.id.tv_game_name,item.getGamename());
        // The load context is the current activity when present, otherwise the application. The
        // default game icon is set only as a placeholder here.
        if (!TextUtils.isEmpty(gameIcon)){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :
                            appComponent.appManager().getCurrentActivity()
                    , GlideImageConfig.builder()
                            .url(gameIcon)
                            .placeholder(R.mipmap.icon_game_default)
                            .cacheStrategy(3).imageView(gameIconIv).build());
        }else {
            gameIconIv.setImageResource(R.mipmap.icon_game_default);
        }
        // The charge button is reported to the item child click listener, so the screen decides
        // what charging does.
        helper.addOnClickListener(R.id.btn_charge);
        // Rows whose platform id has no map entry show no platform name or icon. A platform
        // without an icon shows only the name.
        ImageView platformIv = helper.getView(R.id.riv_platform);
        if (platformMap.get(item.getPlatformid())!=null){
            helper.setText(R.id.tv_platform,platformMap.get(item.getPlatformid()).getName());
            if (!TextUtils.isEmpty(platformMap.get(item.getPlatformid()).getIcon())){
                // No placeholder or error image is set for the platform icon.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :
                                appComponent.appManager().getCurrentActivity()
                        , GlideImageConfig.builder()
                                .url(platformMap.get(item.getPlatformid()).getIcon())
                                .cacheStrategy(3).imageView((ImageView)helper.getView(R.id.riv_platform)).build());
            }else {
                // Clearing the drawable keeps a recycled row from showing another platform's icon.
                platformIv.setImageDrawable(null);
            }
        }else {
            helper.setText(R.id.tv_platform, "");
            platformIv.setImageDrawable(null);
        }

    }
}
