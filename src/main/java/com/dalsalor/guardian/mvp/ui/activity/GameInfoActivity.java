/*
 * Shows one game's detail page. The page has a header with the icon, a blurred backdrop, the name,
 * a discount or rebate line and a follow toggle. Below the header, up to six content sections sit
 * stacked in one scroll view, each with a matching tab. initData reads the intent extras and the
 * stored recharge status, starts caching the platform list and asks the presenter for the detail.
 * Results come back through the GameView callbacks, above all showGameDetail, which builds the
 * tabs and adds every section fragment. Tab taps scroll to a section, and user scrolling moves the
 * tab indicator. The fields rechargeStatus, platformMap, tabMap and the scroll flags are shared
 * across these paths, and bottom popups handle downloads, discounts, accounts and sharing.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AmountUtils;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.SingleClickListener;
import com.dalsalor.guardian.app.utils.StatusBarUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.di.component.DaggerGameInfoComponent;
import com.dalsalor.guardian.di.module.GameInfoModule;
import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GamePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.DiscountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameVipFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameWelfareFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;
import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves as the GamePresenter's view and as the listener of its ObservableScrollView, whose
 * onScrollChanged keeps the tab indicator in step with the visible section.
 */
public class GameInfoActivity extends com.jess.arms.base.BaseActivity<GamePresenter> implements GameInfoContract.GameView, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title)
    Toolbar mTopLayout;
    @BindView(R.id.toolbar_game_info)
    CollapsingToolbarLayout mToolBar;

    @BindView(R.id.layout_info)
    AutoRelativeLayout mInfoLayout;
    @BindView(R.id.layout_discount)
    RelativeLayout mDiscountLayout;
    @BindView(R.id.tv_game_charge_test)
    TextView mTvCharge;
    @BindView(R.id.iv_game_icon)
    RoundImageView mIvGameIcon;
    @BindView(R.id.tv_game_name)
    TextView mTvGameName;
    @BindView(R.id.tv_gameinfo_dec)
    TextView mDecInfoTv;

    @BindView(R.id.tv_game_type)
    TextView mTvGameType;
    @BindView(R.id.tv_game_size)
    TextView mTvGameSize;
    @BindView(R.id.tv_game_material)
    TextView mTvGameVersion;
    @BindView(R.id.layout_gameinfo_model)
    AutoLinearLayout mModuleLayout;

    @BindView(R.id.btn_download)
    TextView mBtnDownload;
    @BindView(R.id.img_gameinfo_service)
    ImageView mServiceImg;
    @BindView(R.id.tab_comment_title)
    TabLayout mTabLayout;

    @BindView(R.id.layout_gameinfo_header)
    AutoRelativeLayout mHeaderLayout;
    @BindView(R.id.tv_game_reward_values)
    TextView mRewardTv;
    @BindView(R.id.layout_game_reward)
    AutoRelativeLayout mRewardLayout;
    @BindView(R.id.tv_game_profit)
    TextView mProfit;
    @BindView(R.id.tv_gameinfo_discount2)
    TextView mDiscountTv2;
    @BindView(R.id.tv_game_activity)
    TextView mActivityTv;
    @BindView(R.id.tv_right_title)
    TextView mRightTitleTv;
    @BindView(R.id.img_concern)
    ImageView mConcernImg;

    @BindView(R.id.img_game_blur)
    ImageView mImgGameBlur;
    @BindView(R.id.top_title_tv)
    TextView mTitle;

    @BindView(R.id.appbar_gameinfo)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollview;

    /**
     * The six section containers in scroll order: 1 welfare, 2 VIP, 3 gift, 4 the 开服 list, 5
     * comments, 6 strategy. Each getTop() is both the scroll target used by scrollToTab and the
     * threshold used by updateTabByScroll.
     */
    @BindView(R.id.flayout_gameinfo1)
    FrameLayout frameLayout1;
    @BindView(R.id.flayout_gameinfo2)
    FrameLayout frameLayout2;
    @BindView(R.id.flayout_gameinfo3)
    FrameLayout frameLayout3;
    @BindView(R.id.flayout_gameinfo4)
    FrameLayout frameLayout4;
    @BindView(R.id.flayout_gameinfo5)
    FrameLayout frameLayout5;
    @BindView(R.id.flayout_gameinfo6)
    FrameLayout frameLayout6;

    /**
     * Assigned in initData. switchFragment uses it without a null check, so switchFragment must
     * not run before initData.
     */
    private FragmentManager fragmentManager;

    /**
     * Each section fragment is created at most once, on its first switchFragment or showGameDetail
     * pass. After that it is only shown again.
     */
    private GameDetailFragment detailFragment;
    private GameVipFragment vipFragment;
    private GameStrategyFragment strategyFragment;
    private GameWelfareFragment welfareFragment;
    private GiftFragment giftFragment;
    private KaiFuFragment kaiFuFragment;
    private AllCommentFragment commentFragment;

    private List<String> tabTitles;
    /**
     * Set only in the rebate branch for recharge status "1" in showGameDetail. The
     * tv_game_activity click opens the activity page only while this is non-empty.
     */
    private String rebateText;
    private PopupWindow downloadPopup;
    private PopupWindow discountPopup;
    private PopupWindow accountPopup;
    /**
     * The detail last delivered to showGameDetail, which is handed to the welfare fragment when
     * that fragment is first built.
     */
    private GameDetailResult.GameMessage gameMessage;

    private View downloadPopupView;
    private View discountView;
    private View accountView;
    private RecyclerView downloadRecycler;
    private RecyclerView discountRecycler;
    private ImageView downloadImage;
    private ImageView discountImage;
    private String gameName;
    private String gameIconUrl;
    private DownloadAdapter downloadAdapter;
    private DiscountAdapter discountAdapter;
    private String gameId;
    private PopupWindow sharePopup;
    private View sharePopupView;


    /**
     * The customer-service data cached by showUserService. The service buttons use it if present;
     * otherwise they ask the presenter to load it again.
     */
    private UserServiceResult.DataBean userService;
    private zhy.com.highlight.HighLight highlightView;
    /**
     * The stored recharge status string read in initData. The values "1", "2" and "3" choose which
     * discount, rebate and charge views are shown, and which guide layout and download hint
     * appear.
     */
    private String rechargeStatus;
    /**
     * Maps platform id to Platform. initData clears it and then fills it when the platform request
     * succeeds. The same map object is passed to both popup adapters and is read in the discount
     * item click.
     */
    private HashMap<String, Platform> platformMap = new HashMap<>();
    /**
     * Replaced in initData by the intent extra, or by "0" when that extra is empty.
     */
    private String platformId = "";
    /**
     * The comment and strategy counts as text. showGameDetail sets them, defaulting to "0", before
     * buildTabs puts them into tab titles.
     */
    private String commentCount;
    private String strategyCount;


    /**
     * Gives the base activity the layout resource to inflate for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_game_info;
    }

    @Override
    public void showNoMaterial() {
        showMessage("暂无资料");
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 0.0 - 1 .0f
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Maps tag 0–5 to section containers 1–6. The first call for a tag adds a new fragment; later
     * calls only show the existing one. Tags 2–5 also report a click to Statistics.
     */
    public void switchFragment(int tag) {
        LogUtils.log("", "tag==" + tag);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Clearing this flag means scroll events stop moving the tab indicator until the next
        // touch-down on the scroll view sets it again.
        userScrolling = false;
        switch (tag) {
            case 0:
                if (welfareFragment == null) {
                    new GameWelfareFragment();
                    // The welfare section is built from the full detail object. The other sections
                    // are built only from ids, names and the recharge status.
                    welfareFragment = GameWelfareFragment.newInstance(gameMessage);
                    fragmentTransaction.add(R.id.flayout_gameinfo1, welfareFragment);
                } else {
                    fragmentTransaction.show(welfareFragment);
                }
                break;
            case 1:
                if (vipFragment == null) {
                    new GameVipFragment();
                    vipFragment = GameVipFragment.newInstance(gameName, gameId, rechargeStatus, platformId);

                    fragmentTransaction.add(R.id.flayout_gameinfo2, vipFragment);
                } else {
                    fragmentTransaction.show(vipFragment);
                }
                break;

            case 2:
                Statistics.trackClick(this, 40);
                if (giftFragment == null) {
                    new GiftFragment();
                    giftFragment = GiftFragment.newInstance(gameId);
                    fragmentTransaction.add(R.id.flayout_gameinfo3, giftFragment);
                } else {
                    fragmentTransaction.show(giftFragment);
                }
                break;
            case 3:
                Statistics.trackClick(this, 39);
                if (kaiFuFragment == null) {
                    new KaiFuFragment();
                    kaiFuFragment = KaiFuFragment.newInstance(gameId);
                    fragmentTransaction.add(R.id.flayout_gameinfo4, kaiFuFragment);
                } else {
                    fragmentTransaction.show(kaiFuFragment);
                }
                break;
            case 4:
                Statistics.trackClick(this, 38);
                if (commentFragment == null) {
                    new AllCommentFragment();
                    commentFragment = AllCommentFragment.newInstance(0, gameId, gameName, platformId);
                    fragmentTransaction.add(R.id.flayout_gameinfo5, commentFragment);
                } else {
                    fragmentTransaction.show(commentFragment);
                }
                break;
            case 5:
                Statistics.trackClick(this, 41);
                if (strategyFragment == null) {
                    new GameStrategyFragment();
                    strategyFragment = GameStrategyFragment.newInstance(gameId);
                    fragmentTransaction.add(R.id.flayout_gameinfo6, strategyFragment);
                } else {
                    fragmentTransaction.show(strategyFragment);
                }
                break;
            default:
                break;
        }
        // Commits even if the activity state has already been saved, which avoids the
        // IllegalStateException that commit() would throw at that point. The trade-off is that
        // this change may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here, before any start is attempted.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }


    /**
     * Writes the bitmap to the root of external storage in a file named after the current user id.
     * The share-to-Moments branch checks for this same name. Any exception while writing is
     * printed and otherwise ignored.
     */
    protected void saveBitmap(Bitmap bitmap) {
        File sdCardDir = Environment.getExternalStorageDirectory();

        File f = new File(sdCardDir, "share" + AppUtils.getUserId() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showShareDialog(BaseResult result) {

        sharePopupView = LayoutInflater.from(this).inflate(R.layout.public_share_view, null);
        final cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle(gameName);
        shareParams.setTitleUrl(result.getData());
        shareParams.setImagePath(gameIconUrl);
        shareParams.setImageUrl(gameIconUrl);
        shareParams.setText("我发现这个好玩的游戏，大家跟我一起来玩吧！");

        // One listener serves all four targets. Errors and completions show a toast; a cancel does
        // nothing.
        final PlatformActionListener listener = new PlatformActionListener() {

            @Override
            public void onError(cn.sharesdk.framework.Platform arg0, int arg1,
                                Throwable arg2) {
                showMessage("分享失败");
            }

            @Override
            public void onComplete(cn.sharesdk.framework.Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                showMessage("分享成功");

            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform arg0, int arg1) {

            }
        };

        sharePopupView.findViewById(R.id.rl_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(listener);
                qq.share(shareParams);
            }
        });
        sharePopupView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shareParams shadows the outer one, so WeChat never gets the game name
                // or icon.
                cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
                shareParams.setTitle("手游折扣充值平台");
                shareParams.setText(result.getData());
                shareParams.setTitleUrl(result.getData()); // 标题的超链接
                shareParams.setSite(result.getData());
                shareParams.setSiteUrl(result.getData());
                shareParams.setUrl(result.getData());

                cn.sharesdk.framework.Platform qzone = ShareSDK.getPlatform(Wechat.NAME);

                qzone.setPlatformActionListener(listener);
                qzone.share(shareParams);
            }
        });
        sharePopupView.findViewById(R.id.rl_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
                shareParams.setTitle("手游折扣充值平台");
                shareParams.setText(result.getData());
                shareParams.setTitleUrl(result.getData()); // 标题的超链接
                shareParams.setSite(result.getData());
                shareParams.setSiteUrl(result.getData());
                shareParams.setUrl(result.getData());

                cn.sharesdk.framework.Platform qzone = ShareSDK.getPlatform(WechatMoments.NAME);

                qzone.setPlatformActionListener(listener);
                qzone.SSOSetting(false);

                // Moments also needs a local image file. The file is written only when it does not
                // exist yet, so the first share creates it and later shares reuse it. The toast is
                // shown only on that first write.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.guid_view4);

                File sdCardDir = Environment.getExternalStorageDirectory();

                File f = new File(sdCardDir, "share" + AppUtils.getUserId() + ".png");
                if (!f.exists()) {
                    Toast.makeText(getApplicationContext(), "正在生成分享，请稍后", Toast.LENGTH_SHORT).show();
                    saveBitmap(bitmap);
                }
                shareParams.setImagePath(f.getAbsolutePath());

                shareParams.setShareType(4);
                qzone.share(shareParams);
            }
        });
        sharePopupView.findViewById(R.id.rl_kj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.sharesdk.framework.Platform qzone = ShareSDK.getPlatform(QZone.NAME);

                qzone.setPlatformActionListener(listener);
                qzone.share(shareParams);
            }
        });

        // The final argument makes the popup focusable. Together with setOutsideTouchable and the
        // non-null background drawable, this lets a tap outside close it.
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.Animation);
        sharePopup.setTouchable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        // mBtnDownload only supplies the window to attach to. Gravity.BOTTOM with zero offsets
        // pins the popup to the bottom edge of the window.
        sharePopup.showAtLocation(mBtnDownload, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
    }


    /**
     * Handles the "update_comment" event on the main thread by reloading the comment list's first
     * page with the event text. It needs commentFragment, which exists only after showGameDetail
     * has added every section.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_comment")
    public void UpdateComment(String message) {
        LogUtils.log(TAG, "message==" + message);
        commentFragment.loadPage("1", message);

    }

    @Override
    public void showGameAccount(GameAccountResult gameAccountResult) {
        // A null result shows nothing. Each call inflates a new view and replaces accountPopup,
        // which the ensure button then dismisses.
        if (gameAccountResult != null) {
            accountView = LayoutInflater.from(this).inflate(R.layout.popup_game_account, null);
            TextView btnEnsure = (TextView) accountView.findViewById(R.id.btn_ensure);
            TextView tvAccount = (TextView) accountView.findViewById(R.id.tv_account);
            TextView tvPassword = (TextView) accountView.findViewById(R.id.tv_password);
            TextView remark = (TextView) accountView.findViewById(R.id.tv_remark);
            tvAccount.setText("账号 ：" + gameAccountResult.getData().getAccount());
            tvPassword.setText("密码 ：" + gameAccountResult.getData().getPassword());
            // The remark line is hidden when the remark is empty. Otherwise it shows the remark
            // text as it is.
            if (TextUtils.isEmpty(gameAccountResult.getData().getRemark())) {
                remark.setVisibility(View.GONE);
            } else {
                remark.setText(gameAccountResult.getData().getRemark());
            }

            btnEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountPopup.dismiss();
                }
            });
            // Width is 80 % of the screen width. For example, a 1080 px screen gives (int) 864.0 =
            // 864 px. The height wraps the content, and the popup is centred on the decor view.
            accountPopup = new PopupWindow(accountView, (int) (ScreenUtils2.getScreenWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            accountPopup.setAnimationStyle(R.style.LeftAnimation);
            accountPopup.setTouchable(true);
            accountPopup.setOutsideTouchable(true);
            accountPopup.setBackgroundDrawable(new BitmapDrawable());
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1);
                }
            });
            setWindowAlpha(0.5f);
            accountPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }


    @Override
    public void showGameDetail(GameDetailResult.GameMessage data) {
        // Null data leaves the page exactly as initData set it up.
        if (data != null) {
            gameMessage = data;
            // Missing counts become "0", so a title reads "评论(0)" rather than "评论()" or
            // "评论(null)".
            commentCount = TextUtils.isEmpty(data.getComment_count()) ? "0" : data.getComment_count();
            strategyCount = TextUtils.isEmpty(data.getGamestrategy_count()) ? "0" : data.getGamestrategy_count();
            //没有福利标签
            if (data.getActivity() == null || TextUtils.isEmpty(data.getActivity())) {
                // A null or empty activity text means no welfare tab, so the list starts at "VIP"
                // and hasWelfareTab stays false.
                buildTabs(false);
            }
            // 有福利标签
            else {
                buildTabs(true);
            }
            // Each tab is also stored in tabMap under its full title. Because titles such as
            // "评论(12)" carry counts, later lookups go through findTab's substring match.
            for (int pos = 0; pos < tabTitles.size(); pos++) {
                TabLayout.Tab tab = mTabLayout.newTab().setText(tabTitles.get(pos));
                tabMap.put(tabTitles.get(pos), tab);
                mTabLayout.addTab(tab);
            }
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Blur radius 25, then a centre crop, then the shade mask. The backdrop is therefore a
            // darkened, blurred copy of the icon, or of the default icon when none is given.
            MultiTransformation multiTransformation = new MultiTransformation(new jp.wasabeef.glide.transformations.BlurTransformation(25),
                    new CenterCrop(this),
                    new jp.wasabeef.glide.transformations.MaskTransformation(R.drawable.bg_game_shade)
            );

            if (!TextUtils.isEmpty(data.getGameicon())) {

                // The detail's icon URL replaces the one from the intent, so later popups and
                // shares use it.
                gameIconUrl = data.getGameicon();
                ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                        .url(data.getGameicon())
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3)
                        .imageView(mIvGameIcon)
                        .build());


                Glide.with(this).load(data.getGameicon()).apply(new RequestOptions().bitmapTransform(multiTransformation)).into(mImgGameBlur);
            } else {
                Glide.with(this).load(R.mipmap.icon_game_default).apply(new RequestOptions().bitmapTransform(multiTransformation)).into(mImgGameBlur);
                mIvGameIcon.setImageResource(R.mipmap.icon_game_default);
            }
            // rechargeStatus was read from preferences in initData(); a switch on a null String throws
            // NullPointerException. This runs after initData() applied its initial visibility and
            // overrides it with data from the detail.
            switch (rechargeStatus) {
                // Status "1": when isapp_comment is "1", the header shows a rebate; otherwise it
                // shows a discount. A null isapp_comment would throw on equals.
                case "1":
                    if (data.getIsapp_comment().equals("1")) { //充值返利
                        // An empty rebate or the exact string "0.000" counts as no rebate. The
                        // label then reads 热评, and both the second discount text and the charge
                        // button are hidden.
                        if (TextUtils.isEmpty(data.getRebate()) || "0.000".equals(data.getRebate())) { //热评
                            mProfit.setText("热评");
                            mDiscountTv2.setVisibility(View.GONE);
                            mTvCharge.setVisibility(View.GONE);
                        } else {
                            mDiscountLayout.setVisibility(View.INVISIBLE);
                            mTvCharge.setVisibility(View.GONE);
                            mRewardLayout.setVisibility(View.VISIBLE);
                            // The rebate fraction becomes a whole-number percent through the "0"
                            // pattern. For example, "0.125" gives 12.5, which rounds half-even to
                            // "12", so the reward shows "12%". A non-numeric rebate makes
                            // Float.valueOf throw NumberFormatException.
                            rebateText = percentFormat.format(Float.valueOf(data.getRebate()) * 100);
                            mRewardTv.setText(rebateText + "%");
                        }

                    } else {
                        // The discount fraction is scaled to the tenths-based 折 form before
                        // formatting. For example, "0.68" becomes 6.8, which AmountUtils.format
                        // renders before "折" is appended.
                        mProfit.setText(AmountUtils.format(Float.valueOf(data.getDiscount()) * 10) + "折");
                        mDiscountTv2.setVisibility(View.VISIBLE);
                        mDiscountLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // Status "2" hides the charge button and keeps the discount area's space but makes
                // it invisible, the same as the initial state set in initData.
                case "2": //需要隐藏文字折扣和充值按钮
                    mTvCharge.setVisibility(View.GONE);
                    mDiscountLayout.setVisibility(View.INVISIBLE);
                    break;
                case "3":
                    // Same as status "1", with two differences. The rebate is formatted through
                    // AmountUtils and does not set rebateText, so the activity link stays
                    // inactive.
                    if (data.getIsapp_comment().equals("1")) { //充值返利
                        if (TextUtils.isEmpty(data.getRebate()) || "0.000".equals(data.getRebate())) { //热评
                            mProfit.setText("热评");
                            mDiscountTv2.setVisibility(View.GONE);
                        } else {
                            mDiscountLayout.setVisibility(View.INVISIBLE);
                            mTvCharge.setVisibility(View.GONE);
                            mRewardLayout.setVisibility(View.VISIBLE);
                            mRewardTv.setText(AmountUtils.format(Float.valueOf(data.getRebate()) * 100) + "%");
                        }

                    } else {
                        mProfit.setText(AmountUtils.format(Float.valueOf(data.getDiscount()) * 10) + "折");
                        mDiscountTv2.setVisibility(View.VISIBLE);
                        mDiscountLayout.setVisibility(View.VISIBLE);
                    }
                    // Status "3" always ends with the charge button hidden, whichever branch ran
                    // above.
                    mTvCharge.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            mTvGameName.setText(data.getName());
            // The detail's name overwrites the intent's gameName. Shares, popups and fragments
            // built after this point use it.
            gameName = data.getName();
            mTitle.setText(data.getName());
            mDecInfoTv.setText(data.getShortdesc());
            mTvGameType.setText(data.getType());
            mTvGameSize.setText(data.getSize());
            // Without a version, the version view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(data.getVersion())) {
                mTvGameVersion.setText("v " + data.getVersion());
            }

            //开启引导
            if (PreferenceUtils.get(this, "first_game_info", Boolean.valueOf(true))) {
                // Runs only on the first detail load ever, because the preference defaults to true
                // and is then set false. It comes after the recharge switch because showGuide
                // checks the charge button's final visibility.
                showGuide();
                PreferenceUtils.put(this, "first_game_info", false);
            }

            // Only "1" marks the game as followed. Any other value, including null, leaves it
            // unselected.
            if ("1".equals(data.getGamefollow())) {
                mConcernImg.setSelected(true);
            } else {
                mConcernImg.setSelected(false);
            }
            // The detail fragment goes into its own container, flayout_gameinfo0, which is not one
            // of the tab sections.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            if (detailFragment == null) {
                new GameDetailFragment();
                detailFragment = GameDetailFragment.newInstance(data);
                ft.add(R.id.flayout_gameinfo0, detailFragment);
            } else {
                ft.show(detailFragment);
            }
            ft.commitAllowingStateLoss();
            // Adds every section up front so the scroll view holds them all. With a welfare tab
            // there are 6 titles, so tags 0..5 run. Without one there are 5 titles, covertTab is 1
            // and tags 1..5 run, which skips the welfare tag 0.
            int covertTab = hasWelfareTab ? 0 : 1;
            for (int pos = covertTab; pos < tabTitles.size() + covertTab; pos++) {
                switchFragment(pos);
            }
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        userService = dataBean;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the screen's Dagger component, with a module that wraps this view, and injects
        // the presenter into mPresenter.
        DaggerGameInfoComponent.builder().appComponent(appComponent).gameInfoModule(new GameInfoModule(this)).build().inject(this);
    }


    /**
     * The time of the last accepted follow tap. onViewClicked ignores taps that come within 5000
     * ms of it.
     */
    private long lastClickTime = 0;

    @Override
    public void showDownloadPopup(final List<DownloadInfoResult.DownloadInfo> downloadInfos) {
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
        }

        if (downloadInfos != null && downloadInfos.size() > 0) {

            downloadPopupView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            downloadRecycler = downloadPopupView.findViewById(R.id.rcv_popup);
            downloadImage = downloadPopupView.findViewById(R.id.img_popup);
            // The hint image is shown once, and only for status "1". The flag is stored right
            // away, so it never appears again.
            if (!PreferenceUtils.getBoolean(this, "first_download")
                    && "1".equals(rechargeStatus)) {
                downloadImage.setImageResource(R.drawable.game_pop_download_bg);
                PreferenceUtils.put(this, "first_download", true);
            }
            // The adapter receives the game ids, the icon, the status and the shared platformMap.
            downloadAdapter = new DownloadAdapter(this, R.layout.popup_item_download, downloadInfos, gameId, platformMap, gameIconUrl, platformId, rechargeStatus);
            downloadAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_item_download:

                            // Only status 2 is acted on here. It closes this popup and opens the
                            // no-download popup; other statuses do nothing in this handler.
                            int status = downloadInfos.get(position).getStatus();
                            if (status == 2) {
                                if (downloadPopup.isShowing()) {
                                    downloadPopup.dismiss();
                                }
                                showNoneDownloadPopup();

                            }
                            break;
                        case R.id.layout_download_activity:
                            try {
                                // The rebate is rounded to a whole percent, as in showGameDetail,
                                // and the game name is URL-encoded. A null name becomes the text
                                // "null". A bad rebate or encoding failure is only logged, and no
                                // page opens.
                                String rebateText = percentFormat.format(Float.valueOf(downloadInfos.get(position).getRebate()) * 100);
                                Intent intent = new Intent(GameInfoActivity.this, WebActivity.class);
                                intent.putExtra("url", "https://app.gamestore.example/Index/index/activity?gamename=" + URLEncoder.encode(String.valueOf(gameName), "UTF-8") + "&profit=" + rebateText);
                                com.jess.arms.utils.UiUtils.startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.log("", "获取比例异常");
                            }
                            break;
                        case R.id.btn_item_account:
                            // The item is read from the adapter's data, and both ids are turned
                            // into strings by concatenation. The result is delivered later through
                            // showGameAccount.
                            DownloadInfoResult.DownloadInfo info = downloadAdapter.getData().get(position);
                            mPresenter.loadGameAccount(info.getPfgameid() + "", info.getGaid() + "");
                            if (downloadPopup.isShowing()) {
                                downloadPopup.dismiss();
                            }
                            break;
                    }
                }
            });
            downloadRecycler.setAdapter(downloadAdapter);
            downloadRecycler.setLayoutManager(new LinearLayoutManager(this));
            downloadPopup = new PopupWindow(downloadPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            downloadPopup.setAnimationStyle(R.style.Animation);
            downloadPopup.setTouchable(true);
            downloadPopup.setOutsideTouchable(true);
            downloadPopup.setBackgroundDrawable(new BitmapDrawable());
            downloadPopup.showAtLocation(mBtnDownload, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);
            downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On close, every listed item's DownloadManager listener is removed by its
                    // download URL before the window is undimmed.
                    if (downloadAdapter != null && downloadRecycler != null) {
                        for (Object item : downloadAdapter.getData()) {
                            DownloadInfoResult.DownloadInfo downloadInfo = (DownloadInfoResult.DownloadInfo) item;
                            DownloadManager.getInstance(GameInfoActivity.this).removeListener(downloadInfo.getDownload_url());
                        }
                    }
                    setWindowAlpha(1);
                    // jumpToDownload is set by the "to_download_activity" event just before that
                    // event dismisses the popup, so a dismiss caused that way opens the downloads
                    // screen.
                    if (jumpToDownload) {
                        GameInfoActivity.this.launchActivity(new Intent(GameInfoActivity.this, MyDownloadActivity.class));
                    }
                }
            });
        } else {
            showMessage("暂无下载，请联系客服");
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any toast is made.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(getApplicationContext(), message).show();
    }


    /**
     * Maps each full tab title, counts included, to its tab. Entries are only ever added here; the
     * remove…Tab methods take tabs out of mTabLayout, not out of this map.
     */
    private HashMap<String, TabLayout.Tab> tabMap = new HashMap<>();

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Returns the first tab whose title contains the given text, or null when none does, such as
     * "福利" with no welfare tab. Each keyword passed in matches only one title, so HashMap
     * iteration order does not change the result.
     */
    public TabLayout.Tab findTab(String title) {
        TabLayout.Tab selectTab = null;
        Set<Map.Entry<String, TabLayout.Tab>> tabSet = tabMap.entrySet();
        for (Map.Entry<String, TabLayout.Tab> tabEntry : tabSet) {
            if (tabEntry.getKey().contains(title)) {
                selectTab = tabEntry.getValue();
                break;
            }
        }

        return selectTab;
    }

    /**
     * Builds a step-by-step highlight overlay. Each tap on it shows it again if it has closed and
     * moves to the next highlight. rechargeStatus must be non-null here, because equals is called
     * on it.
     */
    public void showGuide() {
        highlightView = new zhy.com.highlight.HighLight(this).autoRemove(false)
                .enableNext()

                .setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        if (highlightView != null) {
                            if (!highlightView.isShowing()) {
                                highlightView.show();
                            }
                            highlightView.next();
                        }
                    }
                });
        // The download step uses a different guide layout for status "2", where the charge entry
        // is hidden.
        if (rechargeStatus.equals("2")) {
            highlightView.addHighLight(R.id.btn_download, R.layout.gameinfo_guide_download_layout2, new zhy.com.highlight.position.OnBaseCallback() {
                @Override
                public void getPosition(float x, float y, RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo) {
                    marginInfo.leftMargin = 0;
                    // The tip's bottom margin is computed from the highlighted view's y, its
                    // height, offset and a further 10.
                    marginInfo.bottomMargin = y + rectF.height() + offset + 10;
                }
            }, new zhy.com.highlight.shape.RectLightShape());
        } else {
            highlightView.addHighLight(R.id.btn_download, R.layout.gameinfo_guide_download_layout, new zhy.com.highlight.position.OnBaseCallback() {
                @Override
                public void getPosition(float x, float y, RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo) {
                    marginInfo.leftMargin = 0;
                    marginInfo.bottomMargin = y + rectF.height() + offset + 10;
                }
            }, new zhy.com.highlight.shape.RectLightShape());
        }

        // The charge step is added only when the charge button is visible, so statuses "2" and "3"
        // get a one-step guide.
        if (mTvCharge.getVisibility() == View.VISIBLE) {
            highlightView.addHighLight(R.id.tv_game_charge_test, R.layout.gameinfo_guide_charge_layout, new zhy.com.highlight.position.OnBaseCallback() {
                @Override
                public void getPosition(float x, float y, RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo) {
                    marginInfo.leftMargin = x;
                    marginInfo.bottomMargin = y + rectF.height() + offset + 10;

                }
            }, new zhy.com.highlight.shape.RectLightShape());

        }

        highlightView.show();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Sets up the status bar against the app bar, collapsing toolbar and toolbar before that
        // toolbar becomes the action bar.
        StatusBarUtils2.setStatusBar(this, mAppBarLayout, mToolBar, mTopLayout, 0);

        setSupportActionBar(mTopLayout);

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // The map is emptied before the asynchronous platform request starts refilling it.
        platformMap.clear();

        // 平台列表缓存
        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class).getPlatform(AppUtils.getUserId() + "", "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<PlatformResult>() {
                    // Runs on the main thread. Only code 0 fills the map; any other code, or an
                    // error, leaves it empty, and errors are only printed.
                    @Override
                    public void accept(PlatformResult data) throws Exception {
                        if (data.getCode() == 0) {
                            for (Platform pf : data.getData()) {
                                platformMap.put(pf.getId(), pf);
                            }
                        }


                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        Intent intent = getIntent();

        gameId = intent.getStringExtra("gameId");
        gameIconUrl = intent.getStringExtra("gameIcon");

        gameName = intent.getStringExtra("gameName");

        platformId = intent.getStringExtra("platformid");
        LogUtils.log("", "mGameName==" + gameName);
        // An empty or missing platform id is sent to the server as "0".
        if (TextUtils.isEmpty(platformId)) {
            platformId = "0";
        }
        // Shows the intent's icon straight away so the header is not blank while the detail
        // request is pending.
        if (!TextUtils.isEmpty(gameIconUrl)) {

            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                    .url(gameIconUrl)
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(mIvGameIcon)
                    .build());
        }


        // Requests the detail. The answer arrives through showGameDetail, which later overrides
        // the visibility set below.
        mPresenter.loadGameDetail(gameId, platformId);

        if (!TextUtils.isEmpty(gameName)) {
            mTvGameName.setText(gameName);
            mTitle.setText(gameName);
        }

        // Each accepted click reports a statistic and asks for this game's download channels,
        // which then arrive through showDownloadPopup.
        mBtnDownload.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Statistics.trackClick(GameInfoActivity.this, 42);
                mPresenter.loadDownloadInfo(AppUtils.getUserId() + "", gameId, platformId);

            }
        });
        mPresenter.loadUserService(AppUtils.getUserId() + "");

        // Read from preferences and used for the initial header state. A null or empty value skips
        // the switch, leaving the layout's own visibility.
        rechargeStatus = PreferenceUtils.get(this, "rechargeStatus");
        LogUtils.init();
        LogUtils.log(TAG, "rechargeStatus==" + rechargeStatus);
        if (!TextUtils.isEmpty(rechargeStatus) && rechargeStatus != null) {
            switch (rechargeStatus) {
                case "1":
                    mTvCharge.setVisibility(View.VISIBLE);
                    mDiscountLayout.setVisibility(View.VISIBLE);
                    break;
                case "2": //需要隐藏文字折扣和充值按钮
                    mTvCharge.setVisibility(View.GONE);
                    mDiscountLayout.setVisibility(View.INVISIBLE);
                    break;
                case "3":
                    mTvCharge.setVisibility(View.GONE);
                    mDiscountLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // A touch-down marks the scrolling as the user's, so selectTab may move the indicator.
        // Returning false lets the scroll view still handle the touch.
        mScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        userScrolling = true;
                        break;
                }
                return false;
            }
        });
        // Fades in the title and red toolbar as the header collapses. For example, a 400 px info
        // area scrolled 100 px gives 100/400*255 = 63.75, so alpha is 63. From 400 px onward both
        // are fully opaque, and a zero height skips the division and goes straight to opaque.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                verticalOffset = Math.abs(verticalOffset);
                int height = mInfoLayout.getHeight();
                if (verticalOffset < height) {
                    float delta = (float) verticalOffset / height * 255;
                    mTitle.setTextColor(Color.argb((int) delta, 255, 255, 255));
                    mTopLayout.setBackgroundColor(Color.argb((int) delta, 255, 0, 0));
                } else {
                    mTitle.setTextColor(Color.argb(255, 255, 255, 255));
                    mTopLayout.setBackgroundColor(Color.argb(255, 255, 0, 0));
                }
            }
        });

        // A tapped tab scrolls to its section by matching its title text. selectTab only moves the
        // indicator through setScrollPosition, which does not trigger this listener.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                LogUtils.log("", "pos===" + tab.getPosition() + "," + tab.getText().toString());
                scrollToTab(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void showDiscountPopup(List<DiscountResult.Discount> list) {
        if (discountPopup != null && discountPopup.isShowing()) {
            discountPopup.dismiss();
        }
        if (list != null && list.size() > 0) {


            discountView = LayoutInflater.from(this).inflate(R.layout.channel_game_popup, null);
            discountRecycler = discountView.findViewById(R.id.rcv_popup);
            discountImage = discountView.findViewById(R.id.img_popup);
            if (!PreferenceUtils.getBoolean(this, "first_discount")) {
                discountImage.setImageResource(R.drawable.game_pop_pay_bg);
                PreferenceUtils.put(this, "first_discount", true);
            }


            discountAdapter = new DiscountAdapter(this, R.layout.popup_item_discount, list, platformMap, gameIconUrl, gameName, rechargeStatus);
            discountAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    if (platformMap == null) {
                        return;
                    } else {
                        try {
                            // These locals shadow the activity's gameName and gameId, so the
                            // charge page gets the clicked entry's game, not this page's.
                            String gameName = ((DiscountResult.Discount) adapter.getData().get(position)).getGamename();
                            String gameId = ((DiscountResult.Discount) adapter.getData().get(position)).getGameid();
                            String pid = ((DiscountResult.Discount) adapter.getData().get(position)).getPlatformid();
                            // The platform map fills asynchronously from initData(). If it has not
                            // arrived or lacks pid, platform is null, the next line throws, and
                            // the catch below shows the data-error message instead of opening the
                            // charge page.
                            Platform platform = platformMap.get(pid);
                            // The platform name comes from the cached map, because the discount
                            // item only carries the platform id.
                            String platformName = platform.getName();
                            String channel = ((DiscountResult.Discount) adapter.getData().get(position)).getChannel();

                            String firstDiscount = ((DiscountResult.Discount) adapter.getData().get(position)).getFrist_discount();
                            String refillDiscount = ((DiscountResult.Discount) adapter.getData().get(position)).getRefill_discount();
                            // Opens the charge page with the item's ids, names, channel and both
                            // discounts as string extras.
                            Intent intent = new Intent(GameInfoActivity.this, ChargeDetailReWriteActivity.class);
                            intent.putExtra("gameId", gameId);
                            intent.putExtra("pid", pid);
                            intent.putExtra("platformName", platformName);
                            intent.putExtra("gameName", gameName);
                            intent.putExtra("channel", channel);
                            intent.putExtra("firstDiscount", firstDiscount);
                            intent.putExtra("refillDiscount", refillDiscount);

                            GameInfoActivity.this.launchActivity(intent);
                        } catch (Exception e) {
                            showMessage("该游戏数据异常，请联系客服！");
                        }
                    }
                }
            });
            discountRecycler.setAdapter(discountAdapter);
            discountRecycler.setLayoutManager(new LinearLayoutManager(this));

            discountPopup = new PopupWindow(discountView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            discountPopup.setAnimationStyle(R.style.Animation);
            discountPopup.setTouchable(true);
            discountPopup.setOutsideTouchable(true);
            discountPopup.setBackgroundDrawable(new BitmapDrawable());
            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1);
                }
            });
            setWindowAlpha(0.5f);
            discountPopup.showAtLocation(mBtnDownload, Gravity.BOTTOM, 0, 0);
        } else {
            showMessage("没有折扣信息");
        }
    }

    /**
     * Removes the VIP tab and hides its container. It hides the tab bar once no tabs remain and
     * scrolls back to the top so the view does not rest on the removed section.
     */
    public void removeVipTab() {
        if (mTabLayout != null && findTab("VIP") != null) {
            mTabLayout.removeTab(findTab("VIP"));
            frameLayout2.setVisibility(View.GONE);
            if (mTabLayout.getTabCount() == 0) {
                mTabLayout.setVisibility(View.GONE);
            }
            mScrollview.smoothScrollTo(0, 0);

        }
    }

    /**
     * Each of these entry points only forwards to the matching remove…Tab method. reload, despite
     * its name, removes the strategy tab.
     */
    public void onVipDataEmpty() {
        removeVipTab();
    }

    public void onGiftListEmpty() {
        removeGiftTab();
    }

    public void hideKaifuLayout() {
        removeServiceTab();
    }

    public void reload() {
        removeStrategyTab();
    }

    /**
     * Follows the same steps as removeVipTab, for the 礼包 tab and container 3.
     */
    public void removeGiftTab() {
        if (mTabLayout != null && findTab("礼包") != null) {
            mTabLayout.removeTab(findTab("礼包"));
            frameLayout3.setVisibility(View.GONE);
            if (mTabLayout.getTabCount() == 0) {
                mTabLayout.setVisibility(View.GONE);
            }
            mScrollview.smoothScrollTo(0, 0);

        }
    }

    /**
     * Follows the same steps as removeVipTab, for the 开服 tab and container 4.
     */
    public void removeServiceTab() {
        if (mTabLayout != null && findTab("开服") != null) {
            mTabLayout.removeTab(findTab("开服"));
            frameLayout4.setVisibility(View.GONE);
            if (mTabLayout.getTabCount() == 0) {
                mTabLayout.setVisibility(View.GONE);
            }
            mScrollview.smoothScrollTo(0, 0);

        }
    }

    /**
     * Follows the same steps as removeVipTab, for the 攻略 tab and container 6.
     */
    public void removeStrategyTab() {
        if (mTabLayout != null && findTab("攻略") != null) {
            mTabLayout.removeTab(findTab("攻略"));
            frameLayout6.setVisibility(View.GONE);
            if (mTabLayout.getTabCount() == 0) {
                mTabLayout.setVisibility(View.GONE);
            }
            mScrollview.smoothScrollTo(0, 0);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log(TAG, "requestCode==" + requestCode + ",resultCode==" + resultCode+",data = "+data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for request code 100 reloads the first comment page, and only once
            // the comment section exists.
            if (requestCode == 100) {
                if (commentFragment != null) {
                    commentFragment.loadPage("1", "0");
                }
            }
        }
    }

    /**
     * Set only by the "to_download_activity" event. When it is true, closing the download popup
     * opens MyDownloadActivity.
     */
    boolean jumpToDownload = false;
    /**
     * Pattern "0" formats with no decimals and rounds half-even, so 12.5 gives "12" and 13.5 gives
     * "14".
     */
    DecimalFormat percentFormat = new DecimalFormat("0");

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes the download popup and clears the jump flag, so coming back
        // does not trigger a pending jump.
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
            jumpToDownload = false;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "to_download_activity")
    public void onReceive(String message) {
        jumpToDownload = true;
        downloadPopup.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any leftover jump flag, then posts "onResume" under the "comment_update" tag to
        // subscribers of that tag.
        jumpToDownload = false;
        EventBus.getDefault().post("onResume", "comment_update");
        // Refreshes the visible download list so the rows redraw with current data on return.
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A centred confirm popup. Unlike the other popups here, it dims and restores the window
     * through WindowUtils, and a new popup is built on every call.
     */
    private void showNoneDownloadPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.pop_download_cancel_tv);
        TextView tvService = (TextView) popupView.findViewById(R.id.pop_download_service_tv);

        PopupWindow pop = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        WindowUtils.setWindowAlpha(this, 0.5f);
        pop.showAtLocation(mBtnDownload, Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setWindowAlpha(GameInfoActivity.this, 1);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service button closes this popup first. It then shows the cached service, or
                // asks for it again and shows a failure toast.
                pop.dismiss();
                if (userService != null) {
                    ServicePopup.getInstance().showService(GameInfoActivity.this, userService);
                } else {
                    mPresenter.loadUserService(AppUtils.getUserId() + "");
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateTabByScroll(v);
    }


    @Override
    public void onScrollStop(boolean isStop) {

    }


    private int threshold = 350;

    /**
     * Checks containers from the bottom up and picks the first whose top lies above the scroll
     * offset. For example, with scrollY 900, container 3 at top 800 and container 4 at top 1200,
     * it calls selectTab(3). At or above container 1's top, the tab stays unchanged.
     */
    private void updateTabByScroll(NestedScrollView v) {
        if (v != null) {
            int scrollY = v.getScrollY();
            if (scrollY > frameLayout6.getTop()) {
                selectTab(6);
            } else if (scrollY > frameLayout5.getTop()) {
                selectTab(5);
            } else if (scrollY > frameLayout4.getTop()) {
                selectTab(4);
            } else if (scrollY > frameLayout3.getTop()) {
                selectTab(3);
            } else if (scrollY > frameLayout2.getTop()) {
                selectTab(2);
            } else if (scrollY > frameLayout1.getTop()) {
                selectTab(1);
            }
        }
    }

    private boolean hasWelfareTab = false;

    /**
     * Title order must match both the container order and the keyword array in selectTab. The
     * counts must be set before this runs, as showGameDetail does.
     */
    private void buildTabs(boolean hasWelfare) {
        tabTitles = new ArrayList<>();
        hasWelfareTab = false;
        if (hasWelfare) {
            hasWelfareTab = true;
            tabTitles.add("福利");
        }
        tabTitles.add("VIP");
        tabTitles.add("礼包");
        tabTitles.add("开服");
        tabTitles.add("评论(" + commentCount + ")");
        tabTitles.add("攻略(" + strategyCount + ")");
    }

    /**
     * userScrolling says whether the last touch started a user scroll. currentTab is the last
     * section index (1..6) passed to selectTab, and tabPending marks that this section has already
     * been handled.
     */
    private boolean userScrolling = false;
    private int currentTab = 0;
    private boolean tabPending = false;

    /**
     * The indicator moves only on the first call for a new section, and only while the user is
     * scrolling. For example, with tab 3 the keyword is "礼包", found at index 2. Without a welfare
     * tab that tab sits at position 1, and the indicator moves there.
     */
    private void selectTab(int tab) {
        if (currentTab != tab) {
            tabPending = false;
        }
        if (!tabPending) {
            tabPending = true;
            if (userScrolling) {
                TabLayout.Tab target = findTab(new String[]{"福利", "VIP", "礼包", "开服", "评论", "攻略"}[tab - 1]);
                if (target != null) {
                    mTabLayout.setScrollPosition(target.getPosition(), 0f, true);
                }
            }
        }
        currentTab = tab;
    }

    /**
     * Finds the section whose keyword the title contains and scrolls 5 px past its top.
     * updateTabByScroll needs scrollY strictly greater than a top, so a top of 800 gives 805, and
     * that section is picked.
     */
    private void scrollToTab(String tabTitle) {
        int scrollTop = 0;
        if (tabTitle.contains("福利")) {
            scrollTop = frameLayout1.getTop();
        } else if (tabTitle.contains("VIP")) {
            scrollTop = frameLayout2.getTop();
        } else if (tabTitle.contains("礼包")) {
            scrollTop = frameLayout3.getTop();
        } else if (tabTitle.contains("开服")) {
            scrollTop = frameLayout4.getTop();
        } else if (tabTitle.contains("评论")) {
            scrollTop = frameLayout5.getTop();
        } else if (tabTitle.contains("攻略")) {
            scrollTop = frameLayout6.getTop();
        }
        mScrollview.smoothScrollTo(0, scrollTop + 5);
    }

    @OnClick({R.id.img_concern, R.id.tv_game_activity, R.id.top_back_btn, R.id.tv_right_title, R.id.img_gameinfo_service, R.id.tv_game_charge_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_game_charge_test:
                Statistics.trackClick(this, 37);
                mPresenter.loadDiscount(gameId, platformId);
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.img_gameinfo_service:
                if (userService != null) {
                    ServicePopup.getInstance().showService(GameInfoActivity.this, userService);
                } else {
                    mPresenter.loadUserService(AppUtils.getUserId() + "");
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_right_title:
                mPresenter.loadShareLink();

                break;
            case R.id.tv_game_activity:
                if (!TextUtils.isEmpty(rebateText)) {
                    try {
                        Intent intent = new Intent(GameInfoActivity.this, WebActivity.class);
                        intent.putExtra("url", "https://app.gamestore.example/Index/index/activity?gamename=" + URLEncoder.encode(String.valueOf(gameName), "UTF-8") + "&profit=" + rebateText);
                        com.jess.arms.utils.UiUtils.startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.log("", "获取比例异常");
                    }
                }
                break;
            case R.id.img_concern:
                // Follow taps within 5000 ms of the last accepted one are ignored. A logged-in
                // user's tap calls loadGameGift and flips the icon at once without waiting for the
                // reply; without a user id, the login screen opens.
                if (System.currentTimeMillis() - lastClickTime > 5000) { //防止重复点击
                    lastClickTime = System.currentTimeMillis();
                    UserDataBean user = GuardianApplication.getUserData();
                    if (user != null && !TextUtils.isEmpty(user.getId())) {
                        mPresenter.loadGameGift(gameId, user.getId());
                        mConcernImg.setSelected(!mConcernImg.isSelected());
                    } else {
                        launchActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }
}
