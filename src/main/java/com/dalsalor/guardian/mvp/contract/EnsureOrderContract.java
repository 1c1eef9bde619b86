/*
 * Declares one view interface that adds nothing to IView.
 */
package com.dalsalor.guardian.mvp.contract;

public interface EnsureOrderContract {

    interface EnsureOrderView extends com.jess.arms.mvp.IView {
    }
}
