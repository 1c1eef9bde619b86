/*
 * Tests of the platform-coin wallet, driven from the My tab. The withdrawal tests start from a
 * balance of 100.0 and fill every withdrawal field before submitting. Each test then checks a
 * toast, the withdrawal records or the new balance. The coin top-up tests pick a fixed amount and
 * a channel, then follow the order to the order list or to the web pay page.
 */
package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Topping up platform coins, withdrawing the balance to Alipay, the withdrawal records. */
public class WalletTest extends Recharge {

    /**
     * Opens the withdrawal screen from the My tab and waits until the 100.0 balance has loaded.
     */
    static WithdrawalsActivity openWithdraw() {
        WithdrawalsActivity w = fromMyTab(R.id.user_withdrawals_tv, WithdrawalsActivity.class);
        waitFor(() -> texts(w).contains("100.0"));
        return w;
    }

    /**
     * The pay password is typed last, and the submit button is pressed only after all four fields
     * are filled.
     */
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
        // A successful request moves the app on to the withdrawal records.
        WithdrawalsRecordActivity records = next(WithdrawalsRecordActivity.class);
        waitFor(() -> texts(records).contains("jianghu@alipay.example"));
        assertTrue(texts(records), texts(records).contains("-30.00") && texts(records).contains("审核中"));
        WithdrawalsActivity again = fromMyTab(R.id.user_withdrawals_tv, WithdrawalsActivity.class);
        // Worked example: the balance was 100.0, and withdrawing 30 leaves 100 − 30 = 70.0 on the
        // reopened screen.
        waitFor(() -> texts(again).contains("70.0"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        WithdrawalsActivity w = openWithdraw();
        withdraw(w, "150", "123456");
        // 150 exceeds the 100.0 balance, so the screen refuses at once, without waiting for the
        // server.
        assertEquals("账户余额不足", toast());
    }

    @Test
    public void wrongPayPasswordShowsTheServersMessage() {
        WithdrawalsActivity w = openWithdraw();
        withdraw(w, "30", "654321");
        // The wrong password is found by the server, so its message arrives later and needs a
        // wait.
        waitFor(() -> "支付密码错误".equals(toast()));
    }

    @Test
    public void recordsOpenFromTheTitleBarWithTheirTotals() {
        WithdrawalsActivity w = openWithdraw();
        withdraw(w, "20", "123456");
        waitFor(() -> "申请提现成功".equals(toast()));
        // Consumes the records screen that the success started. The next() below then gets the one
        // opened from the title bar.
        next(WithdrawalsRecordActivity.class);
        click(w, R.id.layout_right_title);
        WithdrawalsRecordActivity records = next(WithdrawalsRecordActivity.class);
        // After a single withdrawal of 20, the running total equals that withdrawal.
        waitFor(() -> texts(records).contains("累计提现\n20.00"));
    }

    /** The coin top-up as the My tab opens it; the user allows the phone-state permission it asks for. */
    static PtbPayActivity openCoinTopUp() {
        // The permission is granted before the screen opens, so its request is answered as
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PtbPayActivity ptb = fromMyTab(R.id.withdrawals_btn, PtbPayActivity.class);
        // The screen shows the signed-in phone number followed by the 100.00 balance.
        assertTrue(texts(ptb), texts(ptb).contains("13800000001\n100.00"));
        return ptb;
    }

    @Test
    public void coinTopUpByAlipayStaysUnpaid() {
        PtbPayActivity ptb = openCoinTopUp();
        click(ptb, R.id.tv_money_50);
        click(ptb, R.id.rl_zfb);
        click(ptb, R.id.btn_pay);
        // The Alipay attempt ends with the 支付失败 toast, and the order stays unpaid in the list.
        waitFor(() -> "支付失败".equals(toast()));
        OrderHistoryActivity orders = fromMyTab(R.id.user_recharge_lay, OrderHistoryActivity.class);
        waitFor(() -> texts(orders).contains("充值平台币"));
        assertTrue(texts(orders), texts(orders).contains("50.00") && texts(orders).contains("失败原因是：未支付"));
    }

    /** Tops up 30 coins the way given, with the pay channels on web pay: the pay page opened. */
    static WebFullActivity coinsInTheBrowser(int way) {
        PtbPayActivity ptb = openCoinTopUp();
        // Both pay channels are switched to web pay before the amount and channel are picked.
        AppConstants.alipayPayType = AppConstants.wechatPayType = 2;
        click(ptb, R.id.tv_money_30);
        click(ptb, way);
        click(ptb, R.id.btn_pay);
        return next(WebFullActivity.class);
    }

    @Test
    public void coinTopUpByWechatOpensThePayPageOnTheServer() {
        WebFullActivity page = coinsInTheBrowser(R.id.rl_wx);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page.getString(R.string.api_base_url) + "pay/wap?orderid=SY"));
    }

    @Test
    public void coinTopUpByAlipayInTheBrowserShowsItsPayPage() {
        String page = page(coinsInTheBrowser(R.id.rl_zfb));
        // The page names the coin top-up and the 30.00 due for the tv_money_30 choice.
        assertTrue(page, page.contains("充值平台币") && page.contains("应付金额：¥30.00"));
    }

    @Test
    public void coinTopUpNeedsAnAmount() {
        PtbPayActivity ptb = openCoinTopUp();
        // Pay is pressed with no amount chosen, so the screen refuses with its empty-amount
        // message.
        click(ptb, R.id.btn_pay);
        assertEquals("充值金额不能为空", toast());
    }
}
