/*
 * Lets Dagger complete a ProductNameActivity by passing it through the BaseActivity presenter
 * injection, with one GoodsPresenter2 provider shared by every call.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GoodsPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each ProductNameActivity, passes the GoodsPresenter2 provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class ProductNameActivityMembersInjector implements MembersInjector<ProductNameActivity> {
    private final Provider<GoodsPresenter2> provider;

    public ProductNameActivityMembersInjector(Provider<GoodsPresenter2> provider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored without
        // complaint.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ProductNameActivity> create(
            Provider<GoodsPresenter2> provider) {
        return new ProductNameActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ProductNameActivity instance) {
        // Null activities are rejected here, before anything reaches injectMPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }
}
