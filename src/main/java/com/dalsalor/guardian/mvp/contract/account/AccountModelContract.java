/*
 * An account model type that adds nothing to the framework's IModel.
 */
package com.dalsalor.guardian.mvp.contract.account;

public interface AccountModelContract extends com.jess.arms.mvp.IModel {
}
