/*
 * Tests the home tab and the screens it opens: search, the award dialog for a signed-in user, a
 * game tile, a section's more-games list and the BT category with its filter. home() opens the
 * main screen and waits until the "everyone is playing" section lists its games, so every test
 * starts on a loaded home list. The search and filter tests then change a query or a category and
 * check which games come and go from the same list.
 */
package com.dalsalor.guardian.catalog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.dialog.AwardDialog;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab, and the screens its sections and tiles open. */
public class HomeTest extends Catalog {

    private MainActivity home() {
        MainActivity host = Catalog.main();
        RecyclerView sections = host.findViewById(R.id.home_rcv);
        // Only the first section's title and games are waited on; later sections are found by text
        // when a test taps them.
        waitFor(() -> Catalog.listed(sections).contains("大家都在玩\n剑影江湖\n12800\n萌宠物语"));
        return host;
    }

    @Test
    public void searchBarFindsGamesByName() {
        MainActivity host = home();
        Catalog.click(host.findViewById(R.id.public_topbar_search_layout));
        SearchActivity search = follow(host, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.rcv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("星际");
        Catalog.click(search.findViewById(R.id.btn_public_edit_search));
        // The results list is checked for a matching name, and the assert below makes sure the
        // other game did not come along.
        waitFor(() -> Catalog.listed(results).contains("星际远征"));
        assertFalse(Catalog.listed(results).contains("剑影江湖"));

        // An empty keyword searches the code's own default name, which no game here has.
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        Catalog.click(search.findViewById(R.id.btn_public_edit_search));
        waitFor(() -> texts(search).contains("没有找到相关游戏"));
        // The empty-keyword search must also clear the earlier result from the list, not only show
        // the no-result text.
        assertFalse(Catalog.listed(results).contains("星际远征"));
    }

    @Test
    public void backOnTheHomeTabASignedInUserSeesHisAward() {
        Catalog.signIn();
        MainActivity host = home();
        // Switching to the games tab and back to home is what brings up the award; opening home
        // once is not enough.
        Catalog.click(host.findViewById(R.id.ll_game));
        Catalog.click(host.findViewById(R.id.ll_home));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AwardDialog);
        // The dialog is found through ShadowDialog and checked for its share text, so any other
        // dialog that shows up instead fails the test.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享守游到朋友圈即可领取"));
    }

    @Test
    public void showsTheSectionsAndOpensAGame() {
        MainActivity host = home();
        Catalog.listed(host.findViewById(R.id.home_rcv));
        // The tile is found by the game's name inside the home list, and the detail that opens
        // must show that same name.
        Catalog.clickText(host.findViewById(R.id.home_rcv), "萌宠物语");
        GameInfoActivity detail = follow(host, GameInfoActivity.class);
        waitFor(() -> texts(detail).contains("萌宠物语"));
    }

    @Test
    public void sectionTitleOpensMoreGamesOfIt() {
        MainActivity host = home();
        Catalog.listed(host.findViewById(R.id.home_rcv));
        // Tapping a section's title opens the full list of that section, not a game.
        Catalog.clickText(host.findViewById(R.id.home_rcv), "大家都在玩");
        MoreGameActivity more = follow(host, MoreGameActivity.class);
        RecyclerView list = more.findViewById(R.id.rcv_message);
        // The list's layout asks for the next page, whose empty answer redraws it: wait for the whole first page.
        waitFor(() -> Catalog.listed(list).contains("剑影江湖") && Catalog.listed(list).contains("赤焰BT版"));
        String rows = Catalog.listed(list);
        // The full section holds games that the home preview also shows, plus the BT game, but not
        // the strategy game, which belongs to another section.
        assertTrue(rows.contains("萌宠物语") && rows.contains("赤焰BT版") && !rows.contains("星际远征"));
    }

    @Test
    public void btTileOpensTheBtCategoryAndTheFilterPicksAnother() {
        MainActivity host = home();
        // The BT tile is found from the window's root view.
        Catalog.clickText(host.getWindow().getDecorView(), "BT游戏");
        ClassifyActivity classify = follow(host, ClassifyActivity.class);
        RecyclerView list = classify.findViewById(R.id.game_rcvlist);
        waitFor(() -> Catalog.listed(list).contains("赤焰BT版"));
        // The BT category lists only BT games, so the first game of the games tab must be missing.
        assertFalse(Catalog.listed(list).contains("剑影江湖"));

        // The category picker opens as a popup; a category is chosen by its text, and its confirm
        // button then applies it.
        Catalog.click(classify.findViewById(R.id.game_category_layout));
        Catalog.clickText(Catalog.popup().getContentView(), "策略");
        Catalog.click(Catalog.popup().getContentView().findViewById(R.id.game_pop_category_btn));
        waitFor(() -> Catalog.listed(list).contains("星际远征"));
        // After the filter the strategy game shows and the BT game is gone, so the list was
        // replaced, not added to.
        assertFalse(Catalog.listed(list).contains("赤焰BT版"));
    }
}
