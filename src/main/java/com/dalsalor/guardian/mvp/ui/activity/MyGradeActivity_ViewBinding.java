/*
 * Connects MyGradeActivity's fields to views under a given root view, routes back-button clicks to
 * onViewClicked, and lets unbind undo all of it. The constructor looks up each id with
 * ButterKnife's required-view helpers, which fail with the quoted field description when a view is
 * absent or of the wrong type. It also keeps the back button so unbind can remove its listener.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MyGradeActivity_ViewBinding implements Unbinder {
    private MyGradeActivity target;

    private View topBackBtnView;

    @UiThread
    public MyGradeActivity_ViewBinding(final MyGradeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
        topBackBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_account_tv, "field 'mGradeTv'", TextView.class);
        target.mGradeImg = Utils.findRequiredViewAsType(source, R.id.grade_account_img, "field 'mGradeImg'", ImageView.class);
        target.mGradePro = Utils.findRequiredViewAsType(source, R.id.grade_progress, "field 'mGradePro'", ProgressBar.class);
        target.mGradeIntegralTv = Utils.findRequiredViewAsType(source, R.id.grade_integral_tv, "field 'mGradeIntegralTv'", TextView.class);
        target.mGradeRcv = Utils.findRequiredViewAsType(source, R.id.rcv_grade_integral, "field 'mGradeRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGradeActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mGradeTv = null;
        target.mGradeImg = null;
        target.mGradePro = null;
        target.mGradeIntegralTv = null;
        target.mGradeRcv = null;

        // The click listener is removed so the button no longer refers to the activity.
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
    }
}
