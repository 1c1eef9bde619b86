/*
 * Binds rebate platform entries to list rows: each row shows the platform name and, when an icon
 * URL is present, loads it into a rounded image with a default placeholder. Taps on the row layout
 * are passed to the host through the adapter's child-click callback.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RebatePlatformResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * 返利平台列表
 */
public class RebatePlatformAdapter extends BaseQuickAdapter<RebatePlatformResult.DataBean, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * The context's application context must be a BaseApplication, or the cast fails with
     * ClassCastException.
     */
    public RebatePlatformAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RebatePlatformResult.DataBean> data) {
        super(layoutResId, data);
        appComponent = ((BaseApplication) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, RebatePlatformResult.DataBean item) {

        helper.setText(R.id.tv_game_platform, item.getName());
        // Glide uses the current activity, or the application if none is current. An empty icon
        // URL leaves the image view as it was.
        if (!TextUtils.isEmpty(item.getIcon())){
            imageLoader.loadImage(appComponent.appManager()
                    .getCurrentActivity() == null ? appComponent.application() : appComponent.appManager()
                    .getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getIcon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView((RoundImageView) helper.getView(R.id.img_game_platform))
                    .build());
        }

        // The host's item-child-click listener receives taps on the whole platform row.
        helper.addOnClickListener(R.id.layout_platform);



    }
}
