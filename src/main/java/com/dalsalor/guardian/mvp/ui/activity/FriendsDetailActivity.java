/*
 * Shows one forum post with its paginated replies and lets the viewer like the post, follow
 * authors, reply, accept a reply or close the post. The activity reads the post id, author id and
 * article type from its intent, builds a reply list whose header holds the post, and asks the
 * presenter to load both the detail and the first page on each resume. The presenter answers
 * through showDetail, showComments, enableLoadMore, showSolved and refreshComments, while pageNum
 * is shared by every path that requests a page. Like, follow and close taps update the screen at
 * once and then send the request.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.ActivityComponent;
import com.dalsalor.guardian.di.module.FriendsDetailModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.dalsalor.guardian.mvp.presenter.FriendsDetailPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsReplyAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.MyGridAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 圈子详情
 */
public class FriendsDetailActivity extends BaseActivity<FriendsDetailPresenter>
        implements View.OnClickListener, FriendsDetailContract.FriendsDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.rcv_friends_item)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_reply)
    ImageView mbtnReply;


    TextView userNameTv;
    TextView timeTv;
    TextView commentTv;
    IdentityImageView userIconImg;
    ImageView gameIconImg;
    TextView gameNameTv;
    TextView thumbsNumberTv;
    TextView commentNumberTv;
    TextView commentTotalTv;
    ImageView concernImg;
    ImageView thumbsIconImg;//点赞
    TextView closeBtn;
    ImageView solvedImg;
    TextView closeTv;
    TextView rewardMoneyTv;
    TextView askTv;
    LinearLayout rewardLayout;
    NineGridView nineGridView;



    /**
     * One-based page index for reply requests; reset to 1 by every full reload and incremented
     * only by onLoadMoreRequested.
     */
    private int pageNum = 1;

    private int reviewCount = 0;
    /**
     * Stays "0" when nobody is logged in; showDetail compares it with the post author's id to
     * decide whether the close button appears.
     */
    private String appUserId = "0";
    private String friendUid = "";
    private String artType = "";
    private String forumId = "";
    private String defaultArticleType = "0";
    private String defaultZero = "0";
    private String acceptStateNone = "0";
    /**
     * 帖子头布局
     */
    private View headerView;

    private FriendsReplyAdapter replyAdapter;

    /**
     * Pattern "0" prints no decimals, so a reward of 12.6 is shown as "13".
     */
    DecimalFormat moneyFormat;

    public FriendsDetailActivity() {
        moneyFormat = new DecimalFormat("0");
    }

    /**
     * Binds the header's widgets by id and wires the close, follow and like taps to onClick; it
     * must run before showDetail, which writes into these fields.
     */
    private void initViews(View headView) {

        userNameTv = (TextView) headView.findViewById(R.id.tv_username);//用户昵称
        timeTv = (TextView) headView.findViewById(R.id.tv_times);//更新时间
        commentTv = (TextView) headView.findViewById(R.id.tv_comment);//评论内容
        userIconImg = (IdentityImageView) headView.findViewById(R.id.user_icon_img);//用户头像

        gameIconImg = (ImageView) headView.findViewById(R.id.img_game_icon);//游戏图标
        gameNameTv = (TextView) headView.findViewById(R.id.tv_game_name);//游戏名
        thumbsNumberTv = (TextView) headView.findViewById(R.id.tv_thumbs_number);//点赞数
        commentNumberTv = (TextView) headView.findViewById(R.id.tv_comment_number);//回复数量
        commentTotalTv = (TextView) headView.findViewById(R.id.tv_comment_total);//全部回复数

        concernImg = (ImageView) headView.findViewById(R.id.img_concern);//是否关注
        nineGridView = (NineGridView) headView.findViewById(R.id.nineGrid);//图片九宫格
        thumbsIconImg = (ImageView) headView.findViewById(R.id.img_thumbs_icon);//点赞
        closeBtn = (TextView) headView.findViewById(R.id.btn_friends_close);//关闭圈子
        solvedImg = (ImageView) headView.findViewById(R.id.img_friends_solved);//已解决
        closeTv = (TextView) headView.findViewById(R.id.tv_friends_close);//圈子已关闭
        rewardMoneyTv = (TextView) headView.findViewById(R.id.tv_reward_money);//悬赏金额
        askTv = (TextView) headView.findViewById(R.id.tv_friends_ask);//问
        rewardLayout = (LinearLayout) headView.findViewById(R.id.layout_reward);//悬赏区域布局

        //添加监听
        closeBtn.setOnClickListener(this);
        concernImg.setOnClickListener(this);
        thumbsIconImg.setOnClickListener(this);

    }

    /**
     * 初始化回复列表
     */

    private void initRecyclerView() {

        // 设置recyclerView
        WindowUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));

        // appUserId is handed over here, so initData must set it before calling this method or the
        // adapter keeps the "0" default.
        replyAdapter = new FriendsReplyAdapter(this, R.layout.rcv_friends_reply_item, new ArrayList<FriendsReplyListResult.Data.Comment>(), appUserId);

        //头布局
        headerView = LayoutInflater.from(this).inflate(R.layout.reply_friends_head, null);

        // The header widgets are bound before the header is attached, so they exist before any
        // detail data arrives.
        initViews(headerView);
        replyAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(replyAdapter);

        // Binding after setAdapter lets the adapter reach the RecyclerView it uses for load-more
        // and child clicks.
        replyAdapter.bindToRecyclerView(mRecyclerView);

        replyAdapter.setLoadMoreView(new CustomLoadMoreView());
        replyAdapter.setOnLoadMoreListener(this, mRecyclerView);


        // Handles taps inside reply rows; position is an index into the adapter's data list.
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_concern://关注楼主

                        if (GuardianApplication.isLogin()) {
                            if (view.isSelected()) {
                                // Uses the reply author's id, not friendUid, so following here
                                // targets whoever wrote this reply.
                                mPresenter.unfollowUser(replyAdapter.getData().get(position).getAppuserid() + "");
                            } else {
                                mPresenter.followUser(replyAdapter.getData().get(position).getAppuserid() + "");
                            }
                            //取反值
                            view.setSelected(!view.isSelected());

                        } else {
                            Intent intent = new Intent(FriendsDetailActivity.this, LoginActivity.class);
                            launchActivity(intent);
                        }

                        break;
                    case R.id.recharge_comment_tv:
                        // Sends the post id, the reply id and the reply author's id; unlike the
                        // other cases this one does not check login.
                        mPresenter.acceptComment(forumId, replyAdapter.getData().get(position).getId() + "", replyAdapter.getData().get(position).getAppuserid() + "");
                        break;
                    case R.id.ll_thumbs://回复楼层点赞
                        if (GuardianApplication.isLogin()) {
                            // Both views are searched inside the tapped container, so they belong
                            // to the same row.
                            TextView thumbsNumberView = (TextView) view.findViewById(R.id.tv_thumbs_number);
                            ImageView thumbsIconView = (ImageView) view.findViewById(R.id.img_thumbs_icon);
                            if (!thumbsIconView.isSelected()) {
                                try {
                                    // The new count is built from the reply's stored thumbs value
                                    // plus one, e.g. "4" becomes "5"; a value that cannot be
                                    // parsed shows "0" and leaves the icon unselected.
                                    thumbsNumberView.setText((Integer.valueOf(replyAdapter.getData().get(position).getThumbs()) + 1) + "");
                                    thumbsIconView.setSelected(true);
                                } catch (Exception err) {
                                    thumbsNumberView.setText("0");
                                }

                                //点赞楼层
                                mPresenter.thumbsUp(replyAdapter.getData().get(position).getId() + "", "2");
                            } else {
                                Toasty.info(getApplicationContext(), "不能重复点赞").show();
                            }
                        } else {
                            Intent intent = new Intent(FriendsDetailActivity.this, LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Supplies the layout the base activity inflates for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friends_detail;
    }

    /**
     * Moves to the next page before requesting it, so after page 1 the first scroll to the end
     * asks for page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        //评论
        mPresenter.loadReplyList(forumId, pageNum + "", artType);
    }

    /**
     * Reads the intent extras, resolves the logged-in user and builds the list; it loads no data
     * itself because onResume does.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //设置状态栏
        StatusBarUtils.setStatusBar(this);


        Intent intent = getIntent();
        mTitleTv.setText("圈子");
        mBackImg.setOnClickListener(this);
        //初始化数据
        forumId = intent.getStringExtra("forumid");
        friendUid = intent.getStringExtra("frienduid");
        artType = intent.getStringExtra("arttype");


        //判断是否登录，初始化用户信息
        try {
            // Any failure while reading user data is swallowed, which leaves appUserId at "0".
            if (GuardianApplication.isLogin()) {
                appUserId = GuardianApplication.getUserData().getId();
            }
        } catch (Exception err) {

        }
        initRecyclerView();


        LogUtils.getInstance();
        LogUtils.log("", "forumid==" + forumId + ",frienduid==" + friendUid + ",arttype==" + artType + ",appUserId==" + appUserId);

        mbtnReply.setOnClickListener(this);

    }

    /**
     * 刷新评论
     */
    @Override
    public void refreshComments() {
        pageNum = 1;
        //加载评论
        mPresenter.loadReplyList(forumId, pageNum + "", artType);
    }

    /**
     * Tells the adapter that no pages remain; the true argument hides the end-of-list footer.
     */
    @Override
    public void enableLoadMore() {
        if (replyAdapter != null) {
            replyAdapter.loadMoreEnd(true);
        }

    }

    /**
     * Builds the injection graph with a module wrapping this view, which is how mPresenter gets
     * set.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ActivityComponent
                .builder()
                .appComponent(appComponent)
                .friendsDetailModule(new FriendsDetailModule(this))
                .build()
                .inject(this);
    }


    /**
     * 显示圈子详情
     */
    @Override
    public void showDetail(ForumDetailResult.Detail forumDetail) {

        reviewCount = forumDetail.getReview();

        //设置是否有悬赏        0无悬赏
        if (!defaultArticleType.equals(forumDetail.getArticle_type())) {

            try {
                // A money value that cannot be parsed is logged, and then neither the reward
                // layout nor the question label is shown.
                float rewardMoneyFloat = Float.valueOf(forumDetail.getMoney());
                if (rewardMoneyFloat > 0) {
                    rewardLayout.setVisibility(View.VISIBLE);
                    String rewardMoneyString = moneyFormat.format(rewardMoneyFloat);
                    rewardMoneyTv.setText(rewardMoneyString);
                } else {
                    askTv.setVisibility(View.VISIBLE);
                }
            } catch (Exception err) {
                LogUtils.getInstance();
                LogUtils.error("err==", err.getMessage() + "");
                err.printStackTrace();
            }

            // When nothing is accepted yet, only the post author sees the close button; its text
            // depends on whether any replies exist, e.g. 3 replies picks the reject text and 0
            // picks the accept text.
            if (acceptStateNone.equals(forumDetail.getIsaccept())) {
                if (appUserId.equals(forumDetail.getAppuserid())) {
                    closeBtn.setVisibility(View.VISIBLE);

                    if (forumDetail.getReview() > 0) {
                        closeBtn.setText(R.string.string_friends_reject);
                    } else {
                        closeBtn.setText(R.string.string_friends_accept);
                    }
                }
            } else if ("1".equals(forumDetail.getIsaccept())) {
                solvedImg.setVisibility(View.VISIBLE);
            } else if ("2".equals(forumDetail.getIsaccept())) {
                closeTv.setVisibility(View.VISIBLE);
            }

        }

        //点赞状态        1是点赞  0未点赞
        if (forumDetail.getIsThumds().equals("1")) {
            thumbsIconImg.setSelected(true);
        } else {
            thumbsIconImg.setSelected(false);
        }

        //用户名称
        userNameTv.setText(forumDetail.getNickname());
        //时间信息
        long time = forumDetail.getCreate_time() * 1000L;
        String creatTime = DateUtils.formatTime(time);
        timeTv.setText(creatTime);
        //评论内容
        commentTv.setText(forumDetail.getContent());
        //游戏信息
        if (TextUtils.isEmpty(forumDetail.getGamename())) {
            //当游戏名称为空时，隐藏游戏图标
            gameIconImg.setVisibility(View.INVISIBLE);
        }
        gameNameTv.setText(forumDetail.getGamename());
        thumbsNumberTv.setText(forumDetail.getThumbs() + "");
        commentNumberTv.setText(forumDetail.getReview() + "");

        //图片
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        //宽高
        nineGridView.setSingleImageRatio(1.77F);
        // Width left for a single image: screen width minus 80 pixels minus 20 dp, e.g. 1080 − 80
        // − 60 = 940 px at a density of 3.
        int singImageSize = ScreenUtils2.getScreenWidth(this) - 80 - ScreenUtils2.dp2px(this, 20.0F);
        nineGridView.setSingleImageSize(singImageSize);
        // Each URL serves as both the thumbnail and the full image.
        for (int i = 0; i < forumDetail.getImglist().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(forumDetail.getImglist().get(i));
            info.setThumbnailUrl(forumDetail.getImglist().get(i));
            imageInfo.add(info);
        }

        nineGridView.setAdapter(new MyGridAdapter(FriendsDetailActivity.this, imageInfo));

        // Type 3 gets the user's own avatar and VIP badge, while types 2 and 1 get fixed icons
        // with the VIP6 border; any other type leaves the avatar unchanged.
        if (3 == forumDetail.getType()) {
            //用户
            if (!TextUtils.isEmpty(forumDetail.getUser_icon())) {

                ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                        .url(forumDetail.getUser_icon())
                        .placeholder(R.drawable.user_icon)
                        .errorPic(R.drawable.user_icon)
                        .cacheStrategy(3).imageView(userIconImg.getBigCircleImageView())
                        .build());
            } else {
                userIconImg.getBigCircleImageView().setImageResource(R.drawable.user_icon);
            }

            String vipLevel;
            // A missing level is treated as "VIP0", and any level outside VIP0 to VIP6 leaves the
            // badge and border as they were.
            if (TextUtils.isEmpty(forumDetail.getVip_level())) {
                vipLevel = "VIP0";
            } else {
                vipLevel = forumDetail.getVip_level();
            }
            switch (vipLevel) {
                case "VIP0":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                    userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip0));
                    break;
                case "VIP1":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                    userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip1));
                    break;
                case "VIP2":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                    userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip2));
                    break;
                case "VIP3":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                    userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip3));
                    break;
                case "VIP4":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                    userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip4));
                    break;
                case "VIP5":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                    userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip5));
                    break;
                case "VIP6":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                    userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip6));
                    break;
                default:
                    break;
            }

        } else if (2 == forumDetail.getType()) {
            userIconImg.getBigCircleImageView().setImageResource(R.mipmap.ic_launcher);
            userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip6));
        } else if (1 == forumDetail.getType()) {
            //平台官方
            userIconImg.getBigCircleImageView().setImageResource(R.drawable.ic_official);
            userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip6));
        }

        // With no game icon URL, the game icon view keeps whatever it showed before.
        if (!TextUtils.isEmpty(forumDetail.getGameicon())) {
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                    .url(forumDetail.getGameicon())
                    .placeholder(R.drawable.icon_game_default)
                    .errorPic(R.drawable.icon_game_default)
                    .cacheStrategy(3).imageView(gameIconImg)
                    .build());
        }


        //关注状态        1是关注   0否
        if (forumDetail.getIsfollow().equals("1")) {
            concernImg.setSelected(true);
        } else if (forumDetail.getIsfollow().equals("0")) {
            concernImg.setSelected(false);
        } else if (TextUtils.isEmpty(forumDetail.getIsfollow())) {
            concernImg.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 显示评论
     */
    @Override
    public void showComments(List<FriendsReplyListResult.Data.Comment> comments, boolean isRefresh, int totalCount) {
        if (replyAdapter != null) {
            reviewCount = totalCount;
            commentTotalTv.setText("全部回复(" + totalCount + ")");
            if (isRefresh) {
                replyAdapter.addData((Collection) comments);
                replyAdapter.loadMoreComplete();
            } else {
                replyAdapter.setNewData(comments);
                replyAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as an info toast.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(this, message).show();
    }

    @Override
    public void showSolved() {
        solvedImg.setVisibility(View.VISIBLE);
        closeBtn.setVisibility(View.INVISIBLE);

        pageNum = 1;
        mPresenter.loadReplyList(forumId, pageNum + "", artType);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode) {
            if (RESULT_OK == resultCode) {
                //刷新列表
                pageNum = 1;
                mPresenter.loadReplyList(forumId, pageNum + "", artType);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.top_back_btn:
                finish();
                break;
            // The closed state is shown before the request is sent, so the screen does not wait
            // for the result.
            case R.id.btn_friends_close://关闭圈子
                closeBtn.setVisibility(View.GONE);
                closeTv.setVisibility(View.VISIBLE);
                mPresenter.closeForum(forumId);
                break;
            case R.id.btn_reply:
                if (GuardianApplication.isLogin()) {
                    Intent replyIntent = new Intent(this, ReplyFriendsActivity.class);
                    replyIntent.putExtra("forumid", forumId);
                    replyIntent.putExtra("arttype", artType);
                    // The post id and article type are forwarded so the reply screen can target
                    // this post.
                    startActivityForResult(replyIntent, 100);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    launchActivity(intent);
                }
                break;
            case R.id.img_concern://是否关注楼主

                if (GuardianApplication.isLogin()) {
                    if (concernImg.isSelected()) {
                        // Follows the post author from the intent extra and flips the icon right
                        // away.
                        mPresenter.unfollowUser(friendUid);
                        concernImg.setSelected(false);
                    } else {
                        mPresenter.followUser(friendUid);
                        concernImg.setSelected(true);
                    }
                } else {
                    Intent intent = new Intent(FriendsDetailActivity.this, LoginActivity.class);
                    launchActivity(intent);
                }

                break;

            case R.id.img_thumbs_icon://点赞
                if (GuardianApplication.isLogin()) {
                    // The selected icon is the only guard against liking twice; it is set from the
                    // server in showDetail and here after a tap.
                    if (!thumbsIconImg.isSelected()) {
                        //点赞，最多只能点赞1次
                        thumbsIconImg.setSelected(true);
                        // The count shown on screen is raised by one, e.g. "7" becomes "8".
                        int commentNumberInt = Integer.valueOf(thumbsNumberTv.getText().toString()) + 1;
                        thumbsNumberTv.setText(commentNumberInt + "");
                        //点赞圈子
                        mPresenter.thumbsUp(forumId + "", "1");
                    } else {
                        Toasty.info(getApplicationContext(), "不能重复点赞").show();
                    }
                } else {
                    Intent intent = new Intent(FriendsDetailActivity.this, LoginActivity.class);
                    launchActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //评论
        pageNum = 1;
        mPresenter.loadReplyList(forumId, pageNum + "", artType);
        //详情
        mPresenter.loadForumDetail(forumId, friendUid, artType);

    }
}
