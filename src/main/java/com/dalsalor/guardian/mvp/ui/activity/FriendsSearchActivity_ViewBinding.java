/*
 * Fills the activity's ten bound view fields from the given root view and sets them back to null
 * on unbind. Each lookup goes through findRequiredViewAsType, which names the field when a view
 * with that id is missing or has another type.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.LabelsView;

public class FriendsSearchActivity_ViewBinding implements Unbinder {
    private FriendsSearchActivity target;

    @UiThread
    public FriendsSearchActivity_ViewBinding(FriendsSearchActivity friendsSearchActivity, View view) {
        this.target = friendsSearchActivity;
        friendsSearchActivity.labelsView = Utils.findRequiredViewAsType(view, R.id.labels_record, "field 'labelsView'", LabelsView.class);
        friendsSearchActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rcv_friends, "field 'mRecyclerView'", RecyclerView.class);
        friendsSearchActivity.mTvQuestion = Utils.findRequiredViewAsType(view, R.id.tv_tag_question, "field 'mTvQuestion'", TextView.class);
        friendsSearchActivity.mTvFriends = Utils.findRequiredViewAsType(view, R.id.tv_tag_friends, "field 'mTvFriends'", TextView.class);
        friendsSearchActivity.mTvStrategy = Utils.findRequiredViewAsType(view, R.id.tv_tag_strategy, "field 'mTvStrategy'", TextView.class);
        friendsSearchActivity.mSearch = Utils.findRequiredViewAsType(view, R.id.et_search_game, "field 'mSearch'", EditText.class);
        friendsSearchActivity.mSearchLinearLayout = Utils.findRequiredViewAsType(view, R.id.ll_search, "field 'mSearchLinearLayout'", LinearLayout.class);
        friendsSearchActivity.mBtnSearch = Utils.findRequiredViewAsType(view, R.id.btn_search, "field 'mBtnSearch'", ImageView.class);
        friendsSearchActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeLayout, "field 'refreshLayout'", LinearLayout.class);
        friendsSearchActivity.mSearchNoneTv = Utils.findRequiredViewAsType(view, R.id.tv_search_none, "field 'mSearchNoneTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind call finds it null and throws.
        // After unbind, the activity's view fields are null, and its null checks on refreshLayout
        // then skip their work.
        FriendsSearchActivity friendsSearchActivity = this.target;
        if (friendsSearchActivity != null) {
            this.target = null;
            friendsSearchActivity.labelsView = null;
            friendsSearchActivity.mRecyclerView = null;
            friendsSearchActivity.mTvQuestion = null;
            friendsSearchActivity.mTvFriends = null;
            friendsSearchActivity.mTvStrategy = null;
            friendsSearchActivity.mSearch = null;
            friendsSearchActivity.mSearchLinearLayout = null;
            friendsSearchActivity.mBtnSearch = null;
            friendsSearchActivity.refreshLayout = null;
            friendsSearchActivity.mSearchNoneTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
