/*
 * Declares only an empty model interface that adds no methods to IModel.
 */
package com.dalsalor.guardian.mvp.contract;

public interface ActivityContract {

    interface Model extends com.jess.arms.mvp.IModel {
    }
}
