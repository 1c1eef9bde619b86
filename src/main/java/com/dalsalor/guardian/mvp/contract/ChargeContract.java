/*
 * Adapts the shared charge view to the pay fragments through chains of default methods. ChargeView
 * adds no abstract method of its own, and each default that ends a chain has an empty body. A
 * fragment therefore overrides only the callbacks it needs, and the rest do nothing.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.AmountListResult;
import com.dalsalor.guardian.mvp.model.FixedAmountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;

import java.util.List;

public interface ChargeContract {

    /**
     * The pay fragments each name the presenter's callbacks their own way; every name below passes
     * on to the next one, so each fragment receives the call under the name it overrides.
     */
    interface ChargeView extends com.dalsalor.guardian.mvp.contract.charge.ChargeView {
        /**
         * The empty override turns the parent's showToast into a no-op unless a fragment overrides
         * showToast again.
         */
        @Override
        default void showToast(String message) {
        }

        /**
         * Example trace: showAccountList("10") calls setMinCharge("10"), which calls
         * showMinAmount("10"), and that has an empty body. A fragment that overrides setMinCharge
         * receives the "10" there, and showMinAmount is then reached only if the override calls
         * it.
         */
        @Override
        default void showAccountList(String minCharge) {
            setMinCharge(minCharge);
        }

        default void setMinCharge(String minCharge) {
            showMinAmount(minCharge);
        }

        default void showMinAmount(String minCharge) {
        }

        @Override
        default void showAmountList(AmountListResult amountList) {
            onAmountListLoaded(amountList);
        }

        default void onAmountListLoaded(AmountListResult amountList) {
        }

        /**
         * The accounts and the isTyped flag pass unchanged through showAccounts to
         * onAccountsLoaded.
         */
        @Override
        default void showChargeResult(List<ChargeAccountResult.Account> accounts, boolean isTyped) {
            showAccounts(accounts, isTyped);
        }

        default void showAccounts(List<ChargeAccountResult.Account> accounts, boolean isTyped) {
            onAccountsLoaded(accounts, isTyped);
        }

        default void onAccountsLoaded(List<ChargeAccountResult.Account> accounts, boolean isTyped) {
        }

        @Override
        default void showGameAccount(String gameType) {
            setAccountVisibility(gameType);
        }

        default void setAccountVisibility(String gameType) {
        }

        /**
         * Standalone hooks: no default here calls them, and each does nothing until a fragment
         * overrides it.
         */
        default void showFixedAmounts(FixedAmountResult amountList) {
        }

        default void showSnackbar(String message) {
        }

        default void onGameNameChanged(String gameName) {
        }

        default void showPayPrompt(String result) {
        }

        default void onAccountHint(String accountHint) {
        }

        default void onPayStatus(String status) {
        }
    }
}
