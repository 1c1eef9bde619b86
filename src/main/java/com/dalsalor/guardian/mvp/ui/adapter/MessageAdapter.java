package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PopupUtils;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's comments, each with optional images in a grid and optional replies.
 */
public class MessageAdapter extends com.chad.library.a.a.a_2<MessageResult.MessageData.Message, com.chad.library.a.a.b_2> {
    private Context context;
    private com.jess.arms.a.a.a_2 appComponent;
    private ImageLoader imageLoader;
    /**
     * The context's application must be a com.jess.arms.base.a_2, or the cast throws.
     */
    public MessageAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MessageResult.MessageData.Message> data) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).c();
        imageLoader = appComponent.e();
    }
    @Override
    protected void a(com.chad.library.a.a.b_2 helper, MessageResult.MessageData.Message item) {
        RecyclerView rcvSubComment = helper.b(R.id.rcv_sub_comment);
        ImageView ivScroll = helper.b(R.id.btn_scroll);
        helper.a(R.id.tv_game_name ,item.getGamename())
                .a(R.id.tv_message_title, item.getStatus())
                .a(R.id.tv_times, item.getCreate_time())
                .a(R.id.tv_message_content ,item.getContent())
                .a(R.id.tv_upvote_count, item.getThumbs())
                .a(R.id.tv_comment_count, item.getReview() + "");
        ImageView ivTag = helper.b(R.id.iv_tag);
        // getStatus() must not be null. 原创 is checked first, so a status containing both words
        // shows the original tag.
        if(item.getStatus().contains("原创")){
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.drawable.comments_original);
        }else if(item.getStatus().contains("精华")){
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.drawable.comments_essence);
        }else{
            ivTag.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.h().a() == null ? appComponent.a() : appComponent.h().a(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.b(R.id.iv_game_icon))
                            .build());
        } else {
            ImageView iv = helper.b(R.id.iv_game_icon);
            iv.setImageResource(R.drawable.icon_game_default);
        }
        if(item.getImglist() != null && item.getImglist().size() > 0){
            helper.b(R.id.rcv_grid).setVisibility(View.VISIBLE);
            RecyclerView rv = helper.b(R.id.rcv_grid);
            // Five columns. A new layout manager and adapter are set on each bind, replacing those
            // from the recycled row.
            GridLayoutManager glm = new GridLayoutManager(appComponent.h().a(), 5);
            rv.setLayoutManager(glm);
            CommentImageAdapter mAdapter = new CommentImageAdapter(context, R.layout.item_comment_image1, item.getImglist());
            rv.setAdapter(mAdapter);
            mAdapter.a(new com.chad.library.a.a.a_2.b_2() {
                @Override
                public void a(com.chad.library.a.a.a_2 adapter, View view, int position) {
                    Log.e("pos",position+"");
                    Bundle bundle = new Bundle();
                    // "code" carries the tapped image's index within the list.
                    bundle.putInt("selet",2);
                    bundle.putInt("code", position);
                    // The cast requires the image list to be an ArrayList at runtime, or it throws
                    // ClassCastException.
                    bundle.putStringArrayList("imageuri", (ArrayList)item.getImglist());
                    Intent intent = new Intent(appComponent.h().a(), ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    com.jess.arms.e.e.a(intent);
                }
            });
        }else{
            helper.b(R.id.rcv_grid).setVisibility(View.GONE);
        }
        // The expand button is shown only when there is at least one reply, which makes getSon()
        // non-null when the click handler runs.
        if(item.getSon() != null && item.getSon().size() > 0){
            ivScroll.setVisibility(View.VISIBLE);
            rcvSubComment.setLayoutManager(new LinearLayoutManager(context));
            SonCommentAdapter mAdapter = new SonCommentAdapter(context, R.layout.rcv_my_sub_comment_item, item.getSon());
            rcvSubComment.setAdapter(mAdapter);
        }else{
            ivScroll.setVisibility(View.INVISIBLE);
            helper.b(R.id.rcv_sub_comment).setVisibility(View.GONE);
        }
        helper.a(R.id.tv_regulation);
        ivScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup height is 100 per reply, so 3 replies give 300.
                PopupUtils.create(context,rcvSubComment,ivScroll,(item.getSon().size()*(100))).show();
            }
        });
    }
}
