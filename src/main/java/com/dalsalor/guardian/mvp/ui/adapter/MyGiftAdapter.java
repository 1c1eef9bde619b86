/*
 * Binds each gift record to a row: game name, a sub title of "-" plus the gift name, the end time,
 * the gift code and the game icon. The icon is loaded through the app component's ImageLoader,
 * with icon_game_default as both placeholder and error image. A click on btn_charge is registered
 * as a child click, for the owner's adapter listener to handle.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class MyGiftAdapter extends BaseQuickAdapter<MyGiftResult.DataBeanX.DataBean, BaseViewHolder> {
    private ImageLoader imageLoader;
    private AppComponent appComponent;
       private Context context;
    public MyGiftAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyGiftResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be a com.jess.arms.base.BaseApplication, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftResult.DataBeanX.DataBean item) {
        // Each value is passed straight to its TextView. The sub title is built by string
        // concatenation, so a name "Pack" shows as "-Pack" and a null name shows as "-null".
        helper.setText(R.id.rcv_game_name, item.getGamename())

                .setText(R.id.rcv_game_sub_title, "-" + item.getName())
                .setText(R.id.rcv_game_show_over_time, item.getEnd_time())
                .setText(R.id.rcv_game_show_gift_id, item.getCode());
        //游戏icon图片
        ImageView giftIconIv = helper.getView(R.id.rcv_game_icon);
        // With a URL, the Glide config shows icon_game_default both while the image loads and if
        // the load fails.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .url(item.getGameicon())
                    .cacheStrategy(3)
                    .imageView(giftIconIv)
                    .build());
        } else {
            // An empty drawable is set first, then replaced by ic_hotcomment_default_bg. That
            // drawable is a different default from the icon_game_default placeholder used when a
            // URL exists.
            giftIconIv.setImageDrawable(new BitmapDrawable());
            giftIconIv.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

        //按钮点击事件
        helper.addOnClickListener(R.id.btn_charge);

    }
}
