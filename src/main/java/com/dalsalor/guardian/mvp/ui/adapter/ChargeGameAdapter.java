/*
 * Binds game entries of a recharge list to one of two row layouts, chosen per item by its
 * itemType(). Type 0 is a full row with first and refill discounts, platform name and platform
 * icon. Type 1 is a compact row with only the game name and game icon. The constructor takes the
 * image loader from the application component and registers both layouts. convert then reads every
 * field from item.order and, because rows are recycled, resets each view's visibility or image on
 * every bind; images come through the shared loader, with a local default picture when a URL is
 * empty.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChargeGameAdapter extends BaseQuickAdapter<GamesItem, BaseViewHolder> {
    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    private PlatformManager platformManager;
    /**
     * The constructor replaces this list with the caller's list, so this empty list is only a
     * default.
     */
    private List<Platform> platforms = new ArrayList<>();
    private com.google.gson.Gson gson;
    /**
     * One-decimal pattern used for the scaled discounts: a raw "0.8" is multiplied to 8.0 and
     * printed as "8.0".
     */
    DecimalFormat decimalFormat=new DecimalFormat("0.0");

    public ChargeGameAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<GamesItem> data,List<Platform> platforms) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be an App instance for this cast to work. The component
        // supplies the image loader, the app manager used to pick a load context, and the
        // application itself.
        appComponent=((App)context.getApplicationContext()).getAppComponent();
        this.imageLoader=appComponent.imageLoader();
        this.platforms=platforms;
        gson=new com.google.gson.Gson();

        // The row layout is picked per item from GamesItem.itemType(), so the single layoutResId
        // passed to super does not decide the row shape.
        setMultiTypeDelegate(new MultiTypeDelegate<GamesItem>() {
            @Override
            protected int getItemType(GamesItem qqitem) {
                return qqitem.itemType();
            }
        });
        // Type 1 maps to the compact recent-game row and type 0 to the home recharge row; convert
        // switches on the same two values.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.rcv_charge_recent_game_item)
                .registerItemType(0, R.layout.rcv_home_charge_game_item);

        // An empty list is filled from the local platform store
        if (this.platforms!=null&&this.platforms.size()<=0){
            platformManager=new PlatformManager();
            this.platforms=platformManager.loadAll();
        }
        // Logs the size of whichever list ended up in use, either the caller's or the stored one.
        LogUtils.print("","platformList=="+this.platforms.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, GamesItem item) {
        // Branches on the registered view type, which matches the layout the holder was inflated
        // from.
        switch (helper.getItemViewType()) {
            case 0:
                RoundImageView ivPlatform=helper.getView(R.id.iv_icon_platform);
                ImageView ivGameIcon=helper.getView(R.id.ic_game_icon);
                TextView tvPlatformName=helper.getView(R.id.tv_platform_name);
                LinearLayout layout_game_disount = helper.getView(R.id.layout_game_disount);
                // Declared as empty strings so they exist outside the try block; the parsed values
                // overwrite them.
                String frist_discount="";
                String refill_discount="";
                try{
                    // An empty discount is treated as "1", which shows "10.0" after scaling. A
                    // value of "0" is not replaced here, so it scales to "0.0".
                    frist_discount = TextUtils.isEmpty(item.order.getFrist_discount()) ? "1" : item.order.getFrist_discount();
                    refill_discount = TextUtils.isEmpty(item.order.getRefill_discount()) ? "1" : item.order.getRefill_discount();
                    // Worked example: "0.85" becomes 8.5 and is formatted as "8.5". A non-numeric
                    // string throws NumberFormatException and jumps to the catch.
                    Double double_fist = Double.parseDouble(frist_discount) * 10;
                    Double double_refill = Double.parseDouble(refill_discount) * 10;
                    frist_discount = decimalFormat.format(double_fist);
                    refill_discount = decimalFormat.format(double_refill);
                    // A zero first discount on an order of type "4" hides the whole discount
                    // block, and every other case shows it. Setting it both ways matters because a
                    // recycled row may still carry an earlier GONE state.
                    if ("0.0".equals(frist_discount)&& "4".equals(item.order.getType())){
                        layout_game_disount.setVisibility(View.GONE);
                    }else {
                        layout_game_disount.setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tv_first, frist_discount+ "折");
                    helper.setText(R.id.tv_secend, refill_discount+ "折");
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.print();
                    LogUtils.print("","充值折扣设置出错！！！！！");
                }
                helper.setText(R.id.tv_game_name,item.order.getPfgamename());
                // Types "2", "3" and "4" show the platform icon and name. Both are made visible
                // first and then hidden one by one when their data is empty.
                if ("2".equals(item.order.getType())||"3".equals(item.order.getType())||"4".equals(item.order.getType())){
                    ivPlatform.setVisibility(View.VISIBLE);
                    tvPlatformName.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.order.getGameicon())){
                        // The load context is the current activity when one exists, otherwise the
                        // application. The default game icon covers both the loading state and the
                        // error state.
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig.builder()
                                        .url(item.order.getGameicon())
                                        .placeholder(R.mipmap.icon_game_default)
                                        .errorPic(R.mipmap.icon_game_default)
                                        .cacheStrategy(3)
                                        .imageView(ivGameIcon)
                                        .build());
                    } else {
                        ivGameIcon.setImageResource(R.mipmap.icon_game_default);
                    }
                    if (!TextUtils.isEmpty(item.order.getPlatformname())){
                        tvPlatformName.setText(item.order.getPlatformname());
                    } else {
                        // GONE removes the name's space here, unlike the INVISIBLE used in the
                        // other branch.
                        tvPlatformName.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.order.getPlatformicon())) {
                        // The platform icon falls back to the round launcher icon while loading or
                        // on error.
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig.builder()
                                        .url(item.order.getPlatformicon())
                                        .placeholder(R.mipmap.ic_launcher_round)
                                        .errorPic(R.mipmap.ic_launcher_round)
                                        .cacheStrategy(3)
                                        .imageView(ivPlatform)
                                        .build());

                    } else {
                        ivPlatform.setVisibility(View.GONE);
                    }
                }else {
                    // Other order types never show the platform icon.
                    ivPlatform.setVisibility(View.GONE);
                    // Goods type "3" may still show the platform name when one is present.
                    // Otherwise the name is INVISIBLE so the row keeps its layout space.
                    if ("3".equals(item.order.getGoodstype())&&!TextUtils.isEmpty(item.order.getPlatformname())){
                        tvPlatformName.setVisibility(View.VISIBLE);
                        tvPlatformName.setText(item.order.getPlatformname());
                    }else {
                        tvPlatformName.setVisibility(View.INVISIBLE);
                    }
                    if (!TextUtils.isEmpty(item.order.getGameicon())){
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig.builder()
                                        .url(item.order.getGameicon())
                                        .placeholder(R.mipmap.icon_game_default)
                                        .errorPic(R.mipmap.icon_game_default)
                                        .cacheStrategy(3)
                                        .imageView(ivGameIcon)
                                        .build());
                    } else {
                        // Without a game icon URL, the picture follows the goods type: "2" shows
                        // the service drawable, "1" the name drawable, and "3" or any other value
                        // the default game icon.
                        if ("2".equals(item.order.getGoodstype())){
                            ivGameIcon.setImageResource(R.drawable.ic_product_service);
                        } else if ("1".equals(item.order.getGoodstype())) {
                            ivGameIcon.setImageResource(R.drawable.ic_product_name);
                        } else if ("3".equals(item.order.getGoodstype())){
                            ivGameIcon.setImageResource(R.mipmap.icon_game_default);
                        }else {
                            ivGameIcon.setImageResource(R.mipmap.icon_game_default);
                        }
                    }
                }
                break;
            case 1:
                // Compact row: only the game name and icon are bound, and no discount or platform
                // view is touched.
                ImageView iv_game_icon=helper.getView(R.id.ic_game_icon);
                helper.setText(R.id.tv_game_name,item.order.getPfgamename());
                // Each of the three type branches loads the game icon the same way, using the
                // default icon when the URL is empty. Type "3" also sets the name a second time.
                if ("2".equals(item.order.getType())){
                    if (!TextUtils.isEmpty(item.order.getGameicon())){
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig.builder()
                                        .url(item.order.getGameicon())
                                        .placeholder(R.mipmap.icon_game_default)
                                        .errorPic(R.mipmap.icon_game_default)
                                        .cacheStrategy(3)
                                        .imageView(iv_game_icon)
                                        .build());
                    } else {
                        iv_game_icon.setImageResource(R.mipmap.icon_game_default);
                    }
                }else if ("3".equals(item.order.getType())) {
                    helper.setText(R.id.tv_game_name,item.order.getPfgamename());
                    if (!TextUtils.isEmpty(item.order.getGameicon())){
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig.builder()
                                        .url(item.order.getGameicon())
                                        .placeholder(R.mipmap.icon_game_default)
                                        .errorPic(R.mipmap.icon_game_default)
                                        .cacheStrategy(3)
                                        .imageView(iv_game_icon)
                                        .build());
                    } else {
                        iv_game_icon.setImageResource(R.mipmap.icon_game_default);
                    }
                }else {
                    if (!TextUtils.isEmpty(item.order.getGameicon())){
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig.builder()
                                        .url(item.order.getGameicon())
                                        .placeholder(R.mipmap.icon_game_default)
                                        .errorPic(R.mipmap.icon_game_default)
                                        .cacheStrategy(3)
                                        .imageView(iv_game_icon)
                                        .build());
                    } else {
                        iv_game_icon.setImageResource(R.mipmap.icon_game_default);
                    }
                }
                break;
        }
    }
}
