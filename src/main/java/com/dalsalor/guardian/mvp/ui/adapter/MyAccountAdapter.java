/*
 * Binds each saved game account into a row showing game, platform, account, password and remark,
 * plus game and platform icons loaded through the app's ImageLoader. The accountType fixed at
 * construction decides whether the charge button is visible. Taps on the copy and charge buttons
 * are registered as child clicks and handled by the adapter's listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class MyAccountAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MyAccountResult.Result.Account, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Only "1" shows the charge button; every other value, null included, hides it.
     */
    private String accountType;
    /**
     * The context's application must be a com.jess.arms.base.BaseApplication, or the cast throws.
     */
    public MyAccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyAccountResult.Result.Account> data, String accountType) {
        super(layoutResId, data);
        this.context = context;
        // Requires the application to be a com.jess.arms.base.App; the dependency graph it exposes
        // supplies the image loader and the current activity.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.accountType = accountType;
    }
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MyAccountResult.Result.Account item) {
        // The name gets a " - " suffix so it reads as a prefix to the platform text beside it.
        helper.setText(R.id.tv_game_name, item.getGamename()+" - ")
                .setText(R.id.tv_game_password, item.getPassword())
                .setText(R.id.tv_game_platform, item.getPlatformname())
                .setText(R.id.tv_game_account_info, item.getRemark())
                .setText(R.id.tv_game_account, item.getAccount());
        if("1".equals(accountType)){
            helper.getView(R.id.tv_to_charge).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not
            // charging is offered.
            helper.getView(R.id.tv_to_charge).setVisibility(View.INVISIBLE);
        }
        helper.addOnClickListener(R.id.btn_game_account_copy);
        helper.addOnClickListener(R.id.tv_to_charge);
        //游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Glide uses the current activity if one is tracked and the application otherwise; the
            // launcher icon covers loading and failure.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.iv_game_icon))
                            .build());
        } else {
            ((ImageView) helper.getView(R.id.iv_game_icon)).setImageDrawable(null);
        }
        //平台图标
        if (!TextUtils.isEmpty(item.getPlatformicon())) {
            // The platform icon goes into a RoundImageView, and a blank url clears it to null so a
            // recycled row does not show the previous platform.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getPlatformicon())
                            .placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView((RoundImageView) helper.getView(R.id.riv_platform))
                            .build());
        } else {
            ((RoundImageView) helper.getView(R.id.riv_platform)).setImageDrawable(null);
        }
    }
}
