/*
 * Binds OrderErrFragment's two view fields to the views with ids swipeLayout and rcv_game_list in
 * the inflated layout, and clears them again on unbind.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class OrderErrFragment_ViewBinding implements Unbinder {
  private OrderErrFragment target;

  @UiThread
  public OrderErrFragment_ViewBinding(OrderErrFragment target, View source) {
    this.target = target;

    target.mRefrshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefrshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_game_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderErrFragment target = this.target;
    // A second unbind throws because target is nulled on the first call. After unbind, the
    // fragment's null checks on mRefrshLayout skip its UI work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefrshLayout = null;
    target.mRecyclerView = null;
  }
}
