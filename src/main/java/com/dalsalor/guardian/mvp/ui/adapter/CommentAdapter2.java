/*
 * Binds each reply comment to a row: its text, time, author label, thumbs-up state and count, a
 * featured or original tag, and an avatar with a VIP badge and border colour. The constructor
 * takes the shared image loader from the application component and reads the logged-in user once.
 * Rows are matched against that user for the adapter's whole lifetime. Taps on the upvote area go
 * to the item-child click listener registered in convert.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * 评论adapter
 */
public class CommentAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<ReplyCommentResult.Result.ChildResult.Comment, com.chad.library.adapter.base.BaseViewHolder>{
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Read once at construction, so a later login or logout is not seen until a new adapter is
     * built.
     */
    private UserDataBean currentUser;
    public CommentAdapter2(Context context, @LayoutRes int layoutResId, @Nullable List<ReplyCommentResult.Result.ChildResult.Comment> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        currentUser = GuardianApplication.getUserData();
    }

    /**
     * Runs for every bind, including recycled views, so each branch resets what an earlier row may
     * have set; the non-owner branches clear the background to 0 for that reason.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ReplyCommentResult.Result.ChildResult.Comment item) {
        helper.setText(R.id.tv_game_comment_content,item.getContent())
                .setText(R.id.tv_game_comment_time,item.getCreate_time());
        // A comment whose author id equals the current user's id is labelled "我" and gets the
        // highlighted background. The null and empty checks stop a logged-out user from matching.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getId()) && item.getAppuserid().equals(currentUser.getId())) {
            helper.setText(R.id.tv_game_comment_name, "我");
            helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.comments_image);
        } else if (TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_game_comment_name, "某用户");
            helper.getView(R.id.ll_bg).setBackgroundResource(0);
        } else {
            helper.setText(R.id.tv_game_comment_name, item.getNickname());
            helper.getView(R.id.ll_bg).setBackgroundResource(0);
        }
        ImageView iv_upvote = helper.getView(R.id.iv_upvote);
        // Status 1 selects the icon and 2 deselects it; any other value leaves whatever selected
        // state the recycled view already had.
        if (item.getThumb_status() == 1) {
            iv_upvote.setSelected(true);
        } else if (item.getThumb_status() == 2) {
            iv_upvote.setSelected(false);
        }
        // Only registers the child id; what a tap does is decided by whoever sets the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.ll_upvpote);

        helper.setText(R.id.tv_upvote_count, item.getThumbs());
        // A status of "精华" or "原创" shows the tag with an exclamation suffix; anything else hides
        // it with INVISIBLE, so the layout keeps its space.
        if(item.getStatus().equals("精华")){
            helper.setText(R.id.tv_game_comment_tag, "精华!");
            helper.getView(R.id.tv_game_comment_tag).setVisibility(View.VISIBLE);
        }else if(item.getStatus().equals("原创")){
            helper.setText(R.id.tv_game_comment_tag, "原创!");
            helper.getView(R.id.tv_game_comment_tag).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_game_comment_tag).setVisibility(View.INVISIBLE);
        }
        IdentityImageView iv = helper.getView(R.id.user_comment_icon);
        // The current activity is preferred as the load context, with the application as fallback
        // when no activity is tracked; an empty icon URL shows the bundled default avatar instead.
        if(!TextUtils.isEmpty(item.getIcon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getIcon())
                    .cacheStrategy(3)
                    .imageView(iv.getBigCircleImageView())
                    .build());
        }else {
            iv.getBigCircleImageView().setImageResource(R.drawable.user_icon);

        }
        String vipName;
        // An empty VIP name is treated as VIP0, so users without a level get the base badge and
        // border.
        if (TextUtils.isEmpty(item.getVip_name())) {
            vipName =  "VIP0";
        } else {
            vipName =  item.getVip_name();
        }
        // A name outside VIP0 to VIP6 matches no case and leaves the badge and border as they
        // were.
        switch (vipName){
            case "VIP0":
                iv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                iv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                iv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                iv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                iv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                iv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                iv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                iv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                iv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                iv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                iv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                iv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                iv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                iv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
        }
    }
}
