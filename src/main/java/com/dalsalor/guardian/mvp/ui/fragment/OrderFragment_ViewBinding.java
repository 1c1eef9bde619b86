/*
 * Finds OrderFragment's refresh layout and RecyclerView by id in the inflated view and clears them
 * again later. The constructor fails if either view is missing or has another type. unbind nulls
 * its own target first, so a second call throws, and then sets both fields to null, which is the
 * state the fragment's null checks on mRefrshLayout test for.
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

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.mRefrshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefrshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_game_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefrshLayout = null;
    target.mRecyclerView = null;
  }
}
