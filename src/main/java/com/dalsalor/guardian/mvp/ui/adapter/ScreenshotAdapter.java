/*
 * Shows each screenshot URL as an image in its row. It loads through the application's shared
 * image loader, using the current activity as context or the application when no activity is
 * tracked.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 截图列表的显示Adapter
 **/
public class ScreenshotAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * The constructor replaces this with the same list object passed to the base class, not a
     * copy.
     */
    private List<String> items = new ArrayList<>();

    public ScreenshotAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.items = data;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
        // Each bind loads only the URL into iv_screen; no placeholder, error image or cache
        // strategy is configured here.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                .url(item)
                .imageView((ImageView) helper.getView(R.id.iv_screen))
                .build());

    }
}
