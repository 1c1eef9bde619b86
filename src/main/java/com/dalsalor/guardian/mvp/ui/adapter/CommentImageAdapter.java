/*
 * Shows a list of image URL strings as a strip of comment pictures. Each row loads its URL into
 * iv_comment through the app-wide image loader, using a Glide config with an error image. A row
 * with an empty URL gets the default drawable set directly.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class CommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * The image loader is taken from the application's component once, and every row is loaded
     * through it.
     */
    public CommentImageAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context=context;
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty URL starts no load; the ImageView shows the default image instead.
        // There is no placeholder, only an error image for a load that fails.
        if (!TextUtils.isEmpty(item)){
            // Loads against the current activity when one is tracked, and against the application
            // context otherwise, so a load can still start with no activity in front.
            imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null) ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.iv_comment))
                            .build());
        } else {
            ((ImageView) helper.getView(R.id.iv_comment)).setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
