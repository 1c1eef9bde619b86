/*
 * Wires a SearchActivity to its inflated views. The constructor looks up six required views by
 * resource id under the given source view, stores each one in the matching field of the activity,
 * and routes clicks on the back and search buttons to the activity's onViewClicked through a
 * debouncing listener. unbind reverses this: it nulls those fields and detaches both listeners,
 * and it can succeed only once per binding.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can still reach the back button and remove its listener after the activity's
   * own field has been nulled.
   */
  private View viewTopBackBtn;

  private View viewBtnPublicEditSearch;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method that depend on it.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mBtnPublicEditSearch' and method 'onViewClicked'");
    target.mBtnPublicEditSearch = Utils.castView(view, R.id.btn_public_edit_search, "field 'mBtnPublicEditSearch'", ImageView.class);
    viewBtnPublicEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views take no click handler, so no extra reference to them is kept here.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
    target.mSearchErr = Utils.findRequiredViewAsType(source, R.id.search_err_tv, "field 'mSearchErr'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mBtnPublicEditSearch = null;
    target.mEtSearch = null;
    target.mRcvSearch = null;
    target.mSearchErr = null;
    target.mTitle = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // stop referring to it.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewBtnPublicEditSearch.setOnClickListener(null);
    viewBtnPublicEditSearch = null;
  }
}
