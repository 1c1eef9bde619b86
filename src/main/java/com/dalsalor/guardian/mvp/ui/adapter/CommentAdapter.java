/*
 * Binds each CommentItem to a comment row: an optional three-column image grid whose taps open
 * ViewBigImageActivity, the author avatar with a VIP badge and border colour, the text and time,
 * the author label, the upvote state, the counts and a tag icon. The constructor caches the
 * AppComponent, its ImageLoader and the user data from GuardianApplication once, and convert reads
 * them on every bind. Clicks on ll_comment, ll_upvpote and rl are registered as child clicks, so
 * the hosting screen handles them through the adapter's child-click listener and tells them apart
 * by view id.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Read once in the constructor, so the author-label check compares against the user known when
     * the adapter was built, not at bind time.
     */
    private UserDataBean userData;
    private Context context;
    public CommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CommentItem> data) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((BaseApplication) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        userData = GuardianApplication.getUserData();
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentItem item) {

        // Only type 0 rows carry images; any other type hides the grid so a recycled row does not
        // keep another comment's images.
        if (item.getType() == 0) {
            holder.getView(R.id.rcv_grid).setVisibility(View.VISIBLE);
            RecyclerView rl_image_grid = holder.getView(R.id.rcv_grid);
            // A new GridLayoutManager and CommentImageAdapter are created on every bind, with the
            // app manager's current activity as the layout manager's context.
            rl_image_grid.setLayoutManager(new GridLayoutManager(appComponent.appManager().getCurrentActivity(), 3));
            CommentImageAdapter adapter = new CommentImageAdapter(context , R.layout.item_comment_image, item.getComment().getImglist());
            rl_image_grid.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Log.e("pos", i + "");
                    Bundle bundle=new Bundle();
                    // Extras for ViewBigImageActivity: "selet" fixed at 2, "code" the tapped
                    // position and "imageuri" the comment's whole image list; the cast requires
                    // getImglist to return an ArrayList, otherwise it throws ClassCastException.
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", i);
                    bundle.putStringArrayList("imageuri", (ArrayList<String>)item.getComment().getImglist());
                    Intent intent = new Intent(appComponent.appManager().getCurrentActivity(), ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    com.jess.arms.utils.UiUtils.startActivity(intent);
                }

            });
        } else {
            holder.getView(R.id.rcv_grid).setVisibility(View.GONE);
        }

        // The big circle of this widget holds the user icon, the small circle holds the VIP badge,
        // and its border takes the VIP colour.
        IdentityImageView identityImageView = (IdentityImageView)holder.getView(R.id.user_comment_icon);
        //头像
        if (!TextUtils.isEmpty(item.getComment().getIcon())) {
            // Loads with appComponent.appManager().getCurrentActivity() when it is non-null, otherwise with
            // appComponent.application().
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getComment().getIcon())
                    .cacheStrategy(3)
                    .imageView(identityImageView.getBigCircleImageView())
                    .build()
            );
        } else {
            // With no icon URL the local user_icon drawable is set, replacing whatever image a
            // recycled row still showed.
            identityImageView.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }
        //头像标题
        String vip_name = TextUtils.isEmpty(item.getComment().getVip_name()) ? "VIP0" : item.getComment().getVip_name();
        // An empty vip_name is treated as "VIP0"; each of VIP0 to VIP6 picks its own badge
        // drawable and border colour, and any other name leaves badge and border untouched.
        switch (vip_name) {
            case "VIP0":
                identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                LogUtils.getInstance();
                LogUtils.log("","vip5==============");
                identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
            default:

                break;
        }

        holder.setText(R.id.tv_game_comment_content,item.getComment().getContent())
                .setText(R.id.tv_game_comment_time,item.getComment().getCreate_time());

        // The label is "我" when the comment's appuserid equals the cached user's id, otherwise the
        // nickname, or "某用户" when the nickname is empty; getAppuserid must be non-null because
        // equals is called on it.
        if (userData != null && !TextUtils.isEmpty(userData.getId()) && item.getComment().getAppuserid().equals(userData.getId())) {
            holder.setText(R.id.tv_game_comment_name,"我");
        } else {
            if (TextUtils.isEmpty(item.getComment().getNickname())) {
                holder.setText(R.id.tv_game_comment_name,"某用户");
            } else {
                holder.setText(R.id.tv_game_comment_name, item.getComment().getNickname());
            }
        }

        ImageView ivUpvote = holder.getView(R.id.iv_upvote);
        // Thumb status 1 marks the upvote icon selected and 2 unselected; any other value leaves
        // its selected state unchanged.
        if (item.getComment().getThumb_status() == 1) {
            ivUpvote.setSelected(true);
        } else if (item.getComment().getThumb_status() == 2) {
            ivUpvote.setSelected(false);
        }

        // These ids reach the adapter's OnItemChildClickListener together with the position, which
        // is how the host reacts to comment, upvote and rl taps.
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_upvpote);

        holder.addOnClickListener(R.id.rl);
        holder.setText(R.id.tv_upvote_count,item.getComment().getThumbs());
        // A review count of "0" shows the label "评论" instead of the number; getReview must be
        // non-null since equals is called on it.
        if (item.getComment().getReview().equals("0")) {
            holder.setText(R.id.tv_comment_count,"评论");
        } else {
            holder.setText(R.id.tv_comment_count,item.getComment().getReview());
        }
        // "精华" is checked before "原创", so a status containing both shows the essence icon; with
        // neither the tag is INVISIBLE, keeping its space in the row.
        if (item.getComment().getStatus().contains("精华")) {//精华
            holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_essence);
        } else if (item.getComment().getStatus().contains("原创")) {//原创
            holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_original);
        } else {
            holder.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
        }
    }
}
