/*
 * Checks the order history rows reached from the My tab. openHistory signs in, creates an Alipay
 * order through getZfbOrder and waits for its game name, and each test acts on that row. One test
 * reads the system clipboard back after copying. The other follows the started intent to the
 * top-up screen and checks the fields filled from the order.
 */
package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;

import org.junit.Test;

/** The order history and its row actions. */
public class OrdersTest extends Recharge {

    /** The history as the My tab opens it, after an Alipay top-up of 萌宠物语 on 云顶平台 was left unpaid. */
    static OrderHistoryActivity openHistory() {
        signIn();
        // blockingFirst makes the order exist on the server before the history screen asks for it.
        api().getZfbOrder("0", "2", "1", "1001", "mc_player01", "68", "302", "yd302", "云顶平台", "萌宠物语", "", "", "", "", "mc_player01", "").blockingFirst();
        OrderHistoryActivity orders = fromMyTab(R.id.user_recharge_lay, OrderHistoryActivity.class);
        waitFor(() -> texts(orders).contains("萌宠物语"));
        return orders;
    }

    @Test
    public void orderIdIsCopied() {
        OrderHistoryActivity orders = openHistory();
        click(orders, R.id.recharge_order_tv);
        assertEquals("已复制到粘贴板", toast());
        String copied = ((ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied id must start with "SY" and be the same text the row shows.
        assertTrue(copied, copied.startsWith("SY") && texts(orders).contains(copied));
    }

    @Test
    public void continueRechargeOpensTheTopUpFilledFromTheOrder() {
        OrderHistoryActivity orders = openHistory();
        click(orders, R.id.recharge_continue_tv);
        ChargeDetailReWriteActivity top = next(ChargeDetailReWriteActivity.class);
        // Gives the top-up screen time to fill its fields from the order before they are read.
        TopUpTest.later(200);
        assertEquals("萌宠物语", ((TextView) top.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("云顶平台", ((TextView) top.findViewById(R.id.tv_platform_name)).getText().toString());
        // shown picks the visible account field, since the screen may hold hidden views with the
        // same id.
        assertEquals("mc_player01", ((TextView) shown(top.getWindow().getDecorView(), R.id.et_pay_account)).getText().toString());
    }
}
