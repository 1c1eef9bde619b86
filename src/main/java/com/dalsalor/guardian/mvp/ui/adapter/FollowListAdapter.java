/*
 * Binds each followed-entry record to a list row, showing the game name (or "无" when blank), the
 * nickname, an optional game icon, and the user avatar with a VIP badge and matching border color.
 * The follow button is shown selected and its clicks are registered. Both images go through the
 * app component's ImageLoader with a Glide config, using the current activity as the load context
 * when one exists and the application otherwise. BaseQuickAdapter calls convert for every row it
 * binds, and the rl_follow click reaches whatever child-click listener the owner sets on the
 * adapter.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * 爱好列表,我的关注列表
 */


public class FollowListAdapter extends BaseQuickAdapter<FollowListResult.Result.Follow, BaseViewHolder> {
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    private Context context;

    /**
     * Resolves the app component and its image loader once here, so that convert can reuse them
     * for every row.
     */
    public FollowListAdapter(Context mContext,@LayoutRes int layoutResId, @Nullable List<FollowListResult.Result.Follow> data) {
        super(layoutResId, data);
        this.context =mContext;
        // The application context must be a com.jess.arms.base.BaseApplication, or this cast throws
        // ClassCastException when the adapter is built.
        appComponent = ((com.jess.arms.base.App)mContext.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowListResult.Result.Follow item) {
        //游戏名称
        if (TextUtils.isEmpty(item.getGamename())) {
            // Both branches set the text, so a recycled row never keeps the previous item's game
            // name, whether the new name is null or "".
            helper.setText(R.id.tv_game_name,"无");
        } else {
            helper.setText(R.id.tv_game_name, item.getGamename());
        }
        //用户名字
        helper.setText(R.id.tv_username, item.getNickname());
        //游戏icon
        ImageView gameIconIv = helper.getView(R.id.iv_game_icon);
        // The icon view is shown only when there is a URL to load. Otherwise it is set to GONE, so
        // the row collapses instead of leaving an empty slot.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            gameIconIv.setVisibility(View.VISIBLE);
            // Loads against the current activity when there is one, else against appComponent.application().
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getGameicon())
                    .cacheStrategy(3)
                    .imageView(gameIconIv)
                    .build());
        } else {
            gameIconIv.setVisibility(View.GONE);
        }
        //用户icon
        IdentityImageView userIcon = helper.getView(R.id.user_icon_img);
        // Unlike the game icon, the avatar view is never hidden. It either loads the URL or falls
        // back to the default user_icon drawable.
        if (!TextUtils.isEmpty(item.getUsericon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getUsericon())
                    .cacheStrategy(3)
                    .imageView(userIcon.getBigCircleImageView())
                    .build());
        } else {
            userIcon.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }


        //用户vip等级
        String vipName = "VIP0";
        // The empty branch keeps the "VIP0" default, so a null or empty level is drawn as VIP0.
        // Any other value is used exactly as given.
        if (TextUtils.isEmpty(item.getVip_level())) {
        }else {
            vipName = item.getVip_level();
        }

        // Matching is exact and case-sensitive. For example, "VIP3" sets ic_user_vip3 and
        // user_icon_bg_vip3, while a value such as "vip3" or "VIP7" matches no case and leaves the
        // badge and border unchanged.
        switch (vipName) {
            case "VIP0":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
        }
        //取消关注按钮
        helper.addOnClickListener(R.id.rl_follow);
        // Both the container and the cancel icon are marked selected on every bind, so their
        // selected-state drawables are what this list always shows.
        RelativeLayout  mFollowRl = helper.getView( R.id.rl_follow);
        ImageView mCancelIv = helper.getView(R.id.iv_cancel);
        mFollowRl.setSelected(true);
        mCancelIv.setSelected(true);


    }
}
