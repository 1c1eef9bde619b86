/*
 * Binds each followed game to a list row showing its name, its icon and a follow toggle. Every
 * entry in this list is a followed game, so the toggle is always drawn selected and is not read
 * from the item. Icons load through the application's shared image loader, using the current
 * activity or, failing that, the application context.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class FollowGameListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<FollowGameListResult.Result.GameMessage, com.chad.library.adapter.base.BaseViewHolder> {

    //已关注的标识值
    private String followFlag = "1";
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public FollowGameListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FollowGameListResult.Result.GameMessage> data) {
        super(layoutResId, data);
        this.context = context;
        // The cast needs the application to be the framework's App class; the image loader comes
        // from its component.
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, FollowGameListResult.Result.GameMessage item) {


        helper.setText(R.id.tv_game_name, item.getGamename());

        ImageView imageView = helper.getView(R.id.iv_game_icon);

        //显示游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(imageView)
                            .build());
        } else {
            // A game without an icon URL shows the user_icon drawable, which also replaces any
            // image left on a recycled row.
            imageView.setImageResource(R.drawable.user_icon);
        }

        RelativeLayout followLayout = helper.getView(R.id.rl_follow);
        ImageView cancelImageView = helper.getView(R.id.iv_cancel);
        //设置关注状态
        helper.addOnClickListener(R.id.rl_follow);
        followLayout.setSelected(true);
        cancelImageView.setSelected(true);
    }
}
