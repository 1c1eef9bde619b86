/*
 * Supplies the home screen's view pager with four fixed fragment pages, whose tab titles come from
 * the list given at construction. The page count follows the title count, and getItem maps
 * positions 0 to 3 to the four fragments. setPrimaryItem records the page currently shown.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeQuetionFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeStrategyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页ViewPagerAdapter
 */

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private Fragment currentFragment;

    public HomeFragmentPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        // Copies the caller's titles, so later edits to that list do not change the page count; a
        // null list throws here.
        this.titles.addAll(titles);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = HomeAllFriendsFragment.newInstance();
                break;
            case 1:
                fragment = HomeFriendsFragment.newInstance();
                break;
            case 2:
                fragment = HomeStrategyFragment.newInstance();
                break;
            case 3:
                fragment = HomeQuetionFragment.newInstance();
                break;
            default:
                // A title list longer than four yields null for positions 4 and up, with the
                // position logged.
                fragment = null;
                Log.e("pos", position + "");
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated on each setPrimaryItem call, so it holds the page the pager last made primary.
        currentFragment = (Fragment) object;
    }
}
