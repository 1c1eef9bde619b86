package com.dalsalor.guardian.catalog;

import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;

import org.junit.Test;

/** The category tab (shown in place of the home tab): every game, then the ones of the categories picked. */
public class ClassifyTabTest extends Catalog {

    @Test
    public void filtersTheGamesByCategory() {
        FragmentHost host = FragmentHost.show(ClassifyFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        waitFor(() -> Catalog.listed(list).contains("剑影江湖\n"));
        waitFor(() -> Catalog.listed(list).contains("赤焰BT版\n"));

        Catalog.click(host.findViewById(R.id.game_category_layout));
        Catalog.clickText(Catalog.popup().getContentView(), "休闲");
        Catalog.click(Catalog.popup().getContentView().findViewById(R.id.game_pop_category_btn));
        waitFor(() -> !Catalog.listed(list).contains("剑影江湖\n"));
        waitFor(() -> Catalog.listed(list).contains("萌宠物语\n"));
        assertFalse(Catalog.listed(list).contains("赤焰BT版\n"));
    }
}
