/*
 * Checks the category tab that the main screen shows when the seeded service reply has choicegame
 * "1". The test opens the main screen through StartBase, reaches the category page as fragment 6
 * of FragmentFactory, and filters its game list first by category and then by open-server day,
 * with the popup helpers from Catalog. newProcess puts AppConstants.showHomePage back to true
 * after each test.
 */
package com.dalsalor.guardian.catalog;

import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.start.StartBase;

import org.junit.After;
import org.junit.Test;

import server.ApiServer;

/** The category tab, which the main screen shows in place of the home tab when the server's choicegame is "1". */
public class ClassifyTabTest extends StartBase {

    /** A new process starts from the default, the home tab. */
    @After
    public void newProcess() {
        // showHomePage is a static field, so without this reset the value left by this test would
        // carry into later tests in the same process.
        AppConstants.showHomePage = true;
    }

    @Test
    public void filtersTheGamesByCategoryAndOpenServerDay() {
        // The flag is added to the seeded reply before openMain, so the main screen opens with it.
        ApiServer.seeded("service").addProperty("choicegame", "1");
        MainActivity main = openMain();
        Catalog.clickText(main.findViewById(R.id.ll_category), "分类");
        // The category page is the fragment at index 6 in the process-wide factory; its view holds
        // the game list.
        View page = FragmentFactory.getInstance().getFragment(6).getView();
        RecyclerView list = page.findViewById(R.id.game_rcvlist);
        // Unfiltered, the list holds both 剑影江湖 and the BT-version game.
        waitFor(() -> Catalog.listed(list).contains("剑影江湖\n"));
        waitFor(() -> Catalog.listed(list).contains("赤焰BT版\n"));

        Catalog.click(page.findViewById(R.id.game_category_layout));
        // The category popup is the latest popup window; choosing 休闲 and confirming leaves only
        // the casual games.
        Catalog.clickText(Catalog.popup().getContentView(), "休闲");
        Catalog.click(Catalog.popup().getContentView().findViewById(R.id.game_pop_category_btn));
        waitFor(() -> !Catalog.listed(list).contains("剑影江湖\n"));
        waitFor(() -> Catalog.listed(list).contains("萌宠物语\n"));
        assertFalse(Catalog.listed(list).contains("赤焰BT版\n"));

        // 萌宠物语 opened a server yesterday and opens none later
        openServers(page, R.id.game_pop_service_tomorrow_btn);
        waitFor(() -> !Catalog.listed(list).contains("萌宠物语\n"));
        openServers(page, R.id.game_pop_service_history_btn);
        waitFor(() -> Catalog.listed(list).contains("萌宠物语\n"));
    }

    /**
     * Opens the server-day popup, picks the day button `when`, and confirms it with the popup's
     * own button.
     */
    private static void openServers(View page, int when) {
        Catalog.click(page.findViewById(R.id.game_service_layout));
        Catalog.click(Catalog.popup().getContentView().findViewById(when));
        Catalog.click(Catalog.popup().getContentView().findViewById(R.id.game_pop_service_btn));
    }
}
