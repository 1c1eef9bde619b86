/*
 * Runs the screen with two tabs, "我的收益" and "我的用户", held in a ViewPager, and a share icon in the
 * title bar that opens the share flow. The icon goes through openProfitPage: logged-out users are
 * sent to LoginActivity; when AppConstants.subcid is 0, ShareProfitActivity opens; otherwise the
 * presenter's loadShareLink is called. showResult takes a BaseResult whose getData() string is the
 * link, and builds a bottom popup to copy it or send it to QQ, WeChat chat, WeChat Moments or
 * QZone. The WeChat API handle is made in initData and must exist before those popup buttons are
 * tapped.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.ShareComponent;
import com.dalsalor.guardian.di.module.ShareModule2;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.presenter.RewardPresenter;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.adapter.EarningsUserPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Takes its presenter through Dagger in setupActivityComponent and implements
 * SubmitContract.View2, so the presenter talks back to the screen through showResult and
 * showMessage.
 */
public class MyShareActivity extends BaseActivity<RewardPresenter> implements SubmitContract.View2 {

    @BindView(R.id.top_back_btn)
    ImageView mBackTv;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.img_right_title)
    ImageView mRightImg;
    @BindView(R.id.layout_right_title)
    LinearLayout mRightLayout;
    @BindView(R.id.tablayout_share)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_share)
    ViewPager mViewPager;
    @BindView(R.id.tv_type_earnings)
    TextView mEarningsTv;
    @BindView(R.id.tv_type_user)
    TextView mUserTv;

    /**
     * Order gives the tab order: index 0 is earnings and index 1 is users. The same list object is
     * handed to the pager adapter.
     */
    private List<String> titles; //tab名的列表
    EarningsUserPagerAdapter pagerAdapter;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Null until initData runs; read by the WeChat chat and Moments buttons in the share popup.
     */
    private IWXAPI wxApi;

    /**
     * Replaces any earlier list with a new two-entry list. It must run before getTitles is passed
     * to the adapter, or the adapter gets an empty list.
     */
    private void initTabTitles() {
        titles = new ArrayList<>();
        titles.add("我的收益");
        titles.add("我的用户");

    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_my_share;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * The shown link, the copied text and every share target all take their URL from
     * result.getData(). Each call inflates a new popup with new listeners and overwrites popupView
     * and popupWindow.
     */
    @Override
    public void showResult(BaseResult result) {
        // A null result, or views that are no longer bound, means no popup is built.
        if(result == null || mTabLayout == null){
            return;
        }

        popupView = LayoutInflater.from(this).inflate(R.layout.popup_shared, null);
        // Shared by the QQ and QZone buttons; it holds a title, a title link and a text but no
        // image.
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle("手游折扣充值平台");
        shareParams.setTitleUrl(result.getData()); // 标题的超链接
        shareParams.setText("海量游戏可直接在App内进行折扣充值");
        final TextView showLink = (TextView) popupView.findViewById(R.id.tv_show_link);
        showLink.setText(result.getData());
        // Captured once for the two WeChat handlers. The copy handler calls result.getData() again
        // when it runs.
        final String data = result.getData();
        TextView pasteLink = (TextView) popupView.findViewById(R.id.tv_paste_link);
        pasteLink.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // android.content.ClipboardManager with ClipData exists only from API 11
                        // (Honeycomb). Older devices use the text-only
                        // android.text.ClipboardManager.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            cmb.setText(result.getData());
                        } else {
                            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setPrimaryClip(ClipData.newPlainText(null, result.getData()));
                        }
                        Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        // popupWindow is assigned further down, before the popup is shown, so it
                        // is set by the time any button in it can be tapped.
                        popupWindow.dismiss();
                    }
                }
        );

        // A single listener serves QQ and QZone: success and error each show a toast through
        // showMessage, and a cancel shows nothing.
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功
                showMessage("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showMessage("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        };

        // QQ
        popupView.findViewById(R.id.rl_qq).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The platform is fetched and its listener set again on every tap, so each
                        // share reports to the current listener.
                        Platform platform = ShareSDK.getPlatform(QQ.NAME);
                        platform.setPlatformActionListener(listener);
                        // 执行图文分享
                        platform.share(shareParams);
                    }
                }
        );

        // 微信
        popupView.findViewById(R.id.rl_weixin).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = data;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "手游折扣充值平台";
                        msg.description = "海量游戏可直接在App内进行折扣充值";

                        // The launcher icon is decoded, scaled to 150x150 with filtering, and the
                        // full-size bitmap is recycled right away. Only the scaled copy goes on to
                        // be turned into PNG bytes for the thumbnail.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                        thumb.recycle();
                        msg.thumbData = ShareProfitActivity.toPngBytes(thumbBmp, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The millisecond timestamp gives each request its own transaction id; a
                        // tap at 1000 ms gives "webpage1000".
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        // WXSceneSession sends the card to a WeChat chat. The Moments handler
                        // below builds the same message and differs only in scene.
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        wxApi.sendReq(req);
                    }
                }
        );

        // 朋友圈
        popupView.findViewById(R.id.rl_pyq).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = data;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "手游折扣充值平台";
                        msg.description = "海量游戏可直接在App内进行折扣充值";

                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                        thumb.recycle();
                        msg.thumbData = ShareProfitActivity.toPngBytes(thumbBmp, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        // WXSceneTimeline posts the card to WeChat Moments instead of a chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;

                        wxApi.sendReq(req);
                    }
                }
        );

        // QQ空间
        popupView.findViewById(R.id.rl_kj).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Platform platform = ShareSDK.getPlatform(QZone.NAME);
                        platform.setPlatformActionListener(listener);
                        // 执行图文分享
                        platform.share(shareParams);
                    }
                }
        );

        // Full width, height fitted to content, and focusable (last argument true), so the popup
        // takes key events such as Back.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.setTouchable(true);
        // 设置点击外部使能消失popWindow
        popupWindow.setOutsideTouchable(true);
        // 设置背景透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 在父容器最底部弹出
        popupWindow.showAtLocation(mViewPager, Gravity.BOTTOM, 0, 0);
        // The window is dimmed to half opacity while the popup is up. The dismiss listener set
        // next brings it back to 1 on any dismissal: copy, outside touch or Back.
        WindowUtils.setBackgroundAlpha(MyShareActivity.this, 0.5f);
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowUtils.setBackgroundAlpha(MyShareActivity.this, 1f);
                    }
                }
        );
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with ShareModule2 bound to this view and injects the fields,
        // including mPresenter, that openProfitPage later uses.
        ShareComponent.builder()
                .appComponent(appComponent)
                .shareModule2(new ShareModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(this, message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Creates an empty list only when titles is still null, so calling this before initTabTitles
     * gives zero tabs. It returns the live list, so later changes reach the adapter's list.
     */
    public List<String> getTitles() {
        if (titles == null) {
            titles = new ArrayList<>();
        }
        return titles;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitleTv.setText("我的收益");
        initTabTitles();
        mRightLayout.setVisibility(View.VISIBLE);
        // The icon follows the same AppConstants.subcid test as openProfitPage: share_02 for the
        // branch that opens ShareProfitActivity, share_01 for the branch that loads a link.
        if (AppConstants.subcid == 0) {
            mRightImg.setImageResource(R.drawable.share_02);
        } else {
            mRightImg.setImageResource(R.drawable.share_01);
        }
        pagerAdapter = new EarningsUserPagerAdapter(getSupportFragmentManager(), getTitles());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);


        // Must run here before any share popup is used, since both WeChat buttons call
        // wxApi.sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * The login check comes first, so a logged-out user never reaches the subcid branch. With
     * subcid 0 a page opens; with any other value the presenter is asked for a share link.
     */
    public void openProfitPage() {
        if (!GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(MyShareActivity.this, LoginActivity.class);
            launchActivity(intent);
        } else {
            if (AppConstants.subcid == 0) {
                Intent intent = new Intent(MyShareActivity.this, ShareProfitActivity.class);
                launchActivity(intent);
            } else {
                mPresenter.loadShareLink();
            }
        }
    }

    /**
     * Only the back button and the right title image are bound; the right icon leads into
     * openProfitPage.
     */
    @OnClick({R.id.top_back_btn, R.id.img_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.img_right_title:
                openProfitPage();
                break;
        }
    }
}
