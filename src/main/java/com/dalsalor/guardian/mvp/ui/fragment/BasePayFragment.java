/*
 * Base for payment fragments built on a GameAccountPresenter. It copies the injected presenter
 * into a second field at creation and can build a platform lookup keyed by id text. Subclasses
 * supply the payment hooks: starting a payment for a platform code and order id, saying whether
 * payment is possible, and reporting errors and messages.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.contract.ChargeContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.GamePayMessage;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.presenter.GameAccountPresenter;
import com.jess.arms.base.BaseFragment;

import java.util.HashMap;

public abstract class BasePayFragment extends BaseFragment<GameAccountPresenter> implements ChargeContract.ChargeView{
    protected PlatformManager platformManager;
    protected HashMap<String, Platform> platforms;
    // PostChargeFragment's name for mPresenter
    protected GameAccountPresenter presenter;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This takes whatever mPresenter holds at this moment; if mPresenter is reassigned later,
        // this field does not follow it.
        presenter = mPresenter;
    }

    /**
     * Rebuilds the map from each record loadAll returns. The key is the id turned into text, so id
     * 7 is stored under "7", and a repeated id keeps the last record loaded.
     */
    protected void initPlatforms() {
        platforms = new HashMap<>();
        platforms.clear();
        platformManager = new PlatformManager();
        for (Platform platform : platformManager.loadAll()) {
            platforms.put(platform.getId() + "" , platform);
        }
    }

    public abstract void startPayment(String platformCode, String orderId, String solution);

    public abstract boolean isPayable();

    public abstract GamePayMessage getPayMessage();

    public abstract void refreshPayment();

    public abstract void showPaymentError(String message);

    public abstract void hideLoading();

    public abstract void showMessage(String message);
}
