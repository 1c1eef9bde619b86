package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;

import org.junit.Test;

/** Jobs 47 and 48: withdrawing the balance to Alipay, and the withdrawal records. */
public class WalletTest extends Recharge {

    static WithdrawalsActivity openWithdraw() {
        signIn();
        WithdrawalsActivity w = launch(WithdrawalsActivity.class, intent(WithdrawalsActivity.class));
        waitFor(() -> texts(w).contains("100.0"));
        return w;
    }

    static void withdraw(WithdrawalsActivity w, String money, String payPassword) {
        type(w, R.id.et_withdrawals_money, money);
        type(w, R.id.et_withdrawals_account, "jianghu@alipay.example");
        type(w, R.id.et_withdrawals_nickname, "张三");
        type(w, R.id.et_withdrawals_paypwd, payPassword);
        click(w, R.id.btn_withdrawals);
    }

    @Test
    public void withdrawalIsTakenFromTheBalanceAndListed() {
        WithdrawalsActivity w = openWithdraw();
        withdraw(w, "30", "123456");
        waitFor(() -> "申请提现成功".equals(toast()));
        WithdrawalsRecordActivity records = follow(w, WithdrawalsRecordActivity.class);
        waitFor(() -> texts(records).contains("jianghu@alipay.example"));
        assertTrue(texts(records), texts(records).contains("-30.00") && texts(records).contains("审核中"));
        WithdrawalsActivity again = launch(WithdrawalsActivity.class, intent(WithdrawalsActivity.class));
        waitFor(() -> texts(again).contains("70.0"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        WithdrawalsActivity w = openWithdraw();
        withdraw(w, "150", "123456");
        assertEquals("账户余额不足", toast());
    }

    @Test
    public void wrongPayPasswordShowsTheServersMessage() {
        WithdrawalsActivity w = openWithdraw();
        withdraw(w, "30", "654321");
        waitFor(() -> "支付密码错误".equals(toast()));
    }

    @Test
    public void recordsOpenFromTheTitleBarWithTheirTotals() {
        WithdrawalsActivity w = openWithdraw();
        withdraw(w, "20", "123456");
        waitFor(() -> "申请提现成功".equals(toast()));
        follow(w, WithdrawalsRecordActivity.class);
        click(w, R.id.layout_right_title);
        WithdrawalsRecordActivity records = follow(w, WithdrawalsRecordActivity.class);
        waitFor(() -> texts(records).contains("累计提现\n20.00"));
    }
}
