/*
 * Wires ChargeDetailReWriteActivity's view fields to the views of an inflated layout and sends
 * taps on eight of those views to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id, casts it to the field's declared type and stores
 * it on the activity. Views that also take clicks are kept in this binder's own fields as well, so
 * their listeners can be removed later. unbind() reverses the work: it clears every activity field
 * the constructor set and detaches the eight listeners, and it can run only once per binder.
 * Construct it on the UI thread after the layout exists, and call unbind() before the activity is
 * discarded.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChargeDetailReWriteActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private ChargeDetailReWriteActivity activity;
    /**
     * Clickable views are held here only so unbind() can clear their listeners; the activity
     * receives the same instances through its own fields.
     */
    private View backButton;
    private View ptbLayout;
    private View wxLayout;
    private View zfbLayout;
    private View questionView;
    private View serviceImage;
    private View payButton;
    private View rightTitleLayout;

    @UiThread
    public ChargeDetailReWriteActivity_ViewBinding(final ChargeDetailReWriteActivity activity, View view) {
        this.activity = activity;

        // Utils.findRequiredViewAsType throws IllegalStateException, quoting the description
        // string, when the id is missing from the layout or the view has another class. A layout
        // edit that drops or retypes one of these views therefore fails at bind time instead of
        // leaving a null field.
        activity.mTitle = Utils.findRequiredViewAsType(view, R.id.top_title_tv, "field 'mTitle'", TextView.class);

        // Each clickable view is found once as a plain View and then cast for the activity field,
        // so one instance serves both the field and the listener registration.
        View back = Utils.findRequiredView(view, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
        activity.mBack = Utils.castView(back, R.id.top_back_btn, "field 'mBack'", ImageView.class);
        this.backButton = back;
        // DebouncingOnClickListener collapses rapid repeated taps into one doClick call. Every
        // listener in this constructor forwards the tapped view to the same method, so
        // onViewClicked must tell the sources apart by view id.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        activity.mIvPtb = Utils.findRequiredViewAsType(view, R.id.iv_ptb, "field 'mIvPtb'", ImageView.class);
        activity.mIvPtbCheck = Utils.findRequiredViewAsType(view, R.id.iv_ptb_check, "field 'mIvPtbCheck'", ImageView.class);

        View ptb = Utils.findRequiredView(view, R.id.rl_ptb, "field 'mRlPtb' and method 'onViewClicked'");
        activity.mRlPtb = Utils.castView(ptb, R.id.rl_ptb, "field 'mRlPtb'", RelativeLayout.class);
        this.ptbLayout = ptb;
        ptb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        // This row binds only its check-mark image and its row layout; unlike the rl_ptb and
        // rl_zfb rows, it has no separate icon field.
        activity.mivWxCheck = Utils.findRequiredViewAsType(view, R.id.iv_wx_check, "field 'mivWxCheck'", ImageView.class);

        View wx = Utils.findRequiredView(view, R.id.rl_wx, "field 'mRlwx' and method 'onViewClicked'");
        activity.mRlwx = Utils.castView(wx, R.id.rl_wx, "field 'mRlwx'", RelativeLayout.class);
        this.wxLayout = wx;
        wx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        activity.mIvZfb = Utils.findRequiredViewAsType(view, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
        activity.mIvZfbCheck = Utils.findRequiredViewAsType(view, R.id.iv_zfb_check, "field 'mIvZfbCheck'", ImageView.class);

        View zfb = Utils.findRequiredView(view, R.id.rl_zfb, "field 'mRlZfb' and method 'onViewClicked'");
        activity.mRlZfb = Utils.castView(zfb, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
        this.zfbLayout = zfb;
        zfb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rcv_recent_game, "field 'mRecyclerView'", RecyclerView.class);
        activity.mFrameLayout = Utils.findRequiredViewAsType(view, R.id.fl_pay_container, "field 'mFrameLayout'", FrameLayout.class);
        activity.mTvAccount = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);

        // The question text and the service image below are clickable and use the same forwarding
        // pattern as the payment rows.
        View question = Utils.findRequiredView(view, R.id.tv_question, "field 'mQuestionTv' and method 'onViewClicked'");
        activity.mQuestionTv = Utils.castView(question, R.id.tv_question, "field 'mQuestionTv'", TextView.class);
        this.questionView = question;
        question.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        View recharge = Utils.findRequiredView(view, R.id.recharge_service_img, "field 'mServiceImg' and method 'onViewClicked'");
        activity.mServiceImg = Utils.castView(recharge, R.id.recharge_service_img, "field 'mServiceImg'", ImageView.class);
        this.serviceImage = recharge;
        recharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        activity.mEtSecretPassword = Utils.findRequiredViewAsType(view, R.id.et_secret_password, "field 'mEtSecretPassword'", EditText.class);
        activity.mContentLayout = Utils.findRequiredViewAsType(view, R.id.charge_content_layout, "field 'mContentLayout'", LinearLayout.class);

        View pay = Utils.findRequiredView(view, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
        activity.mBtnPay = Utils.castView(pay, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
        this.payButton = pay;
        pay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        // The right-side title layout is the last clickable view; from here on, the views are only
        // assigned.
        View rightTitle = Utils.findRequiredView(view, R.id.layout_right_title, "field 'mRightLayout' and method 'onViewClicked'");
        activity.mRightLayout = Utils.castView(rightTitle, R.id.layout_right_title, "field 'mRightLayout'", LinearLayout.class);
        this.rightTitleLayout = rightTitle;
        rightTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });


        activity.mTvAppCoin = Utils.findRequiredViewAsType(view, R.id.tv_app_coin, "field 'mTvAppCoin'", TextView.class);
        activity.mSearchImg = Utils.findRequiredViewAsType(view, R.id.btn_edit_search, "field 'mSearchImg'", ImageView.class);
        activity.mPlatformTv = Utils.findRequiredViewAsType(view, R.id.tv_platform_name, "field 'mPlatformTv'", TextView.class);
        activity.mPlatformImg = Utils.findRequiredViewAsType(view, R.id.iv_platform_icon, "field 'mPlatformImg'", RoundImageView.class);
        activity.mGameNameEd = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mGameNameEd'", EditText.class);
        activity.mSearchLayout = Utils.findRequiredViewAsType(view, R.id.recharge_game_name_layout, "field 'mSearchLayout'", LinearLayout.class);
        activity.mBtnCancelShowTips = Utils.findRequiredViewAsType(view, R.id.btn_cancel_show_tips, "field 'mBtnCancelShowTips'", ImageView.class);
        activity.mRelativeLayout_tips = Utils.findRequiredViewAsType(view, R.id.mtl_tips, "field 'mRelativeLayout_tips'", RelativeLayout.class);
        activity.mtvChargeRecord = Utils.findRequiredViewAsType(view, R.id.tv_charge_record, "field 'mtvChargeRecord'", TextView.class);

        // The field is typed as the layout library's AutoRelativeLayout, so the element behind
        // rl_item_height must be that class or a subclass, or the cast check throws during
        // binding.
        activity.mItemHeight = Utils.findRequiredViewAsType(view, R.id.rl_item_height, "field 'mItemHeight'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any other work, so a repeated unbind()
        // throws at the check below instead of touching the views again.
        ChargeDetailReWriteActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Every activity field set in the constructor is nulled here, including the fields of
        // clickable views, so the activity keeps no view references after unbinding.
        target.mTitle = null;
        target.mBack = null;

        target.mIvPtb = null;
        target.mIvPtbCheck = null;
        target.mRlPtb = null;

        target.mivWxCheck = null;
        target.mRlwx = null;

        target.mIvZfb = null;
        target.mIvZfbCheck = null;
        target.mRlZfb = null;

        target.mRecyclerView = null;
        target.mFrameLayout = null;
        target.mTvAccount = null;
        target.mQuestionTv = null;
        target.mServiceImg = null;

        target.mEtSecretPassword = null;
        target.mContentLayout = null;
        target.mBtnPay = null;
        target.mRightLayout = null;
        target.mTvAppCoin = null;
        target.mSearchImg = null;
        target.mPlatformTv = null;
        target.mPlatformImg = null;
        target.mGameNameEd = null;
        target.mSearchLayout = null;
        target.mBtnCancelShowTips = null;
        target.mRelativeLayout_tips = null;
        target.mtvChargeRecord = null;
        target.mItemHeight = null;

        // Removing each listener drops the anonymous listener, which holds the activity, from
        // views that may outlive this binder. The binder's own reference is cleared after that.
        this.backButton.setOnClickListener(null);
        this.backButton = null;

        this.ptbLayout.setOnClickListener(null);
        this.ptbLayout = null;

        this.wxLayout.setOnClickListener(null);
        this.wxLayout = null;

        this.zfbLayout.setOnClickListener(null);
        this.zfbLayout = null;

        this.questionView.setOnClickListener(null);
        this.questionView = null;

        this.serviceImage.setOnClickListener(null);
        this.serviceImage = null;

        this.payButton.setOnClickListener(null);
        this.payButton = null;

        this.rightTitleLayout.setOnClickListener(null);
        this.rightTitleLayout = null;
    }
}
