/*
 * Renders forum posts in two row layouts: ordinary rows, and, for items whose type is 3, a variant
 * that also shows reply text and reply images. The constructor starts with no list and installs a
 * type delegate that maps each item to view type 0 or 1, each tied to its own layout. convert
 * first fills what both layouts share: author, text, counts, time, game, question or badge state,
 * like state and the image grid. It then switches on the view type for the layout-specific part
 * and finally picks the avatar style from the item's ptype. Taps on the row body or on a reply
 * line post the item to the EventBus under "friends_to_detail"; the like, comment and show-all
 * controls are forwarded as child clicks.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class MyFriendContentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MyFriendContentResult.Result.Forum, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Pattern "0" prints reward amounts as whole numbers, so 12.6 becomes "13".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0");
    private int itemType=3;
    /**
     * An article_type equal to this value marks an ordinary post; any other value is drawn as a
     * question with reward and answer state.
     */
    private String normalArticleType = "0";
    /**
     * An isaccept value equal to this hides both the closed text and the solved mark.
     */
    private String noAnswerState = "0";
    private String initialValue = "0";
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    public MyFriendContentAdapter(Context context) {
        super(null);
        this.context=context;
        appComponent=((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader=appComponent.imageLoader();
        // The delegate must be set before registerItemType is called on it; items of type 3 become
        // view type 1 and all others view type 0.
        setMultiTypeDelegate(new com.chad.library.adapter.base.util.MultiTypeDelegate<MyFriendContentResult.Result.Forum>() {
            @Override
            protected int getItemType(MyFriendContentResult.Result.Forum myAttentionForum) {
                if (myAttentionForum.getType() == 3){
                    return  1;
                }else {
                    return  0;
                }
            }
        });
        // View type 0 uses the feed row layout and type 1 the layout with the reply section; the
        // switch in convert relies on these two ids.
        getMultiTypeDelegate().registerItemType(0,R.layout.rcv_friends_item);
        getMultiTypeDelegate().registerItemType(1,R.layout.rcv_friends_my_reply_item);

    }
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MyFriendContentResult.Result.Forum item) {
        IdentityImageView userIconImg=helper.getView(R.id.user_icon_img);
        final TextView comment=helper.getView(R.id.tv_comment);
        final TextView btnShowAll=helper.getView(R.id.btn_show_all);
        LinearLayout gameLayout=helper.getView(R.id.ll_game);
        ImageView gameIconImg=helper.getView(R.id.img_game_icon);
        ImageView btnThumbs=helper.getView(R.id.img_thumbs_icon);
        LinearLayout llUserZan=helper.getView(R.id.ll_user_zan);
        ImageView btnEssence=helper.getView(R.id.img_friends_essence);
        View lines=helper.getView(R.id.lines);

        helper.setText(R.id.tv_username,item.getNickname());
        helper.setText(R.id.tv_comment,item.getContent());
        helper.setText(R.id.tv_comment_number,""+item.getReview());
        helper.setText(R.id.tv_thumbs_number,""+item.getThumbs());
        // create_time is in seconds; multiplying by 1000L in long arithmetic gives milliseconds
        // without int overflow, e.g. 1,600,000,000 s becomes 1,600,000,000,000 ms, far past
        // Integer.MAX_VALUE.
        helper.setText(R.id.tv_times, DateUtils.formatTime(item.getCreate_time() * 1000L));

        // A final copy is needed so the anonymous click listeners below can capture the item.
        final MyFriendContentResult.Result.Forum forum = item;
        // A new listener is set on every bind, so a recycled row always posts its current item.
        helper.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(forum, "friends_to_detail");
            }
        });
        //显示游戏信息
        if(!TextUtils.isEmpty(item.getGamename())){
            gameLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_game_name,item.getGamename());
        }else{
            // INVISIBLE keeps the game area's space, so rows line up whether or not they name a
            // game.
            gameLayout.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(item.getGameicon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView(gameIconImg)
                            .build());
        }else{
            // Without an icon URL the default background drawable is set directly; with a URL, the
            // same drawable serves as the error image.
            gameIconImg.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

        // Max lines is raised to 10 before measuring, so a recycled row that was cut to 5 lines
        // can report a larger line count again.
        comment.setMaxLines(10);
        // The line count is known only after layout, so it is read in a one-shot pre-draw
        // listener.
        comment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount =  comment.getLineCount();
                //只需测量一次，测量后移除监听
                comment.getViewTreeObserver().removeOnPreDrawListener(this);
                // A comment of 8 lines is cut to 5 and the show-all button appears; one of 3 lines
                // keeps 3, and the button turns invisible but keeps its space.
                if (lineCount > 5){
                    comment.setMaxLines(5);
                    btnShowAll.setVisibility(View.VISIBLE);
                }else{
                    comment.setMaxLines(lineCount);
                    btnShowAll.setVisibility(View.INVISIBLE);
                }
                // Returning false cancels this frame, so the view is drawn again with the new line
                // limit instead of being shown once at 10 lines.
                return false;
            }
        });


        // Non-ordinary posts hide the essence badge and show the question block; the else branch
        // does the reverse.
        if(!normalArticleType.equals(item.getArticle_type())){

            btnEssence.setVisibility(View.GONE);
            helper.getView(R.id.layout_article_type).setVisibility(View.VISIBLE);


            try{
                // A null or non-numeric money value throws; it is logged, and the row shows the
                // ask marker without a reward.
                float f = Float.valueOf(item.getMoney());
                // A positive amount replaces the ask marker with the rounded reward; zero or a
                // negative amount shows the ask marker only.
                if(f>(float)0){
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward_money,decimalFormat.format(f));
                }else{
                    helper.getView(R.id.layout_reward).setVisibility(View.GONE);
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                LogUtils.getInstance();
                LogUtils.logError("err==",""+e.getMessage());
                e.printStackTrace();
                helper.getView(R.id.layout_reward).setVisibility(View.GONE);
                helper.getView(R.id.tv_friends_ask).setVisibility(View.VISIBLE);
            }

            // Accept state "0" hides both markers, "1" shows the solved image and "2" the closed
            // text; any other value leaves both as the recycled row had them.
            if(noAnswerState.equals(item.getIsaccept())){

                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);

            }else if("1".equals(item.getIsaccept())){

                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.VISIBLE);

            }else if("2".equals(item.getIsaccept())){

                helper.getView(R.id.tv_friends_close).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);

            }

        }else{

            helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            helper.getView(R.id.layout_article_type).setVisibility(View.GONE);
            btnEssence.setVisibility(View.VISIBLE);

            // Status "4" shows the recommend badge and "5" the essence badge; any other status
            // hides the badge.
            if("4".equals(item.getStatus())){
                //推荐
                btnEssence.setImageResource(R.drawable.btn_friends_recommend);

            }else if("5".equals(item.getStatus())){
                //精华
                btnEssence.setImageResource(R.drawable.btn_friends_essence);
            }else{
                btnEssence.setVisibility(View.GONE);
            }
        }
        //根据数据状态显示是否有赞过
        if("0".equals(item.getIsThumds())){
            btnThumbs.setSelected(false);
        }else{
            btnThumbs.setSelected(true);
        }

        // The single-image size is the screen width minus 80 and minus 20dp; reading the width
        // needs the context to be an Activity, or the cast throws ClassCastException.
        NineGridView nineGridView=helper.getView(R.id.nineGrid);
        final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        //设置单张图片时的宽高比例
        nineGridView.setSingleImageRatio(1.77f);
        //设置单张图片时的大小
        nineGridView.setSingleImageSize(ScreenUtils2.getScreenWidth((Activity) context) - 80 - ScreenUtils2.dp2px(context,20.0F));
        // Each URL serves as both the full-size and the thumbnail image; a null list gives the
        // grid an empty adapter.
        if(item.getImglist()!=null){
            for (int i = 0; i < item.getImglist().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(item.getImglist().get(i));
                info.setThumbnailUrl(item.getImglist().get(i));
                imageInfo.add(info);
            }
        }
        nineGridView.setAdapter(new MyGridAdapter(context, imageInfo));


        //注册子控件点击事件
        helper.addOnClickListener(R.id.img_concern);
        helper.addOnClickListener(R.id.ll_thumbs);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.btn_show_all);
        // setGone with false hides the concern button on every row, even though its child click is
        // registered above.
        helper.setGone(R.id.img_concern,false);
        // The view type chosen by the delegate decides what is filled next: likers and replies for
        // type 0, reply text and reply images for type 1.
        switch(helper.getItemViewType()){

            case 0:

                //用户拿过的赞的信息处理
                RecyclerView rcvUserZanContent = helper.getView(R.id.rcv_user_zan_content);
                //设置每个头像之间具有一定间隔
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 24.0F),
                        ScreenUtils2.dp2px(context,24.0F));
                // Each liker avatar is 24dp square with an 8dp right gap; all avatars of the row
                // share this one params object.
                layoutParams.rightMargin=ScreenUtils2.dp2px(context, 8.0F);
                // The width of a sample summary text at size 12 is reserved so that the trailing
                // count text fits after the avatars.
                int tempWitdh = ScreenUtils2.getTextWidth("......等10个人赞过", 12, ScreenUtils2.getScreenDensity((Activity) context));
                // initCounter is how many 40dp slots fit in the remaining width, by integer
                // division. With a 1080 px screen, 300 px of text, 30 px for 10dp and 120 px for
                // 40dp: (1080 - 80 - 300 - 30) / 120 = 5.
                int initCounter = (ScreenUtils2.getScreenWidth((Activity) context) - 80 - tempWitdh - ScreenUtils2.dp2px(context, 10.0F)) / ScreenUtils2.dp2px(context, 40.0F);
                int counter = 0;
                if(item.getThumbsDataUsericon()!=null){
                    counter = item.getThumbsDataUsericon().size();
                }

                //过滤是否拿過讚
                if(counter>0){

                    // At most initCounter avatars are drawn, so 9 likers on that 5-slot screen
                    // show 5.
                    if(counter>initCounter){
                        counter = initCounter;
                    }
                    lines.setVisibility(View.VISIBLE);
                    llUserZan.setVisibility(View.VISIBLE);
                    // Old avatars are removed first; otherwise a recycled row would keep the
                    // previous post's likers.
                    llUserZan.removeAllViews();

                    for(int i=0;i<counter;i++){
                        RoundImageView zanIconImg = new RoundImageView(context);

                        String iconStringUrl = item.getThumbsDataUsericon().get(i).getIcon();
                        zanIconImg.setLayoutParams(layoutParams);
                        if (!TextUtils.isEmpty(iconStringUrl)) {
                            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                    GlideImageConfig
                                            .builder()
                                            .url(iconStringUrl)
                                            .errorPic(R.drawable.ic_user_default_bg)
                                            .cacheStrategy(3)
                                            .imageView(zanIconImg)
                                            .build());
                        } else {
                            // An empty icon gets the default drawable as background, not as image
                            // source.
                            zanIconImg.setBackgroundResource(R.drawable.ic_user_default_bg);
                        }

                        llUserZan.addView(zanIconImg);
                    }
                    // The summary text is added only when the total like count exceeds the avatars
                    // drawn; 12 likes with 5 avatars shows "...等12个人赞过".
                    if(item.getThumbs()>counter){
                        TextView tv = new TextView(context);
                        tv.setText("..."+"等"+item.getThumbs()+"个人赞过");
                        tv.setTextSize(12);
                        tv.setLines(1);
                        tv.setTextColor(context.getResources().getColor(R.color.dianzan_color));
                        llUserZan.addView(tv);
                    }
                }else{
                    llUserZan.removeAllViews();
                    // With no likers the divider is hidden here, but the reply check below can
                    // show it again.
                    lines.setVisibility(View.GONE);
                    llUserZan.setVisibility(View.GONE);

                }

                if(item.getReply_array()!=null&&item.getReply_array().size()>0){
                    rcvUserZanContent.setVisibility(View.VISIBLE);
                }else{
                    rcvUserZanContent.setVisibility(View.GONE);
                }

                // The divider ends up visible when the post has likers or replies, and hidden only
                // when it has neither.
                if(item.getReply_array()!=null&&item.getReply_array().size()>0){
                    lines.setVisibility(View.VISIBLE);
                }

                // A new reply adapter is built on each bind from reply_array, which may be null.
                ReplyAdapter adapter = new ReplyAdapter(context,R.layout.rcv_text_item,item.getReply_array());
                WindowUtils.setupRecyclerView(rcvUserZanContent,new LinearLayoutManager(context));
                rcvUserZanContent.setAdapter(adapter);
                // Tapping any reply line opens the same detail as tapping the row, because it
                // posts the item under the same tag.
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        EventBus.getDefault().post(forum, "friends_to_detail");
                    }
                });

                break;

            case 1:
                helper.setText(R.id.tv_rcontent,item.getReply_con());
                NineGridView replyNineGrid=(NineGridView) helper.getView(R.id.nineGrid_reply);

                final ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                //设置单张图片时的宽高比例
                replyNineGrid.setSingleImageRatio(1.77f);
                //设置单张图片时的大小
                replyNineGrid.setSingleImageSize(ScreenUtils2.getScreenWidth((Activity) context) - 80 - ScreenUtils2.dp2px(context,20.0F));
                // The reply grid's adapter is replaced only when rimglist is non-null; each URL
                // serves as both thumbnail and full image.
                if(item.getRimglist()!=null) {
                    for (int i = 0; i < item.getRimglist().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(item.getRimglist().get(i));
                        info.setThumbnailUrl(item.getRimglist().get(i));
                        imageInfos.add(info);
                    }
                    replyNineGrid.setAdapter(new MyGridAdapter(context, imageInfos));
                }
                break;
        }

        // ptype 3 shows the author's own avatar and VIP badge; ptypes 2 and 1 show fixed images
        // with the official tag and the VIP6 border colour. Other ptypes leave the avatar
        // untouched.
        if(3==item.getPtype()){
            if(!TextUtils.isEmpty(item.getUser_icon())){
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(item.getUser_icon())
                                .errorPic(R.drawable.ic_hotcomment_default_bg)
                                .cacheStrategy(3)
                                .imageView(userIconImg.getBigCircleImageView())
                                .build());
            }else{
                // A missing user icon falls back to the user_icon drawable.
                userIconImg.getBigCircleImageView().setImageResource(R.drawable.user_icon);
            }
            //根据等级设置会员等级标识
            String vipLevel;
            // A missing level is treated as VIP0; strings other than VIP0 to VIP6 match no case
            // and change neither badge nor border.
            if (TextUtils.isEmpty(item.getVip_level())) {
                vipLevel = "VIP0";
            } else {
                vipLevel = item.getVip_level();
            }
            switch (vipLevel) {
                case "VIP0":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                    break;
                case "VIP1":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                    break;
                case "VIP2":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                    break;
                case "VIP3":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                    break;
                case "VIP4":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                    break;
                case "VIP5":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                    break;
                case "VIP6":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                    break;

            }
        }else if(2==item.getPtype()){
            userIconImg.getBigCircleImageView().setImageResource(R.mipmap.ic_launcher);
            userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        }else if(1==item.getPtype()){
            Log.e("XXXX","官方");
            userIconImg.getBigCircleImageView().setImageResource(R.drawable.ic_official);
            userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        }


    }
}
