/*
 * Binds hot-comment entries to rows showing the game name, a short description and a score tag
 * drawn on a SimpleTagImageView. Errors while setting those texts are printed and logged, and do
 * not stop the row. The entry's picture is then loaded into the same tagged view, or the default
 * background is set when there is no picture URL.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class HotCommentAdapter extends BaseQuickAdapter<HotCommentResult.DataBeanX.DataBean, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;


    public HotCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HotCommentResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);

        appComponent = ((App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(final BaseViewHolder helper, HotCommentResult.DataBeanX.DataBean bean) {
        // This cast sits outside the try, so a view of another type throws here and the row is not
        // bound.
        SimpleTagImageView view= (SimpleTagImageView) helper.getView(R.id.rcv_hotcomment_game_icon);
        // Any exception while setting the texts or the tag is caught, so the picture below is
        // still loaded or reset.
        try {
            helper.setText(R.id.rcv_hotcomment_game_name, bean.getGamename())
                    .setText(R.id.rcv_hotcomment_game_describe, bean.getShortdesc());
            // The score is joined to "分" by string concatenation, so a score of 9 shows "9分".
            view.setTagText(bean.getScore() + "分");
        }catch (Exception e){
           e.printStackTrace();
            LogUtils.trace();
            LogUtils.error("","设置出错！！！！！");

        }

        if(!TextUtils.isEmpty(bean.getPictures())){
            // The same view carries both the score tag and the loaded picture, and the default
            // background serves as placeholder and error image.
            imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null) ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(bean.getPictures())
                            .placeholder(R.drawable.ic_hotcomment_default_bg)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView(view)
                            .build());

        }else{
            // Set directly so a recycled row does not keep the previous entry's picture.
            view.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

    }
}
