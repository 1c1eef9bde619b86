/*
 * Checks that the games tab lists the first game and that tapping its row opens a detail that
 * loads the game's description.
 */
package com.dalsalor.guardian.catalog;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;

public class GamesTabTest extends Catalog {

    @Test
    public void listsGamesAndOpensTheDetailOfOne() {
        MainActivity host = Catalog.gamesTab();
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        waitFor(() -> texts(list).contains("剑影江湖"));
        Catalog.clickRow(list, 0);
        GameInfoActivity detail = follow(host, GameInfoActivity.class);
        waitFor(() -> texts(detail).contains("武侠动作手游"));
    }
}
