// Stand-in for MVPArms (com.jess.arms): the Dagger members injector of BaseFragment.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector {
    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, Provider<? extends P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
