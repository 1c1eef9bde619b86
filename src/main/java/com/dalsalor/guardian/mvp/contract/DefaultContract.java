/*
 * Declares an empty view and an empty model, each only extending the framework base.
 */
package com.dalsalor.guardian.mvp.contract;

public interface DefaultContract {

    interface BuyView extends com.jess.arms.mvp.IView {
    }

    interface DefaultModel extends com.jess.arms.mvp.IModel {
    }
}
