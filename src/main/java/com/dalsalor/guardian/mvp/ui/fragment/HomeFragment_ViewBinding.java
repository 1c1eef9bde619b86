/*
 * Binds a HomeFragment's view fields to views found by id under a root view, and sends clicks from
 * seven of those views to the fragment's single onClick(View) method. The constructor looks up
 * fifteen views with the "required" lookups, whose message strings name the field being filled.
 * The seven clickable views are also kept in private fields here so that unbind can remove their
 * listeners. unbind must run once and only once after the constructor: it nulls the fragment's
 * fields, drops the listeners and clears target, and a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 首页
 */

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and uses that null to detect a repeated
     * unbind.
     */
    private HomeFragment target;

    /**
     * This and the six fields below keep the clickable views, because unbind nulls the fragment's
     * own fields first and then still needs these views to remove their listeners.
     */
    private View viewSearchLayout;

    private View viewSearchImg;

    private View viewShare;

    private View viewBtLayout;

    private View viewChargeLayout;

    private View viewAllGameLayout;

    private View viewHotGameLayout;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, cast into the fragment's field,
        // stored in the matching private field, then given a listener.
        View view;
        target.mHomeRcv = Utils.findRequiredViewAsType(source, R.id.home_rcv, "field 'mHomeRcv'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
        viewSearchLayout = view;
        // All seven listeners forward to the same target.onClick, so that method has to tell the
        // views apart by v.getId(); the debouncing base class filters clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
        target.mSearchImg = Utils.castView(view, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
        viewSearchImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mSearchTv and mBanner are only assigned to fields and get no listener, so unbind just
        // nulls them.
        target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.public_topbar_search_textview, "field 'mSearchTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mImageView' and method 'onClick'");
        target.mImageView = Utils.castView(view, R.id.iv_share, "field 'mImageView'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_header_banner, "field 'mBanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.home_bt_layout, "field 'mBtLayout' and method 'onClick'");
        target.mBtLayout = Utils.castView(view, R.id.home_bt_layout, "field 'mBtLayout'", AutoLinearLayout.class);
        viewBtLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_recharge_layout, "field 'mChargeLayout' and method 'onClick'");
        target.mChargeLayout = Utils.castView(view, R.id.home_recharge_layout, "field 'mChargeLayout'", AutoLinearLayout.class);
        viewChargeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_all_game_layout, "field 'mAllGameLayout' and method 'onClick'");
        target.mAllGameLayout = Utils.castView(view, R.id.home_all_game_layout, "field 'mAllGameLayout'", AutoLinearLayout.class);
        viewAllGameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_hotgame_layout, "field 'mHotGameLayout' and method 'onClick'");
        target.mHotGameLayout = Utils.castView(view, R.id.home_hotgame_layout, "field 'mHotGameLayout'", AutoLinearLayout.class);
        viewHotGameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last four views are also field-only, with no click handling.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_home_charge_history, "field 'mRecyclerView'", RecyclerView.class);
        target.mBtGameImg = Utils.findRequiredViewAsType(source, R.id.img_home_bt_game, "field 'mBtGameImg'", ImageView.class);
        target.mHotGameImg = Utils.findRequiredViewAsType(source, R.id.img_hot_home_game, "field 'mHotGameImg'", ImageView.class);
        target.mChargeHistory = Utils.findRequiredViewAsType(source, R.id.layout_charge_history, "field 'mChargeHistory'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call this version so the fragment's fields and the
     * listeners still get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Reading target into a local before nulling the field makes the second call fail: the
        // first call leaves this.target null, so calling again throws "Bindings already cleared."
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Nulling every bound field stops the fragment from holding on to the views it was given
        // once the binding is released.
        target.mHomeRcv = null;
        target.mSwipeLayout = null;
        target.searchLayout = null;
        target.mSearchImg = null;
        target.mSearchTv = null;
        target.mImageView = null;
        target.mBanner = null;
        target.mBtLayout = null;
        target.mChargeLayout = null;
        target.mAllGameLayout = null;
        target.mHotGameLayout = null;
        target.mRecyclerView = null;
        target.mBtGameImg = null;
        target.mHotGameImg = null;
        target.mChargeHistory = null;

        // Each listener captures the fragment, so removing it cuts the reference from the view
        // back to the fragment before the stored view is dropped.
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewSearchImg.setOnClickListener(null);
        viewSearchImg = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewBtLayout.setOnClickListener(null);
        viewBtLayout = null;
        viewChargeLayout.setOnClickListener(null);
        viewChargeLayout = null;
        viewAllGameLayout.setOnClickListener(null);
        viewAllGameLayout = null;
        viewHotGameLayout.setOnClickListener(null);
        viewHotGameLayout = null;
    }
}
