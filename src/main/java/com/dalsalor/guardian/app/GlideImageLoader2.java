/*
 * Adapts the image-loader strategy interface to Glide. loadImage narrows the config to
 * GlideImageConfig, and showImage builds request options from the config's placeholder and error
 * image, center-crops the result and disk-caches the fetched source data before loading the URL
 * into the target view. clear narrows the config the same way and passes it to releaseImage.
 */
package com.dalsalor.guardian.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.ImageConfig;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class GlideImageLoader2 implements BaseImageLoaderStrategy {
    @Override
    public void loadImage(Context ctx, ImageConfig config) {
        // The cast means any ImageConfig that is not a GlideImageConfig fails here with a
        // ClassCastException before showImage runs.
        showImage(ctx,(GlideImageConfig) config);
    }
    public void showImage(Context context,GlideImageConfig config) {
        RequestOptions options = new RequestOptions();
        options.placeholder(config.getPlaceholder());
        options.error(config.getErrorPic());
        options.centerCrop();
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfig config) {
        releaseImage(ctx,(GlideImageConfig)config);
    }

    public void releaseImage(Context context, GlideImageConfig config) {
    }
}
