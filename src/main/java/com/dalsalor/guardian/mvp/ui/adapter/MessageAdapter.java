/*
 * Binds each message record into a list row: text fields, a tag image chosen from the status text,
 * a game icon, a grid of attached images and a nested list of replies. The constructor caches the
 * app's ImageLoader, and convert, which BaseQuickAdapter calls for every row it binds, builds
 * fresh child adapters each time. Tapping a grid image opens ViewBigImageActivity with the whole
 * image list and the tapped index. The arrow button opens a popup sized from the reply count, and
 * taps on tv_regulation go to whoever listens for the adapter's child clicks.
 */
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
 * Rows come from the layout id given to the constructor, and that layout must contain every view
 * id that convert looks up.
 */
public class MessageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MessageResult.MessageData.Message, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;
    /**
     * Set once in the constructor; it also supplies the current activity or the application, used
     * as the context for image loads and intents.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * The context's application must be a com.jess.arms.base.BaseApplication, or the cast throws.
     */
    public MessageAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MessageResult.MessageData.Message> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context is cast to com.jess.arms.base.App to reach the dependency graph,
        // so any other Application type throws here.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MessageResult.MessageData.Message item) {
        RecyclerView rcvSubComment = helper.getView(R.id.rcv_sub_comment);
        ImageView ivScroll = helper.getView(R.id.btn_scroll);
        // Appending "" turns the review value into a String, so the text overload of setText is
        // used whatever type getReview returns.
        helper.setText(R.id.tv_game_name ,item.getGamename())
                .setText(R.id.tv_message_title, item.getStatus())
                .setText(R.id.tv_times, item.getCreate_time())
                .setText(R.id.tv_message_content ,item.getContent())
                .setText(R.id.tv_upvote_count, item.getThumbs())
                .setText(R.id.tv_comment_count, item.getReview() + "");
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // "原创" is checked before "精华", so a status containing both shows the original tag.
        // INVISIBLE in the last branch keeps the tag's space so the row layout does not shift.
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
            // Glide is given the current activity when there is one and falls back to the
            // application when none is tracked.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.iv_game_icon))
                            .build());
        } else {
            // Rows are recycled, so the default icon must be set explicitly or the previous row's
            // icon would stay visible.
            ImageView iv = helper.getView(R.id.iv_game_icon);
            iv.setImageResource(R.drawable.icon_game_default);
        }
        if(item.getImglist() != null && item.getImglist().size() > 0){
            // Set back to VISIBLE because a recycled row may have been hidden by the else branch.
            helper.getView(R.id.rcv_grid).setVisibility(View.VISIBLE);
            RecyclerView rv = helper.getView(R.id.rcv_grid);
            // Five columns; a new layout manager and adapter are created on every bind.
            GridLayoutManager glm = new GridLayoutManager(appComponent.appManager().getCurrentActivity(), 5);
            rv.setLayoutManager(glm);
            CommentImageAdapter mAdapter = new CommentImageAdapter(context, R.layout.item_comment_image1, item.getImglist());
            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    Log.e("pos",position+"");
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet",2);
                    bundle.putInt("code", position);
                    // The list is cast raw to ArrayList, so the tap works only when getImglist
                    // returns an ArrayList at runtime; the viewer receives "selet" 2, the tapped
                    // index as "code" and every image under "imageuri".
                    bundle.putStringArrayList("imageuri", (ArrayList)item.getImglist());
                    Intent intent = new Intent(appComponent.appManager().getCurrentActivity(), ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    com.jess.arms.utils.UiUtils.startActivity(intent);
                }
            });
        }else{
            helper.getView(R.id.rcv_grid).setVisibility(View.GONE);
        }
        // A null or empty reply list hides the arrow and the nested list; otherwise the replies
        // get their own vertical adapter.
        if(item.getSon() != null && item.getSon().size() > 0){
            ivScroll.setVisibility(View.VISIBLE);
            rcvSubComment.setLayoutManager(new LinearLayoutManager(context));
            SonCommentAdapter mAdapter = new SonCommentAdapter(context, R.layout.rcv_my_sub_comment_item, item.getSon());
            rcvSubComment.setAdapter(mAdapter);
        }else{
            ivScroll.setVisibility(View.INVISIBLE);
            helper.getView(R.id.rcv_sub_comment).setVisibility(View.GONE);
        }
        // Forwards taps on this view to the adapter's child-click listener instead of handling
        // them here.
        helper.addOnClickListener(R.id.tv_regulation);
        ivScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup height is the reply count times 100, so 3 replies give 300. It reads
                // getSon() when tapped, and the arrow is visible only when that list is non-empty.
                PopupUtils.create(context,rcvSubComment,ivScroll,(item.getSon().size()*(100))).show();
            }
        });
    }
}
