/*
 * Binds each friends-feed post to a list row, and the article type picks one of three layouts. A
 * strategy post shows its source and time and hides the comment and like controls. A normal post
 * may show a recommend or essence badge. Any other type is shown as a help request with an
 * optional reward and a solved or closed state. Follow, like, game info, the author avatar with
 * its badge and a nine-image grid are filled in afterwards, then, for logged-in items only, a row
 * of liker avatars and the nested replies. Images load through the shared Arms image loader, and
 * reply clicks are posted on EventBus for other code to handle.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class FriendsAdapter extends BaseQuickAdapter<FriendsItem, BaseViewHolder> {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 工具类，跟Arms框架息息相关
     */
    private AppComponent appComponent;
    /**
     * 加载图片管理者
     */
    private ImageLoader imageLoader;
    /**
     * Compared with the post's type in convert: a match takes the avatar path with a VIP badge and
     * border, while types 2 and 1 use the official tag.
     */
    private int ordinaryUserType = 3;
    //未点赞
    private String unthumbedValue = "0";
    //已关注
    private String followedValue = "1";
    //未接受
    private String unacceptedValue = "0";
    //普通交友
    private String normalArticleType = "0";
    private String defaultValue = "0";
    //策略
    private String strategyArticleType = "3";
    /**
     * 小数显示规格
     */
    DecimalFormat decimalFormat = new DecimalFormat("0");


    /**
     * No data list is passed here, so rows are supplied later through the base adapter. The
     * context must be an Activity because convert casts it to Activity for screen measurements,
     * and its application must be the Arms App.
     */
    public FriendsAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

    }


    /**
     * Every field comes from item.getResultList(). The steps run in order: recycled views are
     * reset, the layout is chosen by article type, then follow, like, game, avatar and grid are
     * filled, and the login-only like row and replies come last.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FriendsItem item) {
        IdentityImageView userIcon = (IdentityImageView) helper.getView(R.id.user_icon_img);
        RecyclerView rcvZanUser = (RecyclerView) helper.getView(R.id.rcv_user_zan_content);
        LinearLayout zanLayout = (LinearLayout) helper.getView(R.id.ll_user_zan);
        View lines = helper.getView(R.id.lines);
        TextView time = (TextView) helper.getView(R.id.tv_times);
        LinearLayout gameLayout = (LinearLayout) helper.getView(R.id.ll_game);
        ImageView iconGame = (ImageView) helper.getView(R.id.img_game_icon);
        ImageView iconFocus = (ImageView) helper.getView(R.id.img_concern);
        ImageView iconShuoming = (ImageView) helper.getView(R.id.img_thumbs_icon);
        ImageView iconEssence = (ImageView) helper.getView(R.id.img_friends_essence);
        LinearLayout llUser = (LinearLayout) helper.getView(R.id.ll_user_message);
        LinearLayout llStrategy = (LinearLayout) helper.getView(R.id.ll_strategy);
        LinearLayout LlComment = (LinearLayout) helper.getView(R.id.ll_comment);
        LinearLayout LlShuoming = (LinearLayout) helper.getView(R.id.ll_thumbs);
        // Rows are recycled, so each visibility that a later branch may change is reset first.
        // Only the strategy branch hides comment and like, and only the normal-post branch shows
        // the badge.
        LlComment.setVisibility(View.VISIBLE);
        LlShuoming.setVisibility(View.VISIBLE);
        llUser.setVisibility(View.VISIBLE);
        llStrategy.setVisibility(View.GONE);
        iconEssence.setVisibility(View.GONE);
        final TextView tvContent = (TextView) helper.getView(R.id.tv_comment);
        final TextView btnShowAll = (TextView) helper.getView(R.id.btn_show_all);
        // These clicks are not handled here. BaseQuickAdapter forwards them to whatever item-child
        // click listener the owner registers.
        helper.addOnClickListener(R.id.img_concern);
        helper.addOnClickListener(R.id.ll_thumbs);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.btn_show_all);
        //格式化时间
        time.setText(DateUtils.formatTime(item.getResultList().getCreate_time() * 1000L));
        // Appending "" turns the int counts into strings, so the CharSequence overload of setText
        // runs instead of the overload that treats an int as a string resource id.
        helper.setText(R.id.tv_comment_number, item.getResultList().getReview() + "")
                .setText(R.id.tv_thumbs_number, item.getResultList().getThumbs() + "")
                .setText(R.id.tv_username, item.getResultList().getNickname())
                .setText(R.id.tv_comment, item.getResultList().getContent());

        //判断是否显示全文，逻辑
        tvContent.setMaxLines(10);
        // The line count is only known after layout, so it is read in a one-shot pre-draw
        // listener. maxLines is first raised to 10 so the measured count is not held at the 5 set
        // on an earlier bind of this recycled view.
        ViewTreeObserver observer = tvContent.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = tvContent.getLineCount();
                // The listener is removed first so the check runs once per bind. Changing maxLines
                // below causes another layout and pre-draw, which would otherwise run this code
                // again.
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // For example, a post that wraps to 8 lines is cut to 5 and the show-all button
                // appears. A 3-line post keeps 3 lines and the button becomes INVISIBLE, which
                // still keeps its space in the layout.
                if (lineCount > 5) { // >5表示超过5行了
                    tvContent.setMaxLines(5);  // 折叠的时候只显示5行
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setMaxLines(lineCount);
                    btnShowAll.setVisibility(View.INVISIBLE);
                }
                // Returning false cancels this draw pass, so the text is next drawn with the new
                // maxLines instead of briefly at up to 10 lines.
                return false;
            }
        });


        //是否是攻略类型
        if (strategyArticleType.equals(item.getResultList().getArticle_type())) {
            // Strategy posts replace the user header with the source and time block.
            llUser.setVisibility(View.GONE);
            llStrategy.setVisibility(View.VISIBLE);
            // create_time is multiplied by the long literal 1000L, so the product is computed as a
            // long. For example, 1,500,000,000 × 1000 would overflow an int.
            helper.setText(R.id.tv_source, item.getResultList().getSource()).setText(R.id.tv_strategy_time, DateUtils.formatTime(item.getResultList().getCreate_time() * 1000L));
            // 攻略类型的时候，评论和点赞的布局不可见
            LlComment.setVisibility(View.INVISIBLE);
            LlShuoming.setVisibility(View.INVISIBLE);

        } else if (normalArticleType.equals(item.getResultList().getArticle_type())) {
            //交友类型，根据状态显示推荐或精华标识
            helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            helper.getView(R.id.layout_article_type).setVisibility(View.GONE);

            // Status "4" shows the recommend drawable and "5" the essence drawable. Any other
            // status leaves the badge hidden.
            if ("4".equals(item.getResultList().getStatus())) {
                iconEssence.setVisibility(View.VISIBLE);
                iconEssence.setImageResource(R.drawable.btn_friends_recommend);
            } else if ("5".equals(item.getResultList().getStatus())) {
                iconEssence.setVisibility(View.VISIBLE);
                iconEssence.setImageResource(R.drawable.btn_friends_essence);
            } else {
                iconEssence.setVisibility(View.GONE);
            }
        } else {
            //否则显示求助帖
            iconEssence.setVisibility(View.GONE);
            // Any article type other than "3" or "0" lands here, null included, since the constant
            // is the receiver of equals.
            helper.getView(R.id.layout_article_type).setVisibility(View.VISIBLE);
            // Float.valueOf throws on a null or non-numeric money value. The error is logged, and
            // the row is shown as an ask without a reward.
            try {
                float money = Float.valueOf(item.getResultList().getMoney());
                // A positive amount replaces the ask label with the reward block, so "12.6" is
                // shown as 13. Zero or a negative amount shows only the ask label.
                if (money > 0) {
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward_money, decimalFormat.format(money));
                } else {
                    helper.getView(R.id.layout_reward).setVisibility(View.GONE);
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                helper.getView(R.id.layout_reward).setVisibility(View.GONE);
                helper.getView(R.id.tv_friends_ask).setVisibility(View.VISIBLE);
                LogUtils.getInstance();
                LogUtils.error("err==",e.getMessage()+"");
                e.printStackTrace();
            }

            // An isaccept value other than "0", "1" or "2" changes neither the close label nor the
            // solved mark.
            if (unacceptedValue.equals(item.getResultList().getIsaccept())) {//0待解决
                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            } else if ("1".equals(item.getResultList().getIsaccept())) { //1已解决
                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getResultList().getIsaccept())) {  //关闭
                helper.getView(R.id.tv_friends_close).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            }
        }


        //是否显示关注按钮
        if (!TextUtils.isEmpty(item.getResultList().getIsfollow())) {
            // An empty isfollow hides the follow icon but keeps its space. Otherwise the icon is
            // drawn selected only for "1".
            iconFocus.setVisibility(View.VISIBLE);
            if (followedValue.equals(item.getResultList().getIsfollow())) {
                iconFocus.setSelected(true);
            } else {
                iconFocus.setSelected(false);
            }
        } else {
            iconFocus.setVisibility(View.INVISIBLE);
        }


        //显示游戏信息
        if (!TextUtils.isEmpty(item.getResultList().getGamename())) {
            // An empty game name hides the game block with INVISIBLE, so the row keeps its height.
            gameLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_game_name, item.getResultList().getGamename());

        } else {
            gameLayout.setVisibility(View.INVISIBLE);
        }


        //加载游戏ICON
        if (!TextUtils.isEmpty(item.getResultList().getGameicon())) {
            // Loads with the current activity when the app manager has one, and with the
            // application context otherwise. A failed load shows ic_hotcomment_default_bg, the
            // same drawable used when there is no URL.
            imageLoader.loadImage(this.appComponent.appManager().getCurrentActivity() == null ? this.appComponent.application() : this.appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getResultList().getGameicon())
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .cacheStrategy(3)
                    .imageView(iconGame)
                    .build());
        } else {
            iconGame.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

        //是否点赞
        if (unthumbedValue.equals(item.getResultList().getIsThumds())) {
            // Only "0" draws the like icon unselected. Any other value, null included, draws it
            // selected.
            iconShuoming.setSelected(false);
        } else {
            iconShuoming.setSelected(true);
        }


        // Type 3 loads the author icon and adds a VIP badge and border. Type 2 loads the icon with
        // the official tag. Type 1 uses fixed official images. Any other type changes nothing on
        // the avatar.
        if (ordinaryUserType == item.getResultList().getType()) {
            if (!TextUtils.isEmpty(item.getResultList().getUser_icon())) {
                imageLoader.loadImage(this.appComponent.appManager().getCurrentActivity() == null ? this.appComponent.application() : this.appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(item.getResultList().getUser_icon())
                        .errorPic(R.drawable.ic_hotcomment_default_bg)
                        .cacheStrategy(3)
                        .imageView(userIcon.getBigCircleImageView())
                        .build());
            } else {
                userIcon.getBigCircleImageView().setImageResource(R.drawable.user_icon);
            }
            // A missing level is treated as "VIP0". A level outside VIP0 to VIP6 matches no case
            // and leaves the badge and border unchanged.
            String vipLevel = "";
            if (TextUtils.isEmpty(item.getResultList().getVip_level())) {
                vipLevel = "VIP0";
            } else {
                vipLevel = item.getResultList().getVip_level();
            }
            switch (vipLevel) {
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
        } else if (2 == item.getResultList().getType()) {
            if (!TextUtils.isEmpty(item.getResultList().getUser_icon())) {
                imageLoader.loadImage(this.appComponent.appManager().getCurrentActivity() == null ? this.appComponent.application() : this.appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(item.getResultList().getUser_icon())
                        .errorPic(R.drawable.ic_hotcomment_default_bg)
                        .cacheStrategy(3)
                        .imageView(userIcon.getBigCircleImageView())
                        .build());
            } else {
                userIcon.getBigCircleImageView().setImageResource(R.mipmap.ic_launcher);
            }
            userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        } else if (1 == item.getResultList().getType()) {
            userIcon.getBigCircleImageView().setImageResource(R.drawable.ic_official);
            userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        }


        NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGrid);
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // A single image uses a 1.77 ratio and a width of the screen width minus 80 px and 20 dp.
        // The cast requires the context to be an Activity.
        nineGridView.setSingleImageRatio(1.77f);
        int imgWidth = (ScreenUtils2.getScreenWidth((Activity) context) - 80 - ScreenUtils2.dp2px(context, 20));
        nineGridView.setSingleImageSize(imgWidth);
        // Each URL serves as both thumbnail and full image. A null list gives an empty grid, and a
        // new grid adapter is set on every bind.
        if (item.getResultList().getImglist() != null) {
            for (int i = 0; i < item.getResultList().getImglist().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(item.getResultList().getImglist().get(i));
                info.setThumbnailUrl(item.getResultList().getImglist().get(i));
                imageInfo.add(info);
            }
        }
        MyGridAdapter adapter = new MyGridAdapter(context, imageInfo);
        nineGridView.setAdapter(adapter);

        // The like row and the replies are shown only when isLogin() is 1. In every other case
        // both are hidden and the like row is cleared.
        if (item.isLogin() == 1) {//根据实体字段判断是否登录
            // Each liker avatar is 24 dp square with an 8 dp right margin, and every avatar added
            // below shares this one params object.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 24), ScreenUtils2.dp2px(context, 24));
            params.rightMargin = ScreenUtils2.dp2px(context, 8);
            String txt = "......等10个人赞过";
            int textW = ScreenUtils2.getTextWidth(txt, 12, ScreenUtils2.getDensity((Activity) context));
            // maxCount is how many avatars fit in one 40 dp slot each: the screen width minus 80
            // px, minus the width of a sample label at size 12, minus 10 dp. For example, with a
            // 1080 px screen where 10 dp is 30 px and 40 dp is 120 px, and a label width of 300,
            // (1080 − 80 − 300 − 30) / 120 gives 5 after integer division.
            int maxCount = (ScreenUtils2.getScreenWidth((Activity) context) - 80 - textW - ScreenUtils2.dp2px(context, 10)) / ScreenUtils2.dp2px(context, 40);
            int count = 0;
            if (item.getResultList().getThumbsDataUsericon() != null) {
                count = item.getResultList().getThumbsDataUsericon().size();
            }
            if (count > 0) {
                if (count > maxCount) {
                    count = maxCount;
                }
                lines.setVisibility(View.VISIBLE);
                zanLayout.setVisibility(View.VISIBLE);
                // The layout is cleared before avatars are added again, since this recycled layout
                // may still hold avatars from an earlier row.
                zanLayout.removeAllViews();
                for (int i = 0; i < count; i++) {
                    //显示前几个点赞的用户
                    RoundImageView thumbsUserIcon = new RoundImageView(context);
                    String userIconUrl = item.getResultList().getThumbsDataUsericon().get(i).getIcon();
                    thumbsUserIcon.setLayoutParams(params);
                    if (!TextUtils.isEmpty(userIconUrl)) {
                        imageLoader.loadImage(this.appComponent.appManager().getCurrentActivity() == null ? this.appComponent.application() : this.appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                                .url(userIconUrl)
                                .errorPic(R.drawable.ic_user_default_bg)
                                .cacheStrategy(3)
                                .imageView(thumbsUserIcon)
                                .build());
                    } else {
                        // With no URL, the default drawable is set as the background rather than
                        // the image.
                        thumbsUserIcon.setBackgroundResource(R.drawable.ic_user_default_bg);
                    }
                    zanLayout.addView(thumbsUserIcon);
                }

                // The label shows the post's total like count only when it is larger than the
                // number of avatars shown. For example, 12 likes with 5 avatars adds "...等12个人赞过".
                if (item.getResultList().getThumbs() > count) {
                    TextView tvThumbsNumber = new TextView(context);
                    tvThumbsNumber.setText("..." + "等" + item.getResultList().getThumbs() + "个人赞过");
                    tvThumbsNumber.setTextSize(12);
                    tvThumbsNumber.setLines(1);
                    tvThumbsNumber.setTextColor(context.getResources().getColor(R.color.dianzan_color));
                    zanLayout.addView(tvThumbsNumber);
                }
            } else {
                zanLayout.removeAllViews();
                lines.setVisibility(View.GONE);
                zanLayout.setVisibility(View.GONE);
            }

            // getReply_array() is read directly, so this path expects it to be non-null. An empty
            // list hides the reply list.
            if (item.getResultList().getReply_array().size() > 0) {
                rcvZanUser.setVisibility(View.VISIBLE);
            } else {
                rcvZanUser.setVisibility(View.GONE);
            }
            // A new ReplyAdapter and layout manager are set up on every bind of the row.
            ReplyAdapter rcvZanAdapter = new ReplyAdapter(context, R.layout.rcv_text_item, item.getResultList().getReply_array());
            WindowUtils.initRecyclerView(rcvZanUser, new LinearLayoutManager(context));
            rcvZanUser.setAdapter(rcvZanAdapter);
            rcvZanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any reply click posts the whole feed item with the tag "friends_to_detail",
                    // so subscribers get the post, not the clicked reply, and position is ignored.
                    EventBus.getDefault().post(item,"friends_to_detail");
                }
            });
        } else {
            // When not logged in, the replies, divider and liker avatars are all hidden, and the
            // avatar layout is emptied so a recycled row shows no earlier avatars.
            rcvZanUser.setVisibility(View.GONE);
            //未登陆时点赞布局隐藏
            lines.setVisibility(View.GONE);
            zanLayout.removeAllViews();
            zanLayout.setVisibility(View.GONE);

        }
    }

}
