/*
 * Shows the signed-in user's account screen: name, balance, avatar with a VIP badge, a coin label
 * and an unread-message dot. It routes each tapped entry to its activity, sending signed-out users
 * to LoginActivity first. The presenter does the loading; its results come back through the
 * view-interface methods (showUserInfo, showVipInfo, setServiceData, showAwards,
 * setMessagePointVisible), which fill the bound views. onResume starts a refresh each time, and
 * becoming visible again fetches pending awards. Which sections are shown depends on a
 * "rechargeStatus" string read from preferences in initData and on AppConstants.subcid.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.di.component.UserComponent;
import com.dalsalor.guardian.di.module.UserModule;
import com.dalsalor.guardian.mvp.contract.UserCenterContract;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter4;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.dialog.AwardDialog;
import com.dalsalor.guardian.mvp.ui.dialog.GiftDialog;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.zhy.autolayout.AutoLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the touch listener only so that the root view can swallow touches, through onTouch
 * returning true.
 */
public class UserCenterFragment extends BaseFragment<UserServicePresenter4> implements  View.OnTouchListener, UserCenterContract.View {
    @BindView(R.id.withdrawals_balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.user_username_tv)
    TextView mUserTvLoginTitle;
    @BindView(R.id.user_icon_img)
    IdentityImageView mUserIconImg;
    @BindView(R.id.user_grade_tv)
    TextView mGradeTv;
    @BindView(R.id.user_recharge_lay)
    AutoLinearLayout mRechargelayout;
    @BindView(R.id.user_message_lay)
    RelativeLayout mMessagelayout;
    @BindView(R.id.user_download_lay)
    RelativeLayout mDownloadlay;
    @BindView(R.id.user_service_lay)
    AutoLinearLayout mServicelayout;
    @BindView(R.id.user_share_lay)
    AutoLinearLayout mShareLayout;
    @BindView(R.id.user_question_lay)
    AutoLinearLayout mQuestionLayout;
    @BindView(R.id.tv_app_yue)
    TextView mTextViewYue;
    @BindView(R.id.user_friends_lay)
    AutoLinearLayout mFriendsLayout;
    @BindView(R.id.user_gift_lay)
    LinearLayout mGiftLayout;
    @BindView(R.id.user_account_lay)
    LinearLayout mUserAccountLay;
    @BindView(R.id.user_comment_lay)
    LinearLayout mCommentLayout;
    @BindView(R.id.user_record_lay)
    AutoLinearLayout mRecordLayout;
    /**
     * Dot that setMessagePointVisible shows or removes with VISIBLE/GONE.
     */
    @BindView(R.id.message_point)
    View mMessagePoint;
    private boolean isDataLoaded = false;
    /**
     * Stays null until the presenter calls setServiceData; the service entry checks it and asks
     * for the data again while it is null.
     */
    private UserServiceResult.DataBean serviceData;
    /**
     * Filled with the string forms of the service phone and QQ values in setServiceData.
     */
    private String phone = "";
    private String qq = "";
    /**
     * Read from preferences in initData and checked again in onResume; only "1", "2" and "3"
     * change the layout.
     */
    private String rechargeStatus;

