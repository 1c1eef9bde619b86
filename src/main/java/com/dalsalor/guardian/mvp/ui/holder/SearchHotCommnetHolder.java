/*
 * Binds one hot-comment game row. setData writes the game name and short description, rounds the
 * score to a whole number and shows it as a tag on the icon view. It then loads the picture URL
 * into that same view, or falls back to a default drawable. The app component and its image loader
 * are resolved once in the constructor and shared by every bind of this holder.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;

import net.wujingchao.android.view.SimpleTagImageView;

public class SearchHotCommnetHolder extends com.jess.arms.base.BaseHolder<SearchHotCommentResult.DataBean> {

    @BindView(R.id.rcv_hotcomment_game_icon)
    SimpleTagImageView mRcvEssenceIcon;
    @BindView(R.id.rcv_hotcomment_game_name)
    TextView mRcvEssenceName;
    @BindView(R.id.rcv_hotcomment_game_describe)
    TextView mRcvEssenceDescribe;
    /**
     * The "0" pattern drops decimals using DecimalFormat's default half-even rounding: score "8.6"
     * shows 9, and "8.5" shows 8.
     */
    DecimalFormat scoreFormat = new DecimalFormat("0");

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;



    /**
     * The component and image loader are resolved once per holder. The application object must be
     * a com.jess.arms.base.BaseApplication, or the cast throws ClassCastException.
     */
    public SearchHotCommnetHolder( View itemView) {
        super(itemView);

        // The cast requires the application object to be a com.jess.arms.base.App.
        appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(SearchHotCommentResult.DataBean data, int position) {

            mRcvEssenceName.setText(data.getGamename());
            mRcvEssenceDescribe.setText(data.getShortdesc());

            // getScore must be a numeric string; parseDouble throws on anything else, and nothing
            // in this method catches it.
            Double score = Double.parseDouble(data.getScore());
            String scoreStr = scoreFormat.format(score);

            // The tag is written before the picture loads, so it is set even when the URL is
            // empty.
            mRcvEssenceIcon.setTagText(scoreStr + "分");
            // With a URL, the picture loads with the current activity when one exists, otherwise
            // with the application, and uses the default drawable as placeholder and error image.
            if (!TextUtils.isEmpty(data.getPictures())) {
                /**
                 * 使用Glide加载游戏图标
                 */
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig.builder()
                                .url(data.getPictures())
                                .placeholder(R.drawable.ic_hotcomment_default_bg)
                                .errorPic(R.drawable.ic_hotcomment_default_bg)
                                .cacheStrategy(3)
                                .imageView(mRcvEssenceIcon).build());
            } else {
                //先清除旧图片，再设置默认图
                mRcvEssenceIcon.setImageDrawable(new BitmapDrawable());
                mRcvEssenceIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
            }
    }
}
