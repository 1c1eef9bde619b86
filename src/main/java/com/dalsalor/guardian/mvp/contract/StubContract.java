/*
 * Declares empty view and model interfaces, with View only aliasing View2.
 */
package com.dalsalor.guardian.mvp.contract;

public interface StubContract {
    interface View2 extends com.jess.arms.mvp.IView {

    }
    interface View extends View2 {
    }

    interface Model extends com.jess.arms.mvp.IModel {

    }
}
