/*
 * Connects a SearchHotCommentActivity to the views of its layout. Construction finds six required
 * views by id under source and assigns them to the activity's fields. It also attaches debouncing
 * click listeners to the back button and the search button, and both listeners call onViewClicked.
 * unbind undoes the assignments and the listeners and throws if it is called again.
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

public class SearchHotCommentActivity_ViewBinding implements Unbinder {
  private SearchHotCommentActivity target;

  /**
   * Holds the back button view separately from the activity's field so its listener can still be
   * removed during unbind.
   */
  private View viewTopBackBtn;

  private View viewBtnPublicEditSearch;

  @UiThread
  public SearchHotCommentActivity_ViewBinding(final SearchHotCommentActivity target, View source) {
    this.target = target;

    View view;
    // This view serves both as a field and as a click source, so it is looked up once as a plain
    // View, then cast, and the same instance receives the listener.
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
    // findRequiredViewAsType looks up and casts in one step and throws if the id is absent or the
    // view has another type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
    target.mSearchErr = Utils.findRequiredViewAsType(source, R.id.search_err_tv, "field 'mSearchErr'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotCommentActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mBtnPublicEditSearch = null;
    target.mEtSearch = null;
    target.mRcvSearch = null;
    target.mSearchErr = null;
    target.mTitle = null;

    // Removing the listeners releases the anonymous objects that capture the activity, so the
    // views no longer refer to it.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewBtnPublicEditSearch.setOnClickListener(null);
    viewBtnPublicEditSearch = null;
  }
}
