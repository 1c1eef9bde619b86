/*
 * Binds each fan entry to one list row: game name and icon, nickname, avatar with a membership
 * badge and border colour, and a follow toggle. BaseQuickAdapter inflates the layout given to the
 * constructor and calls convert for every row it binds. Rows are recycled, so both branches of
 * each check set the view state. The constructor takes the shared image loader from the
 * application component, and each load uses the current activity when there is one and otherwise
 * the application context. Taps on the follow area are only registered here and reach the
 * adapter's item-child click listener.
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
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class FansListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<FansListResult.DataBeanX.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

    //已关注的标识值
    private String followFlag = "1";
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * The application must be the framework's App class, or the cast in the constructor throws
     * ClassCastException; the context is kept for colour lookups in convert.
     */
    public FansListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FansListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, FansListResult.DataBeanX.DataBean item) {
        // A null or empty game name shows the placeholder "无" instead of a blank field.
        if (TextUtils.isEmpty(item.getGamename())) {
            helper.setText(R.id.tv_game_name, "无");
        } else {
            helper.setText(R.id.tv_game_name, item.getGamename());
        }
        helper.setText(R.id.tv_username, item.getNickname());

        ImageView imageView = helper.getView(R.id.iv_game_icon);

        //显示游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // The icon is made visible again because a recycled row may have been hidden by the
            // else branch.
            imageView.setVisibility(View.VISIBLE);
            // When no activity is current, the load falls back to the application context so it
            // always gets a non-null context.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(imageView)
                            .build());
        } else {
            // GONE rather than INVISIBLE, so the row gives up the icon's space.
            imageView.setVisibility(View.GONE);
        }

        IdentityImageView userImageView = helper.getView(R.id.user_icon_img);
        //显示用户头像
        if (!TextUtils.isEmpty(item.getUsericon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getUsericon())
                            .cacheStrategy(3)
                            .imageView(userImageView.getBigCircleImageView())
                            .build());
        } else {
            // A row without an avatar URL gets the bundled user_icon drawable, which replaces any
            // picture left from a recycled row.
            userImageView.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }


        //根据等级设置会员等级标识
        String vipLevel;
        // A missing level counts as VIP0, so rows without a level still get the lowest badge and
        // border.
        if (TextUtils.isEmpty(item.getVip_level())) {
            vipLevel = "VIP0";

        } else {
            vipLevel = item.getVip_level();
        }
        // Each level from VIP0 to VIP6 sets both the small badge and the border colour; any other
        // string matches no case and leaves both as the recycled view last had them.
        switch (vipLevel) {
            case "VIP0":
                userImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                userImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                userImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                userImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                userImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                userImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                userImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                userImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                userImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                userImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                userImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                userImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                userImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                userImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
        }

        // Registering the child click lets the adapter's item-child click listener receive taps on
        // the follow area along with this row's position.
        helper.addOnClickListener(R.id.rl_follow);
        RelativeLayout followLayout = helper.getView(R.id.rl_follow);
        ImageView cancelImageView = helper.getView(R.id.iv_cancel);
        //设置关注状态
        if (followFlag.equals(item.getIsfollow())) {
            // Layout and icon are always selected together; a null isfollow or any value other
            // than "1" leaves both unselected, since equals is called on the constant.
            followLayout.setSelected(true);
            cancelImageView.setSelected(true);
        } else {
            followLayout.setSelected(false);
            cancelImageView.setSelected(false);
        }
    }
}
