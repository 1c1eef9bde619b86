/*
 * Supplies the comment tabs of a game page. Each position builds its own fragment type, and all of
 * them get the same game id and game type. Titles come from the list passed in.
 * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;

import java.util.List;

public class CommentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private String gameId;

    private String gameType;

    public CommentPagerAdapter(FragmentManager fm, List<String> titles, String GameId, String gameType) {
        super(fm);
        this.titles = titles;
        gameId = GameId;
        this.gameType = gameType;
    }

    @Override
    public int getCount() {
        // The tab count follows the title list, but getItem builds fragments only for positions 0
        // to 3.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position==0){
            // The first tab also receives an empty string as its fourth argument.
            return AllCommentFragment.newInstance(position,gameId,gameType,"");
        }else if (position==1){
            return CommentsFragment.newInstance(position,gameId,gameType);
        }else if (position==2){
            return GongLueFragment.newInstance(position,gameId,gameType);
        }else if (position==3){
            return FlauntFragment.newInstance(position,gameId,gameType);
        }
        // Positions above 3 yield null.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
