/*
 * Runs the main screen: a bottom tab bar whose items swap fragments from FragmentFactory inside
 * one container by adding, hiding and showing them. The class also serves as the presenter's view
 * and turns its callbacks into a share popup, a one-time notice screen, an update dialog, a
 * customer-service popup and red-dot badges. initData must run before anything else that uses
 * fragmentFactory, since it creates it and opens the first tab. Events arrive over two buses:
 * tagged org.simple.eventbus subscribers, and a greenrobot subscriber that is registered in
 * initData and unregistered in onDestroy.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalsalor.common.okhttp.OkHttpClientWrapper;
import com.dalsalor.common.okhttp.callback.ProgressListener;
import com.dalsalor.common.okhttp.callback.RequestConfig;
import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.DeviceInfo;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.NetworkUtils;
import com.dalsalor.guardian.app.utils.PhoneUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.ActivityComponentBuilder;
import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.api.db.NoticeManager;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.VideoRecordManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.NoticeDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.Notice;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UpdateEvent;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.presenter.MainPresenter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zhy.com.highlight.HighLight;

/**
 * Field state is shared across callbacks: currentTab drives badge visibility and onResume,
 * rechargeStatus drives share routing and tip text, and isForcedUpdate links the update dialog's
 * two buttons.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements SettingsContract.View2 {
    /**
     * Request code passed to startActivityForResult in showNotice and matched in onActivityResult.
     */
    private static final int REQUECT_NOTICE = 20000;
    @BindView(R.id.ll_home)
    RelativeLayout mLlHome;
    @BindView(R.id.ll_game)
    RelativeLayout mLlGame;
    @BindView(R.id.ll_category)
    RelativeLayout mLlCategory;
    @BindView(R.id.ll_charge)
    RelativeLayout mLlCharge;
    @BindView(R.id.ll_comments)
    RelativeLayout mLlComments;
    @BindView(R.id.ll_user)
    RelativeLayout mLlUser;
    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;

    @BindView(R.id.iv_game)
    ImageView mIvGame;
    @BindView(R.id.tv_game)
    TextView mTvGame;

    @BindView(R.id.iv_user)
    ImageView mIvUser;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.iv_charge)
    ImageView mIvCharge;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.iv_comments)
    ImageView mIvComments;
    @BindView(R.id.tv_comments)
    TextView mTvComments;

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    /**
     * Badge on the user tab; showLoggedOut shows it only while tab 3 is not current, and
     * switchTab(3) hides it.
     */
    @BindView(R.id.message_point)
    View mMessagePoint;
    /**
     * Badge on the comments tab; showError shows it only while tab 5 is not current, and
     * switchTab(5) hides it.
     */
    @BindView(R.id.message_forum_point)
    View mForumPoint;
    /**
     * Floating customer-service button; switchTab hides it on tab 5 and shows it on every other
     * tab.
     */
    @BindView(R.id.main_service_img)
    ImageView mServiceImg;

    /**
     * Lazily filled again in switchTab if it is still null, although initData also sets it before
     * the first switchTab.
     */
    private FragmentManager fragmentManager;
    private FragmentFactory fragmentFactory;

    /**
     * Set to true in showVersion when the update is mandatory, then read by the OK button to
     * choose between downloading inside the dialog and handing off to UpdateService.
     */
    private boolean isForcedUpdate = false;
    private String TAG = "MainActivity";
    /**
     * Created on the main thread, so onEvent's posted runnables run on the main looper after the
     * current work finishes.
     */
    private Handler handler = new Handler();
    /**
     * Last position passed to switchTab (0, 1, 3, 5 or 6). The charge item opens an activity and
     * does not change it.
     */
    private int currentTab = 0;
    /**
     * Time of the last back press that showed the exit hint; starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Throttle stamp for update-download progress; progress is drawn at most once per 500 ms.
     */
    private long lastProgressTime = 0;

    private HighLight highlightHelper;
    private UserServiceResult.DataBean userData;
    /**
     * Stored recharge status read from preferences in initData; "1" shows the charge tab, and "2"
     * or "3" hides it.
     */
    private String rechargeStatus;
    private PopupWindow sharePopup;
    private View sharePopupView;
    private IWXAPI wxApi;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


    /**
     * Shows the first-run highlight tips once. The preference defaults to true, so the tips show
     * on the first call and the flag is then cleared. Later calls do nothing, whether they come
     * from showNotice or onActivityResult.
     */
    @Override
    public void showEmpty() {
        Log.e("xxx", "showHighlight");
        boolean x = PreferenceUtils.getBoolean(this, "first_open_home", true);
        if (x) {
            showHighlightTips();
            PreferenceUtils.putBoolean(this, "first_open_home", false);
        }
    }

    /**
     * Dims or restores the whole activity window by setting its alpha; showResult uses 0.5 while
     * the share popup is open and 1 when it is dismissed.
     */
    public void setWindowAlpha(float v) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = v;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Switches the visible tab. The target fragment is added on first use, all tab indicators are
     * cleared, and then one transaction shows the target and hides the others. Fragments 0 and 6
     * are alternatives for the first tab: each case touches only one of them, depending on
     * AppConstants.showHomePage. For example, switchTab(3) with showHomePage true hides 5 and 1,
     * shows 3 and hides 0, leaving 6 untouched.
     */
    public void switchTab(int position) {
        LogUtils.getInstance();
        LogUtils.debug("position==", "" + position);
        currentTab = position;
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Only the target fragment is added here; the others are only hidden or shown by the later
        // transaction.
        if (!fragmentFactory.getFragment(position).isAdded()) {
            fragmentManager.beginTransaction().add(R.id.container, fragmentFactory.getFragment(position)).commitAllowingStateLoss();
        }

        // Each tab uses two states, selected on the label and enabled on the icon, so both are
        // cleared for all six items before the chosen one is set again below.
        mTvHome.setSelected(false);
        mIvHome.setEnabled(false);
        mTvCharge.setSelected(false);
        mIvCharge.setEnabled(false);
        mTvComments.setSelected(false);
        mIvComments.setEnabled(false);
        mTvGame.setSelected(false);
        mIvGame.setEnabled(false);
        mTvUser.setSelected(false);
        mIvUser.setEnabled(false);
        mTvCategory.setSelected(false);
        mIvCategory.setEnabled(false);


        // Leaving tab 0 releases every JZVideoPlayer instance, so video from that tab stops when
        // another tab opens.
        if (position != 0) {
            JZVideoPlayer.releaseAllVideos();
        }

        // A second transaction, separate from the add above, carries all the hide/show calls so
        // they commit together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (position) {
            case 0:
                mServiceImg.setVisibility(View.VISIBLE);
                mTvHome.setSelected(true);
                mIvHome.setEnabled(true);
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(3));
                // With showHomePage true, fragment 0 is the first tab. Otherwise this branch only
                // hides fragment 6, which is shown by case 6 instead.
                if (AppConstants.showHomePage) {
                    transaction.show(fragmentFactory.getFragment(0));
                } else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }
                break;
            case 1:
                mServiceImg.setVisibility(View.VISIBLE);
                mTvGame.setSelected(true);
                mIvGame.setEnabled(true);
                transaction.show(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(3));
                if (AppConstants.showHomePage) {
                    transaction.hide(fragmentFactory.getFragment(0));
                } else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }
                break;
            case 6:
                mServiceImg.setVisibility(View.VISIBLE);
                mTvCategory.setSelected(true);
                mIvCategory.setEnabled(true);
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(3));
                if (AppConstants.showHomePage) {
                    transaction.hide(fragmentFactory.getFragment(0));
                } else {
                    transaction.show(fragmentFactory.getFragment(6));
                }
                break;

            // Comments tab: hides the service button and the forum badge, and calls the
            // presenter's logout on each switch to this tab.
            case 5:
                mServiceImg.setVisibility(View.GONE);
                mTvComments.setSelected(true);
                mIvComments.setEnabled(true);
                mForumPoint.setVisibility(View.GONE);
                mPresenter.logout();
                transaction.show(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(3));
                if (AppConstants.showHomePage) {
                    transaction.hide(fragmentFactory.getFragment(0));
                } else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }
                break;
            // User tab: clears the message badge, which showLoggedOut will not turn back on while
            // this tab is current.
            case 3:
                mServiceImg.setVisibility(View.VISIBLE);
                mTvUser.setSelected(true);
                mIvUser.setEnabled(true);
                mMessagePoint.setVisibility(View.GONE);
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.show(fragmentFactory.getFragment(3));
                if (AppConstants.showHomePage) {
                    transaction.hide(fragmentFactory.getFragment(0));
                } else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }

                break;
        }
        // commitAllowingStateLoss lets the switch commit even after onSaveInstanceState, for
        // example from event or network callbacks. The trade-off is that the change may not
        // survive a state restore.
        transaction.commitAllowingStateLoss();

    }


    @Override
    public void launchActivity(Intent intent) {
        // Throws on a null intent instead of passing it on to the utility.
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }


    /**
     * Handles the "request_notice_window" tag. The boolean payload is ignored; it asks the
     * presenter for a notice and records in AppConstants that the notice window has been
     * requested.
     */
    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "request_notice_window")
    public void requestNotice(boolean b) {
        mPresenter.getNotice();
        AppConstants.noticeWindowShown = true;
    }


    /**
     * Handles the "share_app" tag. Logged-out users go to login. A logged-in user with subcid 0
     * and recharge status "1" goes to ShareProfitActivity; anyone else triggers a share-link
     * request to the presenter.
     */
    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "share_app")
    public void showShareWindow(String start_value) {
        Statistics.trackClick(this, 1);
        LogUtils.getInstance();
        LogUtils.info("", "share");
        if (!GuardianApplication.isLoggedIn()) {
            launchActivity(new Intent(this, LoginActivity.class));
        } else {

            LogUtils.getInstance();
            LogUtils.debug("id==", AppConstants.subcid + ",mRechargeStatus==" + rechargeStatus);
            if (AppConstants.subcid == 0 && "1".equals(rechargeStatus)) {
                launchActivity(new Intent(MainActivity.this, ShareProfitActivity.class));
            } else {
                mPresenter.getShareLink();
            }
        }
    }


    /**
     * Writes the bitmap as a full-quality JPEG to the external storage root under a per-uid name.
     * Any exception is only printed, so callers cannot tell whether the file was written.
     */
    protected void saveShareBitmap(Bitmap bitmap) {
        File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard根目录
        File saveFile = new File(sdCardDir, "share" + AppUtils.getUid() + ".png");
        try {
            FileOutputStream saveImgOut = new FileOutputStream(saveFile);
            // 压缩保存到本地
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveImgOut);
            saveImgOut.flush();
            saveImgOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the share popup from result.getData(), which is used as the share link. Any
     * popup already showing is dismissed and the view is inflated fresh, so listeners never point
     * at an old result. QQ and QZone share the common params; WeChat and Moments build their own.
     */
    @Override
    public void showResult(final BaseResult result) {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.popup_shared, null);
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        // If the label lookup throws, name stays empty and the fixed fallback below is used.
        String name = "";
        try {
            PackageManager pm = getPackageManager();
            name = pm.getApplicationLabel(getApplicationInfo()).toString();
            shareParams.setTitle(name);
        } catch (Exception e) {
            LogUtils.debug(TAG, "");
        }
        if (TextUtils.isEmpty(name)) {
            name = "手游折扣充值平台";
        }
        String stringTips;
        if ("1".equals(rechargeStatus)) {
            //有充值权限
            stringTips = getResources().getString(R.string.stirng_share_charge_tips);
        } else {
            stringTips = getResources().getString(R.string.stirng_share_uncharge_tips);
        }
        // The title is set again after the fallback, so the params never carry an empty title when
        // the lookup failed.
        shareParams.setTitle(name);
        shareParams.setText(stringTips);
        // The link doubles as the title URL and is shown in the popup for copying.
        shareParams.setTitleUrl(result.getData());
        ((TextView) sharePopupView.findViewById(R.id.tv_show_link)).setText(result.getData());
        ((TextView) sharePopupView.findViewById(R.id.tv_paste_link)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Honeycomb only the older android.text.ClipboardManager exists; from
                // Honeycomb on, a ClipData with no label is set as the primary clip.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard;
                    clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(result.getData());
                } else {
                    android.content.ClipboardManager clipboard;
                    clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText(null, result.getData());
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                sharePopup.dismiss();
            }
        });
        // One listener is shared by all four targets: completion and error show toasts, and cancel
        // is silent.
        final PlatformActionListener platformListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToastMessage("分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToastMessage("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        };
        sharePopupView.findViewById(R.id.rl_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(platformListener);
                qq.share(shareParams);

            }
        });
        // Copied into an effectively final local because name is reassigned above, and the
        // anonymous listeners below need a final value.
        final String finalName = name;
        sharePopupView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat friends get the link in every text and URL field instead of the tip text
                // used for QQ.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(finalName);
                sp.setText(result.getData());
                sp.setTitleUrl(result.getData());
                sp.setSite(result.getData());
                sp.setSiteUrl(result.getData());
                sp.setUrl(result.getData());
                Platform wxfriend = ShareSDK.getPlatform(Wechat.NAME);
                wxfriend.setPlatformActionListener(platformListener);
                wxfriend.share(sp);
            }
        });
        sharePopupView.findViewById(R.id.rl_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(finalName);
                sp.setText(result.getData());
                sp.setTitleUrl(result.getData());
                sp.setSite(result.getData());
                sp.setSiteUrl(result.getData());
                sp.setUrl(result.getData());

                // Moments disables SSO and attaches an image. The image file is written only if it
                // is not already on disk, so later shares reuse the first file for this uid. The
                // bitmap is still decoded on every click.
                Platform wxfriend = ShareSDK.getPlatform(WechatMoments.NAME);
                wxfriend.setPlatformActionListener(platformListener);
                wxfriend.SSOSetting(false);

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.guid_view4);

                File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard根目录
                File saveFile = new File(sdCardDir, "share" + AppUtils.getUid() + ".png");
                boolean exist = saveFile.exists();
                if (!exist) {
                    Toast.makeText(getApplicationContext(), "正在生成分享，请稍后", Toast.LENGTH_SHORT).show();
                    saveShareBitmap(bitmap);
                }
                String imagePath = saveFile.getAbsolutePath();
                sp.setImagePath(imagePath);
                // Share type 4 is passed to ShareSDK as is, together with the image path.
                sp.setShareType(4);
                wxfriend.share(sp);
            }
        });
        sharePopupView.findViewById(R.id.rl_kj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(platformListener);
                qzone.share(shareParams);
            }
        });

        // The popup is focusable because the last argument is true. With outside touch enabled and
        // a background drawable set, a tap outside closes it.
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.Animation);  //设置加载动画
        sharePopup.setTouchable(true); //设置popupwindow可触摸
        sharePopup.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        sharePopup.setBackgroundDrawable(new BitmapDrawable());//去边框
        sharePopup.showAtLocation(mContainer, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
        // The dismiss listener restores full window alpha however the popup closes: outside tap,
        // back, or the copy button.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

    }


    /**
     * Shows a server notice at most once per id, tracked in the local notice table. A stored
     * notice already marked read skips the notice screen and goes to showEmpty. An unread stored
     * one is marked read, and an unknown id is stored as read, before NoticeActivity opens. For
     * example, id "42" seen for the first time is saved as read and shown; the next time it only
     * triggers the highlight check. A non-numeric id makes Long.valueOf throw.
     */
    @Override
    public void showNotice(NewNotice.Data data) {
        NoticeManager noticeManager = new NoticeManager();
        List<Notice> noticeList = noticeManager.getQueryBuilder().where(NoticeDao.Properties.Id.eq(Long.valueOf(data.getId()))).list();
        if (noticeList.size() > 0) {
            if (noticeList.get(0).getIsRead()) {
                showEmpty();
                return;
            } else {
                Notice notice = noticeList.get(0);
                notice.setIsRead(true);
                noticeManager.insert(notice);
            }
        } else {
            noticeManager.insert(new Notice(Long.valueOf(data.getId()), data.getMessage(), true));
        }
        Intent intent = new Intent(this, NoticeActivity.class);
        intent.putExtra("content", data.getMessage());
        startActivityForResult(intent, REQUECT_NOTICE);
    }

    /**
     * Keeps the fetched service info and opens the shared ServicePopup; null data shows a failure
     * toast instead.
     */
    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        if (data != null) {
            userData = data;
            ServicePopup.getInstance().showService(MainActivity.this, userData);
        } else {
            Toasty.normal(this, "获取数据失败").show();
        }
    }

    /**
     * Shows the update dialog. A "must" value of "2" means optional: cancel only closes the
     * dialog, and closing it requests a notice. Any other value makes the update mandatory: the
     * dialog cannot be dismissed, cancel is relabelled and finishes the activity, and OK downloads
     * with an in-dialog progress bar. The OK label doubles as state: the label set in onSuccess
     * routes taps to install, and any other label, including the one set by onFailure, starts a
     * fresh download.
     */
    @Override
    public void showVersion(final VersionResult result) {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.MyDialog);
        final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_update, null);
        TextView dialog_content_tv = view.findViewById(R.id.dialog_content_tv);
        final Button cancelButton = view.findViewById(R.id.btn_update_cancel);
        final Button okButton = view.findViewById(R.id.btn_update_ok);
        final ProgressBar progressBar = view.findViewById(R.id.pb_update_bar);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mandatory path relabels this button, so matching that label means
                // cancel also finishes the activity.
                if (cancelButton.getText().toString().equals("退出")) {
                    dialog.cancel();
                    finish();
                } else {
                    dialog.cancel();
                }
            }

        });
        final String url = result.getData().getDownurl();
        // The APK path comes from the MD5 of the URL, so the same URL always maps to the same
        // file; the file is deleted before each new download.
        final String apkPath = AppConstants.downloadPath + File.separator + DownloadTask2.md5(url) + ".apk";
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okButton.getText().toString().equals("安装")) {
                    // The install request goes out on the simple bus under the
                    // "download_task_install" tag, with the APK path as payload.
                    EventBus.getDefault().post(apkPath, "download_task_install");
                } else {
                    File file = new File(apkPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    if (isForcedUpdate) {
                        cancelButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        okButton.setBackgroundResource(R.drawable.btn_update_bg_selector);
                        okButton.setText("正在更新");
                        okButton.setClickable(false);

                        // Mandatory path: the button is disabled while downloading and re-enabled
                        // in both onSuccess and onFailure. onSuccess also posts the install
                        // request immediately.
                        Request request = new Request.Builder().url(url).build();
                        ProgressListener dialogListener = new ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                // Redraws at most once per 500 ms; for example, calls at 0, 200
                                // and 600 ms after the last stamp apply only the ones at 0 and
                                // 600.
                                if (System.currentTimeMillis() - lastProgressTime >= 500) {
                                    lastProgressTime = System.currentTimeMillis();
                                    progressBar.setProgress(progress);
                                }

                            }

                            @Override
                            public void onSuccess(Object data) {
                                okButton.setText("安装");
                                okButton.setClickable(true);
                                EventBus.getDefault().post(apkPath, "download_task_install");
                            }

                            @Override
                            public void onFailure(Object data) {
                                Log.e("progrss", "onFailure");
                                okButton.setText("重新下载");
                                okButton.setClickable(true);
                            }
                        };
                        //下载任务
                        OkHttpClientWrapper.download(request, new RequestConfig(dialogListener, apkPath));
                    } else {
                        // Optional path: UpdateService downloads the URL in the background and the
                        // dialog closes.
                        Intent intent = new Intent(MainActivity.this, com.dalsalor.guardian.app.UpdateService.class);
                        intent.putExtra("url", url);
                        startService(intent);
                        dialog.dismiss();
                    }
                }
            }
        });

        // Dialog.cancel also ends in dismiss, so on an optional update both buttons and outside
        // taps lead to a notice request.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (result.getData().getMust().equals("2")) {
                    mPresenter.getNotice();
                }
            }
        });
        dialog_content_tv.setText(result.getData().getDesc());
        // isForcedUpdate is set before the dialog is shown, so the OK listener already sees it on
        // the first tap.
        if (!result.getData().getMust().equals("2")) {
            isForcedUpdate = true;
            cancelButton.setText("退出");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.setContentView(view);
        dialog.show();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a LoginModule bound to this view and injects this
        // activity's fields, including mPresenter.
        ActivityComponentBuilder.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages passed here are shown as error-style toasts.
        Toasty.error(getApplicationContext(), message).show();
    }

    /**
     * Toggles the user-tab message badge. true shows it unless tab 3 is current; false always
     * hides it.
     */
    @Override
    public void showLoggedOut(boolean state) {
        if (state) {
            if (currentTab != 3) {
                mMessagePoint.setVisibility(View.VISIBLE);
            } else {
                mMessagePoint.setVisibility(View.GONE);

            }
        } else {
            mMessagePoint.setVisibility(View.GONE);
        }
    }


    @Override
    public void showToastMessage(String name) {
        // Throws on a null text before any toast is built.
        Preconditions.checkNotNull(name);
        Toasty.info(getApplicationContext(), name).show();
    }

    /**
     * Maps bottom-bar items to switchTab positions: home 0, game 1, category 6, comments 5, user
     * 3. Each tap is tracked with a numeric click code. The charge item opens
     * ChargeDetailReWriteActivity with isHome set instead of switching tabs. The service button
     * asks the presenter for customer-service info.
     */
    @OnClick({R.id.ll_home, R.id.ll_game, R.id.ll_charge, R.id.ll_comments, R.id.ll_user, R.id.ll_category, R.id
            .main_service_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_service_img:
                mPresenter.getUserService();
                break;
            case R.id.ll_home:
                Statistics.trackClick(this, 7);
                switchTab(0);
                break;
            case R.id.ll_game:
                Statistics.trackClick(this, 8);
                switchTab(1);
                break;
            case R.id.ll_category:
                Statistics.trackClick(this, 4);
                switchTab(6);
                break;
            case R.id.ll_charge:
                Statistics.trackClick(this, 9);
                Intent intent = new Intent(this, ChargeDetailReWriteActivity.class);
                intent.putExtra("isHome", true);
                launchActivity(intent);
                break;
            case R.id.ll_comments:
                Statistics.trackClick(this, 10);
                switchTab(5);
                break;
            case R.id.ll_user:
                Statistics.trackClick(this, 11);
                switchTab(3);
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Builds and shows a HighLight overlay over the charge entry points. With showHomePage true it
     * makes sure tab 0 is visible, scrolls the home scroll view to the top, and highlights the
     * charge-history block plus the charge tab, but only if both views are found and the block is
     * visible. Otherwise it highlights the visible charge tab with a tip layout chosen by recharge
     * status "2" or any other value. The overlay is shown even when no highlight was added.
     */
    public void showHighlightTips() {
        Log.e("xxx", "showNextKnownTipView");
        highlightHelper = new HighLight(this)
                .autoRemove(false)
                .setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {
                    // autoRemove is off, so this click callback clears the overlay. It shows the
                    // overlay first if needed so that remove has something to act on, and one tap
                    // removes every highlight at once.
                    @Override
                    public void onClick() {
                        if (highlightHelper != null) {
                            if (!highlightHelper.isShowing()) {
                                highlightHelper.show();
                            }
                            highlightHelper.remove();
                        }
                    }
                });


        if (AppConstants.showHomePage) {
            if (fragmentFactory.getFragment(0).isHidden()) {
                switchTab(0);
            }
            View view = fragmentFactory.getFragment(0).getView().findViewById(R.id.layout_charge_history);
            ObservableScrollView observableScrollView = (ObservableScrollView) fragmentFactory.getFragment(0).getView()
                    .findViewById(R.id.home_scrollview);
            if (view != null && view.getVisibility() == View.VISIBLE && observableScrollView != null) {
                LogUtils.debug(TAG, "11111111111");
                observableScrollView.smoothScrollTo(0, 0);

                highlightHelper.addHighLight(view, R.layout.view_tips_home_recharge, new zhy.com.highlight.position.OnBaseCallback() {
                    @Override
                    public void getPosition(float left, float top, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        // The tip sits above the target: bottom margin = target height + top + the
                        // callback's offset + 10. For example, height 80, top 300 and offset 0
                        // give 390.
                        marginInfo.bottomMargin = rectF.height() + top + offset + 10;
                    }
                }, new zhy.com.highlight.shape.RectLightShape());
                highlightHelper.addHighLight(mLlCharge, R.layout.view_tips_none, new zhy.com.highlight.position.OnBaseCallback() {
                    @Override
                    public void getPosition(float left, float top, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = rectF.height() + top + offset + 10;
                    }
                }, new zhy.com.highlight.shape.CircleLightShape());
            }
        } else {
            LogUtils.debug(TAG, "2222222222");
            if (mLlCharge.getVisibility() == View.VISIBLE) {
                // Status "2" uses the first recharge tip layout; every other value uses the
                // alternate one.
                if (rechargeStatus.equals("2")) {
                    highlightHelper.addHighLight(mLlCharge, R.layout.view_tips_home_recharge, new zhy.com.highlight.position.OnBaseCallback() {
                        @Override
                        public void getPosition(float left, float top, RectF rectF, HighLight.MarginInfo marginInfo) {
                            marginInfo.leftMargin = 0;
                            marginInfo.bottomMargin = rectF.height() + top + offset + 10;
                        }
                    }, new zhy.com.highlight.shape.CircleLightShape());
                } else {
                    highlightHelper.addHighLight(mLlCharge, R.layout.view_tips_home_recharge2, new zhy.com.highlight.position
                            .OnBaseCallback() {
                        @Override
                        public void getPosition(float left, float top, RectF rectF, HighLight.MarginInfo marginInfo) {
                            marginInfo.leftMargin = 0;
                            marginInfo.bottomMargin = rectF.height() + top + offset + 10;
                        }
                    }, new zhy.com.highlight.shape.CircleLightShape());
                }
            }
        }
        highlightHelper.show();

    }


    /**
     * Sets up the screen in order. It registers for greenrobot events and applies the stored
     * recharge status to the charge tab, then refreshes the platform table in the background. Next
     * it creates the fragment objects and opens the first tab. After that it registers for push,
     * asks the presenter for the version check and pay types, and finally requests permissions so
     * it can submit device details.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBar(this);
        rechargeStatus = PreferenceUtils.getString(MainActivity.this, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.debug(TAG, "rechargeStatus==" + rechargeStatus);
        // Status "1" shows the charge tab and "2" or "3" hides it. Empty or other values keep the
        // layout's default visibility.
        if (!TextUtils.isEmpty(rechargeStatus) && rechargeStatus != null) {
            switch (rechargeStatus) {
                case "1":
                    mLlCharge.setVisibility(View.VISIBLE);
                    break;
                case "2":
                case "3":
                    mLlCharge.setVisibility(View.GONE);
                    break;
            }
        }


        AppUtils.loadUserInfo();
        LogUtils.getInstance();
        LogUtils.info("uid ", "" + AppConstants.uid);
        LogUtils.getInstance();
        LogUtils.info("subId ", "" + AppConstants.subcid);
        final PlatformManager platformManager = new PlatformManager();
        // The table is cleared before the request and refilled only when the response code is 0.
        // If the request fails it stays empty; the error is only printed.
        platformManager.deleteAll();
        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class).getPlatform
                ("" + AppUtils.getUid(), "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PlatformResult>() {
            @Override
            public void accept(PlatformResult platformResult) throws Exception {
                if (platformResult.getCode() == 0) {
                    platformManager.insertList(platformResult.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

        // Must be set before the switchTab calls below, since switchTab dereferences
        // fragmentFactory.
        fragmentManager = getSupportFragmentManager();
        fragmentFactory = FragmentFactory.getInstance();
        startService(new Intent(this, SubPackageService.class));
        // The same flag that picks fragment 0 or 6 also decides whether the bottom bar shows the
        // home item or the category item.
        if (AppConstants.showHomePage) {
            switchTab(0);
            mLlCategory.setVisibility(View.GONE);
            mLlHome.setVisibility(View.VISIBLE);
        } else {
            switchTab(1);
            mLlCategory.setVisibility(View.VISIBLE);
            mLlHome.setVisibility(View.GONE);
        }
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");

        // On successful push registration the device is tagged with the user's uid; failure is
        // only logged.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("xxx", "onSuccess");
                XGPushManager.setTag(MainActivity.this, "" + AppUtils.getUid());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("register", "onFail");
            }
        });

        mPresenter.checkVersion(WindowUtils.getVersionName());
        mPresenter.getPayTypes();

        // RxPermissions emits true only if all three permissions are granted. Only then are the
        // device id and a JSON of manufacturer, model, system and SDK version, network type and
        // "width*height" resolution sent to the presenter. Any exception while building it is
        // printed and nothing is sent.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean integer) throws Exception {
                if (integer) {
                    try {
                        String imei = DeviceInfo.getDeviceId();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("manufacturer", PhoneUtils.getManufacturer());//厂商
                        jsonObject.put("model", PhoneUtils.getModel());//机型
                        jsonObject.put("systemversion", PhoneUtils.getSystemVersion());//系统版本
                        jsonObject.put("sdkversion", PhoneUtils.getSdkVersion());
                        jsonObject.put("networktype", NetworkUtils.getNetworkType());//网络类型
                        jsonObject.put("screentools", ScreenUtils2.getScreenWidth(MainActivity.this) + "*" +
                                ScreenUtils2.getScreenHeight(MainActivity.this));//分辨率

                        mPresenter.submitFeedback(imei, jsonObject.toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toasty.info(MainActivity.this, "请前往应用设置APP权限").show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    /**
     * Toggles the comments-tab badge: the message "1" shows it unless tab 5 is current, and any
     * other message hides it.
     */
    @Override
    public void showError(String message) {
        if (message.equals("1") && currentTab != 5) {
            mForumPoint.setVisibility(View.VISIBLE);
        } else {
            mForumPoint.setVisibility(View.GONE);
        }
    }

    /**
     * A notice screen closed with RESULT_OK leads on to the one-time highlight tips, via
     * showEmpty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("xxx", "onActivityResult " + resultCode);
        switch (requestCode) {
            case REQUECT_NOTICE:
                if (resultCode == RESULT_OK) {
                    showEmpty();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clears every sticky event on the greenrobot default bus, so a pending UpdateEvent does not
     * replay later, and unregisters. It releases and drops the fragment factory, unregisters push,
     * clears the video record table, and then starts DummyActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        fragmentFactory.release();
        fragmentFactory = null;
        XGPushManager.unregisterPush(this);
        VideoRecordManager videoRecordManager = new VideoRecordManager();
        videoRecordManager.deleteAll();

        startActivity(new Intent(this, DummyActivity.class));
    }

    /**
     * Sticky with priority 100, so an UpdateEvent posted earlier is delivered during the register
     * call at the start of initData, before fragmentFactory exists. Posting to the handler defers
     * switchTab until the current main-thread work, including initData, has finished.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final UpdateEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.getInstance();
                LogUtils.info("xxxx", "updateHomePage");
                switchTab(event.getPage());
            }
        });
    }

    /**
     * The back key is always consumed on ACTION_DOWN, so the default finish never runs. If the
     * video player does not handle it, the first press shows a hint and a second press within 2000
     * ms starts this activity with "exit". For example, presses at t=0 and t=1500 exit, while t=0
     * and t=2500 show the hint twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!JZVideoPlayer.backPress()) {
                    //如果没有直接返回事件，双击退出应用
                    if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                        Toasty.normal(getApplicationContext(), "再按一次退出程序").show();
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        intent.putExtra("exit", true);
                        startActivity(intent);
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * An incoming intent with the "exit" extra set to true, such as the one sent from onKeyDown,
     * finishes the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean exit = intent.getBooleanExtra("exit", false);
            if (exit) {
                finish();
            }
        }
    }

    /**
     * On each resume, a logged-in user not on tab 3 has their bind status queried, and account
     * info is always requested. Any exception from these calls is swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (GuardianApplication.isLoggedIn()) {
                if (currentTab != 3) {
                    mPresenter.queryBindStatus();
                }
            }
            //请求账户信息
            mPresenter.getAccountInfo();
        } catch (Exception e) {
        }
    }


}
