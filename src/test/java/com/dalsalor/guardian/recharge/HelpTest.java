package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDescActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;

import org.junit.Test;

/** Job 42: the recharge description and the FAQ page. */
public class HelpTest extends Recharge {

    @Test
    public void rechargeDescriptionIsShown() {
        ChargeDescActivity desc = launch(ChargeDescActivity.class, intent(ChargeDescActivity.class));
        assertTrue(texts(desc), texts(desc).startsWith("使用说明\n") && texts(desc).contains("充值记录中查看"));
    }

    @Test
    public void faqPageOpensOnTheServer() {
        WebActivity faq = launch(WebActivity.class, intent(WebActivity.class).putExtra("url", "http://app.example/Index/Index/commonproblem"));
        String url = shadowOf((WebView) faq.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(faq.getString(R.string.api_base_url) + "Index/Index/commonproblem", url);
    }
}
