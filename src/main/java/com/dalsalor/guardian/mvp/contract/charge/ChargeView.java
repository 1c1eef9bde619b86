/*
 * Declares the pay fragment callbacks: minimum charge text, the amount list, charge accounts with
 * a flag, discount data and the game type. Each one is the model's result or a part taken from it.
 */
package com.dalsalor.guardian.mvp.contract.charge;

import com.dalsalor.guardian.mvp.model.AmountListResult;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;

import java.util.List;

/**
 * View of the pay fragments as GameAccountPresenter calls it.
 */
public interface ChargeView extends com.jess.arms.mvp.IView {
    // 错误提示
    void showToast(String message);

    // 最低充值金额
    void showAccountList(String minCharge);

    /**
     * Receives the whole AmountListResult, wrapper included.
     */
    void showAmountList(AmountListResult amountList);

    /**
     * isTyped comes from the caller along with the account list.
     */
    void showChargeResult(List<ChargeAccountResult.Account> accounts, boolean isTyped);

    void showDiscount(AccountDiscountResult.Data discount);

    // 游戏类型, "2" 时需要填写账号密码
    void showGameAccount(String gameType);
}
