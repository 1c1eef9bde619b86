/*
 * Binds game comments into rows with author, time, content, upvote state and counts, plus an
 * essence or original tag. The user record is read once in the constructor and then used on every
 * bind to recognise the viewer's own comments. Taps on the comment, upvote and row areas are
 * registered as child clicks. The owning screen handles them through the base adapter's child
 * click listener.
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
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class CommentAdapter3 extends BaseQuickAdapter<AllGameCommentResult.Result.Comment, BaseViewHolder> {

    private ImageLoader imageLoader;
    private AppComponent appComponent;

    /**
     * Read once at construction, so a later change of user is only picked up by a new adapter.
     */
    private UserDataBean userData;

    public CommentAdapter3(Context context, @LayoutRes int layoutResId, @Nullable List<AllGameCommentResult.Result.Comment> data) {
        super(layoutResId, data);

        appComponent=((App)context.getApplicationContext()).getAppComponent();
        imageLoader=appComponent.imageLoader();
        userData = GuardianApplication.getUserData();
    }


    @Override
    protected void convert(BaseViewHolder helper, AllGameCommentResult.Result.Comment item) {
        helper.setText(R.id.tv_game_comment_content, item.getContent());
        helper.setText(R.id.tv_game_comment_time, item.getCreate_time());
        // The current user's own comments are labelled "me"
        if (userData != null && !TextUtils.isEmpty(userData.getId())&&item.getAppuserid().equals(userData.getId())) {
            helper.setText(R.id.tv_game_comment_name, "我");
        } else if (TextUtils.isEmpty(item.getNickname())){
            helper.setText(R.id.tv_game_comment_name, "某用户");
        } else {
            helper.setText(R.id.tv_game_comment_name, item.getNickname());
        }
        ImageView upvoteIv=helper.getView(R.id.iv_upvote);
        // Status 1 marks the upvote icon selected and 2 clears it. Any other value leaves the
        // view's selected state as it already was.
        if (item.getThumb_status()==1){
            upvoteIv.setSelected(true);
        } else if (item.getThumb_status()==2){
            upvoteIv.setSelected(false);
        }
        // These ids are reported to the item child click listener, so the screen can tell comment,
        // upvote and whole-row taps apart.
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_upvpote);
        helper.addOnClickListener(R.id.rl);
        helper.setText(R.id.tv_upvote_count,item.getThumbs());
        // A review count of "0" shows the word "评论" ("comment") instead of a number.
        if (item.getReview().equals("0")){
            helper.setText(R.id.tv_comment_count,"评论");
        }else {
            helper.setText(R.id.tv_comment_count,item.getReview());
        }
        // The status is matched by substring, with "精华" (essence) checked before "原创" (original).
        // A status holding both shows the essence tag, and with neither the tag is INVISIBLE and
        // keeps its space.
        if (item.getStatus().contains("精华")){
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_essence);
        }else if(item.getStatus().contains("原创")){
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_original);
        }else {
            helper.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
        }
    }

}
