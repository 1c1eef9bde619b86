/*
 * Screen that confirms an order. It wires the order contract's view: setupActivityComponent builds
 * the component that injects the presenter, initView supplies the layout and initData only styles
 * the status bar. Navigation goes through UiUtils.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.EnsureOrderComponent;
import com.dalsalor.guardian.di.module.EnsureOrderModule;
import com.dalsalor.guardian.mvp.contract.EnsureOrderContract;
import com.dalsalor.guardian.mvp.presenter.EnsureOrderPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

public class EnsureOrderActivity extends BaseActivity<EnsureOrderPresenter> implements EnsureOrderContract.EnsureOrderView {


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String info) {
        // Only checks that the text is non-null; nothing is displayed.
        Preconditions.checkNotNull(info);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ensure_order;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter and any other dependencies of this activity through the order
        // module built on this view.
        EnsureOrderComponent.builder()
                .appComponent(appComponent)
                .ensureOrderModule(new EnsureOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       StatusBarUtils.setStatusBar(this);
    }

}
