/*
 * Binds each game in a search result list to a row by putting the game name in a text view and
 * loading its icon through the Arms image loader. When the icon URL is empty, a default drawable
 * is set instead. The image loader is taken once from the application's AppComponent in the
 * constructor and reused for every row.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FriendSearchGameResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class FriendSearchGameAdapter extends BaseQuickAdapter<FriendSearchGameResult.Result.Game, BaseViewHolder> {
    /**
     * 上下文
     */
    private Context context;
    /**
     *  工具类，跟Arms框架息息相关
     */
    private AppComponent appComponent;
    /**
     * 加载图片管理者
     */
    private ImageLoader imageLoader;

    /**
     * The application context must be the Arms App, because it is cast to App to reach the
     * AppComponent. The image loader is fetched once here, so convert does not look it up for
     * every row.
     */
    public FriendSearchGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FriendSearchGameResult.Result.Game> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }



    @Override
    protected void convert(BaseViewHolder helper, FriendSearchGameResult.Result.Game item) {
        helper.setText(R.id.pop_game_neme_tv,item.getGamename());
        final ImageView iv = (ImageView) helper.getView(R.id.iv_game_icon);
        if(!TextUtils.isEmpty(item.getGameicon())){
            // Glide loads with the current activity when the app manager has one, and with the
            // application context otherwise. If the load fails, the error drawable is shown rather
            // than the game default.
            imageLoader.loadImage (appComponent.appManager().getCurrentActivity() == null ? appComponent.application()
                    : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getGameicon())
                    .cacheStrategy(3)
                    .imageView(iv)
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .build());

        }else{
            // The default is set explicitly because rows are recycled and the ImageView may still
            // show an earlier game's icon.
            iv.setImageResource(R.drawable.icon_game_default);
        }
    }


}
