/*
 * Binds each reply comment to a recycled list row: its text fields, an avatar whose images and
 * border depend on the poster's type and VIP level, a nine-grid of attached pictures, an optional
 * game name and icon, the like and follow states, and the accept/recharge controls. The
 * constructor takes the image loader from the application's component. convert, which the base
 * adapter calls for each row it binds, uses that loader for remote avatars and game icons. Clicks
 * on the follow icon, the like area and the recharge text are only registered here; the base
 * adapter reports them through its child-click listener so the owning screen can handle them.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;

public class FriendsReplyAdapter extends BaseQuickAdapter<FriendsReplyListResult.Data.Comment, BaseViewHolder> {

    private Context mContext;

    private ImageLoader imageLoader;//用来加载图片的管理类
    private AppComponent appComponent;
    /**
     * Compared against each comment's type in convert: type 3 gets the remote avatar and VIP
     * badge, while types 2 and 1 get fixed local images. The string fields below are the values
     * the server flags are matched against, each placed on the left of equals so a null flag
     * simply fails the match.
     */
    private int vipType = 3;
    private String thumbsUpValue = "1";
    private String defaultState = "1";
    /**
     * Holds the user id passed to the constructor; convert compares it with each reply's author id
     * to keep the recharge control off the user's own replies.
     */
    private String currentUserId="";
    private String articleTypeDefault = "0";
    private String acceptedDefault = "0";
    /**
     * context must be an Activity, since convert casts it to one to read the screen width, and its
     * application context must be a BaseApplication instance or the cast throws. currentuserid must not be
     * null: equals is called on it for rows whose article type is not "0".
     */
    public FriendsReplyAdapter(Context context, @LayoutRes int layoutResId, @Nullable ArrayList<FriendsReplyListResult.Data.Comment> data,String currentuserid) {
        super(layoutResId, data);
        mContext = context;
        // The cast requires the application object to be a com.jess.arms.base.App, otherwise it
        // throws ClassCastException.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        currentUserId = currentuserid;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsReplyListResult.Data.Comment item) {
        // Rows are recycled, so a view touched here keeps whatever an earlier comment left in it
        // unless a branch below sets it again.
        LinearLayout ll_game = (LinearLayout) helper.getView(R.id.ll_game);
        ImageView img_game_icon = (ImageView) helper.getView(R.id.img_game_icon);
        ImageView img_thumbs = (ImageView) helper.getView(R.id.img_thumbs_icon);
        // addOnClickListener only registers the child view; the tap reaches the owner through the
        // base adapter's item-child click listener.
        helper.addOnClickListener(R.id.img_concern);
        helper.addOnClickListener(R.id.ll_thumbs);
        ImageView iconImageView = (ImageView) helper.getView(R.id.img_concern);//关注的Imaview

        // The creation time is multiplied by 1000L, treating the stored value as seconds and
        // giving milliseconds to DateUtils.formatTime; the long literal keeps the product in long
        // arithmetic, so 1,600,000,000 becomes 1,600,000,000,000 without int overflow. The thumbs
        // count gets "" appended so setText receives a string and not an int that would be read as
        // a string resource id.
        helper.setText(R.id.tv_comment, item.getReply_con())
                .setText(R.id.tv_username, item.getUsername())
                .setText(R.id.tv_times, DateUtils.formatTime(item.getCreate_time()*1000L))
                .setText(R.id.tv_thumbs_number,item.getThumbs()+"");

        //更换用户头像和其他内容
        IdentityImageView userIV = (IdentityImageView) helper.getView(R.id.user_icon_img);
        if(vipType==item.getType()) {

            if (!TextUtils.isEmpty(item.getUser_icon())) {

                // When the app manager has no current activity the loader falls back to the
                // application context; a load failure shows the error drawable, and an empty URL
                // skips loading and shows the bundled default avatar.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(item.getUser_icon())
                        .errorPic(R.drawable.ic_hotcomment_default_bg)
                        .cacheStrategy(3)
                        .imageView(userIV.getBigCircleImageView())
                        .build());

            } else {

                userIV.getBigCircleImageView().setImageResource(R.drawable.user_icon);

            }


            String vipLevel;
            // A missing VIP level is treated as "VIP0", so the switch below never receives null;
            // switching on a null string throws NullPointerException.
            if (TextUtils.isEmpty(item.getVip_level())) {
                vipLevel = "VIP0";
            } else {
                vipLevel = item.getVip_level();
            }

            // Each case from VIP0 to VIP6 picks the badge for the small circle and the matching
            // border colour; a level string outside these seven matches no case and sets neither.
            switch (vipLevel) {

                case "VIP0":

                    userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                    userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip0));
                    break;
                case "VIP1":

                    userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                    userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip1));
                    break;
                case "VIP2":

                    userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                    userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip2));
                    break;
                case "VIP3":

                    userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                    userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip3));
                    break;
                case "VIP4":

                    userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                    userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip4));
                    break;
                case "VIP5":

                    userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                    userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip5));
                    break;
                case "VIP6":

                    userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                    userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip6));
                    break;

            }


        }else if(2==item.getType()){

            // Types 2 and 1 share the official tag and the VIP6 border colour and differ only in
            // the large image.
            userIV.getBigCircleImageView().setImageResource(R.mipmap.ic_launcher);
            userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip6));

        }else if(1==item.getType()){//官方人员

            userIV.getBigCircleImageView().setImageResource(R.drawable.ic_official);
            userIV.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIV.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip6));

        }

        //添加九宫格
        NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGrid);
        // Each image URL becomes one ImageInfo used as both thumbnail and full-size image; a new
        // grid adapter is built on every bind so the grid shows only this comment's pictures.
        ArrayList<ImageInfo> mImageInfo = new ArrayList<>();
        nineGridView.setSingleImageRatio(1.77f);
        // Example: if getScreenWidth returns 1080 and dp2px returns 60 for 20 dp, a lone image is
        // sized 1080 - 80 - 60 = 940, drawn at ratio 1.77.
        nineGridView.setSingleImageSize(ScreenUtils2.getScreenWidth((Activity) mContext) - 8 * 10 - ScreenUtils2.dp2px(mContext, 20.0f));

        // A null image list sets the grid adapter with no images, as an empty list does.
        if (item.getImglist() != null) {
            for (int i = 0; i < item.getImglist().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(item.getImglist().get(i));
                imageInfo.setThumbnailUrl(item.getImglist().get(i));
                mImageInfo.add(imageInfo);
            }
        }
        nineGridView.setAdapter(new MyGridAdapter(mContext, mImageInfo));

        //根据游戏名是否为空来判断是否可以显示游戏内容
        if (!TextUtils.isEmpty(item.getGamename())) {
            //添加游戏来源
            ll_game.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_game_name, item.getGamename());
        } else {
            // INVISIBLE, unlike GONE, keeps the space the game row occupies.
            ll_game.setVisibility(View.INVISIBLE);
        }

        //添加游戏icon
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getGameicon())
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .cacheStrategy(3)
                    .imageView(img_game_icon)
                    .build());
        } else {
            img_game_icon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }


        //设置点赞状态
        if (thumbsUpValue.equals(item.getIsThumbs())) {
            img_thumbs.setSelected(true);
        } else {
            img_thumbs.setSelected(false);
        }

        //添加关注和充值回复
        iconImageView.setVisibility(View.VISIBLE);
        if ("1".equals(item.getIsfollow())) {//已经关注
            iconImageView.setSelected(true);
        } else if ("0".equals(item.getIsfollow())) {//没有关注
            iconImageView.setSelected(false);
        } else if (TextUtils.isEmpty(item.getIsfollow())) {
            iconImageView.setVisibility(View.INVISIBLE);
        }

        // Any article type other than "0", null included, enters the accept logic. With isaccept
        // "0", the accepted mark is hidden and the recharge text shows only when the reply's
        // author differs from currentUserId. With "1", the accepted mark shows and recharge is
        // hidden. Any other value hides both. Article type "0" hides both.
        if (!articleTypeDefault.equals(item.getArticle_type())) {
            if (acceptedDefault.equals(item.getIsaccept())) {

                if (!currentUserId.equals(item.getAppuserid())){//回复不是用户自己回复的

                    helper.getView(R.id.recharge_comment_tv).setVisibility(View.VISIBLE);

                }else{

                    helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);

                }

                helper.getView(R.id.img_friends_accept).setVisibility(View.GONE);

            } else {

                if ("1".equals(item.getIsaccept())) {

                    helper.getView(R.id.img_friends_accept).setVisibility(View.VISIBLE);
                    helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);

                } else {

                    helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);
                    helper.getView(R.id.img_friends_accept).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);
            helper.getView(R.id.img_friends_accept).setVisibility(View.GONE);

        }

        // The recharge text is registered even when it is GONE; a GONE view receives no touches,
        // so only rows that show it report the click.
        helper.addOnClickListener(R.id.recharge_comment_tv);
    }


}
