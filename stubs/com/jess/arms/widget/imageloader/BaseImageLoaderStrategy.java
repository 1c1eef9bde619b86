// Stand-in for MVPArms (com.jess.arms): how the ImageLoader loads and clears images.
package com.jess.arms.widget.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy {
    void loadImage(Context ctx, ImageConfig config);

    void clear(Context ctx, ImageConfig config);
}
