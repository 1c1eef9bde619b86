/*
 * Binds game entries to rows that each hold a video player, the game name, the admin description
 * and the size. On every bind the row's video container is emptied and given a new player that
 * spans the screen width at a 16:9 height. The player's thumbnail is loaded from the entry's
 * image, and tapping the detail area opens GameInfoActivity for that game.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ScreenUtils;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.widget.MyVideoView;
import com.dalsalor.guardian.video.test.Entity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {
    /**
     * This must be an Activity: convert casts it to one to measure the screen and also builds the
     * player views with it.
     */
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;


    public HomeVideoAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;

        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeDataResult.DataBean.ListBean bean) {

        Entity entity=new Entity();

        entity.resource=bean.getUrl();
        entity.thumb=bean.getImg();

        helper.setText(R.id.tv_game_name, bean.getGamename())
              .setText(R.id.tv_admin_desc,bean.getAdmin_desc())
                .setText(R.id.tv_game_size,"大小: "+bean.getSize());
        //视频

        RelativeLayout layout= helper.getView(R.id.video_ad_layout);
        // A recycled row still holds the player from its last bind; clearing it first keeps
        // exactly one player in the container.
        layout.removeAllViews();
        MyVideoView orientationPortraitPlayerView=new MyVideoView(context);
        orientationPortraitPlayerView.setParams(bean.getGamename(),bean.getClassifygameid(),bean.getUrl());
        int screenWidth= ScreenUtils.getScreenWidth((Activity) context);
        // Integer math on a screen 1080 wide gives 9720 / 16 = 607, dropping the fraction.
        int height=9*screenWidth/16;

        
        orientationPortraitPlayerView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
                height));
 
        orientationPortraitPlayerView.setUp(bean.getUrl(),
                1,bean.getGamename());

        layout.addView(orientationPortraitPlayerView);

            // With no image URL, no thumbnail load is started, and the new player's thumbImageView
            // is left as created.
            if (!TextUtils.isEmpty(bean.getImg()))
                imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null) ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig.builder()
                                .url(bean.getImg())
                                .cacheStrategy(3)
                                .imageView(orientationPortraitPlayerView.thumbImageView)
                                .build());


        // Each bind sets a new listener, replacing the old one, so the tap always uses the bean
        // this row now shows.
        helper.getView(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            Intent intent=new Intent(context, GameInfoActivity.class);
                // Concatenating with an empty string passes the game id as a String extra,
                // whatever its numeric type.
                intent.putExtra("gameId",""+bean.getClassifygameid());
                intent.putExtra("gameIcon",bean.getGameicon());
                intent.putExtra("gameName",bean.getGamename());
                // Rows from this list always send platform "0".
                intent.putExtra("platformid","0");
                com.jess.arms.utils.UiUtils.startActivity(intent);


            }
        });



    }
}
