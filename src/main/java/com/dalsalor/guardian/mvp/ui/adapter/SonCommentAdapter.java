/*
 * Binds each reply comment to a row showing content, time, author label, avatar with VIP badge and
 * border color, and thumbs count. The author label is "我" when the comment's appuserid equals the
 * id of the user captured when the adapter was built. Otherwise it is the nickname, or "某用户" when
 * that is empty. The avatar loads through the app component's ImageLoader with user_icon as
 * placeholder and error image, and the VIP mapping matches the follow list but is keyed on
 * getVip_name.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.SonComment;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class SonCommentAdapter extends BaseQuickAdapter<SonComment, BaseViewHolder> {
    private ImageLoader imageLoader;
    private AppComponent appComponent;
        private UserDataBean currentUser;

    public SonCommentAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<SonComment> data) {
        super(layoutResId, data);
        // The application context must be a com.jess.arms.base.BaseApplication, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App)mContext.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // The current user is read once here. A login or logout after the adapter is built is not
        // seen by later binds until a new adapter is created.
        currentUser = GuardianApplication.getUserData();
    }

    @Override
    protected void convert(BaseViewHolder helper, SonComment item) {
        helper.setText(R.id.tv_game_comment_content, item.getContent()).setText(R.id.tv_game_comment_time, item.getCreate_time());
        // The bubble background is reapplied on every bind rather than set once in the layout code
        // here.
        helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.comments_image);
        //当前用户的评论
        if (currentUser != null
                && !TextUtils.isEmpty(currentUser.getId())
                && item.getAppuserid().equals(currentUser.getId())) {
            // The label is "我" only when a current user exists, has a non-empty id, and that id
            // equals the comment's appuserid. For example, ids "42" and "42" give "我", while "42"
            // against "7" falls through to the nickname.
            helper.setText(R.id.tv_game_comment_name, "我");

        } else {
            //用户名字
            if (TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.tv_game_comment_name,"某用户");
            } else {
                helper.setText(R.id.tv_game_comment_name,item.getNickname());
            }
        }
        //用户icon
        IdentityImageView userIcon = helper.getView(R.id.user_comment_icon);
        if (!TextUtils.isEmpty(item.getIcon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getIcon())
                    .placeholder(R.drawable.user_icon)
                    .errorPic(R.drawable.user_icon)
                    .cacheStrategy(3)
                    .imageView(userIcon.getBigCircleImageView())
                    .build());
        } else {
            userIcon.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }


        // This default stays in place when getVip_name is null or empty, so such comments get the
        // VIP0 badge.
        String vipName = "VIP0";
        //用户vip等级
        if (TextUtils.isEmpty(item.getVip_name())) {
        }else {
            vipName = item.getVip_name();
        }
        // Matching is exact and case-sensitive. Values outside "VIP0" to "VIP6" leave the badge
        // and border untouched.
        switch (vipName) {
            case "VIP0":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                // Uses BaseQuickAdapter's inherited mContext field, because this class keeps no
                // context of its own.
                userIcon.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                userIcon.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                userIcon.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                userIcon.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                userIcon.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                // The VIP5 branch also writes a marker log line before applying its badge and
                // border, and the getInstance result is discarded.
                LogUtils.getInstance();
                LogUtils.log("", "vip5==============");
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                userIcon.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                userIcon.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
        }
       //点赞数量
        helper.setText(R.id.tv_upvote_count, item.getThumbs());
    }
}
