/*
 * Opens the recharge area's help screens through Recharge's helpers. open starts a screen
 * directly, fromMyTab opens a signed-in main screen and clicks a My tab row, and next starts the
 * screen of a class that the app asked for. The FAQ checks read the WebView's last loaded URL from
 * its Robolectric shadow and compare it with the api_base_url resource plus a fixed path.
 */
package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDescActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHelpActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;

import org.junit.Test;

/** The recharge description, the platforms' order help and the FAQ page. */
public class HelpTest extends Recharge {

    @Test
    public void rechargeDescriptionIsShown() {
        ChargeDescActivity desc = open(ChargeDescActivity.class, intent(ChargeDescActivity.class));
        // startsWith with the newline makes the heading the first text on the screen.
        assertTrue(texts(desc), texts(desc).startsWith("使用说明\n") && texts(desc).contains("充值记录中查看"));
    }

    @Test
    public void faqPageOpensOnTheServer() {
        WebActivity faq = fromMyTab(R.id.user_question_lay, WebActivity.class);
        String url = shadowOf((WebView) faq.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(faq.getString(R.string.api_base_url) + "Index/Index/commonproblem", url);
        assertTrue(page(faq).contains("充值后多久到账？"));
    }

    @Test
    public void descriptionOpensFromTheOrderHistoryHeader() {
        // openHistory signs in, creates an unpaid order and waits for it, so the history header is
        // filled.
        OrderHistoryActivity orders = OrdersTest.openHistory();
        click(orders, R.id.tv_charge_text);
        // click looks ids up among visible views only, so this second click needs the button to be
        // visible after the first click.
        click(orders, R.id.btn_show_charge);
        next(ChargeDescActivity.class);
    }

    @Test
    public void orderHelpShowsThePlatformsGuide() {
        // The guide image is chosen by the platformId extra. The assertion compares the resource
        // id its drawable was created from.
        OrderHelpActivity help = open(OrderHelpActivity.class, intent(OrderHelpActivity.class).putExtra("platformId", "9"));
        ImageView guide = help.findViewById(R.id.help_platform_img);
        assertEquals(R.drawable.order_help_9, shadowOf(guide.getDrawable()).getCreatedFromResId());
        assertTrue(texts(help), texts(help).contains("使用帮助"));
    }

    @Test
    public void faqOpensFromTheTopUpScreen() {
        ChargeDetailReWriteActivity top = TopUpTest.openTopUp();
        click(top, R.id.tv_question);
        WebActivity faq = next(WebActivity.class);
        // The top-up screen's question link must load the same FAQ URL as the My tab row.
        assertEquals(faq.getString(R.string.api_base_url) + "Index/Index/commonproblem", shadowOf((WebView) faq.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