    /**
     * Shows a GiftDialog with text as the value and content as the description. On confirm (flag
     * true) it puts text on the clipboard and shows a short "copied to clipboard" toast; a cancel
     * does nothing.
     */
    private void showCopyDialog(final String text, String content) {
        final GiftDialog giftDialog = new GiftDialog(getActivity(),
                R.style.dialog_custom, text, content, new AwardDialog.AwardDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean flag) {
                if (flag) {
                    // Before API 11 only the android.text ClipboardManager with setText exists, so
                    // that path is kept for old devices; newer ones use ClipData.
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB) {
                        // 得到剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) getActivity().getApplicationContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(text);
                    } else {
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager) getActivity().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is null, so only the plain text is stored.
                        ClipData clip = ClipData.newPlainText(null, text);//text为复贴内容
                        cmb.setPrimaryClip(clip);
                    }
                    Toast.makeText(getActivity().getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                }
            }
        });
        giftDialog.show();
        // The listener is set after show(). A first back press (repeat count 0) dismisses and
        // returns false. Every other key event, held-back repeats included, returns true and is
        // consumed, so the dialog does not react to it.
        giftDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    giftDialog.dismiss();
                    return false;
                } else {
                    return true;
                }
            }
        });
    }


    /**
     * Shows an AwardDialog for one award. On confirm it reports the claim through
     * mPresenter.addUserAward, passing shareUrl, an empty list, "0" and empty strings for the
     * other arguments; on cancel nothing is sent.
     */
    private void showClaimDialog(String price, String content, final String shareUrl) {
        AwardDialog awardDialog = new AwardDialog(getActivity(),
                R.style.dialog_custom, price, content, shareUrl, new AwardDialog.AwardDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean flag) {
                if (flag) {
                    ArrayList<String> list = new ArrayList<>();
                    mPresenter.addUserAward("", "", shareUrl, list, "0", "");
                }
            }
        });
        awardDialog.show();
        // Same back-key handling as in showCopyDialog: a first back press dismisses, and any other
        // key is swallowed.
        awardDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    awardDialog.dismiss();
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    /**
     * Passes no arguments bundle; everything is loaded later through the presenter.
     */
    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        return fragment;
    }

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;

    /**
     * Maps "VIP0" to "VIP6" to the matching small badge drawable and avatar border color. Both
     * callers turn an empty or null name into "VIP0" first, because a switch on a null String
     * throws.
     */
    private void setVipIcon(String vipType) {
        switch (vipType) {
            case "VIP0":
                mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip1));

                break;
            case "VIP2":
                mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip6));
                break;
            // Any other name, such as "VIP7", leaves the current badge and border as they were.
            default:
        }
    }


    /**
     * 登陆返回数据处理
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void getLoginResult(UserDataBean data) {
        // Delivered on the main thread for events posted with the tag login_result_data. The
        // balance is shown with a yuan sign, so a balance of "8.00" shows as "¥8.00".
        LogUtils.getInstance();
        LogUtils.log("Phone:", data.getPhone());
        // A missing phone becomes "", so the title is blanked rather than left at "点击登录".
        String showPhone = TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone();
        String id = TextUtils.isEmpty(data.getId()) ? "" : data.getId();
        mUserTvLoginTitle.setText(showPhone);
        mBalanceTv.setText("¥" + data.getBalance());
    }

    /**
     * Called by the base fragment's onCreateView. Setting this as the touch listener makes taps on
     * empty parts of the page end here.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        view.setOnTouchListener(this);
        return view;
    }


    /**
     * Throws on a null intent before the shared utility starts the activity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Runs once after the view is created. The coin label keeps its layout text unless
     * AppConstants.appCoin is non-empty. The recharge status then picks the layout: "1" shows the
     * recharge row, grade and badge; "2" and "3" hide them and the share entry; any other value,
     * or none stored, leaves the layout defaults.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(AppConstants.appCoin)) {
            mTextViewYue.setText(AppConstants.appCoin);
        }
        rechargeStatus = PreferenceUtils.getString(getActivity(), "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.log(TAG, "rechargeStatus==" + rechargeStatus);
        if (!TextUtils.isEmpty(rechargeStatus) && rechargeStatus != null) {
            switch (rechargeStatus) {
                case "1":
                    mRechargelayout.setVisibility(View.VISIBLE);
                    mGradeTv.setVisibility(View.VISIBLE);
                    mUserIconImg.getSmallCircleImageView().setVisibility(View.VISIBLE);
                    // The share entry appears only when subcid is 0; onResume repeats this check.
                    if (AppConstants.subcid == 0) {
                        mShareLayout.setVisibility(View.VISIBLE);
                    } else {
                        mShareLayout.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                case "2":
                    mRechargelayout.setVisibility(View.GONE);
                    mShareLayout.setVisibility(View.GONE);
                    mGradeTv.setVisibility(View.GONE);
                    mUserIconImg.getSmallCircleImageView().setVisibility(View.GONE);
                    break;
            }
        }

    }


    /**
     * A null result is ignored. An empty VIP name falls back to the VIP0 badge.
     */
    @Override
    public void showVipInfo(GetVipResult.DataBean data) {
        if (data != null) {
            setVipIcon(TextUtils.isEmpty(data.getVip_name()) ? "VIP0" : data.getVip_name());
        }
    }

    /**
     * getPhone() and getQq() must be non-null here, since toString() is called on them.
     */
    @Override
    public void setServiceData(UserServiceResult.DataBean serviceData) {
        this.serviceData = serviceData;
        phone = serviceData.getPhone().toString();
        qq = serviceData.getQq().toString();
    }

    /**
     * Builds the user component with a UserModule wrapping this view and injects into this
     * fragment.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        UserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    /**
     * No-op; nothing is passed in through this path.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Writes the balance argument first, without a currency sign. If user data is cached, that is
     * replaced with "¥" plus the cached balance. For example, showUserInfo("3") with cached
     * balance "5.20" ends showing "¥5.20", and with no cached user it shows "3". The title prefers
     * the nickname and falls back to the phone.
     */
    @Override
    public void showUserInfo(String balance) {
        mBalanceTv.setText("" + balance);
        UserDataBean user = GuardianApplication.getUserData();
        if (user != null) {

            if (TextUtils.isEmpty(user.getNickname())) {
                mUserTvLoginTitle.setText(user.getPhone());
            } else {
                mUserTvLoginTitle.setText(user.getNickname());
            }
            mBalanceTv.setText("¥" + user.getBalance());

            // With no icon URL the avatar is left as it is.
            if (TextUtils.isEmpty(user.getIcon())) {

            } else {
                com.jess.arms.base.App app = (com.jess.arms.base.App) getActivity().getApplicationContext();
                // Loads the avatar into the big circle, showing R.drawable.user_icon both while
                // loading and on failure.
                app.getAppComponent().imageLoader().loadImage(getActivity(),

                        GlideImageConfig
                                .builder()
                                .url(user.getIcon())
                                .placeholder(R.drawable.user_icon) //占位符
                                .errorPic(R.drawable.user_icon)
                                .cacheStrategy(3)
                                .imageView(mUserIconImg.getBigCircleImageView())
                                .build());
            }
            // Recomputes the badge from the cached user, so it can differ from the one showVipInfo
            // set.
            setVipIcon(TextUtils.isEmpty(user.getVip_name()) ? "VIP0" : user.getVip_name());

        }


    }


    /**
     * Does nothing for a null or empty list. Each award opens its own dialog, so three awards
     * stack three dialogs. Type 9 shows a copy dialog with the money value as the text to copy;
     * every other type shows a claim dialog carrying its share message.
     */
    @Override
    public void showAwards(List<UserAwardResult.DataBean> awardList) {
        if (awardList != null && awardList.size() > 0) {
            for (UserAwardResult.DataBean data : awardList) {
                if (data.getType() == 9) {
                    showCopyDialog(data.getMoney(), data.getClues());
                } else {
                    showClaimDialog(data.getMoney(), data.getClues(), data.getShare_message());
                }
            }
        }
    }

    @Override
    public void setMessagePointVisible(boolean visible) {
        if (visible) {
            mMessagePoint.setVisibility(View.VISIBLE);
        } else {
            mMessagePoint.setVisibility(View.GONE);
        }
    }


    /**
     * Throws on a null message; otherwise shows it in an info-style Toasty toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showInfoToast(String message) {
        // Despite the name, this uses Toasty's error style.
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    /**
     * Always asks for service data for this app id, logged in or not. Signed-in users also get
     * balance, VIP check and VIP info requests. Signed-out users get the defaults reset at once:
     * "点击登录" (tap to log in), ¥0.00, the default avatar and the VIP0 badge and border.
     */
    void refreshUserInfo() {
        mPresenter.loadUserService("" + AppUtils.getAppId());
        if (GuardianApplication.isLoggedIn()) {  //判断登陆状态 判断显示
            mPresenter.loadBalance();
            mPresenter.checkIsVip();
            mPresenter.loadVipInfo();
        } else {
            mUserTvLoginTitle.setText("点击登录");
            mBalanceTv.setText("¥0.00");
            mUserIconImg.getBigCircleImageView().setImageResource(R.drawable.user_icon);
            mUserIconImg.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip0));
            mUserIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Runs after the base teardown and clears the bound views, so any later callback must not use
     * them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs only when the fragment becomes visible again. For signed-in users it asks for pending
     * awards, which arrive through showAwards. Any exception from the request is swallowed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //显示
            LogUtils.log(TAG, "onHiddenChanged==");
            try {
                if (GuardianApplication.isLoggedIn()) {
                    mPresenter.loadUserAward();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Refreshes on every resume. It re-checks the share entry when the status is "1", so a change
     * to AppConstants.subcid after initData takes effect.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        if ("1".equals(rechargeStatus)) {
            if (AppConstants.subcid == 0) {
                mShareLayout.setVisibility(View.VISIBLE);
            } else {
                mShareLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Consumes every touch on the root view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Left empty, so the presenter cannot close this fragment through it.
     */
    @Override
    public void killMyself() {
    }

    /**
     * Dispatches by view id. Most entries first report a click to Statistics with a fixed numeric
     * id, then open either the target activity or LoginActivity when signed out. The avatar, name,
     * top-up, withdrawal and service entries skip the tracking call.
     */
    @OnClick({R.id.user_icon_img, R.id.user_username_tv, R.id.user_grade_tv, R.id.user_message_lay, R.id.user_download_lay, R.id.withdrawals_btn, R.id.user_withdrawals_tv, R.id.user_recharge_lay, R.id.user_friends_lay, R.id.user_gift_lay, R.id.user_account_lay, R.id.user_comment_lay, R.id.user_record_lay, R.id.user_question_lay, R.id.user_service_lay, R.id.user_share_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the name both lead to AccountActivity, or to login.
            case R.id.user_icon_img:
            case R.id.user_username_tv:
                if (GuardianApplication.isLoggedIn()) {
                    //个人中心
                    launchActivity(new Intent(getActivity(), AccountActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.user_grade_tv://我的等级
                Statistics.trackClick(getActivity(), 26);
                if (GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), MyGradeActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.user_message_lay://消息中心
                Statistics.trackClick(getActivity(), 27);
                if (!GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), MessageCenterActivity.class));
                }
                break;
            case R.id.user_download_lay://下载中心
                Statistics.trackClick(getActivity(), 28);
                launchActivity(new Intent(getActivity(), MyDownloadActivity.class));
                break;
            // Signed-out users go to login with operate "to_ptb"; signed-in users go to the top-up
            // screen.
            case R.id.withdrawals_btn://精灵币充值
                if (!GuardianApplication.isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("operate", "to_ptb");
                    launchActivity(intent);
                } else {
                    launchActivity(new Intent(getActivity(), PtbPayActivity.class));
                }
                break;
            // Signed-out users go to login with operate "to_account_money". Signed-in users reach
            // WithdrawalsActivity only when getPaypwd() is "1". Otherwise a toast ("please set a
            // security password first") appears and SetPayPwdActivity opens. With no cached user
            // data the tap does nothing.
            case R.id.user_withdrawals_tv://提现
                if (!GuardianApplication.isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("operate", "to_account_money");
                    launchActivity(intent);
                } else {
                    UserDataBean data = GuardianApplication.getUserData();
                    if (data != null) {
                        if ("1".equals(data.getPaypwd())) {
                            launchActivity(new Intent(getActivity(), WithdrawalsActivity.class));
                        } else {
                            Toasty.info(getActivity(), "请先设置安全密码").show();
                            Intent intent = new Intent(getActivity(), SetPayPwdActivity.class);
                            intent.putExtra("operate", "is_setpaypwd");
                            launchActivity(intent);
                        }
                    }
                }
                break;
            case R.id.user_recharge_lay://订单历史
                Statistics.trackClick(getActivity(), 29);
                if (GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), OrderHistoryActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.user_friends_lay:
                Statistics.trackClick(getActivity(), 30);
                if (!GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), MyFriendsActivity.class));
                }
                break;
            case R.id.user_gift_lay://我的礼包
                Statistics.trackClick(getActivity(), 32);
                if (!GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), MyGiftActivity.class));
                }
                break;
            case R.id.user_account_lay://我的账号
                Statistics.trackClick(getActivity(), 33);
                if (!GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), MyGameAccountActivity.class));
                }
                break;
            case R.id.user_comment_lay://我的评论
                Statistics.trackClick(getActivity(), 34);
                if (!GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), MyCommentActivity.class));
                }
                break;
            case R.id.user_record_lay:
                Statistics.trackClick(getActivity(), 35);
                if (GuardianApplication.isLoggedIn()) {
                    launchActivity(new Intent(getActivity(), RebateListActivity.class));

                } else {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Opens a fixed help page in WebActivity and needs no login.
            case R.id.user_question_lay:  //常见问题
                Statistics.trackClick(getActivity(), 36);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://app.example/Index/Index/commonproblem");
                launchActivity(intent);
                break;

            // With no service data yet it requests it again and shows a "failed to get data"
            // toast; the user must tap again once the data has arrived.
            case R.id.user_service_lay:
                if (serviceData != null) {
                    ServicePopup.getInstance().showService(getActivity(), serviceData);
                } else {
                    mPresenter.loadUserService("" + AppUtils.getAppId());
                    Toast.makeText(getContext().getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // Signed-in users open MyShareActivity only when subcid is 0; otherwise the tap does
            // nothing.
            case R.id.user_share_lay://邀请好友
                Statistics.trackClick(getActivity(), 31);
                if (GuardianApplication.isLoggedIn()) {

                    if (AppConstants.subcid==0) {
                        launchActivity(new Intent(getActivity(), MyShareActivity.class));
                    }

                } else {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }
}
