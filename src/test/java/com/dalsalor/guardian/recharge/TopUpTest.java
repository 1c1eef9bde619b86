/*
 * End-to-end tests of the game top-up screen, run against the server the tests start. The helpers
 * build on each other: openTopUp reaches the form from the main screen. pick then searches a game,
 * takes the first platform from the result popup, types the account and waits for the discount.
 * secondAmount chooses an amount, pay picks a channel row and presses pay, and history opens the
 * order list from the title bar. The web-pay tests write the static pay-type fields on
 * AppConstants, and later screens read that shared state. The goods and private-server tests enter
 * the same form from other screens.
 */
package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Topping up a game account; buying goods or topping up a private-server game. */
public class TopUpTest extends Recharge {

    /** Runs the main looper through the given time: the screens debounce typing and fill forms late. */
    static void later(long ms) {
        // idleFor moves the looper's clock forward and runs every post that falls due within ms;
        // callers pass 200 or 1600 so that a form's delayed fill or a typing debounce has fired
        // before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The top-up screen as the main screen's 充值 tab opens it. */
    static ChargeDetailReWriteActivity openTopUp() {
        MainActivity main = openMain();
        // ll_charge is the main screen's top-up tab; the screen it starts is opened with next().
        click(main, R.id.ll_charge);
        ChargeDetailReWriteActivity top = next(ChargeDetailReWriteActivity.class);
        // The returned form is not usable until 100.00 shows among its texts, so callers never
        // type into a half-loaded screen.
        waitFor(() -> texts(top).contains("100.00"));
        return top;
    }

    /** Clicks a row of the list in the popup the screen showed last. */
    static void popupRow(int list, int row) {
        // Only the most recent popup is taken, so this must run after the click that opened the
        // wanted popup and before any other popup appears.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(list);
        // An unattached RecyclerView has no child rows until it is measured and laid out; without
        // these two calls getChildAt returns null. The 1080x1920 bounds give room for the first
        // rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // row is a zero-based adapter position among the laid-out children: 0 is the first row and
        // 1 the second.
        rows.getChildAt(row).performClick();
    }

    /** Searches the game, picks its first platform, types the account and waits for the discount the server computes. */
    static ChargeDetailReWriteActivity pick(String game, String account) {
        ChargeDetailReWriteActivity top = openTopUp();
        type(top, R.id.tv_game_name, game);
        click(top, R.id.btn_edit_search);
        // Search results arrive in a popup once the request returns, so the wait is for any popup
        // to exist.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        popupRow(R.id.search_game_pop_rcv, 0);
        // Runs the delayed work the platform pick posts, so the account typed next is not
        // overwritten.
        later(200);
        type(top, R.id.et_pay_account, account);
        // 1600 ms passes the account field's debounce. The discount request goes out after that,
        // and the wait below ends when 折扣: appears.
        later(1600);
        waitFor(() -> texts(top).contains("折扣:"));
        return top;
    }

    /** Picks the second of the game's fixed amounts. */
    static void secondAmount(ChargeDetailReWriteActivity top) {
        // Clicking the amount field opens the popup of fixed amounts; row 1 is the second amount.
        click(top, R.id.et_amount);
        popupRow(R.id.rcv_show_pay_money, 1);
    }

    /**
     * way is the id of a pay-channel row, for example R.id.rl_zfb or R.id.rl_wx. The row is
     * selected before pay is pressed.
     */
    static void pay(Activity screen, int way) {
        click(screen, way);
        click(screen, R.id.btn_pay);
    }

    /**
     * The right-hand title button opens the order history. The wait ends only when the row's text,
     * a game or goods name, has loaded.
     */
    static OrderHistoryActivity history(Activity top, String row) {
        click(top, R.id.layout_right_title);
        OrderHistoryActivity h = next(OrderHistoryActivity.class);
        waitFor(() -> texts(h).contains(row));
        return h;
    }

    /**
     * Waits for the first toast of the test. A test that already showed a toast waits on a count
     * above 1 instead.
     */
    static void waitForAlipay() {
        waitFor(() -> ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void alipayOrderIsPlacedAndStaysUnpaid() {
        ChargeDetailReWriteActivity top = pick("萌宠", "mc_player01");
        secondAmount(top);
        // Worked example: the second fixed amount is 30 at a 4.0 discount, so 30 × 4.0 / 10 =
        // 12.00 元 is due and 30 − 12 = 18.0 元 is saved.
        assertTrue(texts(top), texts(top).contains("萌宠物语\nmc_player01\n30\n折扣:\n4.0\n12.00元\n为您节省18.0元"));
        pay(top, R.id.rl_zfb);
        waitForAlipay();
        String order = texts(history(top, "萌宠物语"));
        // The Alipay order is recorded at ¥12.0 and listed with 未支付 as its failure reason.
        assertTrue(order, order.contains("(支付宝)\n¥12.0") && order.contains("失败原因是：未支付"));
    }

    @Test
    public void platformCoinsArePaidFromTheBalanceWithThePayPassword() {
        ChargeDetailReWriteActivity top = pick("萌宠", "mc_player01");
        secondAmount(top);
        // rl_ptb selects payment from the platform-coin balance, which brings in the pay-password
        // field.
        click(top, R.id.rl_ptb);
        type(top, R.id.et_secret_password, "123456");
        click(top, R.id.btn_pay);
        // The balance goes from 100.00 to 88.00 once the 12.00 order is paid, and after that the
        // screen starts the order history.
        waitFor(() -> texts(top).contains("88.00"));
        OrderHistoryActivity h = next(OrderHistoryActivity.class);
        waitFor(() -> texts(h).contains("萌宠物语"));
        assertTrue(texts(h), texts(h).contains("充值中") && texts(h).contains("(平台币)"));
        // No address the server recorded may contain the word password, so the pay password must
        // not be sent in a URL.
        assertFalse(ApiServer.addresses().toString(), ApiServer.addresses().toString().contains("password"));
    }

    @Test
    public void aWrongPayPasswordShowsTheServersMessage() {
        ChargeDetailReWriteActivity top = pick("萌宠", "mc_player01");
        secondAmount(top);
        click(top, R.id.rl_ptb);
        type(top, R.id.et_secret_password, "654321");
        click(top, R.id.btn_pay);
        // The refusal comes from the server's answer, so the test waits for the toast rather than
        // asserting at once.
        waitFor(() -> "支付密码错误".equals(toast()));
    }

    /** Pays 萌宠物语's second amount the way given, with the pay channels on web pay: the pay page opened. */
    static WebFullActivity payInTheBrowser(int way) {
        ChargeDetailReWriteActivity top = pick("萌宠", "mc_player01");
        // One chained assignment sets both static channel settings to 2. They stay set for the
        // screens opened after this line.
        AppConstants.alipayPayType = AppConstants.wechatPayType = 2;
        secondAmount(top);
        pay(top, way);
        return next(WebFullActivity.class);
    }

    @Test
    public void wechatWebPayOpensThePayPageOnTheServer() {
        WebFullActivity page = payInTheBrowser(R.id.rl_wx);
        // The shadow WebView reports the last URL the pay page loaded.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The pay page URL is the API base URL, then pay/wap, with an order id that starts with
        // SY.
        assertTrue(url, url.startsWith(page.getString(R.string.api_base_url) + "pay/wap?orderid=SY"));
        String shown = page(page);
        assertTrue(shown, shown.contains("萌宠物语") && shown.contains("应付金额：¥12.00"));
    }

    @Test
    public void alipayWebPayShowsTheOrdersPayPage() {
        String page = page(payInTheBrowser(R.id.rl_zfb));
        assertTrue(page, page.contains("订单号：SY") && page.contains("应付金额：¥12.00"));
    }

    /** The home page's recent top-ups and the 充值 tab (which preselects the last one) reopen a game top-up. */
    @Test
    public void aRecentTopUpReopensAsAGameTopUp() {
        signIn();
        // Places an order straight through the API before the main screen opens, so the home
        // page's recent list has an entry. blockingFirst waits for the answer.
        api().getZfbOrder("1", "2", "1", "1001", "mc_player01", "30", "302", "", "", "萌宠物语", "", "", "", "", "mc_player01", "").blockingFirst();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "rechargeStatus", "1"); // as the splash screen stores the server's status
        MainActivity main = openMain();
        RecyclerView recent = main.findViewById(R.id.rcv_home_charge_history);
        // Both counts are checked: the adapter may hold items before the RecyclerView has laid out
        // a child that can be clicked.
        waitFor(() -> recent.getAdapter().getItemCount() > 0 && recent.getChildCount() > 0);
        recent.getChildAt(0).performClick();
        ChargeDetailReWriteActivity fromHome = next(ChargeDetailReWriteActivity.class);
        // Lets the form's delayed fill run before its texts are read.
        later(200);
        // the game top-up form, with the account and the discounts of 萌宠物语 on 云顶平台
        assertTrue(texts(fromHome), texts(fromHome).contains("萌宠物语\nmc_player01\n首充\n4.0折\n续充\n6.0折"));
        // The main screen is still open behind the first form, so its tab can start a second
        // top-up.
        click(main, R.id.ll_charge);
        ChargeDetailReWriteActivity tab = next(ChargeDetailReWriteActivity.class);
        waitFor(() -> texts(tab).contains("首充\n4.0折"));
        later(200);
        // The tab's form preselects the last top-up, so it also shows that order's amount, 30.00.
        assertTrue(texts(tab), texts(tab).contains("萌宠物语\nmc_player01\n30.00\n首充\n4.0折\n续充\n6.0折"));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        ChargeDetailReWriteActivity top = pick("萌宠", "mc_player01");
        // Clearing the amount makes the screen refuse the payment before any request, so the toast
        // is checked at once.
        type(top, R.id.et_amount, "");
        click(top, R.id.btn_pay);
        assertEquals("请输入金额", toast());
    }

    @Test
    public void aTopUpRefusedForItsAmountGoesThroughOnceTheAmountIsPicked() {
        ChargeDetailReWriteActivity top = pick("萌宠", "mc_player01");
        type(top, R.id.et_amount, "");
        pay(top, R.id.rl_zfb);
        assertEquals("请输入金额", toast());
        secondAmount(top);
        click(top, R.id.btn_pay);
        // The earlier refusal already counts as one toast, so the order's toast makes the count
        // exceed 1.
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        String order = texts(history(top, "萌宠物语"));
        assertTrue(order, order.contains("(支付宝)\n¥12.0") && order.contains("失败原因是：未支付"));
    }

    @Test
    public void anOrderOnAPostingPlatformNeedsTheAccountPassword() {
        ChargeDetailReWriteActivity top = pick("剑影", "jy_player01");
        // Choosing 剑影 shows the extra account-password field.
        assertNotNull(shown(top.getWindow().getDecorView(), R.id.et_pay_td_password));
        secondAmount(top);
        click(top, R.id.btn_pay);
        // Pay is pressed with that password left empty, so the form refuses before placing the
        // order.
        assertEquals("请输入充值账号的密码", toast());
    }

    /** The goods page and the private-server page open with the intents the Games tab builds for their rows. */
    @Test
    public void goodsAreBoughtFromTheGoodsPage() {
        ChargeDetailReWriteActivity top = goodsOrder();
        // The goods page's first item shows a stock of 50 and a quantity of 300.
        assertTrue(texts(top), texts(top).contains("库存数量为：50") && texts(top).contains("元宝数量：300"));
        pay(top, R.id.rl_zfb);
        waitForAlipay();
        String order = texts(history(top, "元宝x300"));
        // Goods orders appear under the goods name, here at ¥24.0, and stay unpaid.
        assertTrue(order, order.contains("¥24.0") && order.contains("失败原因是：未支付"));
        assertFalse(ApiServer.addresses().toString(), ApiServer.addresses().toString().contains("password"));
    }

    @Test
    public void goodsArePaidWithPlatformCoinsAndThePayPassword() {
        ChargeDetailReWriteActivity top = goodsOrder();
        click(top, R.id.rl_ptb);
        type(top, R.id.et_secret_password, "123456");
        click(top, R.id.btn_pay);
        OrderHistoryActivity h = next(OrderHistoryActivity.class);
        waitFor(() -> texts(h).contains("元宝x300"));
        assertFalse(ApiServer.addresses().toString(), ApiServer.addresses().toString().contains("password"));
    }

    /** 剑影江湖's goods page, its first goods bought: the order form, filled in. */
    static ChargeDetailReWriteActivity goodsOrder() {
        openMain();
        // The extras gameId and gameName are the ones the Games tab puts on the intent for a goods
        // row.
        ProductNameActivity goods = open(ProductNameActivity.class, intent(ProductNameActivity.class).putExtra("gameId", "501").putExtra("gameName", "剑影江湖"));
        waitFor(() -> texts(goods).contains("元宝x300"));
        // Buys the first goods item on the page.
        goods.findViewById(R.id.goods_item_buy_tv).performClick();
        ChargeDetailReWriteActivity top = next(ChargeDetailReWriteActivity.class);
        // The account fields hide once the server says these goods need no game login; the form
        // fills itself in 100 ms after the goods arrive, which would clear what was typed before.
        waitFor(() -> top.findViewById(R.id.et_goods_account).getVisibility() == View.GONE);
        // The form's fill runs 100 ms after the goods arrive. Waiting 200 ms lets it finish, so
        // the three fields typed below are kept.
        later(200);
        type(top, R.id.et_goods_service, "双线1服");
        type(top, R.id.et_goods_rolename, "剑客");
        type(top, R.id.et_goods_qq, "10001");
        return top;
    }

    @Test
    public void privateServerGameIsToppedUpFromItsPage() {
        openMain();
        // The page is opened only from its gameId extra.
        PrivateServerActivity game = open(PrivateServerActivity.class, intent(PrivateServerActivity.class).putExtra("gameId", "601"));
        waitFor(() -> texts(game).contains("传世霸业"));
        assertTrue(texts(game), texts(game).contains("云顶平台"));
        click(game, R.id.tv_buy);
        ChargeDetailReWriteActivity top = next(ChargeDetailReWriteActivity.class);
        // 1.0折 shows once the game's discount has loaded; the delayed fill then runs before the
        // account is typed.
        waitFor(() -> texts(top).contains("1.0折"));
        later(200);
        type(top, R.id.et_pay_account, "by_player01");
        later(1600);
        type(top, R.id.et_amount, "50");
        // Worked example: 50 at 1.0 折 gives 50 × 1.0 / 10 = 5.00元, the amount the order list later
        // shows as ¥5.0.
        waitFor(() -> texts(top).contains("5.00元"));
        pay(top, R.id.rl_zfb);
        waitForAlipay();
        String order = texts(history(top, "传世霸业"));
        assertTrue(order, order.contains("¥5.0") && order.contains("失败原因是：未支付"));
    }

    @Test
    public void signedOutTheTopUpAsksToLogInAndComesBackAfter() {
        MainActivity main = openMain();
        // An empty user preference counts as signed out, so the top-up tab asks for a login.
        PreferenceUtils.putString(main, "user", ""); // as logging out stores it
        click(main, R.id.ll_charge);
        next(ChargeDetailReWriteActivity.class);
        // Several dialogs can be showing; the loop keeps the last one that is showing and holds
        // the login button.
        Dialog ask = null; // the main screen's notice may show too
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.pop_login_tv) != null) ask = shown;
        }
        ask.findViewById(R.id.pop_login_tv).performClick();
        LoginActivity login = next(LoginActivity.class);
        // The operate extra tells the login screen to return to the top-up screen after a
        // successful login.
        assertEquals("to_charge_detail", login.getIntent().getStringExtra("operate"));
        type(login, R.id.login_tel_et, "13800000001");
        type(login, R.id.login_pwd_et, "abc123");
        click(login, R.id.login_btn);
        ChargeDetailReWriteActivity top = next(ChargeDetailReWriteActivity.class);
        // Reaching a loaded top-up form shows that the login returned the user there.
        waitFor(() -> texts(top).contains("100.00"));
    }
}
