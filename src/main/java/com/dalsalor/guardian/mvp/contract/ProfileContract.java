/*
 * Declares empty profile view and model types that add nothing to the framework's IView and
 * IModel.
 */
package com.dalsalor.guardian.mvp.contract;

public interface ProfileContract {

    interface ProfileView extends com.jess.arms.mvp.IView {
    }

    interface ProfileModel extends com.jess.arms.mvp.IModel {
    }
}
