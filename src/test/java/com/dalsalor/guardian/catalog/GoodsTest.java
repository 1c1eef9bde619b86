/*
 * Tests the games tab's goods and private-server rows. The private gamesTab helper waits until a
 * row's text is listed and taps that row, and each test then follows the started intent into the
 * page it opened. The goods test also switches server on the goods page and checks that the list
 * changes with it.
 */
package com.dalsalor.guardian.catalog;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;

/** The games tab's goods and private-server rows and the pages they open. */
public class GoodsTest extends Catalog {

    /** The games tab, with the row that shows {@code text} tapped. */
    private MainActivity gamesTab(String text) {
        MainActivity host = Catalog.gamesTab();
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        // listed is used here because these rows need not be among the first ones; the row is
        // found and tapped by its text.
        waitFor(() -> Catalog.listed(list).contains(text));
        Catalog.clickText(list, text);
        return host;
    }

    @Test
    public void goodsRowOpensTheGoodsPage() {
        MainActivity host = gamesTab("元宝八折起");
        ProductNameActivity goods = follow(host, ProductNameActivity.class);
        // The first server's goods show before any server is picked, so the page starts on that
        // server's item and price.
        waitFor(() -> texts(goods).contains("官方直充元宝") && texts(goods).contains("元宝x300\n¥30\n区服：双线1服"));
        // The server picker is searched from the window's root view, so the tap finds the server
        // name wherever the page places it.
        Catalog.clickText(goods.getWindow().getDecorView(), "双线2服");
        // Waiting for the old item to leave makes sure the list was redrawn for the new server
        // before the new row is checked.
        waitFor(() -> !texts(goods).contains("元宝x300"));
        assertTrue(texts(goods).contains("元宝x680\n¥68\n区服：双线2服"));
    }

    @Test
    public void privateServerRowOpensItsPage() {
        MainActivity host = gamesTab("传世霸业");
        PrivateServerActivity page = follow(host, PrivateServerActivity.class);
        // The page has loaded once the server's name and its description show together.
        waitFor(() -> texts(page).contains("传世霸业\n经典三职业私服，爆率全开。"));
    }
}
