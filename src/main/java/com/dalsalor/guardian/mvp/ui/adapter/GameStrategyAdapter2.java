/*
 * Binds strategy article rows: title, source and date text, plus a picture loaded through the
 * image loader that the constructor takes from the application component. convert runs for each
 * row the base adapter binds.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class GameStrategyAdapter2 extends BaseQuickAdapter<GameStrategyResult.DataBeanX.DataBean, BaseViewHolder> {

    private Context mContext;

    private ImageLoader imageLoader;//用来加载图片的管理类
    private AppComponent appComponent;


    public GameStrategyAdapter2(Context context, @LayoutRes int layoutResId, @Nullable List<GameStrategyResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, GameStrategyResult.DataBeanX.DataBean item) {

        helper.setText(R.id.tv_strategy_game_name, item.getTitle())
                .setText(R.id.tv_strategy_game_source_values, item.getSource())
                .setText(R.id.tv_strategy_game_time, item.getDatetime());

        ImageView img_strategy_game_pic = (ImageView) helper.getView(R.id.img_strategy_game_pic);

        // With a URL, loading targets the current activity or, when there is none, the application
        // context; an empty URL clears the drawable and shows the default picture as the
        // background.
        if (!TextUtils.isEmpty(item.getImg())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getImg())
                    .cacheStrategy(3)
                    .imageView(img_strategy_game_pic)
                    .build());
        } else {
            img_strategy_game_pic.setImageDrawable(null);
            img_strategy_game_pic.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
        }
    }


}
