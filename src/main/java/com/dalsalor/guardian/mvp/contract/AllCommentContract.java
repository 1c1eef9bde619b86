/*
 * Declares CommentView2, a view type that adds nothing to BaseView.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.contract.base.BaseView;

public interface AllCommentContract {

    interface CommentView2 extends BaseView {
    }
}
