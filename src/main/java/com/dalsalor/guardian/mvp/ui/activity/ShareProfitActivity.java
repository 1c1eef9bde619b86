/*
 * Shows the share-and-earn screen. initData asks the presenter for user info and commission rates,
 * and the presenter reports back through showResult (the share link), showProfit (rates and row
 * visibility), handleProfitError and markLinkReady. Until markLinkReady sets linkReady, a
 * repeating task reloads the profit data, and the copy, QQ and QQ Zone actions only show a waiting
 * toast. onViewClicked builds ShareSDK parameters from the link text currently displayed and hands
 * them to the chosen platform, with shareListener turning the outcome into a toast. The moments
 * share needs an image file on external storage, which saveShareImage writes once the storage
 * permission is granted.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.RepeatingTask;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ShareProfitComponent;
import com.dalsalor.guardian.di.module.ProfitModule;
import com.dalsalor.guardian.mvp.contract.ProfitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.dalsalor.guardian.mvp.presenter.ProfitPresenter;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * description : 我要推广界面
 */
public class ShareProfitActivity extends BaseActivity<ProfitPresenter> implements ProfitContract.View {


    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.layou_profit_values)
    LinearLayout mProfitLayout;
    @BindView(R.id.layout_right_title)
    LinearLayout mRightLayout;
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.tv_first_money)
    TextView mTvFirstMoney;
    @BindView(R.id.tv_second_money)
    TextView mTvSecondMoney;
    @BindView(R.id.tv_hot_money)
    TextView mTvHotMoney;
    @BindView(R.id.rl_first)
    RelativeLayout mRlFirst;
    @BindView(R.id.rl_second)
    RelativeLayout mRlSecond;
    @BindView(R.id.rl_thrid)
    RelativeLayout mRlThrid;
    @BindView(R.id.tv_show_link)
    TextView mTvShowLink;
    @BindView(R.id.tv_paste_link)
    TextView mTvPasteLink;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @BindView(R.id.rl_pyq)
    RelativeLayout mRlpyq;
    @BindView(R.id.rl_kj)
    RelativeLayout mRlKj;
    @BindView(R.id.rl_qq)
    RelativeLayout mRlQq;
    @BindView(R.id.tv_text_charge)
    TextView mTextTv;
    @BindView(R.id.tv_profit_tips)
    TextView mTipsTv;

    private IWXAPI wxApi;
    /**
     * Read from preferences in initData; it decides whether the my-share entry shows, and only "1"
     * selects the charge tips used as the QQ and QQ Zone share text.
     */
    private String rechargeStatus;
    /**
     * Set only by markLinkReady and never cleared; it gates the copy, QQ and QQ Zone actions and
     * decides in initData whether polling starts.
     */
    private boolean linkReady = false;

    /**
     * Stays null when linkReady was already true as initData ran, which is why both stop sites
     * check for null.
     */
    private RepeatingTask shareTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_share_profit;
    }

    /**
     * Called once the share link exists; stopping the task here ends the repeated profit reloads
     * started in initData.
     */
    @Override
    public void markLinkReady() {
        linkReady = true;
        if (shareTimer != null) {
            shareTimer.shutdown();
        }
    }

    /**
     * A total of 0 is treated as no commission setup: all three rates show dashes, the tips and
     * rate rows are hidden and the text tells the user to ask their contact. Any other total
     * requests the share profit again, so each such error causes one more request.
     */
    @Override
    public void handleProfitError(int total, String msg) {
        if (total == 0) {
            mTvFirstMoney.setText("——");
            mTvSecondMoney.setText("——");
            mTvHotMoney.setText("——");
            mTipsTv.setVisibility(View.GONE);
            mProfitLayout.setVisibility(View.GONE);
            mTextTv.setText("推广收益请咨询您的对接人");
        } else {
            mPresenter.loadShareProfit();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the polling task so it no longer calls loadProfit after this screen is destroyed.
        if (shareTimer != null) {
            shareTimer.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * Starts the user-info and profit requests, applies the stored recharge status to the my-share
     * entry, then sets up polling if the link is not ready yet.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTopTitleTv.setText("分享赚");
        mRightLayout.setVisibility(View.VISIBLE);
        mPresenter.loadUserInfo();
        mPresenter.loadProfit();


        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.log(TAG, "rechargeStatus==" + rechargeStatus);
        // Values other than "1", "2" or "3", and an empty or missing value, leave the entry
        // visible as set above; only "2" hides it.
        if (!TextUtils.isEmpty(rechargeStatus) && rechargeStatus != null) {
            switch (rechargeStatus) {
                case "1":
                    mRightLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mRightLayout.setVisibility(View.GONE);
                    break;
                case "3":
                    mRightLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // Poll the presenter every minute until the share link is available
        if (!linkReady) {
            // Runs only if markLinkReady has not been called yet when this setup runs. Each run
            // reloads the profit data and bumps refreshCount; markLinkReady and onDestroy stop it.
            shareTimer = new RepeatingTask(2, 1);
            shareTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadProfit();
                    LogUtils.getInstance();
                    // Logs the count before incrementing it, so the first run logs 0, the second
                    // 1.
                    LogUtils.log("1111", refreshCount + "");
                    refreshCount++;
                }
            }, 0, 1, TimeUnit.MINUTES);
        }

    }

    /**
     * Number of reloads the polling task has run; it is only read for the log line.
     */
    int refreshCount = 0;


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injection component from the app component and a ProfitModule bound to this
        // view, then injects this activity.
        ShareProfitComponent.builder()
                .appComponent(appComponent)
                .profitModule(new ProfitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showError(String message) {
        // Info-style toast for presenter errors.
        Toasty.info(this, message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Success-style toast; shareListener routes both the success and the failure outcome of a
        // share through here.
        Toasty.success(this, message).show();
    }

    /**
     * Every click first builds the QQ parameters and the WeChat text from the link shown at click
     * time, even for back or copy; before showResult has set a link, they use the text the view
     * started with.
     */
    @OnClick({R.id.top_back_btn, R.id.tv_paste_link, R.id.rl_weixin, R.id.rl_pyq, R.id.layout_right_title,
            R.id.rl_kj, R.id.rl_qq})
    public void onViewClicked(View view) {
        Platform.ShareParams sp = new Platform.ShareParams();
        String appName = "";
        // If reading the label fails, appName stays empty and the fixed fallback name below is
        // used.
        try {
            appName = getPackageManager().getApplicationLabel(getApplicationInfo()).toString();
        } catch (Exception e1) {
            LogUtils.log(TAG, "");
        }
        if (TextUtils.isEmpty(appName)) {
            appName = "手游折扣充值平台";
        }
        // "1".equals is null-safe: a status of "2", "3", empty or null all pick the uncharged
        // tips.
        String content = "1".equals(rechargeStatus)
                ? this.getResources().getString(R.string.stirng_share_charge_tips) : this.getResources()
                .getString(R.string.stirng_share_uncharge_tips);
        sp.setTitle(appName);
        sp.setText(content);
        sp.setTitleUrl(mTvShowLink.getText().toString()); // 标题的超链接
        sp.setSite(mTvShowLink.getText().toString());
        sp.setSiteUrl(mTvShowLink.getText().toString());
        sp.setUrl(mTvShowLink.getText().toString());
        String weiboText = "海量游戏折扣充值，下载APP即享" + mTvShowLink.getText().toString();

        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_paste_link:
                // Copying waits for the link; until then the toast says it is still being fetched.
                if (!linkReady) {
                    Toasty.info(this, "正在获取分享链接").show();
                    break;
                }
                int currentApiVersion = Build.VERSION.SDK_INT;
                if (currentApiVersion >= 11) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(
                            CLIPBOARD_SERVICE);
                    clipboard.setText(mTvShowLink.getText().toString());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(
                            CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, mTvShowLink.getText().toString());
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_right_title:
                //跳转到我的分享
                Intent intent = new Intent(this, MyShareActivity.class);
                launchActivity(intent);
                finish();
                break;
            case R.id.rl_qq:
                // Same gate as copying: no QQ share until markLinkReady has run.
                if (!linkReady) {
                    Toasty.info(this, "正在获取分享链接").show();
                    break;
                }
                //QQ分享
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(shareListener);
                qq.share(sp);
                break;
            case R.id.rl_kj:
                if (!linkReady) {
                    Toasty.info(this, "正在获取分享链接").show();
                    break;
                }
                sp.setUrl(mTvShowLink.getText().toString());
                //QQ空间分享
                Platform qqZone = ShareSDK.getPlatform(QZone.NAME);
                qqZone.setPlatformActionListener(shareListener);
                qqZone.share(sp);
                break;
            // Both WeChat targets use their own parameter set with the fixed title and weiboText
            // instead of sp, and neither checks linkReady.
            case R.id.rl_weixin:
            case R.id.rl_pyq:
                Platform.ShareParams params = new Platform.ShareParams();
                params.setTitle("手游折扣充值平台");
                //微信分享的消息内容
                params.setText(weiboText);
                params.setTitleUrl(mTvShowLink.getText().toString()); // 标题的超链接
                params.setSite(mTvShowLink.getText().toString());
                params.setSiteUrl(mTvShowLink.getText().toString());
                params.setUrl(mTvShowLink.getText().toString());

                if (view.getId() == R.id.rl_pyq) {
                    //微信朋友圈分享
                    Platform pyq = ShareSDK.getPlatform(WechatMoments.NAME);
                    pyq.setPlatformActionListener(shareListener);

                    pyq.SSOSetting(false);

                    // The bitmap is decoded on every moments click, but it is written to disk only
                    // when the file is missing.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.guid_view4);
                    File file = new File(Environment.getExternalStorageDirectory(),
                            "share" + AppUtils.getShareTag() + ".png");
                    // saveShareImage answers through a permission callback; if the file exists
                    // right after the call (for instance when the permission was already granted
                    // and the write finished), the share goes on, otherwise this click ends
                    // without sharing and a later tap can use the file.
                    if (!file.exists()) {
                        Toast.makeText(getApplicationContext(), "正在生成分享，请稍后", Toast.LENGTH_SHORT).show();
                        saveShareImage(bitmap);
                        if (!file.exists()) {
                            break;
                        }
                    }

                    params.setImagePath(file.getAbsolutePath());
                    params.setShareType(4);
                    pyq.share(params);
                } else {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(shareListener);
                    wechat.share(params);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and, when granted, writes the bitmap to the same
     * share<tag>.png path onViewClicked checks. A refusal shows the picture_jurisdiction toast,
     * and a failed write only prints its stack trace.
     */
    protected void saveShareImage(final Bitmap bitmap) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {
                    @Override
                    public void onError(Throwable e1) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object aBoolean) {
                        // Each emission carries the grant result for the one requested permission
                        // as a Boolean.
                        handlePermission((Boolean) aBoolean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handlePermission(Boolean granted) {
                        if (granted) {
                            File root = Environment.getExternalStorageDirectory();

                            File savePath = new File(root, "share" + AppUtils.getShareTag() + ".png");

                            try {
                                FileOutputStream fos = new FileOutputStream(savePath);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        } else {
                            Toast.makeText(ShareProfitActivity.this, ShareProfitActivity.this.getString(
                                    R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Compresses the bitmap to PNG in memory and returns the bytes; with needRecycle true the
     * bitmap is recycled, so the caller must not use it afterwards. PNG is lossless, so Android
     * ignores the quality value 70.
     */
    public static byte[] toPngBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 70, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only a non-empty data string replaces the shown link, so an empty reply keeps the previous
     * text.
     */
    @Override
    public void showResult(BaseResult msg) {
        //分享的连接地址
        if (!TextUtils.isEmpty(msg.getData())) {
            mTvShowLink.setText(msg.getData());
        }
    }

    /**
     * Shows each rate with a percent sign, puts the largest of the three into the highlighted
     * earnings line, and hides rows whose rate is effectively zero.
     */
    @Override
    public void showProfit(ShareProfitResult shareProfit) {
        //显示收益
        if (shareProfit != null) {
            mTvFirstMoney.setText(shareProfit.getData().getFirstpay_commision() + "%");
            mTvSecondMoney.setText(shareProfit.getData().getRefillpay_commision() + "%");
            mTvHotMoney.setText(shareProfit.getData().getComment_commision() + "%");

            // Largest of the three rates, e.g. first 5, refill 3 and comment 8 give maxNoth 5,
            // then profitValue 8, shown as "8.0%" because profitValue is a float.
            float maxNoth = 0;
            if (shareProfit.getData().getFirstpay_commision() > shareProfit.getData().getRefillpay_commision()) {
                maxNoth = shareProfit.getData().getFirstpay_commision();
            } else {
                maxNoth = shareProfit.getData().getRefillpay_commision();
            }

            float profitValue = maxNoth > shareProfit.getData()
                    .getComment_commision() ? maxNoth : shareProfit.getData().getComment_commision();
            mTextTv.setText(Html.fromHtml("您的收益=分享用户的充值金额的<font color=red>" + profitValue + "%</font>"));

            // 0.0000001 is the zero threshold, so rates of 0 or tiny rounding remainders hide
            // their row.
            if (shareProfit.getData().getFirstpay_commision() <= 0.0000001) {
                mRlFirst.setVisibility(View.GONE);
            } else {
                mRlFirst.setVisibility(View.VISIBLE);
            }

            if (shareProfit.getData().getRefillpay_commision() <= 0.0000001) {
                mRlSecond.setVisibility(View.GONE);
            } else {
                mRlSecond.setVisibility(View.VISIBLE);
            }

            if (shareProfit.getData().getComment_commision() <= 0.0000001) {
                mRlThrid.setVisibility(View.GONE);
            } else {
                mRlThrid.setVisibility(View.VISIBLE);
            }

            // The top block hides only when all three rates are at or below the threshold.
            if (shareProfit.getData().getFirstpay_commision() <= 0.0000001 && shareProfit.getData()
                    .getRefillpay_commision() <= 0.0000001 && shareProfit.getData()
                    .getComment_commision() <= 0.0000001) {
                mLlTop.setVisibility(View.GONE);
            } else {
                mLlTop.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    //分享
    private PlatformActionListener shareListener = new PlatformActionListener() {

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            showMessage("分享失败");
        }

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            showMessage("分享成功");
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
        }
    };

}
